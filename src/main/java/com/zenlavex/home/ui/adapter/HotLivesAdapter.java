/*
 * Base adapter for a banner whose pages each hold a list of live streams. It inflates a two-slot
 * page and caches that page's container, name and animated image views in a holder. The class is
 * abstract and binds nothing itself, so a subclass fills the two slots from each page's list.
 */
package com.zenlavex.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.entity.recommend.LiveStreamEntity;
import com.zenlavex.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public abstract class HotLivesAdapter extends BannerAdapter<List<LiveStreamEntity>, HotLivesAdapter.BannerHolder> {

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_group, parent, false);
        // Replaces the inflated root's layout params so each page fills the banner in both
        // directions, whatever size the layout file gives.
        convertView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(convertView);
    }

    /**
     * Holds the views of the two live slots, looked up once per inflated page so that binding
     * avoids repeated findViewById calls.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout liveContainer1;
        public ConstraintLayout liveContainer2;
        public TextView liveName1;
        public TextView liveName2;
        public GifImageView liveImage1;
        public GifImageView liveImage2;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            this.liveContainer1 = itemView.findViewById(R.id.cly_live1);
            this.liveContainer2 = itemView.findViewById(R.id.cly_live2);
            this.liveName1 = itemView.findViewById(R.id.tv_live_name1);
            this.liveName2 = itemView.findViewById(R.id.tv_live_name2);
            this.liveImage1 = itemView.findViewById(R.id.iv_live1);
            this.liveImage2 = itemView.findViewById(R.id.iv_live2);
        }
    }

    /**
     * Each outer element of datas is one banner page, and its inner list holds the streams for
     * that page.
     */
    public HotLivesAdapter(List<List<LiveStreamEntity>> datas) {
        super(datas);
    }
}
