/*
 * Models a three-level tag tree: the root holds a list of groups, each group (name, code) holds
 * first-level tags, and each first-level tag holds second-level tags. The two tag levels share the
 * same six fields (tagSetId, tag, level, parentId, sequence, id); only the second level adds a
 * selection flag and two index slots. Every class only stores what it is given: setters keep the
 * passed list reference as is, and nothing here builds, sorts or validates the tree.
 */
package com.zenlavex.common.entity.other;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class TagListEntity extends JsonSerializable {


    /**
     * Null until setList is called, so callers that iterate must check for null rather than expect
     * an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a group can be created without a TagListEntity instance, as new
     * TagListEntity.ListBean().
     */
    public static class ListBean extends JsonSerializable {

        private String name;
        private int code;
        /**
         * Like list above, this stays null when not set, and an unset int code reads as 0.
         */
        private List<FirstListBean> firstList;

        public int getCode() {
            return code;
        }

        public List<FirstListBean> getFirstList() {
            return firstList;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setFirstList(List<FirstListBean> firstList) {
            this.firstList = firstList;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Unlike ListBean, this class and SecondListBean do not extend JsonSerializable; they are
         * plain objects with private fields and public accessors.
         */
        public static class FirstListBean {

            private int tagSetId;
            private String tag;
            private int level;
            private int parentId;
            private int sequence;
            private int id;
            /**
             * Holds the children of this entry; this class checks no field of the children against
             * its own, so membership in this list is the only link kept here.
             */
            private List<SecondListBean> secondList;

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getParentId() {
                return parentId;
            }

            public List<SecondListBean> getSecondList() {
                return secondList;
            }

            public int getSequence() {
                return sequence;
            }

            public String getTag() {
                return tag;
            }

            public int getTagSetId() {
                return tagSetId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setSecondList(List<SecondListBean> secondList) {
                this.secondList = secondList;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTagSetId(int tagSetId) {
                this.tagSetId = tagSetId;
            }

            public static class SecondListBean {

                private int tagSetId;
                private String tag;
                private int level;
                private int parentId;
                private int sequence;
                private int id;
                private boolean isSelected; // 是否选中

                /**
                 * childIndex and groupIndex are only stored; no code here computes them or keeps
                 * them in step with the tag's place in the lists.
                 */
                private int childIndex;
                private int groupIndex;

                public int getChildIndex() {
                    return childIndex;
                }

                public int getGroupIndex() {
                    return groupIndex;
                }

                public int getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getSequence() {
                    return sequence;
                }

                public String getTag() {
                    return tag;
                }

                public int getTagSetId() {
                    return tagSetId;
                }

                /**
                 * The isSelected/setSelected pair follows the JavaBeans pattern for a property
                 * named selected, while the field is named isSelected, so tools that read fields
                 * and tools that read accessors see different names.
                 */
                public boolean isSelected() {
                    return isSelected;
                }

                public void setChildIndex(int childIndex) {
                    this.childIndex = childIndex;
                }

                public void setGroupIndex(int groupIndex) {
                    this.groupIndex = groupIndex;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setTagSetId(int tagSetId) {
                    this.tagSetId = tagSetId;
                }
            }
        }
    }
}
