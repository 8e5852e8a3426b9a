/*
 * Holds three ints, moduleId, typeId and sid, all supplied to the only constructor. Because there
 * is no no-argument constructor, every instance starts with all three set, and the setters can
 * change each one later.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

public class ReportRequestBean extends JsonSerializable {
    int moduleId;
    int typeId;
    int sid;

    public ReportRequestBean(int moduleId, int typeId, int sid) {
        this.moduleId = moduleId;
        this.typeId = typeId;
        this.sid = sid;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getSid() {
        return sid;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
