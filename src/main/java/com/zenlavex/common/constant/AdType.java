/*
 * Maps integer ad jump codes to enum constants, each with a description, and falls back to UN_KNOW
 * for any code it does not list.
 */
package com.zenlavex.common.constant;

/**
 * 首页Ad 跳转类型
 */
public enum AdType {

    WEB(0, "H5"),
    ARTICLE(1, "文章"),
    QUES_ANS(2, "问答"),
    SPECIAL_QUES(3, "专场"),
    OFFLINE_COURSE(4, "线下课程"),
    JOB_DETAIL(5, "职位详情"),
    COMPANY_DETAIL(6, "公司详情"),
    PAY_QUES(7, "付费问题"),
    BIG_SHOT(8, "大咖页"),
    REWARD_QUES(9, "悬赏问答"),
    VIDEO_COURSE(10, "视频课程"),
    UN_KNOW(-1, "未知");

    private int mType;
    private String mDesc;

    AdType(int mType, String mDesc) {
        this.mType = mType;
        this.mDesc = mDesc;
    }

    /**
     * Scans values() in order; getAdType(5) returns JOB_DETAIL, while 11 returns UN_KNOW, and so
     * does -1.
     */
    public static AdType getAdType(int type) {
        for (AdType t : AdType.values()) {
            if (type == t.getType()) {
                return t;
            }
        }
        return AdType.UN_KNOW;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getType() {
        return mType;
    }
}
