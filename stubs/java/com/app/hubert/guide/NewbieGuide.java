// Stand-in for huburt NewbieGuide (com.app.hubert.guide, JitPack only, not served by a registry): entry
// point of a guide, a sequence of pages laid over an activity (see core.Controller).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
