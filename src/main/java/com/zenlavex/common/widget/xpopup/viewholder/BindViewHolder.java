/*
 * Holds one inflated item or popup view and offers chainable setters that each find a child by id
 * and change it. Every setter goes through getView, which searches the root view once per id and
 * keeps the result in a per-holder cache, so repeated binding skips the tree search. Clicks
 * registered with addOnClickListener go to the listener stored in the popup's info object. Each
 * setter returns this, so several calls can be chained in one expression.
 */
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

public class BindViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child cache keyed by id, filled lazily by getView and never cleared, so it relies on the
     * children under bindView staying the same.
     */
    private SparseArray<View> views;
    public View bindView;
    /**
     * Stays null after the one-argument constructor, and then clicks set up by addOnClickListener
     * do nothing.
     */
    private MyBasePopupView mPopupView;

    public BindViewHolder(View view, MyBasePopupView popupView) {
        super(view);
        this.bindView = view;
        this.mPopupView = popupView;
        this.views = new SparseArray<>();
    }

    public BindViewHolder(View view) {
        super(view);
        this.bindView = view;
        this.views = new SparseArray<>();
    }

    /**
     * Unlike the other setters, an id with no matching view is ignored and the holder is returned
     * unchanged.
     */
    public BindViewHolder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        // The popup info and its listener are read on each click rather than now, so a listener
        // set on the popup after binding still gets clicks; if either is null the click is
        // dropped.
        view.setOnClickListener(view1 -> {
            MyPopupInfo popupInfo = mPopupView == null ? null : mPopupView.mMyPopupInfo;
            if (popupInfo == null) {
                return;
            }

            OnViewClickListener listener = popupInfo.mOnViewClickListener;
            if (listener != null) {
                // Passes the holder, the clicked child and the popup, so one listener can serve
                // many ids by checking which view it got.
                listener.onViewClick(BindViewHolder.this, view, mPopupView);
            }
        });

        return this;
    }

    @Deprecated
    public BindViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener onClickListener) {
        // The id must exist under the root view, because the result of getView is used without a
        // null check.
        getView(viewId).setOnClickListener(onClickListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnTouchListener(@IdRes int viewId, View.OnTouchListener onTouchListener) {
        getView(viewId).setOnTouchListener(onTouchListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener onLongClickListener) {
        getView(viewId).setOnLongClickListener(onLongClickListener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A cache hit skips the tree search. A null lookup is stored too, but SparseArray.get
        // returns null for it, so the next call for that id searches again.
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.bindView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // The cast is unchecked: the caller's expected type decides T, and a wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

    public BindViewHolder linkify(@IdRes int viewId) {
        // Web addresses, email addresses, phone numbers and map addresses.
        Linkify.addLinks((TextView) getView(viewId), Linkify.ALL);
        return this;
    }

    /**
     * The child must be an AdapterView such as a ListView or Spinner, or the cast throws
     * ClassCastException.
     */
    public BindViewHolder setAdapter(@IdRes int viewId, Adapter adapter) {
        ((AdapterView) getView(viewId)).setAdapter(adapter);
        return this;
    }

    public BindViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BindViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BindViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        // Views that do not implement Checkable are skipped without error.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BindViewHolder setGone(@IdRes int viewId, boolean visible) {
        // False uses GONE, so the view also gives up its layout space; setVisible keeps the space
        // instead.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BindViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BindViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public BindViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    public BindViewHolder setMax(@IdRes int viewId, int max) {
        ((ProgressBar) getView(viewId)).setMax(max);
        return this;
    }

    public BindViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(onCheckedChangeListener);
        return this;
    }

    @Deprecated
    public BindViewHolder setOnItemClickListener(@IdRes int viewId, AdapterView.OnItemClickListener onItemClickListener) {
        ((AdapterView) getView(viewId)).setOnItemClickListener(onItemClickListener);
        return this;
    }

    public BindViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener onItemLongClickListener) {
        ((AdapterView) getView(viewId)).setOnItemLongClickListener(onItemLongClickListener);
        return this;
    }

    public BindViewHolder setOnItemSelectedClickListener(@IdRes int viewId, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        ((AdapterView) getView(viewId)).setOnItemSelectedListener(onItemSelectedListener);
        return this;
    }

    public BindViewHolder setProgress(@IdRes int viewId, int progress) {
        ((ProgressBar) getView(viewId)).setProgress(progress);
        return this;
    }

    public BindViewHolder setRating(@IdRes int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
        return this;
    }

    public BindViewHolder setTag(@IdRes int viewId, Object obj) {
        getView(viewId).setTag(obj);
        return this;
    }

    public BindViewHolder setText(@IdRes int viewId, CharSequence charSequence) {
        ((TextView) getView(viewId)).setText(charSequence);
        return this;
    }

    public BindViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        ((TextView) getView(viewId)).setTextColor(textColor);
        return this;
    }

    public BindViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView textView = getView(viewId);
        textView.setTypeface(typeface);
        // The OR keeps the flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public BindViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // False uses INVISIBLE, so the view keeps its place in the layout and its neighbours do
        // not move.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current maximum: with
     * an old max of 100, setting progress 150 first would store 100 even after max became 200.
     */
    public BindViewHolder setProgress(@IdRes int viewId, int progress, int max) {
        ProgressBar progressBar = getView(viewId);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public BindViewHolder setRating(@IdRes int viewId, float rating, int max) {
        RatingBar ratingBar = getView(viewId);
        // Max comes first because setRating turns the rating into progress using a step size based
        // on the current max.
        ratingBar.setMax(max);
        ratingBar.setRating(rating);
        return this;
    }

    public BindViewHolder setTag(@IdRes int viewId, int key, Object obj) {
        // The key must be an id resource declared by the app, since View.setTag(int, Object)
        // rejects other keys with IllegalArgumentException; keyed tags live beside the plain tag.
        getView(viewId).setTag(key, obj);
        return this;
    }

    /**
     * Overload chosen by the int type, so a plain number passed here is read as a string resource
     * id, not shown as text.
     */
    public BindViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        ((TextView) getView(viewId)).setText(strId);
        return this;
    }

    public BindViewHolder setTypeface(Typeface typeface, int... viewIds) {
        // An empty id list changes nothing; each id given must name a TextView.
        for (int viewId : viewIds) {
            TextView textView = getView(viewId);
            textView.setTypeface(typeface);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }
    public BindViewHolder setAlpha(@IdRes int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }

    public BindViewHolder setVisibility(@IdRes int viewId, int visibility) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
