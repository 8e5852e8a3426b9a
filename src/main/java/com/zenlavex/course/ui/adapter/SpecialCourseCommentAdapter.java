/*
 * Binds one course evaluation per row: avatar, trimmed nickname, date, comment text hidden when
 * empty, star score, and the comma-separated tag string shown as chips in a flow layout. Each bind
 * first clears the flow layout so a recycled row does not keep the previous record's chips. It
 * then builds a new tag adapter from the split string, and the layout is left disabled after
 * binding.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * @描述:课程详情评价
 */
public class SpecialCourseCommentAdapter extends BaseAdapter<CourseEvaluationsEntity.RecordsBean> {


    public SpecialCourseCommentAdapter(RecyclerView recycler) {
        super(recycler, R.layout.item_special_course_comment);
    }

    @Override
    protected boolean isAddEmptyView() {
        return  false;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEvaluationsEntity.RecordsBean item) {
        //头像
        ImageLoaderUtils.loadImage(item.getAvartar(), helper.getView(R.id.civ_comment_user));
        //name
        helper.setText(R.id.tv_comment_name, TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName().trim())
              .setText(R.id.tv_comment_date, item.getEvaluationTime())
              .setGone(R.id.tv_comment, !TextUtils.isEmpty(item.getComment()))
              .setText(R.id.tv_comment, item.getComment());
        ((StarBar) helper.getView(R.id.star_bar_comment)).setStarMark(item.getScore());
        ((TagFlowLayout) helper.getView(R.id.flow_layout_tag)).removeAllViews();
        // Splitting "A,B" gives two chips; a string of only commas such as "," splits to an empty
        // array, which the length check skips, leaving the layout empty.
        if (!TextUtils.isEmpty(item.getTag())) {
            String[] splits = item.getTag().split(",");
            if (splits.length > 0) {
                setTags(helper.getView(R.id.flow_layout_tag), Arrays.asList(splits));
            }
        }
        // Disabled after every bind, whether or not any tags were set.
        helper.getView(R.id.flow_layout_tag).setEnabled(false);
    }

    /**
     * Wraps the split strings in an anonymous TagAdapter and hands it to the flow layout, which
     * calls getView once per tag position.
     */
    private void setTags(TagFlowLayout tagFlowLayout, List<String> list) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout for its layout params but not attached, because
                // the flow layout adds the returned view itself.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tv_tag, tagFlowLayout, false);
                textView.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius14);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_strong));
                textView.setText(s);
                return textView;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);


    }
}
