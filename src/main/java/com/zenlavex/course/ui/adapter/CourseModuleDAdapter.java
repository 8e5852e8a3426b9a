/*
 * Binds course records to rows of the item_course_module_d layout. It uses the same field choices
 * as the B module adapter, driven by the displayMode fixed at construction. Each bind selects the
 * cover, title, link, price and description, writes them to the holder, hides empty text views,
 * and makes a tap open the link through the common web route with a "from" extra of "fromMain".
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.course.R;

import java.util.List;

public class CourseModuleDAdapter extends BaseAdapter<TabCourseSectionsBean.CourseBean> {

    /**
     * Set once by the constructor. Mode 5 changes the cover source, modes 0 and 3 change the
     * title, link and description sources, and only mode 0 changes the price source.
     */
    private int displayMode;

    public CourseModuleDAdapter(RecyclerView rcy, List<TabCourseSectionsBean.CourseBean> data, int displayMode) {
        super(rcy, R.layout.item_course_module_d, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabCourseSectionsBean.CourseBean item) {
        if (item == null) {
            return;
        }

        //封面
        String cover;
        // Mode 5 takes getImage; modes 0, 3 and every other value take getCourseImage.
        if (displayMode == 5) {
            cover = item.getImage();
        } else {
            cover = item.getCourseImage();
        }
        ImageView ivImage = holder.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(cover, ivImage);

        //标题
        String title;
        if (displayMode == 0
                || displayMode == 3) {
            title = item.getCourseName();
        } else {
            title = item.getPname();
        }

        //链接
        String url;
        if (displayMode == 0
                || displayMode == 3) {
            url = item.getCourseUrl();
        } else {
            url = item.getSpuUrl();
        }

        //价格
        String price = "";
        // The integer price is shown only when it is above zero. For example, 45 gives "¥45",
        // while 0 leaves price empty and tv_price hidden. Mode 0 passes getCoursePrice through as
        // it is.
        if (displayMode == 0) {
            price = item.getCoursePrice();
        } else {
            if (item.getPrice() > 0) {
                price = Integer.toString(item.getPrice());
            }
        }

        //描述
        String description;
        if (displayMode == 0
                || displayMode == 3) {
            description = item.getIntroduce();
        } else {
            description = item.getShortDesc();
        }

        // Tutor text takes precedence over the mode-based description. With name "A" and title "B"
        // the row shows "A · B"; with only one of them filled, it shows that one alone.
        if (!TextUtils.isEmpty(item.getTutorName()) || !TextUtils.isEmpty(item.getTutorTitle())) {
            description = item.getTutorName();
            if (!TextUtils.isEmpty(item.getTutorTitle())) {
                if (!TextUtils.isEmpty(description)) {
                    description += " · " + item.getTutorTitle();
                } else {
                    description = item.getTutorTitle();
                }
            }
        }

        String finalUrl = url;
        String finalPrice = price;
        // tv_desc and tv_price are shown only when their text is nonempty. Because visibility is
        // set on every bind, a recycled holder is reset.
        holder.setText(R.id.tv_title, title)
                .setText(R.id.tv_desc, description)
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(description))
                .setText(R.id.tv_price, "¥" + finalPrice)
                .setGone(R.id.tv_price, !TextUtils.isEmpty(finalPrice));
        holder.itemView.setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb"
                            , "web_url", finalUrl
                            , "from", "fromMain");
        });
    }
}
