/*
 * Binds course entries of two item types to two layouts: type 1 to item_course_module_c and type 2
 * to item_course_module_c_2. The displayMode given at construction picks the bean fields to use.
 * Each entry wraps a raw object, which convert turns into a CourseBean by writing it to JSON and
 * parsing it back. Both types get the cover image and a click handler that opens the link chosen
 * by mode through the common web route. Only type 1 also fills in the title, price and
 * description.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.course.CourseMultiItemEntity;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.course.R;

import java.util.List;

public class CourseModuleCAdapter extends BaseMultiItemAdapter<CourseMultiItemEntity> {

    /**
     * 课程展示类型
     */
    private int displayMode;

    public CourseModuleCAdapter(RecyclerView rcy, List<CourseMultiItemEntity> data, int displayMode) {
        super(rcy, data);
        // Item types are mapped to layouts here, before any binding. An entity whose getItemType
        // returns a value other than 1 or 2 has no layout mapped in this adapter.
        addItemType(1, R.layout.item_course_module_c);
        addItemType(2, R.layout.item_course_module_c_2);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseMultiItemEntity item) {
        if (item == null || item.getItem() == null) {
            return;
        }

        // The JSON round trip turns whatever object getItem holds into a CourseBean. If parsing
        // gives null, the row is left unbound and gets no click handler.
        TabCourseSectionsBean.CourseBean course = JsonUtils.parseToObject(JsonUtils.parseToJson(item.getItem()), TabCourseSectionsBean.CourseBean.class);
        if (course == null) {
            return;
        }

        //封面
        String cover;
        if (displayMode == 5) {
            cover = course.getImage();
        } else {
            cover = course.getCourseImage();
        }
        ImageView ivImage = holder.getView(R.id.riv_cover);
        ImageLoaderUtils.loadImage(cover, ivImage);

        // Modes 0 and 3 link to getCourseUrl and all others to getSpuUrl. This is computed before
        // the type check because both item types get a click handler.
        String url;
        if (displayMode == 0
                || displayMode == 3) {
            url = course.getCourseUrl();
        } else {
            url = course.getSpuUrl();
        }

        // Type 2 rows skip everything in this block and keep only the cover and the click target.
        if (1 == item.getItemType()) {
            //标题
            String title;
            if (displayMode == 0
                    || displayMode == 3) {
                title = course.getCourseName();
            } else {
                title = course.getPname();
            }

            //价格
            String price = "";
            // Mode 0 uses the string price. In other modes an integer price of 0 or less leaves
            // price empty, so 0 hides tv_price and 120 shows "¥120".
            if (displayMode == 0) {
                price = course.getCoursePrice();
            } else {
                if (course.getPrice() > 0) {
                    price = Integer.toString(course.getPrice());
                }
            }

            //描述
            String description;
            if (displayMode == 0
                    || displayMode == 3) {
                description = course.getIntroduce();
            } else {
                description = course.getShortDesc();
            }

            // Nonempty tutor fields override the description. "A" and "B" become "A · B", and a
            // title with an empty name becomes just the title.
            if (!TextUtils.isEmpty(course.getTutorName()) || !TextUtils.isEmpty(course.getTutorTitle())) {
                description = course.getTutorName();
                if (!TextUtils.isEmpty(course.getTutorTitle())) {
                    if (!TextUtils.isEmpty(description)) {
                        description += " · " + course.getTutorTitle();
                    } else {
                        description = course.getTutorTitle();
                    }
                }
            }

            String finalPrice = price;
            holder.setText(R.id.tv_title, title)
                    .setText(R.id.tv_desc, description)
                    .setGone(R.id.tv_desc, !TextUtils.isEmpty(description))
                    .setText(R.id.tv_price, "¥" + finalPrice)
                    .setGone(R.id.tv_price, !TextUtils.isEmpty(finalPrice));
        }

        String finalUrl = url;
        holder.itemView.setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb"
                            , "web_url", finalUrl
                            , "from", "fromMain");
        });

    }
}
