/*
 * Plain data holder with the same five fields as Message: boxed id, room id, uuid, type and
 * status. It is kept as a separate type, and its no-arg constructor leaves every field null.
 */
package com.zenlavex.common.db.dao;

public class TeacherMessage {
    private Long id;
    private String nimRoomId;
    private String uuid;
    /**
     * type and status are free Strings with no checks here; whatever the constructor or setters
     * receive is stored as is.
     */
    private String type;
    private String status;

    public TeacherMessage(Long id, String nimRoomId, String uuid, String type,
                          String status) {
        this.id = id;
        this.nimRoomId = nimRoomId;
        this.uuid = uuid;
        this.type = type;
        this.status = status;
    }

    public TeacherMessage() {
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
