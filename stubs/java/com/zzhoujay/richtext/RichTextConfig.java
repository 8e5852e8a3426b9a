// Stand-in for zzhoujay RichText 3.x's RichTextConfig builder (not served by any registry): into(TextView)
// renders the HTML with HtmlCompat.fromHtml. <a> links take the LinkFixCallback's colour and underline
// and go to the url-click listener (or open the default way); <img> images are fetched with Glide,
// sized through ImageHolder/ImageFixCallback and shown in place, and tapping one calls the image-click
// listener. The text takes taps when a click listener is set, or with clickable(true) (links then
// open the default way). cache(), singleLoad() and autoPlay() only tuned the original's own loader
// (gifs show their first frame here) and are accepted.
package com.zzhoujay.richtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.LinkFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

public class RichTextConfig {
    /** scaleType value that stretches an image to its size; the others keep its aspect ratio. */
    private static final int SCALE_FIT_XY = 7;

    private final String source;
    private boolean autoFix = true;
    private boolean clickable;
    private int scaleType;
    private int width = ImageHolder.WRAP_CONTENT;
    private int height = ImageHolder.WRAP_CONTENT;
    private ImageFixCallback fixCallback;
    private LinkFixCallback linkFixCallback;
    private OnImageClickListener imageClickListener;
    private OnUrlClickListener urlClickListener;
    private Callback callback;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    /** Whether images wider than the TextView are scaled down to fit it. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig autoPlay(boolean autoPlay) {
        return this;
    }

    public RichTextConfig cache(int cacheType) {
        return this;
    }

    public RichTextConfig singleLoad(boolean singleLoad) {
        return this;
    }

    /** true makes the text take taps even without a click listener. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /** How an image fills its size: 7 (fit_xy) stretches, others fit it inside, centred. */
    public RichTextConfig scaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Default image size, in px or ImageHolder.MATCH_PARENT / WRAP_CONTENT. */
    public RichTextConfig size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RichTextConfig fix(ImageFixCallback callback) {
        fixCallback = callback;
        return this;
    }

    public RichTextConfig linkFix(LinkFixCallback callback) {
        linkFixCallback = callback;
        return this;
    }

    public RichTextConfig imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public RichTextConfig urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    public RichTextConfig done(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void into(TextView textView) {
        Context context = textView.getContext();
        List<String> imageUrls = new ArrayList<>();
        List<UrlDrawable> drawables = new ArrayList<>();
        Spanned html = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, src -> {
            UrlDrawable drawable = new UrlDrawable();
            imageUrls.add(src);
            drawables.add(drawable);
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        boolean canClick = clickable || imageClickListener != null || urlClickListener != null;

        ColorStateList linkColors = textView.getLinkTextColors();
        int linkColor = linkColors != null ? linkColors.getDefaultColor() : textView.getCurrentTextColor();
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            LinkHolder holder = new LinkHolder(linkColor);
            if (linkFixCallback != null) {
                linkFixCallback.fix(holder);
            }
            replaceSpan(text, span, new LinkSpan(span.getURL(), holder, canClick));
        }
        if (canClick && imageClickListener != null) {
            for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
                int index = drawables.indexOf(span.getDrawable());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        imageClickListener.imageClicked(imageUrls, index);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        if (canClick) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        int[] pending = {drawables.size()};
        Runnable settle = () -> {
            if (--pending[0] <= 0 && callback != null) {
                callback.done(true);
            }
        };
        if (drawables.isEmpty()) {
            pending[0] = 1;
            new Handler(Looper.getMainLooper()).post(settle);
        }
        for (int i = 0; i < drawables.size(); i++) {
            UrlDrawable drawable = drawables.get(i);
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    RichText.unregister(context, this);
                    showImage(textView, drawable, bitmap);
                    settle.run();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    RichText.unregister(context, this);
                    settle.run();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            RichText.register(context, target);
            Glide.with(context.getApplicationContext()).asBitmap().load(imageUrls.get(i)).into(target);
        }
    }

    private static void replaceSpan(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        int flags = text.getSpanFlags(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, flags);
    }

    /** Sizes the image, puts it in its drawable and lays the text out again if it is still shown. */
    private void showImage(TextView textView, UrlDrawable drawable, Bitmap bitmap) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        ImageHolder holder = new ImageHolder(width, height);
        if (fixCallback != null) {
            fixCallback.onImageReady(holder, bw, bh);
        }
        int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (avail <= 0) {
            avail = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int w = holder.getWidth() == ImageHolder.MATCH_PARENT ? avail
                : holder.getWidth() == ImageHolder.WRAP_CONTENT ? bw : holder.getWidth();
        int h = holder.getHeight() == ImageHolder.WRAP_CONTENT || holder.getHeight() == ImageHolder.MATCH_PARENT
                ? Math.round((float) w * bh / bw) : holder.getHeight();
        if (autoFix && w > avail) {
            h = h * avail / w;
            w = avail;
        }
        drawable.setImage(new BitmapDrawable(textView.getResources(), bitmap), w, h, scaleType == SCALE_FIT_XY);

        CharSequence shown = textView.getText();
        if (shown instanceof Spanned) {
            for (ImageSpan span : ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class)) {
                if (span.getDrawable() == drawable) {
                    textView.setText(shown);
                    return;
                }
            }
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final String url;
        private final LinkHolder holder;
        private final boolean canClick;

        LinkSpan(String url, LinkHolder holder, boolean canClick) {
            this.url = url;
            this.holder = holder;
            this.canClick = canClick;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!canClick || (urlClickListener != null && urlClickListener.urlClicked(url))) {
                return;
            }
            new URLSpan(url).onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(holder.getColor());
            ds.setUnderlineText(holder.isUnderLine());
        }
    }

    /** Empty until its image arrives; then draws it stretched or fitted inside its bounds. */
    private static class UrlDrawable extends Drawable {
        private Drawable image;
        private boolean stretch;

        void setImage(Drawable image, int width, int height, boolean stretch) {
            this.image = image;
            this.stretch = stretch;
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image == null) {
                return;
            }
            Rect b = getBounds();
            if (stretch) {
                image.setBounds(b);
            } else {
                int iw = image.getIntrinsicWidth();
                int ih = image.getIntrinsicHeight();
                float scale = Math.min((float) b.width() / iw, (float) b.height() / ih);
                int w = Math.round(iw * scale);
                int h = Math.round(ih * scale);
                int left = b.left + (b.width() - w) / 2;
                int top = b.top + (b.height() - h) / 2;
                image.setBounds(left, top, left + w, top + h);
            }
            image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
