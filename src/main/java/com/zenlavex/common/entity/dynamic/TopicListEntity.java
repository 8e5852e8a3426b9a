/*
 * Wraps one list of TopicEntity items under topicList; nothing in the class assigns it, so
 * getTopicList can return null.
 */
package com.zenlavex.common.entity.dynamic;

import com.zenlavex.basic.util.JsonSerializable;

import java.util.List;

public class TopicListEntity extends JsonSerializable {

    private List<TopicEntity> topicList;

    public List<TopicEntity> getTopicList() {
        return topicList;
    }
}
