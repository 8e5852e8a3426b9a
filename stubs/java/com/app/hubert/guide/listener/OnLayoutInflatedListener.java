// Stand-in for huburt NewbieGuide's OnLayoutInflatedListener (not served by any registry): called with a
// page's inflated layout when the page is shown.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
