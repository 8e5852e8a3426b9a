/*
 * Binds the frag_main_tab_user layout, a LinearLayout root, to typed references for 36 of its
 * child views. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each child by resource
 * ID and passes them all to the private constructor. Because bind is the only caller of that
 * constructor, every public field is non-null once an instance exists. The fields are final, so a
 * binding stays tied to the views it was built from. If a child is missing, or the root or a child
 * has the wrong class, bind throws instead of returning a partial binding.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the root and its children, and implements ViewBinding so generic code can reach the root
 * through getRoot alone.
 */
public final class FragMainTabUserBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind fills it by
     * casting the view it was given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Most fields mirror their view ID in camel case, but some are bound from IDs with other
     * names: arrowRight from itv_arrow_right, unLoggedImage from iv_un_logged_bg, articles from
     * lly_articles, signIn from lly_sign_in, feedback from sil_feed_back, helpCenter from
     * sil_user_help_center, userJoinCommunity from sil_user_join_community, readHistory from
     * sil_user_read_history, wallet from sil_user_wallet and userName from tv_user_name. Search
     * bind for the ID, not the field name.
     */
    @NonNull
    public final CircleImageView civToolbarAvatar;

    @NonNull
    public final CircleImageView civUserAvatar;

    /**
     * This field shares the cly prefix with clyUserInfo but is declared as LinearLayout. bind
     * checks against each field's declared type, not its prefix.
     */
    @NonNull
    public final LinearLayout clyToolbarUser;

    @NonNull
    public final ConstraintLayout clyUserInfo;

    @NonNull
    public final TagFlowLayout flyUserTag;

    @NonNull
    public final IconTextView arrowRight;

    @NonNull
    public final IconTextView itvMessage;

    @NonNull
    public final IconTextView itvSetting;

    @NonNull
    public final ImageView ivQaThinkTank;

    @NonNull
    public final ImageView unLoggedImage;

    @NonNull
    public final LinearLayout articles;

    @NonNull
    public final LinearLayout llyDynamic;

    @NonNull
    public final LinearLayout llyFansCount;

    @NonNull
    public final LinearLayout llyFavorites;

    @NonNull
    public final LinearLayout llyFollowCount;

    @NonNull
    public final LinearLayout llyMold;

    @NonNull
    public final LinearLayout llyQueAns;

    @NonNull
    public final LinearLayout signIn;

    @NonNull
    public final LinearLayout llyXpCount;

    @NonNull
    public final NestedScrollView nsvUserContent;

    @NonNull
    public final SettingItemLayout feedback;

    @NonNull
    public final SettingItemLayout silIntegralMall;

    @NonNull
    public final SettingItemLayout silUserCourse;

    @NonNull
    public final SettingItemLayout helpCenter;

    @NonNull
    public final SettingItemLayout userJoinCommunity;

    @NonNull
    public final SettingItemLayout silUserOrder;

    @NonNull
    public final SettingItemLayout readHistory;

    @NonNull
    public final SettingItemLayout wallet;

    @NonNull
    public final TextView tvFansCount;

    @NonNull
    public final TextView tvFollowCount;

    @NonNull
    public final TextView tvPriseCount;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final TextView tvUserDes;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView tvXpCount;

    /**
     * Typed as plain View, so bind accepts a view of any class for view_line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument order in bind's call, because many
     * neighbouring parameters share a type and a swap would still compile.
     */
    private FragMainTabUserBinding(@NonNull LinearLayout rootView,
        @NonNull CircleImageView civToolbarAvatar, @NonNull CircleImageView civUserAvatar,
        @NonNull LinearLayout clyToolbarUser, @NonNull ConstraintLayout clyUserInfo,
        @NonNull TagFlowLayout flyUserTag, @NonNull IconTextView arrowRight,
        @NonNull IconTextView itvMessage, @NonNull IconTextView itvSetting,
        @NonNull ImageView ivQaThinkTank, @NonNull ImageView unLoggedImage,
        @NonNull LinearLayout articles, @NonNull LinearLayout llyDynamic,
        @NonNull LinearLayout llyFansCount, @NonNull LinearLayout llyFavorites,
        @NonNull LinearLayout llyFollowCount, @NonNull LinearLayout llyMold,
        @NonNull LinearLayout llyQueAns, @NonNull LinearLayout signIn,
        @NonNull LinearLayout llyXpCount, @NonNull NestedScrollView nsvUserContent,
        @NonNull SettingItemLayout feedback, @NonNull SettingItemLayout silIntegralMall,
        @NonNull SettingItemLayout silUserCourse, @NonNull SettingItemLayout helpCenter,
        @NonNull SettingItemLayout userJoinCommunity, @NonNull SettingItemLayout silUserOrder,
        @NonNull SettingItemLayout readHistory, @NonNull SettingItemLayout wallet,
        @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
        @NonNull TextView tvPriseCount, @NonNull TextView tvToolbarTitle,
        @NonNull TextView tvUserDes, @NonNull TextView userName,
        @NonNull TextView tvXpCount, @NonNull View viewLine) {
        // Only stores references, so building a binding does not touch or search the view
        // hierarchy again.
        this.rootView = rootView;
        this.civToolbarAvatar = civToolbarAvatar;
        this.civUserAvatar = civUserAvatar;
        this.clyToolbarUser = clyToolbarUser;
        this.clyUserInfo = clyUserInfo;
        this.flyUserTag = flyUserTag;
        this.arrowRight = arrowRight;
        this.itvMessage = itvMessage;
        this.itvSetting = itvSetting;
        this.ivQaThinkTank = ivQaThinkTank;
        this.unLoggedImage = unLoggedImage;
        this.articles = articles;
        this.llyDynamic = llyDynamic;
        this.llyFansCount = llyFansCount;
        this.llyFavorites = llyFavorites;
        this.llyFollowCount = llyFollowCount;
        this.llyMold = llyMold;
        this.llyQueAns = llyQueAns;
        this.signIn = signIn;
        this.llyXpCount = llyXpCount;
        this.nsvUserContent = nsvUserContent;
        this.feedback = feedback;
        this.silIntegralMall = silIntegralMall;
        this.silUserCourse = silUserCourse;
        this.helpCenter = helpCenter;
        this.userJoinCommunity = userJoinCommunity;
        this.silUserOrder = silUserOrder;
        this.readHistory = readHistory;
        this.wallet = wallet;
        this.tvFansCount = tvFansCount;
        this.tvFollowCount = tvFollowCount;
        this.tvPriseCount = tvPriseCount;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvUserDes = tvUserDes;
        this.userName = userName;
        this.tvXpCount = tvXpCount;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same LinearLayout object that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no parent to build
     * LayoutParams from, and the caller must attach the root itself.
     */
    @NonNull
    public static FragMainTabUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true, addView is
     * called on parent directly.
     */
    @NonNull
    public static FragMainTabUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view separately lets the inflater use parent to build the
        // root's layout params while leaving the attach decision to attachToParent.
        View root = inflater.inflate(R.layout.frag_main_tab_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a freshly inflated view goes through the same ID
        // checks as a view passed in from outside.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout whose hierarchy holds all 36 IDs looked up
     * below; its getResources() is also used to name a missing ID.
     */
    @NonNull
    public static FragMainTabUserBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one leaves the block and is reported below.
        int id;
        missingId: {
            // id is declared outside the block because it must survive the break, and it is set
            // before each lookup so it then names exactly the failed view. The order of the
            // lookups decides which ID is reported when several are missing: with both lly_mold
            // and tv_xp_count absent, only lly_mold is named.
            id = R.id.civ_toolbar_avatar;
            // findChildViewById searches the root's children rather than the root itself and
            // returns null when nothing matches. Its result is cast to the variable's declared
            // type, so a view of another class under this ID throws ClassCastException here rather
            // than reaching the null check.
            CircleImageView civToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
            // Checking stops at the first absent view; the lookups after it never run.
            if (civToolbarAvatar == null) {
                break missingId;
            }

            id = R.id.civ_user_avatar;
            CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civUserAvatar == null) {
                break missingId;
            }

            id = R.id.cly_toolbar_user;
            LinearLayout clyToolbarUser = ViewBindings.findChildViewById(rootView, id);
            if (clyToolbarUser == null) {
                break missingId;
            }

            id = R.id.cly_user_info;
            ConstraintLayout clyUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clyUserInfo == null) {
                break missingId;
            }

            id = R.id.fly_user_tag;
            TagFlowLayout flyUserTag = ViewBindings.findChildViewById(rootView, id);
            if (flyUserTag == null) {
                break missingId;
            }

            id = R.id.itv_arrow_right;
            IconTextView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.itv_message;
            IconTextView itvMessage = ViewBindings.findChildViewById(rootView, id);
            if (itvMessage == null) {
                break missingId;
            }

            id = R.id.itv_setting;
            IconTextView itvSetting = ViewBindings.findChildViewById(rootView, id);
            if (itvSetting == null) {
                break missingId;
            }

            id = R.id.iv_qa_think_tank;
            ImageView ivQaThinkTank = ViewBindings.findChildViewById(rootView, id);
            if (ivQaThinkTank == null) {
                break missingId;
            }

            id = R.id.iv_un_logged_bg;
            ImageView unLoggedImage = ViewBindings.findChildViewById(rootView, id);
            if (unLoggedImage == null) {
                break missingId;
            }

            id = R.id.lly_articles;
            LinearLayout articles = ViewBindings.findChildViewById(rootView, id);
            if (articles == null) {
                break missingId;
            }

            id = R.id.lly_dynamic;
            LinearLayout llyDynamic = ViewBindings.findChildViewById(rootView, id);
            if (llyDynamic == null) {
                break missingId;
            }

            id = R.id.lly_fans_count;
            LinearLayout llyFansCount = ViewBindings.findChildViewById(rootView, id);
            if (llyFansCount == null) {
                break missingId;
            }

            id = R.id.lly_favorites;
            LinearLayout llyFavorites = ViewBindings.findChildViewById(rootView, id);
            if (llyFavorites == null) {
                break missingId;
            }

            id = R.id.lly_follow_count;
            LinearLayout llyFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (llyFollowCount == null) {
                break missingId;
            }

            id = R.id.lly_mold;
            LinearLayout llyMold = ViewBindings.findChildViewById(rootView, id);
            if (llyMold == null) {
                break missingId;
            }

            id = R.id.lly_que_ans;
            LinearLayout llyQueAns = ViewBindings.findChildViewById(rootView, id);
            if (llyQueAns == null) {
                break missingId;
            }

            id = R.id.lly_sign_in;
            LinearLayout signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            id = R.id.lly_xp_count;
            LinearLayout llyXpCount = ViewBindings.findChildViewById(rootView, id);
            if (llyXpCount == null) {
                break missingId;
            }

            id = R.id.nsv_user_content;
            NestedScrollView nsvUserContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvUserContent == null) {
                break missingId;
            }

            id = R.id.sil_feed_back;
            SettingItemLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.sil_integral_mall;
            SettingItemLayout silIntegralMall = ViewBindings.findChildViewById(rootView, id);
            if (silIntegralMall == null) {
                break missingId;
            }

            id = R.id.sil_user_course;
            SettingItemLayout silUserCourse = ViewBindings.findChildViewById(rootView, id);
            if (silUserCourse == null) {
                break missingId;
            }

            id = R.id.sil_user_help_center;
            SettingItemLayout helpCenter = ViewBindings.findChildViewById(rootView, id);
            if (helpCenter == null) {
                break missingId;
            }

            id = R.id.sil_user_join_community;
            SettingItemLayout userJoinCommunity = ViewBindings.findChildViewById(rootView, id);
            if (userJoinCommunity == null) {
                break missingId;
            }

            id = R.id.sil_user_order;
            SettingItemLayout silUserOrder = ViewBindings.findChildViewById(rootView, id);
            if (silUserOrder == null) {
                break missingId;
            }

            id = R.id.sil_user_read_history;
            SettingItemLayout readHistory = ViewBindings.findChildViewById(rootView, id);
            if (readHistory == null) {
                break missingId;
            }

            id = R.id.sil_user_wallet;
            SettingItemLayout wallet = ViewBindings.findChildViewById(rootView, id);
            if (wallet == null) {
                break missingId;
            }

            id = R.id.tv_fans_count;
            TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tv_follow_count;
            TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tv_prise_count;
            TextView tvPriseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPriseCount == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_des;
            TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDes == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.tv_xp_count;
            TextView tvXpCount = ViewBindings.findChildViewById(rootView, id);
            if (tvXpCount == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FragMainTabUserBinding((LinearLayout) rootView, civToolbarAvatar,
                civUserAvatar, clyToolbarUser, clyUserInfo, flyUserTag, arrowRight, itvMessage,
                itvSetting, ivQaThinkTank, unLoggedImage, articles, llyDynamic, llyFansCount,
                llyFavorites, llyFollowCount, llyMold, llyQueAns, signIn, llyXpCount,
                nsvUserContent, feedback, silIntegralMall, silUserCourse, helpCenter,
                userJoinCommunity, silUserOrder, readHistory, wallet, tvFansCount, tvFollowCount,
                tvPriseCount, tvToolbarTitle, tvUserDes, userName, tvXpCount, viewLine);
        }
        // Turns the numeric ID into its full resource name for the message. For example, if
        // lly_mold is the first absent view, the name has the form package:id/lly_mold.
        String missingId = rootView.getResources().getResourceName(id);
        // The name is carried in the exception, so a layout and binding that have drifted apart
        // fail at bind time with the ID named, rather than later at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
