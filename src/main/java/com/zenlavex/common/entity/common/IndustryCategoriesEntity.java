/*
 * Two-level industry list: each category has a name and a list of items, and each item carries
 * only a name.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

/**
 * 行业分类
 */
public class IndustryCategoriesEntity extends JsonSerializable {

    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * One category. getItems returns the stored list as is.
     */
    public static class CategoriesBean extends JsonSerializable {
        private String name;
        private List<ItemsBean> items;

        public String getName() {
            return name;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    /**
     * Leaf entry with just a name. It is nested in the outer entity, not in CategoriesBean.
     */
    public static class ItemsBean extends JsonSerializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
