// Stand-in for the Umeng push SDK 6.4+ (com.umeng.umsdk:push, not served in that version).
// There is no push server behind this build: every tag request is logged and answered as failed.
package com.umeng.message.tag;

import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    public void getTags(TagListCallBack callBack) {
        Log.i(PushAgent.TAG, "getTags -> not available");
        callBack.onMessage(false, Collections.<String>emptyList());
    }

    public void addTags(TCallBack callBack, String... tags) {
        Log.i(PushAgent.TAG, "addTags " + Arrays.toString(tags) + " -> not available");
        callBack.onMessage(false, new ITagManager.Result(PushAgent.NOT_AVAILABLE));
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        Log.i(PushAgent.TAG, "deleteTags " + Arrays.toString(tags) + " -> not available");
        callBack.onMessage(false, new ITagManager.Result(PushAgent.NOT_AVAILABLE));
    }
}
