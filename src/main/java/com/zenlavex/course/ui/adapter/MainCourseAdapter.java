/*
 * Builds the course home page as one RecyclerView of five section kinds. Each CourseItem's item
 * type maps to a layout and to a private bind method that reads the CourseIndexEntity behind it.
 * The header sets up the banner, category entrances, a notice line, live courses and a weekly
 * free-course block. The other sections each fill a nested RecyclerView with a capped slice of
 * their list through a dedicated child adapter, and hide themselves when their data is empty. Taps
 * on headings, more links, ads and member buttons are registered as child clicks for the host,
 * while banner taps are handled here.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.MainCourseContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import com.zenlavex.course.entity.CourseItem;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * The type constants below are the keys passed to addItemType, so each CourseItem must report one
 * of these five values from getItemType to be bound.
 */
public class MainCourseAdapter extends BaseMultiItemAdapter<CourseItem> {

    /*主页Banner类型*/
    private final static int HEADER_TYPE = 0;
    /*热门课程*/
    private final static int HOT_COURSE_TYPE = 1;
    /*课程专辑*/
    private final static int COURSE_ALBUM_TYPE = 2;
    /*实战训练营*/
    private final static int TRAINING_CAMP_TYPE = 3;
    /*班级课程*/
    private final static int STUDY_CLASS_TYPE = 4;

    private final MainCourseContract.View2 view;
    private final MainCourseContract.Presenter presenter;
    /**
     * Used only to tag banner taps for event tracking in onBannerClick.
     */
    private Fragment fragment;

    public MainCourseAdapter(Fragment fragment, RecyclerView mRecyclerView, MainCourseContract.Presenter presenter, List<CourseItem> data, MainCourseContract.View2 view2) {
        super(mRecyclerView, data);
        addItemType(HEADER_TYPE, R.layout.layout_tab_course_head);
        addItemType(HOT_COURSE_TYPE, R.layout.item_tab_course_type1);
        addItemType(COURSE_ALBUM_TYPE, R.layout.item_tab_course_type2);
        // Hot courses and training camps share one layout, so convertHotCourse and
        // convertTrainingCamp each write their own group labels on every bind.
        addItemType(TRAINING_CAMP_TYPE, R.layout.item_tab_course_type1);
        addItemType(STUDY_CLASS_TYPE, R.layout.item_tab_course_type3);
        this.fragment = fragment;
        this.view = view2;
        this.presenter = presenter;
    }


    private void convertStudyClass(com.chad.library.adapter.base.BaseViewHolder holder, CourseItem item) {
        CourseIndexEntity entity = item.getEntity();
        RecyclerView rcycourse = holder.getView(R.id.rcy_course);
        // The more link and the trailing ad are registered as child-click targets for the host's
        // listener, whether or not they end up visible.
        holder.addOnClickListener(R.id.tv_look_more).addOnClickListener(R.id.riv_ad_last);
        if (entity.getStudyClass() != null && !ListUtils.isEmpty(entity.getStudyClass().getList())) {
            if (!TextUtils.isEmpty(entity.getStudyClass().getDesc())) {
                holder.setText(R.id.tv_tips, entity.getStudyClass().getDesc()).setGone(R.id.tv_tips, true);
            } else {
                holder.setGone(R.id.tv_tips, false);
            }
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rcycourse.setLayoutManager(gridLayoutManager);
            CourseStudyClassAdapter courseStudyClassAdapter;
            // Lists longer than four are cut to their first four entries; for example, seven
            // classes fill a two-by-two grid with entries 0 to 3. subList is a view over the
            // entity's list, not a copy.
            if (entity.getStudyClass().getList().size() > 4) {
                courseStudyClassAdapter = new CourseStudyClassAdapter(rcycourse, entity.getStudyClass().getList().subList(0, 4));
            } else {
                courseStudyClassAdapter = new CourseStudyClassAdapter(rcycourse, entity.getStudyClass().getList());
            }
            rcycourse.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_look_more, true);
        } else {
            // With no classes, the grid and the more link go away. The whole row is hidden only
            // when there is no trailing ad either, so an ad on its own still shows.
            rcycourse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_look_more, false);
            if (ListUtils.isEmpty(entity.getPmAdLast())) {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        // Only the first trailing ad is displayed; its image goes into riv_ad_last, which was
        // registered as a click target above.
        if (!ListUtils.isEmpty(entity.getPmAdLast())) {
            holder.setGone(R.id.riv_ad_last, true);
            ImageLoaderUtils.loadImage(entity.getPmAdLast().get(0).getImgUrl(), holder.getView(R.id.riv_ad_last));
        } else {
            holder.setGone(R.id.riv_ad_last, false);
        }
    }


