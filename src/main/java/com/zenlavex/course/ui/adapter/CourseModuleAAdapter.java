/*
 * Binds course or product cards from TabCourseSectionsBean.CourseBean. A listType fixed at
 * construction selects which bean fields feed the cover, title, description, price and link. Tutor
 * details override the description when present. A tap opens the chosen link in the common web
 * route and marks the source as fromMain.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.course.R;

import java.util.List;

public class CourseModuleAAdapter extends BaseAdapter<TabCourseSectionsBean.CourseBean> {
    /**
     * Set once by the caller; only the values 0, 3 and 5 are tested in convert, and every other
     * value takes the product-field branches.
     */
    private int listType ;

    public CourseModuleAAdapter(RecyclerView rcy, List<TabCourseSectionsBean.CourseBean> data,int listType) {
        super(rcy, R.layout.item_course_module_a, data);
        this.listType=listType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabCourseSectionsBean.CourseBean item) {
        if (item != null) {

            // With listType 5 the cover comes from getImage, otherwise from getCourseImage. Types
            // 0 and 3 take the course name, URL and introduction, while the rest take the product
            // name, SPU URL and short description. Only type 0 uses the course price string. Other
            // types print the integer price and leave it empty at zero or below.
            ImageLoaderUtils.loadImage(listType==5? item.getImage() : item.getCourseImage(), helper.getView(R.id.riv_cover));
            String name=listType==0||listType==3? item.getCourseName():item.getPname();
            String targetUrl=listType==0||listType==3? item.getCourseUrl():item.getSpuUrl();
            String price=listType==0? item.getCoursePrice():(item.getPrice()<=0? "": Integer.toString(item.getPrice()));
            String desc=listType==0||listType==3? item.getIntroduce(): item.getShortDesc();
            // When either tutor field is present it replaces the description. Name A and title B
            // give "A · B"; a title alone is used as is, and a name alone stays alone.
            if (!TextUtils.isEmpty(item.getTutorName())||!TextUtils.isEmpty(item.getTutorTitle())){
                desc=item.getTutorName();
                if (!TextUtils.isEmpty(item.getTutorTitle())){
                    desc=!TextUtils.isEmpty(desc)? desc+" · "+item.getTutorTitle() : item.getTutorTitle();
                }
            }

            // The price view shows the yen sign before the price and is hidden when the price
            // string is empty, as with listType 3 and a price of 0.
            helper.setText(R.id.tv_title,name)
                    .setText(R.id.tv_desc,desc)
                    .setGone(R.id.tv_desc,!TextUtils.isEmpty(desc))
                    .setText(R.id.tv_price,"¥"+price)
                    .setGone(R.id.tv_price,!TextUtils.isEmpty(price));

            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // Only the last item gets an 8 dp right margin. The others are reset to 0 because
            // recycled rows keep their earlier layout params.
            layoutParams.rightMargin= DensityUtils.dip2px(mContext,getData().size()-1== helper.getLayoutPosition() ? 8.0F: 0.0F);
            helper.itemView.setOnClickListener(v->RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url",targetUrl, "from","fromMain"));
        }
    }




}
