/*
 * Plain data holder for an advert pop-up record: the advert id, the page it pops on, a frequency
 * string and two long time values. It has a full constructor, a no-arg one and plain accessors
 * that store values with no checks.
 */
package com.zenlavex.common.db.dao;

public class AdPopRecord {
    /**
     * Boxed so it can be null; the no-arg constructor leaves it null, while adId, popPage and both
     * times start at 0.
     */
    private Long id;
    private int adId;
    private int popPage;
    /**
     * Kept as free-form text; nothing here parses or validates it, so its format is up to the
     * callers that write and read it.
     */
    private String frequency;
    private long lastShowTime;
    private long endTime;

    public AdPopRecord(Long id, int adId, int popPage, String frequency,
            long lastShowTime, long endTime) {
        this.id = id;
        this.adId = adId;
        this.popPage = popPage;
        this.frequency = frequency;
        this.lastShowTime = lastShowTime;
        this.endTime = endTime;
    }

    public AdPopRecord() {
    }

    public int getAdId() {
        return adId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getPopPage() {
        return popPage;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setPopPage(int popPage) {
        this.popPage = popPage;
    }
}
