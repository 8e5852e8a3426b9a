/*
 * Describes one tracking record as plain fields: a uid, app source and versions, event type,
 * location, previous location and object, start and end times, a nested DeviceInfoBean and a
 * free-form Gson JsonObject of event details. BaseDataEntity holds the record and nests one
 * DeviceInfoBean; both are getter and setter holders with no checks. A few string fields start
 * with fixed values instead of null, so a record built without setting them still carries those
 * values.
 */
package com.zenlavex.common.entity.eventtracking;

import com.google.gson.JsonObject;

import com.zenlavex.basic.util.JsonSerializable;

public class BaseDataEntity extends JsonSerializable {

    private long uid;
    /**
     * Starts with a fixed default, so each new record carries it until setApp_source overrides it;
     * passing null to the setter removes it.
     */
    private String app_source = "zenlavex-app";
    private String app_version;
    private String et_version;
    private String event_type;
    private String event_location;
    private String event_location_pre;
    private String event_object;
    /**
     * Start and end times are two independent longs, both 0 until set; nothing here orders them or
     * derives a duration.
     */
    private long event_start_time;
    private long event_end_time;
    private DeviceInfoBean device_info;
    /**
     * Arbitrary nested JSON; the getter returns this same JsonObject, so adding properties to the
     * result changes the record.
     */
    private JsonObject event_info;

    /**
     * Sets event_location_pre to an empty string so a record whose previous location is never set
     * holds "" rather than null; event_location, event_type and event_object stay null.
     */
    public BaseDataEntity() {
        event_location_pre = "";
    }

    public String getApp_source() {
        return app_source;
    }

    public String getApp_version() {
        return app_version;
    }

    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public String getEt_version() {
        return et_version;
    }

    public long getEvent_end_time() {
        return event_end_time;
    }

    public JsonObject getEvent_info() {
        return event_info;
    }

    public String getEvent_location() {
        return event_location;
    }

    public String getEvent_location_pre() {
        return event_location_pre;
    }

    public String getEvent_object() {
        return event_object;
    }

    public long getEvent_start_time() {
        return event_start_time;
    }

    public String getEvent_type() {
        return event_type;
    }

    public long getUid() {
        return uid;
    }

    public void setApp_source(String app_source) {
        this.app_source = app_source;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    public void setEt_version(String et_version) {
        this.et_version = et_version;
    }

    public void setEvent_end_time(long event_end_time) {
        this.event_end_time = event_end_time;
    }

    public void setEvent_info(JsonObject event_info) {
        this.event_info = event_info;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public void setEvent_location_pre(String event_location_pre) {
        this.event_location_pre = event_location_pre;
    }

    public void setEvent_object(String event_object) {
        this.event_object = event_object;
    }

    public void setEvent_start_time(long event_start_time) {
        this.event_start_time = event_start_time;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Device details nested in each record; unlike the outer class it does not extend
     * JsonSerializable.
     */
    public static class DeviceInfoBean {

        private String client_type;
        private String os_type;
        private String os_version;
        private String device_brand;
        private String device_model;
        /**
         * device_id and the two browser fields start as empty strings while the other six fields
         * start null, so a check for a missing value must handle both "" and null depending on the
         * field.
         */
        private String device_id = "";
        private String network_type;
        private String browser_type = "";
        private String browser_version = "";

        public String getBrowser_type() {
            return browser_type;
        }

        public String getBrowser_version() {
            return browser_version;
        }

        public String getClient_type() {
            return client_type;
        }

        public String getDevice_brand() {
            return device_brand;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getDevice_model() {
            return device_model;
        }

        public String getNetwork_type() {
            return network_type;
        }

        public String getOs_type() {
            return os_type;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setBrowser_type(String browser_type) {
            this.browser_type = browser_type;
        }

        public void setBrowser_version(String browser_version) {
            this.browser_version = browser_version;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public void setDevice_brand(String device_brand) {
            this.device_brand = device_brand;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }

        public void setOs_type(String os_type) {
            this.os_type = os_type;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }
    }

}