    /**
     * 向页面中填充热门课程
     *
     * @param holder
     * @param item
     */
    private void convertHotCourse(com.chad.library.adapter.base.BaseViewHolder holder, CourseItem item) {
        CourseIndexEntity entity = item.getEntity();
        RecyclerView rcycourse = holder.getView(R.id.rcy_course);
        // Both headings and the more link are labelled and made clickable before the empty check,
        // because this layout is shared with the training-camp section and must carry this
        // section's labels.
        holder.setText(R.id.tv_group_1, "专题课程")
                .setText(R.id.tv_group_2, "课程专辑")
                .addOnClickListener(R.id.tv_look_more)
                .addOnClickListener(R.id.tv_group_1)
                .addOnClickListener(R.id.tv_group_2);
        // A missing or empty hot-course list hides the entire row plus its list, more link and
        // headings. It returns before the tips line is touched.
        if (entity.getHotCourseList() == null || ListUtils.isEmpty(entity.getHotCourseList().getList())) {
            holder
                    .itemView.setVisibility(View.GONE);
            rcycourse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_look_more, false)
                    .setGone(R.id.tv_group_1, false)
                    .setGone(R.id.tv_group_2, false);
            return;
        }
        // The tips line appears only for a non-empty description; otherwise it is hidden rather
        // than left with text from an earlier bind.
        if (!TextUtils.isEmpty(entity.getHotCourseList().getDesc())) {
            holder.setText(R.id.tv_tips, entity.getHotCourseList().getDesc()).setGone(R.id.tv_tips, true);
        } else {
            holder.setGone(R.id.tv_tips, false);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rcycourse.setLayoutManager(linearLayoutManager);
        CourseSpecialAdapter courseSpecialAdapter;
        // At most three hot courses are shown in a vertical list; for example, five courses give
        // entries 0 to 2.
        if (entity.getHotCourseList().getList().size() > 3) {
            courseSpecialAdapter = new CourseSpecialAdapter(rcycourse, entity.getHotCourseList().getList().subList(0, 3));
        } else {
            courseSpecialAdapter = new CourseSpecialAdapter(rcycourse, entity.getHotCourseList().getList());
        }
        rcycourse.setVisibility(View.VISIBLE);
        holder.setGone(R.id.tv_look_more, true);
    }

    /**
     * 向页面中训练营
     *
     * @param holder
     * @param item
     */
    private void convertTrainingCamp(com.chad.library.adapter.base.BaseViewHolder holder, CourseItem item) {
        CourseIndexEntity entity = item.getEntity();
        RecyclerView rcycourse = holder.getView(R.id.rcy_course);
        // Same flow as the hot-course section, with this section's own headings and the same cap
        // of three entries in a vertical list.
        holder.setText(R.id.tv_group_1, "实战训练营")
                .setText(R.id.tv_group_2, "专项技能课")
                .addOnClickListener(R.id.tv_look_more)
                .addOnClickListener(R.id.tv_group_1)
                .addOnClickListener(R.id.tv_group_2);
        if (entity.getTrainingCamp() == null || ListUtils.isEmpty(entity.getTrainingCamp().getList())) {
            holder
                    .itemView.setVisibility(View.GONE);
            rcycourse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_look_more, false)
                    .setGone(R.id.tv_group_1, false)
                    .setGone(R.id.tv_group_2, false);
            return;
        }
        if (!TextUtils.isEmpty(entity.getTrainingCamp().getDesc())) {
            holder.setText(R.id.tv_tips, entity.getTrainingCamp().getDesc()).setGone(R.id.tv_tips, true);
        } else {
            holder.setGone(R.id.tv_tips, false);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rcycourse.setLayoutManager(linearLayoutManager);
        CourseTrainCampAdapter courseTrainCampAdapter;
        if (entity.getTrainingCamp().getList().size() > 3) {
            courseTrainCampAdapter = new CourseTrainCampAdapter(rcycourse, entity.getTrainingCamp().getList().subList(0, 3));
        } else {
            courseTrainCampAdapter = new CourseTrainCampAdapter(rcycourse, entity.getTrainingCamp().getList());
        }
        rcycourse.setVisibility(View.VISIBLE);
        holder.setGone(R.id.tv_look_more, true);
    }

