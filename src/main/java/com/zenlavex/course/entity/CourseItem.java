/*
 * An immutable list row for a multi-type adapter. getItemType returns the type number given at
 * construction, and getEntity returns the CourseIndexEntity that the row presents.
 */
package com.zenlavex.course.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.common.entity.course.CourseIndexEntity;

/**
 * 课程首页的条目，按条目类型展示首页数据的不同部分
 */
public class CourseItem implements MultiItemEntity {

    private final int itemType;
    private final CourseIndexEntity entity;

    public CourseItem(int itemType, CourseIndexEntity entity) {
        this.itemType = itemType;
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CourseIndexEntity getEntity() {
        return entity;
    }
}
