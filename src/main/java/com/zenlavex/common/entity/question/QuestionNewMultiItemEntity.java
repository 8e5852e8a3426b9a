/*
 * Pairs a fixed item type with one NewQuestionsBean. Both fields are final and set only by the
 * constructor, so getItemType always returns the value passed in, and the same data can be wrapped
 * under different types for a multi-type adapter.
 */
package com.zenlavex.common.entity.question;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlavex.basic.util.JsonSerializable;

/**
 * 最新问题列表的条目，按条目类型包装一条问题数据
 */
public class QuestionNewMultiItemEntity extends JsonSerializable implements MultiItemEntity {

    private final int itemType;
    private final NewQuesListEntity.NewQuestionsBean data;

    public QuestionNewMultiItemEntity(int itemType, NewQuesListEntity.NewQuestionsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NewQuesListEntity.NewQuestionsBean getData() {
        return data;
    }
}
