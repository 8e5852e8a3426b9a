package com.zenlavex.common.widget.xpopup.viewholder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyPopupInfo;
import com.zenlavex.common.widget.xpopup.listener.OnViewClickListener;

/**
 * Holder for a popup's item view. It caches child lookups by id and offers setters that return
 * this for chaining. Setters that cast throw ClassCastException when the id names a view of
 * another type, and NullPointerException when the id is not found.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    public View bindView;
    private MyBasePopupView mPopupView;

    public BindViewHolder(View view, MyBasePopupView popupView) {
        super(view);
        this.bindView = view;
        this.mPopupView = popupView;
        this.views = new SparseArray<>();
    }

    /**
     * mPopupView stays null with this constructor, and the handler installed by addOnClickListener
     * reads it on every click.
     */
    public BindViewHolder(View view) {
        super(view);
        this.bindView = view;
        this.views = new SparseArray<>();
    }

    /**
     * An unknown id is skipped without error, and a view that was not clickable is made clickable.
     */
    public BindViewHolder addOnClickListener(@IdRes int i) {
        View view = getView(i);
        if (view == null) {
            return this;
        }
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        view.setOnClickListener(view1 -> {
            // Looked up at click time, not at bind time, so a listener set after binding is still
            // reached. With no popup info or no listener, the click does nothing.
            MyPopupInfo popupInfo = mPopupView == null ? null : mPopupView.mMyPopupInfo;
            if (popupInfo == null) {
                return;
            }

            OnViewClickListener listener = popupInfo.mOnViewClickListener;
            if (listener != null) {
                listener.onViewClick(BindViewHolder.this, view, mPopupView);
            }
        });

        return this;
    }

    @Deprecated
    public BindViewHolder setOnClickListener(@IdRes int i, View.OnClickListener onClickListener) {
        getView(i).setOnClickListener(onClickListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnTouchListener(@IdRes int i, View.OnTouchListener onTouchListener) {
        getView(i).setOnTouchListener(onTouchListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnLongClickListener(@IdRes int i, View.OnLongClickListener onLongClickListener) {
        getView(i).setOnLongClickListener(onLongClickListener);
        return this;
    }

    /**
     * Found views are cached per id, including a null result. SparseArray.get returns null both
     * for a stored null and for an absent key, so a missing id is searched again on every call.
     * The cast is unchecked, so a type mismatch surfaces where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int i) {
        View view = this.views.get(i);
        if (view == null) {
            view = this.bindView.findViewById(i);
            this.views.put(i, view);
        }
        return (T) view;
    }

    public BindViewHolder linkify(@IdRes int i) {
        // Web addresses, email addresses, phone numbers and map addresses.
        Linkify.addLinks((TextView) getView(i), Linkify.ALL);
        return this;
    }

    public BindViewHolder setAdapter(@IdRes int i, Adapter adapter) {
        ((AdapterView) getView(i)).setAdapter(adapter);
        return this;
    }

    public BindViewHolder setBackgroundColor(@IdRes int i, @ColorInt int i2) {
        getView(i).setBackgroundColor(i2);
        return this;
    }

    public BindViewHolder setBackgroundRes(@IdRes int i, @DrawableRes int i2) {
        getView(i).setBackgroundResource(i2);
        return this;
    }

    public BindViewHolder setChecked(@IdRes int i, boolean z) {
        View view = getView(i);
        // Views that are not Checkable are left untouched.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(z);
        }
        return this;
    }

    public BindViewHolder setGone(@IdRes int i, boolean z) {
        // true shows the view; false hides it and frees its layout space.
        getView(i).setVisibility(z ? View.VISIBLE : View.GONE);
        return this;
    }

    public BindViewHolder setImageBitmap(@IdRes int i, Bitmap bitmap) {
        ((ImageView) getView(i)).setImageBitmap(bitmap);
        return this;
    }

    public BindViewHolder setImageDrawable(@IdRes int i, Drawable drawable) {
        ((ImageView) getView(i)).setImageDrawable(drawable);
        return this;
    }

    public BindViewHolder setImageResource(@IdRes int i, @DrawableRes int i2) {
        ((ImageView) getView(i)).setImageResource(i2);
        return this;
    }

    public BindViewHolder setMax(@IdRes int i, int i2) {
        ((ProgressBar) getView(i)).setMax(i2);
        return this;
    }

    public BindViewHolder setOnCheckedChangeListener(@IdRes int i, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        ((CompoundButton) getView(i)).setOnCheckedChangeListener(onCheckedChangeListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnItemClickListener(@IdRes int i, AdapterView.OnItemClickListener onItemClickListener) {
        ((AdapterView) getView(i)).setOnItemClickListener(onItemClickListener);
        return this;
    }

    public BindViewHolder setOnItemLongClickListener(@IdRes int i, AdapterView.OnItemLongClickListener onItemLongClickListener) {
        ((AdapterView) getView(i)).setOnItemLongClickListener(onItemLongClickListener);
        return this;
    }

    public BindViewHolder setOnItemSelectedClickListener(@IdRes int i, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        ((AdapterView) getView(i)).setOnItemSelectedListener(onItemSelectedListener);
        return this;
    }

    public BindViewHolder setProgress(@IdRes int i, int i2) {
        ((ProgressBar) getView(i)).setProgress(i2);
        return this;
    }

    public BindViewHolder setRating(@IdRes int i, float f) {
        ((RatingBar) getView(i)).setRating(f);
        return this;
    }

    public BindViewHolder setTag(@IdRes int i, Object obj) {
        getView(i).setTag(obj);
        return this;
    }

    public BindViewHolder setText(@IdRes int i, CharSequence charSequence) {
        ((TextView) getView(i)).setText(charSequence);
        return this;
    }

    public BindViewHolder setTextColor(@IdRes int i, @ColorInt int i2) {
        ((TextView) getView(i)).setTextColor(i2);
        return this;
    }

    public BindViewHolder setTypeface(@IdRes int i, Typeface typeface) {
        TextView textView = (TextView) getView(i);
        textView.setTypeface(typeface);
        // The OR keeps the flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public BindViewHolder setVisible(@IdRes int i, boolean z) {
        // false hides the view but keeps its layout space, unlike setGone.
        getView(i).setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BindViewHolder setProgress(@IdRes int i, int i2, int i3) {
        ProgressBar progressBar = (ProgressBar) getView(i);
        // Max goes first. With an old max of 100, setting progress 150 before max 200 would leave
        // the progress clamped at 100.
        progressBar.setMax(i3);
        progressBar.setProgress(i2);
        return this;
    }

    public BindViewHolder setRating(@IdRes int i, float f, int i2) {
        RatingBar ratingBar = (RatingBar) getView(i);
        // Max is set before the rating so the rating is not clamped against the previous max.
        ratingBar.setMax(i2);
        ratingBar.setRating(f);
        return this;
    }

    public BindViewHolder setTag(@IdRes int i, int i2, Object obj) {
        // The key must be a resource id; View rejects any other key with IllegalArgumentException.
        getView(i).setTag(i2, obj);
        return this;
    }

    public BindViewHolder setText(@IdRes int i, @StringRes int i2) {
        ((TextView) getView(i)).setText(i2);
        return this;
    }

    /**
     * Every id must name a TextView. An empty list changes nothing.
     */
    public BindViewHolder setTypeface(Typeface typeface, int... iArr) {
        for (int i : iArr) {
            TextView textView = (TextView) getView(i);
            textView.setTypeface(typeface);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }
    public BindViewHolder setAlpha(@IdRes int i, float alpha) {
        getView(i).setAlpha(alpha);
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BindViewHolder setVisibility(@IdRes int i, int visibility) {
        getView(i).setVisibility(visibility);
        return this;
    }
}
