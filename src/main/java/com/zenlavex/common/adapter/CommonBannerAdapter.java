/*
 * A base adapter for banner pages that all use the item_common_banner layout. It creates the
 * holders and looks up the background image, title and type tag views once per holder, while
 * subclasses bind data of type T into them.
 */
package com.zenlavex.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class CommonBannerAdapter<T> extends BannerAdapter<T, CommonBannerAdapter.BannerHolder> {

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the banner add the view itself
        // later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_banner, parent, false);
        // This replaces the params from inflate so that each page fills the banner in both
        // directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(view);
    }

    public CommonBannerAdapter(List<T> entityList) {
        super(entityList);
    }

    /**
     * Holds direct references to the three views so binding code does not repeat findViewById; a
     * view missing from the layout leaves its field null.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {

        public RoundedImageView rivBg;
        public TextView tvTitle;
        public TextView tvTypeTag;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            rivBg = itemView.findViewById(R.id.riv_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTypeTag = itemView.findViewById(R.id.tv_type_tag);
        }
    }

}