    /*课程专辑*/
    private void convertCourseAlbum(com.chad.library.adapter.base.BaseViewHolder holder, CourseItem item) {
        CourseIndexEntity entity = item.getEntity();
        RecyclerView rcycourse = holder.getView(R.id.rcy_course);
        // When the album list is missing or empty, the row itself is hidden only for members;
        // non-members keep it so the membership block below still shows.
        if (entity.getCourseAlbumList() == null || ListUtils.isEmpty(entity.getCourseAlbumList().getList())) {
            if (entity.isMember()) {
                holder.itemView.setVisibility(View.GONE);
            }
            rcycourse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_look_more, false);
        } else {
            if (!TextUtils.isEmpty(entity.getCourseAlbumList().getDesc())) {
                holder.setText(R.id.tv_tips, entity.getCourseAlbumList().getDesc()).setGone(R.id.tv_tips, true);
            } else {
                holder.setGone(R.id.tv_tips, false);
            }
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rcycourse.setLayoutManager(linearLayoutManager);
            CourseAlbumAdapter courseAlbumAdapter;
            // Albums are capped at two, so four albums show entries 0 and 1. The more link becomes
            // a click target only in this non-empty branch.
            if (entity.getCourseAlbumList().getList().size() > 2) {
                courseAlbumAdapter = new CourseAlbumAdapter(rcycourse, entity.getCourseAlbumList().getList().subList(0, 2));
            } else {
                courseAlbumAdapter = new CourseAlbumAdapter(rcycourse, entity.getCourseAlbumList().getList());
            }
            rcycourse.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_look_more, true)
                    .addOnClickListener(R.id.tv_look_more);
        }
        // Non-members see the membership block with its background image and two clickable
        // buttons. Members have it hidden, whether or not albums were shown.
        if (!entity.isMember()) {
            holder.setGone(R.id.rly_member, true)
                    .setGone(R.id.iv_member_privilege, true)
                    .setGone(R.id.iv_inviting_friends, true)
                    .setImageResource(R.id.riv_member_bg, R.drawable.bg_college_member)
                    .addOnClickListener(R.id.iv_member_privilege)
                    .addOnClickListener(R.id.iv_inviting_friends);
        } else {
            holder.setGone(R.id.rly_member, false);
        }
    }

    /**
     * 向页面中添加head
     *
     * @param holder
     * @param item
     */
    private void convertHeader(com.chad.library.adapter.base.BaseViewHolder holder, CourseItem item) {
        RecyclerView rcyFree = holder.getView(R.id.rcy_free_course);
        RecyclerView rcyLive = holder.getView(R.id.rcy_live);
        CourseIndexEntity entity = item.getEntity();
        // Search, study center, notice bar and free-course ad are registered as child-click
        // targets even when the entity is null. With a null entity, nothing else is bound.
        holder.addOnClickListener(R.id.itv_study_center, R.id.lly_member_notice, R.id.riv_ad_free, R.id.itv_search);
        if (entity != null) {
            /*设置Banner数据*/
            if (!ListUtils.isEmpty(entity.getBanner())) {
                holder.setGone(R.id.banner, true);
                // Banner entries are copied one by one in order, so a banner position equals the
                // index into entity.getBanner() that onBannerClick reads.
                List<CourseIndexEntity.AdBean> adList = new ArrayList<>();
                for (int i = 0; i < entity.getBanner().size(); i++) {
                    adList.add(entity.getBanner().get(i));
                }
                ((Banner) holder.getView(R.id.banner))
                        .setIndicator(new RectangleIndicator(mContext))
                        .setAdapter(new CommonBannerAdapter<CourseIndexEntity.AdBean>(adList) {
                            @Override
                            public void onBindView(BannerHolder holder, CourseIndexEntity.AdBean data, int position, int size) {
                                if (data != null) {
                                    ImageLoaderUtils.loadImage(data.getImgUrl(), holder.rivBg);
                                    // A corner mark of 1 shows the tag and any other value hides
                                    // it; the tag text is set either way.
                                    holder.tvTypeTag.setVisibility(1 == data.getCornerMark() ? View.VISIBLE : View.GONE);
                                    holder.tvTypeTag.setText("广告");
                                }
                            }
                        }).setOnBannerListener((data, position) -> onBannerClick(entity, data, position));
            } else {
                holder.setGone(R.id.banner, false);
            }
            /*设置顶部课程分类Entrance*/
            RecyclerView rcycourse = holder.getView(R.id.rcy_course_type_entrance);
            // Course categories are laid out five per row, and the entrance adapter is built
            // without any list from this entity.
            final GridLayoutManager courseLayoutManager = new GridLayoutManager(mContext, 5);
            rcycourse.setLayoutManager(courseLayoutManager);
            CourseTypeEntranceRcyAdapter courseTypeEntranceRcyAdapter = new CourseTypeEntranceRcyAdapter(rcycourse);
            /*设置通知文字数据*/
            if (!ListUtils.isEmpty(entity.getTrumpet())) {
                // Only the first notice's title is shown, and the notice bar is hidden when there
                // are no notices.
                holder.setText(R.id.tv_notice_tips, entity.getTrumpet().get(0).getTitle())
                        .setGone(R.id.lly_member_notice, true);
            } else {
                holder.setGone(R.id.lly_member_notice, false);
            }
            /*填充直播*/
            if (!ListUtils.isEmpty(entity.getLiveCourseList())) {
                // Live courses are listed in full, with no cap, in a vertical list; the whole live
                // block is hidden when the list is empty.
                rcyLive.setLayoutManager(new LinearLayoutManager(mContext));
                CourseLiveAdapter liveRcySpecialAdapter = new CourseLiveAdapter(rcyLive, entity.getLiveCourseList());
                holder.setGone(R.id.lly_live, true);
            } else {
                holder.setGone(R.id.lly_live, false);
            }
            /*本周免费课*/
            if (!entity.isMember() && entity.getFreeCourseList() != null && !ListUtils.isEmpty(entity.getFreeCourseList().getList())) {
                // Title and description are written only when non-empty, so an empty value leaves
                // whatever text the view already holds.
                if (!TextUtils.isEmpty(entity.getFreeCourseList().getTitle())) {
                    holder.setText(R.id.tv_free_title, entity.getFreeCourseList().getTitle());
                }
                if (!TextUtils.isEmpty(entity.getFreeCourseList().getDesc())) {
                    holder.setText(R.id.tv_free_desc, entity.getFreeCourseList().getDesc());
                }
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                rcyFree.setLayoutManager(gridLayoutManager);
                CourseFreeAdapter courseFreeAdapter;
                // At most four free courses fill the two-column grid; for example, six entries
                // show 0 to 3.
                if (entity.getFreeCourseList().getList().size() > 4) {
                    courseFreeAdapter = new CourseFreeAdapter(rcyFree, entity.getFreeCourseList().getList().subList(0, 4));
                } else {
                    courseFreeAdapter = new CourseFreeAdapter(rcyFree, entity.getFreeCourseList().getList());
                }
                holder.setGone(R.id.lly_week_free, true);
                /*广告位*/
                if (!ListUtils.isEmpty(entity.getPmAd())) {
                    holder.setGone(R.id.riv_ad_free, true);
                    ImageLoaderUtils.loadImage(entity.getPmAd().get(0).getImgUrl(), holder.getView(R.id.riv_ad_free));
                } else {
                    holder.setGone(R.id.riv_ad_free, false);
                }
            } else {
                holder.setGone(R.id.lly_week_free, false);
            }
        }
    }

    /**
     * Records the banner as the fragment page's last event location before any jump. It then reads
     * the tapped entry from the entity by position instead of using data. The jump is skipped for
     * a null entry or an empty page URL.
     */
    private void onBannerClick(CourseIndexEntity entity, Object data, int position) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "course::course_home@banner");
        CourseIndexEntity.AdBean adBean = entity.getBanner().get(position);
        if (adBean != null && !TextUtils.isEmpty(adBean.getPageURL())) {
            ScenesJumpHelper.checkJumpByType(mContext, "fromAdCollegeBanner", adBean.getPageURL());
        }
    }

    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder helper, CourseItem item) {
        // Dispatches on item type to the matching bind method; a type outside the five constants
        // binds nothing.
        switch (item.getItemType()) {
            case HEADER_TYPE:
                convertHeader(helper, item);
                break;
            case HOT_COURSE_TYPE:
                convertHotCourse(helper, item);
                break;
            case TRAINING_CAMP_TYPE:
                convertTrainingCamp(helper, item);
                break;
            case COURSE_ALBUM_TYPE:
                convertCourseAlbum(helper, item);
                break;
            case STUDY_CLASS_TYPE:
                convertStudyClass(helper, item);
                break;
        }
    }

}
