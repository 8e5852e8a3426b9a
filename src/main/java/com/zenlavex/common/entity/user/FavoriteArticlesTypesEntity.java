/*
 * Holds a list of TypeListBean entries, each pairing two name strings with an int count.
 * TypeListBean extends no class here and implements no interface, unlike the outer class.
 */
package com.zenlavex.common.entity.user;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class FavoriteArticlesTypesEntity extends JsonSerializable {
    /**
     * Null until setTypeList is called; the getter returns the same list object.
     */
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class TypeListBean {
        private String cName;
        /**
         * count is stored as given; nothing sums it or checks it against anything else.
         */
        private int count;
        private String eName;

        public String getCName() {
            return cName;
        }

        public int getCount() {
            return count;
        }

        public String getEName() {
            return eName;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEName(String eName) {
            this.eName = eName;
        }
    }
}
