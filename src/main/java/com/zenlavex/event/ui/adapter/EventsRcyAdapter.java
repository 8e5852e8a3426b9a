/*
 * Binds each card in the event list: a title with an optional hot marker, a cover image, date,
 * address and a status badge. Which fields feed the title and the image depends on getDataType.
 * Covers go through loadImage, which sets the loaded bitmap, extracts a palette and then paints a
 * soft shadow under the image in the color of its most populous swatch.
 */
package com.zenlavex.event.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.event.EventListEntity;
import com.zenlavex.event.R;

import java.util.List;

/**
 * 活动广场，活动列表展示
 */

public class EventsRcyAdapter extends BaseAdapter<EventListEntity.NewsBean> {

    @Override
    protected void convert(BaseViewHolder helper, EventListEntity.NewsBean item) {
        ImageView mRivActiveImg = helper.getView(R.id.riv_active_img);
        // "active" items take the title from getText and the image from getImgUrl, while
        // "articles" and any other type use getTitle and the first getImageList entry, falling
        // back to getImage.
        switch (item.getDataType()) {
            case "active":
                // setGone with false hides the view as GONE, so an empty text hides both the title
                // and the hot icon whatever the state.
                if(TextUtils.isEmpty(item.getText())){
                    helper.setGone(R.id.tv_active_title, false);
                    helper.setGone(R.id.itv_hot, false);
                }else {
                    helper.setGone(R.id.tv_active_title, true);
                    if (item.getState() == 1) {
                        // State 1 marks a hot item: the title is prefixed with a full-width space
                        // and a normal space, and the hot icon is shown.
                        helper.setText(R.id.tv_active_title, "　 " + item.getText());
                        helper.setGone(R.id.itv_hot, true);
                    } else {
                        helper.setText(R.id.tv_active_title, item.getText());
                        helper.setGone(R.id.itv_hot, false);
                    }
                }

                loadImage(mRivActiveImg, item.getImgUrl());
                break;
            case "articles":
                if (item.getState() == 1) {
                    helper.setText(R.id.tv_active_title, "　 " + item.getTitle());
                    helper.setGone(R.id.itv_hot, true);
                } else {
                    helper.setGone(R.id.itv_hot, false);
                    helper.setText(R.id.tv_active_title, item.getTitle());
                }
                if (!ListUtils.isEmpty(item.getImageList())) {
                    // The first image list entry wins over getImage.
                    loadImage(mRivActiveImg, item.getImageList().get(0));
                } else {
                    loadImage(mRivActiveImg, item.getImage());
                }
                break;
            default:
                if (item.getState() == 1) {
                    helper.setText(R.id.tv_active_title, "　 " + item.getTitle());
                    helper.setGone(R.id.itv_hot, true);
                } else {
                    helper.setGone(R.id.itv_hot, false);
                    helper.setText(R.id.tv_active_title, item.getTitle());
                }
                if (!ListUtils.isEmpty(item.getImageList())) {
                    loadImage(mRivActiveImg, item.getImageList().get(0));
                } else {
                    loadImage(mRivActiveImg, item.getImage());
                }
                break;
        }
        // An empty date or location hides that row rather than showing its label with nothing
        // after it.
        if (TextUtils.isEmpty(item.get_event_date())) {
            helper.setGone(R.id.tv_active_date, false);
        } else {
            helper.setText(R.id.tv_active_date, "活动时间：" + item.get_event_date())
                    .setGone(R.id.tv_active_date, true);
        }
        if (TextUtils.isEmpty(item.get_event_location())) {
            helper.setGone(R.id.tv_active_address, false);
        } else {
            helper.setText(R.id.tv_active_address, "地址：" + item.get_event_location())
                    .setGone(R.id.tv_active_address, true);
        }

        // Compared with epoch milliseconds: an expiration at or before now, including 0, shows the
        // gray ended badge, and a later one shows the blue signing-up badge.
        if (item.get_event_expiration_time() <= System.currentTimeMillis()) {
            helper.setText(R.id.tv_active_status, "已结束")
                    .setBackgroundRes(R.id.tv_active_status, R.drawable.shape_lv_medium_fill_radius12)
                    .setTextColor(R.id.tv_active_status, ContextCompat.getColor(mContext, R.color.text_medium));
        } else {
            helper.setText(R.id.tv_active_status, "报名中")
                    .setBackgroundRes(R.id.tv_active_status, R.drawable.shape_skyblue_light_radius12)
                    .setTextColor(R.id.tv_active_status, ContextCompat.getColor(mContext, R.color.skyblue_strong));

        }
    }

    public EventsRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_event);
    }


    /**
     * 加载图片并抽取主色调
     */
    private void loadImage(ImageView imageView, String imgUrl) {
        // The callback runs once the bitmap has arrived, so the palette and shadow come from the
        // loaded image.
        ImageLoaderUtils.getBitMapByUrl(imgUrl, imageView, bitmap -> setImageWithPalette(imageView, bitmap));
    }

    private void setImageWithPalette(ImageView imageView, Bitmap bitmap) {
        //设置图片到控件上
        imageView.setImageBitmap(bitmap);
        //根据图片抽取主色调的调色板
        Palette.from(bitmap).generate(palette -> applyShadowFromPalette(imageView, palette));
    }

    private void applyShadowFromPalette(ImageView imageView, Palette palette) {
        if (palette == null) {
            return;
        }
        // A palette without swatches yields null here, which is logged below and leaves the view
        // without a shadow.
        Palette.Swatch swatch = findMostPopulousSwatch(palette);
        if (swatch != null) {
            // An alpha of 50 out of 255 keeps about 20% opacity; for example swatch 0xFF3366CC
            // becomes 0x323366CC.
            int color = ColorUtils.setAlphaComponent(swatch.getRgb(), 50);
            // The shadow blurs over 6dp and falls 10dp down with no sideways shift, both converted
            // to pixels for the screen density.
            ShadowHelper.setShadowBgForView(imageView, new ShadowConfig.Builder().setShadowColor(color).setShadowRadius(DensityUtils.dip2px(mContext, 6)).setOffsetX(0).setOffsetY(DensityUtils.dip2px(mContext, 10)));
        } else {
            Log.e("EventsRcyAdapter", "swatch为空");
        }
    }

    /**
     * Scans once for the swatch with the largest getPopulation, and returns null for a null
     * palette or an empty swatch list. Because the test is a strict less-than, the first of equal
     * swatches wins: populations 120, 300, 300 select the second swatch.
     */
    private Palette.Swatch findMostPopulousSwatch(Palette palette) {
        if (palette == null) {
            return null;
        }
        Palette.Swatch mostPopulous = null;
        List<Palette.Swatch> swatches = palette.getSwatches();
        if (ListUtils.isEmpty(swatches)) {
            return null;
        }
        for (int i = 0; i < swatches.size(); i++) {
            if (mostPopulous == null) {
                mostPopulous = swatches.get(i);
            } else {
                if (mostPopulous.getPopulation() < swatches.get(i).getPopulation()) {
                    mostPopulous = swatches.get(i);
                }
            }
        }
        return mostPopulous;
    }
}
