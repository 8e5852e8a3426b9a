/*
 * Groups three static nested event types under an outer class that has no members of its own; each
 * nested type is built on its own, without an outer instance.
 */
package com.zenlavex.common.event.read;

/**
 * @Description: Tab关注点击事件
 */

public class TabFollowBtnStatusEvent {
    /**
     * oRead首页关注Tab的点击事件。
     */
    public static class TvFollowOnClick {

    }

    /**
     * 获取当前Tab关注人的是否预选个数.如果没有, 则需要关注按钮消失.
     */
    public static class SelectedChange {
        /**
         * Takes any int, zero and negatives included; nothing bounds it.
         */
        private int selectedSize;

        public SelectedChange(int selectedSize) {
            this.selectedSize = selectedSize;
        }

        public int getSelectedSize() {
            return selectedSize;
        }

        public void setSelectedSize(int selectedSize) {
            this.selectedSize = selectedSize;
        }
    }

    /**
     * oRead首页是否显示此关注按钮
     */
    public static class SubScribedArticleFragShow {
        /**
         * Public, so it can be read or written directly as well as through the getter and setter,
         * which both touch this same field.
         */
        public boolean haveFollowAuthor;

        public SubScribedArticleFragShow(boolean haveFollowAuthor) {
            this.haveFollowAuthor = haveFollowAuthor;
        }

        public boolean isHaveFollowAuthor() {
            return haveFollowAuthor;
        }

        public void setHaveFollowAuthor(boolean haveFollowAuthor) {
            this.haveFollowAuthor = haveFollowAuthor;
        }
    }
}
