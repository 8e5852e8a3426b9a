/*
 * Binds each course record to one row of the item_course_module_b layout. The displayMode passed
 * to the constructor decides which bean fields fill the row. convert works out the cover, title,
 * link, price and description through the same mode checks, writes them into the holder and hides
 * any text view left empty. It then sets a click handler that opens the chosen link through the
 * common web route. displayMode never changes after construction, so every row uses the same field
 * mapping.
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

public class CourseModuleBAdapter extends BaseAdapter<TabCourseSectionsBean.CourseBean> {

    /**
     * 课程展示类型
     */
    private int displayMode;

    public CourseModuleBAdapter(RecyclerView rcy, List<TabCourseSectionsBean.CourseBean> data, int displayMode) {
        super(rcy, R.layout.item_course_module_b, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabCourseSectionsBean.CourseBean item) {
        if (item == null) {
            return;
        }

        //封面
        String cover;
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
        // Mode 0 shows the string price unchanged. Other modes show the integer price only when it
        // is above zero: 99 becomes "99" and then "¥99", while 0 or a negative value leaves price
        // empty.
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

        // Any nonempty tutor field replaces the mode-based description. Name "A" with title "B"
        // gives "A · B", a title alone gives "B", and a name alone gives "A".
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
        // The yuan sign is added even to an empty price. setGone then hides tv_price and tv_desc
        // whenever their text is empty, and sets their visibility again on each bind.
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
