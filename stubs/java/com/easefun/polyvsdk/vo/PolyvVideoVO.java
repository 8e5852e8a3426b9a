// Stand-in for the Polyv video SDK's PolyvVideoVO (not served by any registry): the cloud's
// description of a vid. The stand-in has no video cloud, so PolyvVideoView.getVideo() never makes one.
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String title;
    private final int dfNum;
    private final boolean audioPath;

    public PolyvVideoVO(String title, int dfNum, boolean audioPath) {
        this.title = title;
        this.dfNum = dfNum;
        this.audioPath = audioPath;
    }

    public String getTitle() {
        return title;
    }

    /** Number of definitions the video has. */
    public int getDfNum() {
        return dfNum;
    }

    public boolean hasAudioPath() {
        return audioPath;
    }
}
