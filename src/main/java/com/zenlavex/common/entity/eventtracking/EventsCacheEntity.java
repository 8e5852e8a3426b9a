/*
 * Wraps a list of BaseDataEntity tracking records in one object; the list is null until setEvents
 * stores the caller's reference.
 */
package com.zenlavex.common.entity.eventtracking;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class EventsCacheEntity extends JsonSerializable{

    private List<BaseDataEntity> events;

    public List<BaseDataEntity> getEvents() {
        return events;
    }

    public void setEvents(List<BaseDataEntity> events) {
        this.events = events;
    }
}
