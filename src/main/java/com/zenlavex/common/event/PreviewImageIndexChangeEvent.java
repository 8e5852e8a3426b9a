/*
 * Reports a change of the selected image in a preview, carrying the page tag that tells which
 * image set it belongs to together with the start and current positions.
 */
package com.zenlavex.common.event;

public class PreviewImageIndexChangeEvent {

    private int startPosition;
    /**
     * 当前选择的位置
     */
    private int currentPosition;
    /**
     * 所属的页面,这样就可以分辨出属于那个图片集合
     */
    private String mPageTag;

    /**
     * Argument order is page tag, then start, then current; the two ints sit side by side, so
     * swapping them still compiles and passes the wrong values.
     */
    public PreviewImageIndexChangeEvent(String pageTag,int startPosition, int currentPosition) {
        mPageTag = pageTag;
        this.startPosition = startPosition;
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getPageTag() {
        return mPageTag;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setPageTag(String pageTag) {
        mPageTag = pageTag;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
