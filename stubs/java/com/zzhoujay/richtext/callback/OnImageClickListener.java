// Stand-in for zzhoujay RichText's OnImageClickListener (not served by any registry): a tapped image, with every image url of the text in order.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
