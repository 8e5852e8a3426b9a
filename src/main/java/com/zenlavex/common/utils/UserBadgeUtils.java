/*
 * Renders a user's role and badge markers, and separately a user's tag icons, into TagFlowLayout
 * views. checkUserBadge folds the role and badge lists into one BadgeTypeBean list, roles first,
 * and hands it to showBadge. showBadge's adapter picks a small or large item layout and styles
 * each item: a positive type selects a bundled icon and tag colours, and anything else loads the
 * bean's image. The four checkUserBadge* wrappers only fix the three display flags, and
 * showUserTags builds a separate adapter that sizes and loads one icon per tag. Each entry point
 * hides the layout when it has nothing to show and makes it visible again after setting a new
 * adapter.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.user.BadgeTypeBean;
import com.zenlavex.common.entity.user.UserRoleInfoBean;
import com.zenlavex.common.entity.user.UserTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UserBadgeUtils {
    /**
     * 标签和用户大咖
     *
     * @param showLargeView 大图标
     * @param hideRoleText  隐藏角色文字
     * @param hideBadgeText 隐藏徽章文字
     */
    public static void checkUserBadge(Context context, List<UserRoleInfoBean.UserRoleListBean> listRole,
                                      List<UserRoleInfoBean.UserBadgeListBean> listBadge, TagFlowLayout mFlyBadge,
                                      boolean showLargeView, boolean hideRoleText, boolean hideBadgeText) {
        // When both lists are null or empty, the layout is only hidden and no adapter is set, so
        // any adapter from an earlier call stays attached while the view is gone.
        if (ListUtils.isEmpty(listRole) && ListUtils.isEmpty(listBadge)) {
            mFlyBadge.setVisibility(View.GONE);
        } else {
            // Roles are added before badges, so role items always come first in the layout. Role
            // beans carry name and type, while badge beans carry name and image and get no type
            // here; showBadge tells the two apart only by whether the type is positive.
            List<BadgeTypeBean> list = new ArrayList<>();

            if (!ListUtils.isEmpty(listRole))
                for (int i = 0; i < listRole.size(); i++) {
                    BadgeTypeBean bean = new BadgeTypeBean();
                    bean.setName(listRole.get(i).getName());
                    bean.setType(listRole.get(i).getType());
                    list.add(bean);
                }
            if (!ListUtils.isEmpty(listBadge))
                for (int i = 0; i < listBadge.size(); i++) {
                    BadgeTypeBean bean = new BadgeTypeBean();
                    bean.setName(listBadge.get(i).getName());
                    bean.setImage(listBadge.get(i).getImage());
                    list.add(bean);
                }

            // The list is never empty at this point, because at least one input list was non-empty
            // and every element of it was copied.
            showBadge(context, list, mFlyBadge, showLargeView, hideRoleText, hideBadgeText);
        }
    }

    /**
     * Shows the list in mFlyBadge, or hides mFlyBadge when the list is null or empty.
     * showLargeView selects the large or small item layout for every item, hideRoleText governs
     * the text of items with a positive type, and hideBadgeText governs the text of the rest.
     */
    public static void showBadge(Context context, List<BadgeTypeBean> list, TagFlowLayout mFlyBadge, boolean showLargeView, boolean hideRoleText, boolean hideBadgeText) {
        if (ListUtils.isEmpty(list)) {
            mFlyBadge.setVisibility(View.GONE);
        } else {
            TagAdapter<BadgeTypeBean> adapter = new TagAdapter<BadgeTypeBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, BadgeTypeBean bean) {
                    // Each item is inflated fresh against mFlyBadge without attaching, so its
                    // layout params suit the flow layout while the flow layout itself adds the
                    // view.
                    LayoutInflater mInflater = LayoutInflater.from(context);
                    int layout = showLargeView ? R.layout.item_user_badge_large : R.layout.item_user_badge_small;
                    View view = mInflater.inflate(layout, mFlyBadge, false);
                    TextView tv_tag = view.findViewById(R.id.tv_tag);
                    ImageView iv_badge = view.findViewById(R.id.iv_badge);
                    tv_tag.setText(bean.getName());
                    // A positive type marks a role, and its icon, text background and text colour
                    // come from the switch. A zero or negative type takes the image branch below
                    // instead.
                    if (bean.getType() > 0) {
                        tv_tag.setVisibility(hideRoleText ? View.GONE : View.VISIBLE);
                        switch (bean.getType()) {
                            case Type.BADGE.AUTHOR:
                                iv_badge.setImageResource(R.drawable.ic_badge_author);
                                tv_tag.setBackgroundResource(R.drawable.shape_yellow_33ffe771_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
                                break;
                            case Type.BADGE.COLUMNIST:
                                iv_badge.setImageResource(R.drawable.ic_badge_columnist);
                                tv_tag.setBackgroundResource(R.drawable.shape_orange_33ffd468_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.orange_ultrastrong));
                                break;
                            case Type.BADGE.OFFICIAL:
                                iv_badge.setImageResource(R.drawable.ic_badge_official);
                                tv_tag.setBackgroundResource(R.drawable.shape_blue_333bbaf2_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.azure_strong));
                                break;
                            case Type.BADGE.TUTOR:
                                iv_badge.setImageResource(R.drawable.ic_badge_tutor);
                                tv_tag.setBackgroundResource(R.drawable.shape_green_333fce7b_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.green_strong));
                                break;
                            case Type.BADGE.GUEST:
                                iv_badge.setImageResource(R.drawable.ic_badge_guest);
                                tv_tag.setBackgroundResource(R.drawable.shape_blue_337c9af8_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.skyblue_strong));
                                break;
                            case Type.BADGE.VIP:
                                iv_badge.setImageResource(R.drawable.ic_badge_vip);
                                tv_tag.setBackgroundResource(R.drawable.shape_red_33ff96af_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.red_default));
                                break;
                            case Type.BADGE.SVIP:
                                iv_badge.setImageResource(R.drawable.ic_badge_svip);
                                tv_tag.setBackgroundResource(R.drawable.shape_yellow_33c99100_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));

                                break;
                            // ASVIP shares SVIP's background and colour and differs only in its icon.
                            case Type.BADGE.ASVIP:
                                iv_badge.setImageResource(R.drawable.ic_badge_asvip);
                                tv_tag.setBackgroundResource(R.drawable.shape_yellow_33c99100_radius2);
                                tv_tag.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
                                break;
                            // A positive type missing from the switch hides the text even when
                            // hideRoleText is false, and it sets no icon, so the ImageView keeps
                            // whatever the item layout gives it.
                            default:
                                tv_tag.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // The icon comes from the bean's image, and this text follows
                        // hideBadgeText, not hideRoleText.
                        ImageLoaderUtils.loadImage(bean.getImage(), iv_badge);
                        tv_tag.setVisibility(hideBadgeText ? View.GONE : View.VISIBLE);
                    }
                    return view;
                }
            };
            mFlyBadge.setAdapter(adapter);
            // Visibility is restored here because an earlier call with an empty list may have left
            // the layout GONE.
            mFlyBadge.setVisibility(View.VISIBLE);
        }
    }

    public static void checkUserBadgeAll(Context context, List<UserRoleInfoBean.UserRoleListBean> listRole,
                                         List<UserRoleInfoBean.UserBadgeListBean> listBadge, TagFlowLayout mFlyBadge) {
        // Small layout, with both role and badge text shown.
        checkUserBadge(context, listRole, listBadge, mFlyBadge, false, false, false);
    }
    // 大图标
    public static void checkUserBadgeAllLarge(Context context, List<UserRoleInfoBean.UserRoleListBean> listRole,
                                         List<UserRoleInfoBean.UserBadgeListBean> listBadge, TagFlowLayout mFlyBadge) {
        // Same as checkUserBadgeAll, but every item uses the large layout.
        checkUserBadge(context, listRole, listBadge, mFlyBadge, true, false, false);
    }

    public static void checkUserBadgeHideBadgeText(Context context, List<UserRoleInfoBean.UserRoleListBean> listRole, List<UserRoleInfoBean.UserBadgeListBean> listBadge, TagFlowLayout mFlyBadge) {
        // Small layout; role text stays visible while badge text is hidden.
        checkUserBadge(context, listRole, listBadge, mFlyBadge, false, false, true);
    }

    public static void checkUserBadgeOnlyTag(Context context, List<UserRoleInfoBean.UserRoleListBean> listRole,
                                             List<UserRoleInfoBean.UserBadgeListBean> listBadge, TagFlowLayout mFlyBadge) {
        // Small layout with both text flags set, so no item shows its text.
        checkUserBadge(context, listRole, listBadge, mFlyBadge, false, true, true);
    }


    /**
     * Shows one icon per tag in mFlyTags, or hides mFlyTags when listTags is null or empty. With
     * isBigIcon, each item uses icon_2 at a 17dp height with a 3dp right margin; without it, each
     * uses icon_1 at 13dp with 2dp.
     */
    public static void showUserTags(Context context, List<UserTagBean> listTags, TagFlowLayout mFlyTags, boolean isBigIcon) {
        if (ListUtils.isEmpty(listTags)) {
            mFlyTags.setVisibility(View.GONE);
        } else {
            TagAdapter<UserTagBean> adapter = new TagAdapter<UserTagBean>(listTags) {
                @Override
                public View getView(FlowLayout parent, int position, UserTagBean bean) {
                    LayoutInflater mInflater = LayoutInflater.from(context);
                    View view = mInflater.inflate(R.layout.item_user_tag, mFlyTags, false);
                    ImageView iv_user_tag = view.findViewById(R.id.iv_user_tag);

                    // The cast requires iv_user_tag's parent in item_user_tag to be a
                    // ConstraintLayout, otherwise it throws ClassCastException. Only the height
                    // and right margin are overridden, so the width stays as the layout defines
                    // it.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_user_tag.getLayoutParams();
                    // The margin and height are given in dp and converted to pixels for this
                    // context.
                    params.rightMargin = DensityUtils.dip2px(context, isBigIcon ? 3 : 2);
                    params.height = DensityUtils.dip2px(context, isBigIcon ? 17 : 13);
                    iv_user_tag.setLayoutParams(params);
                    // The URL is chosen to match the size set above, and bg_placeholder is passed
                    // along with it.
                    ImageLoaderUtils.showBigImage(isBigIcon ? bean.getIcon_2() : bean.getIcon_1(), iv_user_tag, R.drawable.bg_placeholder);
                    return view;
                }
            };
            mFlyTags.setAdapter(adapter);
            mFlyTags.setVisibility(View.VISIBLE);
        }
    }

    public static void showUserTags(Context context, List<UserTagBean> listTags, TagFlowLayout mFlyTags) {
        // Small-icon variant, using icon_1.
        showUserTags(context, listTags, mFlyTags, false);
    }

    public static void showUserBigTags(Context context, List<UserTagBean> listTags, TagFlowLayout mFlyTags) {
        // Big-icon variant, using icon_2.
        showUserTags(context, listTags, mFlyTags, true);
    }
}
