/*
 * Binds the ticket types of a meeting: name, description, area, price and a status badge whose
 * colors and row background follow the status code. bindPrice decides, from which of the two price
 * strings are present, among a current price, a struck-through original price, a free label and a
 * placeholder. Taps on the description are reported as child clicks to the listener on this
 * adapter.
 */
package com.zenlavex.event.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.event.R;

import java.util.List;

/**
 * 会议票种列表
 */

public class MeetingTicketsRcyAdapter extends BaseAdapter<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean item) {

        LinearLayout linearLayout = (LinearLayout) helper.itemView;
        ImageView imageView = helper.getView(R.id.iv_status_bg);
        helper.setText(R.id.tv_ticket_type, item.getName());

        bindPrice(helper, item);

        helper.setText(R.id.tv_ticket_desc, item.getDes());
        helper.setText(R.id.tv_region, item.getArea());
        helper.addOnClickListener(R.id.tv_ticket_desc);
        // Status "1" is sold out with a gray background, "2" is hot and "3" is on sale; any other
        // code keeps the text, colors and background the row already had.
        switch (item.getStatus()) {
            case "1":
                helper.setText(R.id.tv_ticket_status, "已售罄");
                helper.setTextColor(R.id.tv_ticket_status, ContextCompat.getColor(mContext, R.color.lv_medium_fill));
                linearLayout.setBackgroundResource(R.drawable.bg_ticket_gray);
                BitmapUtils.setImageColor(mContext, imageView, R.color.text_medium);
                break;
            case "2":
                helper.setText(R.id.tv_ticket_status, "火爆");
                helper.setTextColor(R.id.tv_ticket_status, ContextCompat.getColor(mContext, R.color.text_default));
                linearLayout.setBackgroundResource(R.drawable.bg_ticket);
                BitmapUtils.setImageColor(mContext, imageView, R.color.red_default);
                break;
            case "3":
                helper.setText(R.id.tv_ticket_status, "售票中");
                helper.setTextColor(R.id.tv_ticket_status, ContextCompat.getColor(mContext, R.color.text_default));
                linearLayout.setBackgroundResource(R.drawable.bg_ticket);
                BitmapUtils.setImageColor(mContext, imageView, R.color.orange_ultrastrong);
                break;
        }


    }

    public MeetingTicketsRcyAdapter(RecyclerView recyclerView, List<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean> data) {
        super(recyclerView, R.layout.item_ticket_species, data);
    }

    private void bindPrice(BaseViewHolder helper, ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean item) {
        TextView tvNormalPrice = helper.getView(R.id.tv_normal_price);
        TextView tvActivePrice = helper.getView(R.id.tv_active_price);
        // Both prices present: equal and non-zero shows only the price, so "100"/"100" gives ¥100;
        // a price of "0" shows 免费 beside the struck original; otherwise it is a discount, so
        // "80"/"100" gives ¥80 with ¥100 struck through.
        if (!TextUtils.isEmpty(item.getPrice()) && !TextUtils.isEmpty(item.getOriginalPrice())) {
            if (!"0".equals(item.getPrice()) && item.getOriginalPrice().equals(item.getPrice())) {
                //原价
                tvNormalPrice.setVisibility(View.GONE);
                tvActivePrice.setText(String.format("¥%s", item.getPrice()));
            } else if ("0".equals(item.getPrice())) {
                //免费
                tvActivePrice.setText("免费");
                tvNormalPrice.setVisibility(View.VISIBLE);
            } else {
                //折扣
                tvActivePrice.setText(String.format("¥%s", item.getPrice()));
                tvNormalPrice.setVisibility(View.VISIBLE);
            }

            // Runs after all three branches above; in the full-price case the view is gone, so
            // this text is not seen.
            tvNormalPrice.setText(String.format("¥%s", item.getOriginalPrice()));
            // setFlags replaces every paint flag, so anti-aliasing has to be set again along with
            // the strike-through.
            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else if (TextUtils.isEmpty(item.getPrice()) && TextUtils.isEmpty(item.getOriginalPrice())) {
            tvNormalPrice.setVisibility(View.GONE);
            tvActivePrice.setText("¥--");
        } else if (TextUtils.isEmpty(item.getPrice())) {
            tvNormalPrice.setVisibility(View.GONE);
            if ("0".equals(item.getOriginalPrice())) {
                tvActivePrice.setText("免费");
            } else {
                tvActivePrice.setText(String.format("¥%s", item.getOriginalPrice()));
            }
        } else if (TextUtils.isEmpty(item.getOrginalPrice())) {
            tvNormalPrice.setVisibility(View.GONE);
            tvActivePrice.setText(String.format("¥%s", item.getPrice()));
        }
    }
}
