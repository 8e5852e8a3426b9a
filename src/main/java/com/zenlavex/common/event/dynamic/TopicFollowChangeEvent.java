/*
 * Pairs a topic id with whether it is now followed, both set by the constructor and replaceable
 * through setters; isFollow() reads the flag.
 */
package com.zenlavex.common.event.dynamic;

public class TopicFollowChangeEvent {
    private int topicId;
    private boolean isFollow;

    public TopicFollowChangeEvent(int topicId, boolean isFollow) {
        this.topicId = topicId;
        this.isFollow = isFollow;
    }

    public int getTopicId() {
        return topicId;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
