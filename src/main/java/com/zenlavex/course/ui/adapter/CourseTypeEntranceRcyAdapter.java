/*
 * Shows a fixed list of five course-type entries, filled in by the constructor. Each row has a
 * label, an icon and a click target. Both convert and the click handler switch on the label text
 * itself, so the strings added in the constructor and the case labels must match exactly. Four
 * entries open a web page with a title and a URL from Configs.LINK; the last opens the event list
 * route.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.course.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程类型入口(报班课程、专题课程、课程专辑、免费课程、更多活动)
 */
public class CourseTypeEntranceRcyAdapter extends BaseAdapter<String> {

    public CourseTypeEntranceRcyAdapter(RecyclerView rcyView) {
        super(rcyView, R.layout.item_course_type_entrance);
        List<String> courseTypeEntrance = new ArrayList<>();
        courseTypeEntrance.add("报班课程");
        courseTypeEntrance.add("专题课程");
        courseTypeEntrance.add("课程专辑");
        courseTypeEntrance.add("免费课程");
        courseTypeEntrance.add("更多活动");

        // setNewData installs these five labels as the adapter's data, so callers supply no list
        // of their own.
        setNewData(courseTypeEntrance);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }

        // tv_tag is hidden at the start of every bind, and only the "报班课程" case shows it again.
        // This keeps a reused holder from carrying the tag onto another entry.
        holder.setText(R.id.tv_type, item)
                .setGone(R.id.tv_tag, false);

        // A label that matches no case gets no icon set, and its click does nothing.
        switch (item) {
            case "报班课程":
                holder.setImageResource(R.id.iv_type, R.drawable.ic_course_class)
                        .setGone(R.id.tv_tag, true);
                break;
            case "专题课程":
                holder.setImageResource(R.id.iv_type, R.drawable.ic_course_special);
                break;
            case "课程专辑":
                holder.setImageResource(R.id.iv_type, R.drawable.ic_course_album);
                break;
            case "免费课程":
                holder.setImageResource(R.id.iv_type, R.drawable.ic_course_free);
                break;
            case "更多活动":
                holder.setImageResource(R.id.iv_type, R.drawable.ic_more_event);
                break;
        }

        holder.itemView.setOnClickListener(view -> {
            // Each web entry passes its own label as web_title, so the page title matches the row
            // text.
            switch (item) {
                case "报班课程":
                    RouterHelper.getInstance()
                            .navigate("/Common/CommonWeb"
                                    , "web_title", "报班课程"
                                    , "web_url", Configs.LINK.COURSE_NEWSPAPER_CLASS_URL);
                    break;
                case "专题课程":
                    RouterHelper.getInstance()
                            .navigate("/Common/CommonWeb"
                                    , "web_title", "专题课程"
                                    , "web_url", Configs.LINK.COURSE_SPECIAL_URL);
                    break;
                case "课程专辑":
                    RouterHelper.getInstance()
                            .navigate("/Common/CommonWeb"
                                    , "web_title", "课程专辑"
                                    , "web_url", Configs.LINK.COURSE_ALBUM_URL);
                    break;
                case "免费课程":
                    RouterHelper.getInstance()
                            .navigate("/Common/CommonWeb"
                                    , "web_title", "免费课程"
                                    , "web_url", Configs.LINK.COURSE_FREE_URL);
                    break;
                // This entry goes to a separate route with no extras instead of the web page.
                case "更多活动":
                    RouterHelper.getInstance()
                            .navigate("/Event/EventList");
                    break;
            }
        });
    }
}
