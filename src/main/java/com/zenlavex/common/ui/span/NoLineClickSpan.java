/*
 * A clickable text span that routes the tapped text by its form: web addresses go to
 * HtmlParseUtils.urlToNativePage, text containing "tel:" or a phone number opens the dialer, and
 * "mailto:" text opens a send-to screen. It is drawn in a fixed color with no underline.
 */
package com.zenlavex.common.ui.span;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.utils.HtmlParseUtils;

public class NoLineClickSpan extends ClickableSpan {
    
    private String text;
    private Context mContext;

    
    public NoLineClickSpan(Context mContext, String text) {
        super();
        this.mContext = mContext;
        this.text = text;
    }
    
    @Override
    public void onClick(View widget) {
        // The checks run in this order, so text that passes checkURL is never dialed even if it
        // also contains "tel:". Text that matches none of the cases does nothing on click.
        if (PhoneUtils.checkURL(text)) {
            HtmlParseUtils.urlToNativePage(text);
        } else if (text.contains("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(text));
            mContext.startActivity(intent);
        } else if (PhoneUtils.isMobileExact(text) || PhoneUtils.checkPhone(text)) {
            // A bare phone number has no scheme, so "tel:" is prepended to give the dial intent a
            // valid URI.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
            mContext.startActivity(intent);
        } else if (text.contains("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(text));
            mContext.startActivity(intent);
        }

    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the base link styling, and then only the color and the
        // underline are overridden.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(mContext, R.color.skyblue_strong));//设置文字颜色
        ds.setUnderlineText(false);//去除下划线
    }
    
}
