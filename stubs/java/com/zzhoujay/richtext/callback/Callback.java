// Stand-in for zzhoujay RichText's Callback (not served by any registry): told when the text is shown and its images have settled.
package com.zzhoujay.richtext.callback;

public interface Callback {
    void done(boolean imageLoadDone);
}
