/*
 * Observable subclass whose notifyRecord marks itself changed first, because
 * Observable.notifyObservers does nothing unless setChanged was called.
 */
package com.zenlavex.audioplayer.manager;

import com.zenlavex.audioplayer.bean.PlayRecord;

import java.util.Observable;

/**
 * 播放记录被观察者，每条新的 PlayRecord 都通知给观察者（如悬浮播放窗）
 */
public class PlayerObservable extends Observable {

    public void notifyRecord(PlayRecord record) {
        setChanged();
        notifyObservers(record);
    }
}
