/*
 * An Html.TagHandler that makes the image spans at the end of the output text clickable when it
 * receives an img tag. Each click starts ImagesPreviewActivity with every collected image source
 * and the index of the tapped one. Only the application context is kept, so the launch must add
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.zenlavex.common.ui.act.ImagesPreviewActivity;

import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 自定义TagHandler-解析图片标签
 *
 */
public class MyHtmlTagHandler implements Html.TagHandler {
    /**
     * Overwritten on every img tag; it holds only the spans from the most recent call.
     */
    private ImageSpan[] images;

    private Context mContext;

    public MyHtmlTagHandler(Context mContext) {
        // Only the application context is kept; since it is not an Activity, the launch below must
        // add FLAG_ACTIVITY_NEW_TASK.
        this.mContext = mContext.getApplicationContext();
    }

    /**
     * 判断标签，在解析HTML到Span过程中会走此方法，其中output是返回将要输出到TextView上的结果
     *
     * @param opening 表示HTML开始标签还是收尾标签
     * @param tag     当前HTML的标签
     * @param output  将要输出到TextView上的文字
     * @param xmlReader 可以获得当前标签下其他属性
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // opening is not checked, so this runs for both the start and the end of an img tag.
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = output.length();
            // Takes the ImageSpans that overlap the last character of the output so far.
            images = output.getSpans(len - 1, len, ImageSpan.class);

            if (images != null && images.length > 0) {
                // imgList is filled inside the loop, but each ClickableImage holds the same array,
                // so by click time every span sees all sources.
                String[] imgList = new String[images.length];
                for (int i = 0; i < images.length; i++) {
                    imgList[i] = images[i].getSource();
                    int start = len - 1;
                    int end = len;
                    // Every span covers the same last character, so several clickable spans can
                    // stack on one image.
                    output.setSpan(new ClickableImage(mContext, i, imgList), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

    }

    private class ClickableImage extends ClickableSpan {
        private Context context;
        private int pos;
        private String[] imgUrls;

        public ClickableImage(Context context, int pos, String[] imgUrls) {
            this.context = context;
            this.pos = pos;
            this.imgUrls = imgUrls;
        }

        @Override
        public void onClick(View v) {
            // Starts the preview from a non-Activity context, which is why the new-task flag is
            // set.
            Intent intent = new Intent(context, ImagesPreviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The preview reads its images and start position from the "Bundle" extra.
            Bundle bundle = new Bundle();
            bundle.putStringArray("StringArray", imgUrls);
            bundle.putInt("position", pos);
            intent.putExtra("Bundle", bundle);
            mContext.startActivity(intent);
        }
    }
}
