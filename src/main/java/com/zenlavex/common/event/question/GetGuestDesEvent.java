/*
 * Event value holding a fetched guest description string, set once in the constructor.
 */
package com.zenlavex.common.event.question;

/**
 * 获取到问答活动的嘉宾介绍
 */
public class GetGuestDesEvent {
    private String description;

    public GetGuestDesEvent(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
