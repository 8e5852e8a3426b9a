// Stand-in for zzhoujay RichText's OnUrlClickListener (not served by any registry): a tapped link; returning true means it was handled, false opens it the default way.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
