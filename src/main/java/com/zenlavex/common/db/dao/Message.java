/*
 * Plain data holder for a message record: a room id, a uuid, and type and status kept as text,
 * plus a boxed id that the no-arg constructor leaves null.
 */
package com.zenlavex.common.db.dao;

public class Message {
    private Long id;
    private String nimRoomId;
    private String uuid;
    /**
     * type and status are plain Strings; nothing here restricts them to a fixed set of values, so
     * any value passes through the setters unchanged.
     */
    private String type;
    private String status;

    public Message(Long id, String nimRoomId, String uuid, String type,
                   String status) {
        this.id = id;
        this.nimRoomId = nimRoomId;
        this.uuid = uuid;
        this.type = type;
        this.status = status;
    }

    public Message() {
    }

    public Long getId() {
        return id;
    }

    public String getNimRoomId() {
        return nimRoomId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNimRoomId(String nimRoomId) {
        this.nimRoomId = nimRoomId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


}
