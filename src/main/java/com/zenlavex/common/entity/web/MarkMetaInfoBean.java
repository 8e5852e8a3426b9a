/*
 * Describes a marked span of text by an id, the text itself, and a start and an end position, each
 * giving a parent tag name, the parent's index and an offset within its text. Fields are public
 * and mirrored by getters and setters, and the underscore-prefixed field keeps the key name used
 * in the sample in the field comment. Every nested class is serializable, so the whole record can
 * be serialized.
 */
package com.zenlavex.common.entity.web;

import java.io.Serializable;

public class MarkMetaInfoBean implements Serializable {

    /**
     * endMeta : {"parentIndex":11,"parentTagName":"WDI-LEAF","textOffset":70}
     * id : e6ae54f0-35e3-4ed7-ba36-a610ea7fa2b0
     * startMeta : {"parentIndex":6,"parentTagName":"WDI-LEAF","textOffset":56}
     * text : 比如有网友提到，一些产品同事质疑他们为什么临产了还要去公司 "收集素材"
     * __isHighlightSource : {}
     */

    public StartMetaBean endMeta;
    public String id;
    /**
     * endMeta above uses this same StartMetaBean type, so both ends of the span carry the same
     * three fields.
     */
    public StartMetaBean startMeta;
    public String text;
    public IsHighlightSourceBean __isHighlightSource;

    public StartMetaBean getEndMeta() {
        return endMeta;
    }

    public String getId() {
        return id;
    }

    public StartMetaBean getStartMeta() {
        return startMeta;
    }

    public String getText() {
        return text;
    }

    public IsHighlightSourceBean get__isHighlightSource() {
        return __isHighlightSource;
    }

    public void setEndMeta(StartMetaBean endMeta) {
        this.endMeta = endMeta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartMeta(StartMetaBean startMeta) {
        this.startMeta = startMeta;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void set__isHighlightSource(IsHighlightSourceBean __isHighlightSource) {
        this.__isHighlightSource = __isHighlightSource;
    }

    /**
     * Used as the type of both startMeta and endMeta.
     */
    public static class StartMetaBean implements Serializable {
        /**
         * parentIndex : 11
         * parentTagName : WDI-LEAF
         * textOffset : 70
         */

        public int parentIndex;
        public String parentTagName;
        /**
         * Primitive ints default to 0, so an unset offset or index reads as 0, which looks the
         * same as a real zero.
         */
        public int textOffset;

        public int getParentIndex() {
            return parentIndex;
        }

        public String getParentTagName() {
            return parentTagName;
        }

        public int getTextOffset() {
            return textOffset;
        }

        public void setParentIndex(int parentIndex) {
            this.parentIndex = parentIndex;
        }

        public void setParentTagName(String parentTagName) {
            this.parentTagName = parentTagName;
        }

        public void setTextOffset(int textOffset) {
            this.textOffset = textOffset;
        }
    }

    /**
     * Has no fields, so an instance carries nothing beyond whether it is present or null.
     */
    public static class IsHighlightSourceBean implements Serializable {
    }
}
