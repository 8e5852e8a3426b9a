/*
 * Binds a user's course list, loading each course image into a rounded view and showing the course
 * name and price; rows start empty and data arrives later through the base adapter.
 */
package com.zenlavex.user.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.UserCourseEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

public class UserCoursesAdapter extends BaseAdapter<UserCourseEntity> {

    public UserCoursesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseEntity item) {
        // The item is used without a null check, so every entry must be non-null.
        RoundedImageView riv_course_img = helper.getView(R.id.riv_course_img);
        ImageLoaderUtils.loadImage(item.getCourseImage(), riv_course_img);
        // The price is shown through String.valueOf with no formatting or currency sign.
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()));
    }
}
