// Stand-in for zzhoujay RichText's LinkFixCallback (not served by any registry): styles each link before it is shown.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.LinkHolder;

public interface LinkFixCallback {
    void fix(LinkHolder holder);
}
