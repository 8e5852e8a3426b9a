/*
 * Shows the user's favorited articles as a paged, refreshable list that can be filtered by article
 * type. getData requests a page for currentType, and the presenter answers through showArticles
 * and showFavoriteCount, with the count mirrored to a UserFavoritesActivity host. The type filter
 * is a popup grid that showFavoriteTypes builds from the presenter's type list, and showTypeFilter
 * and selectDefaultType show it against an anchor view. Picking a type switches currentType and
 * reloads. Unfavoriting goes through a confirmation dialog and the presenter, and the row is
 * removed only when a matching ChangeFavoriteArticlesEvent arrives.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.FavoriteArticlesEntity;
import com.zenlavex.common.entity.user.FavoriteArticlesTypesEntity;
import com.zenlavex.common.event.user.ChangeFavoriteArticlesEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.FavoriteArticleTypeAdapter;
import com.zenlavex.user.ui.adapter.UserFavoriteArticlesAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteArticlesFragContract;

import java.util.List;

/**
 * 我的文章收藏列表
 */
public class UserFavoriteArticlesFragment extends BaseBindingListFragment<UserFavoriteArticlesFragContract.Presenter,
        CommonRefreshListBinding, FavoriteArticlesEntity.FavoritesBean, UserFavoriteArticlesAdapter> implements UserFavoriteArticlesFragContract.UserFavoriteArticlesView {

    /**
     * Current page
     */
    private int page = 1;
    /**
     * Favorites count
     */
    private int count;
    /**
     * Position of the highlighted type in the popup grid, reset to 0 whenever the size of the type
     * list changes.
     */
    private int selectedTypeIndex;
    /**
     * Size of the type list at the last reset, compared on each rebuild to detect a different
     * list.
     */
    private int lastTypeCount;
    /**
     * Types received from the presenter. When this is null or empty, showTypeFilter asks the
     * presenter to load them first.
     */
    private List<FavoriteArticlesTypesEntity.TypeListBean> typeList;
    /**
     * Created by showFavoriteTypes and replaced on every call to it.
     */
    private PopupWindow typePopup;
    /**
     * Stored so that selectDefaultType, which takes no arguments, has a view to show the popup
     * against.
     */
    private View anchorView;
    /**
     * Current article type
     */
    private String currentType;

    @Override
    public void removeArticle(String type) {
        currentType = type;
        page = 1;
    }

    @Override
    public void showFavoriteTypes(List<FavoriteArticlesTypesEntity.TypeListBean> types) {
        typeList = types;

        // Inflated without a parent, so the popup's size comes from the PopupWindow constructor
        // below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_favorite_article_types, null);

        RecyclerView rcyTypes = v.findViewById(R.id.rcy_sort_screen_type);
        View view = v.findViewById(R.id.view_shadow);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        rcyTypes.setLayoutManager(gridLayoutManager);

        // On the first call with 5 types, lastTypeCount goes from 0 to 5 and index 0 is selected.
        // A later call with 5 types keeps the user's pick, and a null or empty list leaves both
        // values unchanged.
        if (!ListUtils.isEmpty(typeList) && lastTypeCount != typeList.size()) {
            selectedTypeIndex = 0;

            lastTypeCount = typeList.size();
        }

        FavoriteArticleTypeAdapter sortTypeAdapter = new FavoriteArticleTypeAdapter(rcyTypes, typeList, selectedTypeIndex);
        rcyTypes.setAdapter(sortTypeAdapter);

        // The adapter created here is passed to onTypeSelected so that it can move the highlight.
        sortTypeAdapter.setOnItemClickListener((adapter, itemView, position) -> onTypeSelected(sortTypeAdapter, adapter, itemView, position));

        // Tapping the shadow area of the popup layout closes the popup.
        view.setOnClickListener(this::dismissPopup);

        typePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typePopup.setAnimationStyle(R.style.popup_anim_style);
        typePopup.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets taps outside the popup close
        // it, and focusable lets the popup take key input such as back.
        typePopup.setBackgroundDrawable(new ColorDrawable(Color.argb(100, 0, 0, 0)));
        typePopup.setTouchable(true);
        typePopup.setFocusable(true);
    }

    @Override
    public void showFavoriteCount(int count) {
        this.count = count;

        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(this.count);
        }
    }

    @Override
    protected void getData() {
        // Load-more fetches the next page, while a refresh or a type switch starts at page 1.
        if (mIsLoadMore) {
            page += 1;
        } else {
            page = 1;
        }

        getPresenter().loadFavoriteArticles(currentType, page);
    }

    /**
     * Public entry point for changing the filter. It resets the page and reloads immediately
     * through getData.
     */
    public void switchType(String articleType) {
        currentType = articleType;
        page = 1;
        getData();
    }

    public void showTypeFilter(View anchorView) {
        this.anchorView = anchorView;

        // Without types, the presenter is asked to load them. Otherwise the popup is built if
        // needed, left alone if already showing, and otherwise shown.
        if (ListUtils.isEmpty(typeList)) {
            getPresenter().loadFavoriteTypes(true);
        } else {
            // showFavoriteTypes assigns typePopup, so the isShowing check below always has a popup
            // once typeList is non-empty.
            if (typePopup == null) {
                showFavoriteTypes(typeList);
            }

            if (typePopup.isShowing()) {
                return;
            }

            selectDefaultType();
        }
    }

    @Override
    public void selectDefaultType() {
        // Shows the popup through the host's controlPupWindowShow with 1f. Nothing happens if the
        // host is not a BaseBindingActivity or no anchor has been recorded yet.
        if (getActivity() instanceof BaseBindingActivity && anchorView != null) {
            ((BaseBindingActivity) getActivity()).controlPupWindowShow(1f, typePopup, anchorView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UMengHelper.onEvent(getContext(),"myFavorite_show_articleTab");

        // Register events
        EventBusHelper.getInstance().toObservable(this, ChangeFavoriteArticlesEvent.class)
                .subscribe(this::onArticleChanged)
                .isDisposed();

        setupItemChildClick();
    }

    private void setupItemChildClick() {
        setOnItemChildClickListener(new ChildClickListener<UserFavoriteArticlesAdapter, FavoriteArticlesEntity.FavoritesBean>() {
            @Override
            protected void handleItemChildClick(UserFavoriteArticlesAdapter adapter, View view, int viewId, int position, FavoriteArticlesEntity.FavoritesBean data) {
                if (R.id.cly_item_article == viewId) {
                    // Records the tap location for event tracking, then opens the article detail
                    // keyed by the article id.
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),"article::user_favorited_article_list@items");
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", data.getId());

                    UMengHelper.onEvent(getContext(),"myFavorite_click_articleItem");
                } else if (R.id.itv_delete == viewId && getActivity() instanceof BaseBindingActivity) {
                    // Acts only with a BaseBindingActivity host. After confirmation the presenter
                    // gets the article id, the row position and the current type.
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "确定取消收藏该文章？", isConfirmed -> {
                        if (isConfirmed) {
                            getPresenter().unFavoriteArticle(data.getId(), position, currentType);

                            UMengHelper.onEvent(getContext(),"myFavorite_click_cancelFavorite");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showArticles(List<FavoriteArticlesEntity.FavoritesBean> articles, boolean isSuccess) {
        updateData(articles, isSuccess);
    }

    @Override
    protected UserFavoriteArticlesAdapter createAdapter() {
        return new UserFavoriteArticlesAdapter(mRvList);
    }

    @Override
    protected UserFavoriteArticlesFragContract.Presenter createPresenter() {
        return new UserFavoriteArticlesFragContract.Presenter(this);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void onTypeSelected(FavoriteArticleTypeAdapter mSortTypeAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Reads the type from the popup adapter's own data at the tapped position. A null entry
        // skips the reload, but the highlight still moves.
        FavoriteArticlesTypesEntity.TypeListBean selectedType = mSortTypeAdapter.getData().get(position);
        if (null != selectedType) {
            switchType(selectedType.getEName());
        }

        // The index is stored in both the adapter and selectedTypeIndex, so a rebuilt popup starts
        // with the same highlight unless the list size changed.
        mSortTypeAdapter.setSelectedPosition(position);
        selectedTypeIndex = position;
        mSortTypeAdapter.notifyDataSetChanged();

        if (typePopup != null) {
            typePopup.dismiss();
        }
    }

    private void dismissPopup(View view) {
        if (typePopup != null) {
            typePopup.dismiss();
        }
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    private void onArticleChanged(ChangeFavoriteArticlesEvent event) throws Exception {
        // Same rule as for answers: the position must be within range and the row's id must equal
        // the event's article id. With 4 rows, position 4 is ignored.
        if (event.getPosition() >= 0 && getAdapter().getData().size() > event.getPosition() && getAdapter().getData().get(event.getPosition()).getId() == event.getArticleId()) {
            removeData(event.getPosition());

            // Decrements only while positive, so the host's total never goes below zero.
            if (count > 0) {
                -- count;

                if (getActivity() instanceof UserFavoritesActivity) {
                    ((UserFavoritesActivity) getActivity()).showResultCount(count);
                }
            }
        }
    }
}
