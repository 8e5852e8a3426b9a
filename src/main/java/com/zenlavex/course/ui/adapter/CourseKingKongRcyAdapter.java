/*
 * Binds the icon-and-title entries of the course tab and sends a tap to the entry's page URL
 * through ScenesJumpHelper.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.course.R;

import java.util.List;

public class CourseKingKongRcyAdapter extends BaseAdapter<TabCourseSectionsBean.KingKongBean> {

    public CourseKingKongRcyAdapter(RecyclerView rcy, List<TabCourseSectionsBean.KingKongBean> data) {
        super(rcy, R.layout.item_course_king_kong, data);
    }

    private void onItemClick(TabCourseSectionsBean.KingKongBean data,View view){
        // An empty or null page URL never reaches the jump helper; the user gets an unknown-link
        // toast instead.
        if (!TextUtils.isEmpty(data.getPageUrl())){
            ScenesJumpHelper.jumpAct(mContext,"fromMain",data.getPageUrl());
        }else {
            ToastUtils.showShort(mContext.getString(R.string.toast_unknown_link));
        }
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabCourseSectionsBean.KingKongBean item) {
        if (item != null) {
            // The icon uses loadOriginalImage rather than loadImage. The tag label is set on every
            // bind and shown only when non-empty, so a recycled row drops an earlier tag.
            ImageLoaderUtils.loadOriginalImage(item.getImageURL(), helper.getView(R.id.iv_type));
            helper.setText(R.id.tv_type, item.getTitle())
                    .setText(R.id.tv_tag,item.getTag())
                    .setGone(R.id.tv_tag,!TextUtils.isEmpty(item.getTag()));
            helper.itemView.setOnClickListener(v->onItemClick(item,v));
        }
    }
}
