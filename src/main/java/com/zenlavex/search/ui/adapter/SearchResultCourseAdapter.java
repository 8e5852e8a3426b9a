/*
 * Binds course search results into list rows: a cover image, a mark for the delivery mode, the
 * course name, and a price area built from four text views. The member flags are read once from
 * the cached user info when the adapter is built. bindPrice then uses the course type, sub type
 * and those flags to pick which of the four views to fill: the price, the struck-through list
 * price, the free label and the member tip. Each bind first hides all four price views, so a case
 * that sets nothing leaves the price area empty.
 */
package com.zenlavex.search.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.search.SearchCourseEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

public class SearchResultCourseAdapter extends BaseAdapter<SearchCourseEntity.ListBean> {
    /**
     * Set only by initMemberState. Both stay false when there is no cached user info or the user
     * type code is neither 3 nor 4, and isAdvancedMember is never true without isMember, since
     * code 4 sets both.
     */
    private boolean isMember, isAdvancedMember;

    public SearchResultCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_result_course);
        // Runs once per adapter, so every row bound later uses the member state read here, even if
        // the cached user info changes afterwards.
        initMemberState();
    }

    /**
     * Maps the cached user type code onto the two flags: code 3 sets isMember only, code 4 sets
     * isMember and isAdvancedMember, and any other code leaves both false.
     */
    private void initMemberState() {
        UserCenterInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            switch (userInfo.getUserTypeCode()) {
                case 3:
                    isMember = true;
                    break;
                case 4:
                    isMember = true;
                    isAdvancedMember = true;
                    break;
            }
        }
    }

    /**
     * Called for each row as it is bound. Every branch below either sets the mark's image or hides
     * it, so a recycled row never keeps the previous item's mark.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchCourseEntity.ListBean item) {
        RoundedImageView rivCourseImg = helper.getView(R.id.riv_course_img);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), rivCourseImg);

        ImageView ivMark = helper.getView(R.id.iv_mark);
        // The play type is tested before the class method, so a play type of 4 shows the live mark
        // even when the class method is "0", "1" or "2".
        if (item.getPlayType() == 4) {
            ivMark.setImageResource(R.drawable.mark_live);
            ivMark.setVisibility(View.VISIBLE);
        } else if ("0".equals(item.getClassMethods())) {
            ivMark.setImageResource(R.drawable.mark_guidance);
            ivMark.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getClassMethods()) || "2".equals(item.getClassMethods())) {
            ivMark.setImageResource(R.drawable.mark_self_study);
            ivMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the mark takes in the layout.
            ivMark.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_course_name, item.getName());

        bindPrice(helper, item);
    }

    /**
     * Chooses the price display in two levels: the course type picks the pricing source, then a
     * sub type, the member course type or the member flags narrow it down. Prices are shown as ¥
     * followed by the value exactly as the entity returns it, with no formatting, and a course
     * type not listed here leaves all four views hidden.
     */
    private void bindPrice(BaseViewHolder helper, SearchCourseEntity.ListBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvNormalPrice = helper.getView(R.id.tv_normal_price);
        TextView tvFreeCourse = helper.getView(R.id.tv_free_course);
        TextView tvMemberTips = helper.getView(R.id.tv_member_tips);

        // Reset on every bind because rows are recycled; each case then makes visible only what it
        // fills. The price view is INVISIBLE rather than GONE, so its space stays even when only a
        // label or a tip is shown.
        tvFreeCourse.setVisibility(View.GONE);
        tvPrice.setVisibility(View.INVISIBLE);
        tvNormalPrice.setVisibility(View.GONE);
        tvMemberTips.setVisibility(View.GONE);

        switch (item.getCourseType()) {
            case 1:
                // Course type 1 is split by sub type; a sub type outside 1 to 9 matches no case
                // and leaves the price area empty.
                switch (item.getCourseSubType()) {
                    case 1:
                    case 5:
                        tvPrice.setText("¥" + item.getInfo1().getPrice());
                        tvPrice.setVisibility(View.VISIBLE);

                        tvMemberTips.setText("会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // The end time is compared to System.currentTimeMillis(), so it is in
                        // epoch milliseconds. While it lies ahead, the discount is the main price
                        // and the list price is struck through: a price of 199 with a discount of
                        // 99 shows ¥99 beside a struck ¥199.
                        if (item.getInfo1().getEndTime() > System.currentTimeMillis()) { //优惠期内
                            tvPrice.setText("¥" + item.getInfo1().getDiscountPrice());
                            tvNormalPrice.setText("¥" + item.getInfo1().getPrice());
                            tvPrice.setVisibility(View.VISIBLE);
                            tvNormalPrice.setVisibility(View.VISIBLE);
                            // setFlags replaces all of the paint's flags, so anti-aliasing is
                            // passed along with the strike-through to keep the text smooth.
                            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        } else { //优惠期外
                            tvPrice.setText("¥" + item.getInfo1().getPrice());
                            tvPrice.setVisibility(View.VISIBLE);

                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        tvFreeCourse.setText("免费课程");
                        tvFreeCourse.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                    case 8:
                        tvFreeCourse.setText("限时免费");
                        tvFreeCourse.setVisibility(View.VISIBLE);

                        tvMemberTips.setText("会员不限");
                        tvMemberTips.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                    case 9:
                        tvMemberTips.setText("会员专属");
                        tvMemberTips.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        // Sub type 7 is the only sub type of course type 1 whose output depends on
                        // the member flag: non-members see the free booking label, and members see
                        // the member tip instead.
                        if (!isMember) {
                            tvFreeCourse.setText("免费预约观看");
                            tvFreeCourse.setVisibility(View.VISIBLE);
                        } else {
                            tvMemberTips.setText("会员专属");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 2:
            case 8:
            case 11:
                // Course types 2, 8 and 11 share one pricing path that depends on the member
                // level. In every branch the member tip appears only when the course type is
                // exactly 2.
                if (isMember) { //会员
                    if (isAdvancedMember) { //高级会员
                        // The advanced price block counts as discounted only when it exists, its
                        // end time is positive and that time is still ahead. Here the end time is
                        // a number, while the member and user price blocks below hold it as a
                        // string that must be parsed.
                        if (item.getInfo1().getAdvancedMemberPrice() != null && item.getInfo1().getAdvancedMemberPrice().getEndTime() > 0 && item.getInfo1().getAdvancedMemberPrice().getEndTime() > System.currentTimeMillis()) { //高级会员有会员优惠
                            tvPrice.setText("¥" + item.getInfo1().getAdvancedMemberPrice().getDiscountPrice());
                            tvNormalPrice.setText("¥" + item.getInfo1().getAdvancedMemberPrice().getPrice());
                            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvNormalPrice.setVisibility(View.VISIBLE);

                            if (2 == item.getCourseType()) {
                                tvMemberTips.setText("高级会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            }
                        } else { //高级会员无会员优惠
                            // Without a live advanced discount, the price falls back in order to
                            // the advanced price, then the member price, then the user price,
                            // taking the first block that is not null.
                            if (item.getInfo1().getAdvancedMemberPrice() != null) { //有会员价
                                tvPrice.setText("¥" + item.getInfo1().getAdvancedMemberPrice().getPrice());
                            } else if (item.getInfo1().getMemberPrice() != null) {
                                tvPrice.setText("¥" + item.getInfo1().getMemberPrice().getPrice());
                            } else {
                                tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                            }
                            tvPrice.setVisibility(View.VISIBLE);

                            if (2 == item.getCourseType()) {
                                tvMemberTips.setText("高级会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            }
                        }
                    } else { //非高级会员
                        // The member block counts as discounted when it is present and its end
                        // time string is non-empty and parses to a time still ahead. An empty
                        // string skips the parse through short-circuit evaluation.
                        if (item.getInfo1().getMemberPrice() != null && !TextUtils.isEmpty(item.getInfo1().getMemberPrice().getEndTime()) && Long.parseLong(item.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) { //会员有会员优惠
                            tvPrice.setText("¥" + item.getInfo1().getMemberPrice().getDiscountPrice());
                            tvNormalPrice.setText("¥" + item.getInfo1().getMemberPrice().getPrice());
                            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvNormalPrice.setVisibility(View.VISIBLE);

                            if (2 == item.getCourseType()) {
                                tvMemberTips.setText("高级会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            }
                        } else { //会员无会员优惠
                            // Falls back to the user price whenever the member block is missing.
                            if (item.getInfo1().getMemberPrice() != null) {
                                tvPrice.setText("¥" + item.getInfo1().getMemberPrice().getPrice());
                            } else {
                                tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                            }
                            tvPrice.setVisibility(View.VISIBLE);

                            if (2 == item.getCourseType()) {
                                tvMemberTips.setText("高级会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else { //非会员
                    // Non-members use only the user price block, with the same discount test as
                    // the member block: the block is present, its end time is non-empty, and the
                    // parsed time is still ahead.
                    if (item.getInfo1().getUserPrice() != null && !TextUtils.isEmpty(item.getInfo1().getUserPrice().getEndTime()) && Long.parseLong(item.getInfo1().getUserPrice().getEndTime()) > System.currentTimeMillis()) { //用户价有优惠
                        tvPrice.setText("¥" + item.getInfo1().getUserPrice().getDiscountPrice());
                        tvNormalPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvNormalPrice.setVisibility(View.VISIBLE);

                        if (2 == item.getCourseType()) {
                            tvMemberTips.setText("高级会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                    } else { //用户价无优惠
                        tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                        tvPrice.setVisibility(View.VISIBLE);

                        if (2 == item.getCourseType()) {
                            tvMemberTips.setText("高级会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Course types 3 to 6 each show one fixed label or tip and no price.
            case 3:
                tvMemberTips.setText("会员专属直播");
                tvMemberTips.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvFreeCourse.setText("起点公开课");
                tvFreeCourse.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvMemberTips.setText("会员专属答疑");
                tvMemberTips.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvFreeCourse.setText("免费答疑");
                tvFreeCourse.setVisibility(View.VISIBLE);
                break;
            case 7:
                // For member course type "1", an empty price string means a free course. Otherwise
                // an end time still ahead shows the limited-time free label, and one already
                // passed shows the list price.
                if ("1".equals(item.getInfo1().getMemberCourseType())) {
                    if (TextUtils.isEmpty(item.getInfo1().getPrice())) { //价格为空
                        tvFreeCourse.setText("免费课程");
                        tvFreeCourse.setVisibility(View.VISIBLE);
                    } else {
                        if (item.getInfo1().getEndTime() > System.currentTimeMillis()) { //限时免费
                            tvFreeCourse.setText("限时免费");
                            tvFreeCourse.setVisibility(View.VISIBLE);
                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        } else {  //非限时免费
                            tvPrice.setText("¥" + item.getInfo1().getPrice());
                            tvPrice.setVisibility(View.VISIBLE);
                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // For other member course types, non-members get a price only for sub type 10
                    // (the plain price) and sub type 11 (the discount beside the struck list
                    // price); any other sub type leaves the area empty. Members always see the
                    // plain price with the member tip.
                    if (!isMember) { //非会员
                        switch (item.getCourseSubType()) {
                            case 10:
                                tvPrice.setText("¥" + item.getInfo1().getPrice());
                                tvPrice.setVisibility(View.VISIBLE);
                                tvMemberTips.setText("会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                                break;
                            case 11:
                                tvPrice.setText("¥" + item.getInfo1().getDiscountPrice());
                                tvNormalPrice.setText("¥" + item.getInfo1().getPrice());
                                tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvPrice.setVisibility(View.VISIBLE);
                                tvNormalPrice.setVisibility(View.VISIBLE);
                                tvMemberTips.setText("会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        tvPrice.setText("¥" + item.getInfo1().getPrice());
                        tvPrice.setVisibility(View.VISIBLE);
                        tvMemberTips.setText("会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 9:
                // The member course type must not be null here, since a switch on a null String
                // throws NullPointerException. Values other than "1", "2" and "3" show nothing.
                switch (item.getInfo1().getMemberCourseType()) {
                    case "1":
                        // An end time still ahead shows the discount with the struck list price;
                        // otherwise the list price is shown alone, with the member tip either way.
                        if (item.getInfo1().getEndTime() > System.currentTimeMillis()) {
                            tvPrice.setText("¥" + item.getInfo1().getDiscountPrice());
                            tvNormalPrice.setText("¥" + item.getInfo1().getPrice());
                            tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvNormalPrice.setVisibility(View.VISIBLE);
                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        } else {
                            tvPrice.setText("¥" + item.getInfo1().getPrice());
                            tvPrice.setVisibility(View.VISIBLE);
                            tvMemberTips.setText("会员免费");
                            tvMemberTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        // An end time of zero or less shows the course as free. A positive end
                        // time still ahead shows the limited-time free label, and one already
                        // passed shows the list price.
                        if (item.getInfo1().getEndTime() <= 0) {
                            tvFreeCourse.setText("免费课程");
                            tvFreeCourse.setVisibility(View.VISIBLE);
                        } else {
                            if (item.getInfo1().getEndTime() > System.currentTimeMillis()) {
                                tvFreeCourse.setText("限时免费");
                                tvFreeCourse.setVisibility(View.VISIBLE);
                                tvMemberTips.setText("会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            } else if (item.getInfo1().getEndTime() <= System.currentTimeMillis()) {
                                tvPrice.setText("¥" + item.getInfo1().getPrice());
                                tvPrice.setVisibility(View.VISIBLE);
                                tvMemberTips.setText("会员免费");
                                tvMemberTips.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case "3":
                        tvMemberTips.setText("会员专属");
                        tvMemberTips.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 10:
                // The advanced flag is checked first, so advanced members always see the plain
                // user price with no discount test. Members and non-members go through the member
                // and user discount checks, and all three branches show the same tip.
                if (isAdvancedMember) { //高级会员
                    tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                    tvPrice.setVisibility(View.VISIBLE);
                    tvMemberTips.setText("高级会员免费");
                    tvMemberTips.setVisibility(View.VISIBLE);
                } else if (isMember) { //会员
                    if (item.getInfo1().getMemberPrice() != null && !TextUtils.isEmpty(item.getInfo1().getMemberPrice().getEndTime()) && Long.parseLong(item.getInfo1().getMemberPrice().getEndTime()) > System.currentTimeMillis()) { //会员有优惠
                        // Members with a live member discount see that discount over the struck
                        // member price. Without one they see the user price, not the member price.
                        tvPrice.setText("¥" + item.getInfo1().getMemberPrice().getDiscountPrice());
                        tvNormalPrice.setText("¥" + item.getInfo1().getMemberPrice().getPrice());
                        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvNormalPrice.setVisibility(View.VISIBLE);
                        tvMemberTips.setText("高级会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                    } else { //无优惠
                        tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                        tvPrice.setVisibility(View.VISIBLE);
                        tvMemberTips.setText("高级会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                    }
                } else { //非会员
                    if (item.getInfo1().getUserPrice() != null && !TextUtils.isEmpty(item.getInfo1().getUserPrice().getEndTime()) && Long.parseLong(item.getInfo1().getUserPrice().getEndTime()) > System.currentTimeMillis()) { //用户价有优惠
                        tvPrice.setText("¥" + item.getInfo1().getUserPrice().getDiscountPrice());
                        tvNormalPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tvPrice.setVisibility(View.VISIBLE);
                        tvNormalPrice.setVisibility(View.VISIBLE);
                        tvMemberTips.setText("高级会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                    } else { //用户价无优惠
                        tvPrice.setText("¥" + item.getInfo1().getUserPrice().getPrice());
                        tvPrice.setVisibility(View.VISIBLE);
                        tvMemberTips.setText("高级会员免费");
                        tvMemberTips.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
