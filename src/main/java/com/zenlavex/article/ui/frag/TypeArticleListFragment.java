/*
 * Lists articles and ads for one category and pages through them with a time cursor. getData sends
 * the presenter a refresh flag, the category and the cursor. The presenter answers through
 * showLastPublishTime, which moves the cursor, through showArticleList, which appends rows and may
 * mark the end, and through showStickArticles, which builds or removes a banner header of pinned
 * articles. Item taps are handled by item type: ad rows open a page link and article rows open the
 * article detail. The category is also kept in the arguments, and onViewCreated reads it back
 * before loading and tracking begin.
 */
package com.zenlavex.article.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.article.R;
import com.zenlavex.article.ui.adapter.TypeArticleListAdapter;
import com.zenlavex.article.ui.contract.TypeArticleListContract;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;
import com.zenlavex.common.event.main.MainTabReselectedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeArticleListFragment
        extends BaseBindingListFragment<TypeArticleListContract.Presenter, CommonRefreshListBinding, HomeItemBaseEntity<?>, TypeArticleListAdapter>
        implements TypeArticleListContract.TypeArticleListView{

    /**
     * Comes from the constructor or, after recreation, from the arguments in onViewCreated.
     */
    private String categoryType;
    /**
     * Publish-time cursor: 0 on refresh and replaced by showLastPublishTime after each page, so
     * the next load-more continues from it.
     */
    private long cursor;

    /**
     * Used when the system recreates the fragment; the category then comes only from the
     * arguments.
     */
    public TypeArticleListFragment() {
    }

    public TypeArticleListFragment(String categoryType) {
        super();
        this.categoryType = categoryType;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putString("categoryType", categoryType);
        setArguments(args);
    }

    /**
     * Acts only for tab index 0 while visible: it scrolls to the top, then calls autoRefresh on the
     * refresh layout.
     */
    private void onTabReselected(MainTabReselectedEvent e) throws Exception{
        if(e.getTabIndex() == 0 && mIsVisible){
            mRvList.scrollToPosition(0);
            getBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * Positions at or past the end of list are ignored. Each element is cast to HomeItemBaseEntity
     * with ItemArticleEntity data to get the article id.
     */
    private void onBannerClick(List list, Object data, int position){
        if(list.size()>position){
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::type_article_list@items");
            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id",
                    ((ItemArticleEntity)((HomeItemBaseEntity)list.get(position)).getData()).getId());
        }
    }

    @Override
    public void showStickArticles(boolean isSuccess, List<HomeItemBaseEntity<ItemArticleEntity>> stickArticles) {
        // A banner header is built only when isSuccess is true and there are stick articles.
        // Otherwise every header is removed. Each call inflates a new banner view and sets it as
        // the header.
        if(isSuccess && !ListUtils.isEmpty(stickArticles)){
            // The header view is kept in bannerView. It is inflated with the application context
            // and no parent.
            bannerView = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.layout_head_banner, null, false);
            Banner banner = bannerView.findViewById(R.id.banner);
            getAdapter().setHeaderView(bannerView);
            // The margins are changed only when the banner sits in a LinearLayout: no side margins
            // and 5dp below.
            if(banner.getLayoutParams() instanceof LinearLayout.LayoutParams){
                ((LinearLayout.LayoutParams)banner.getLayoutParams()).leftMargin = 0;
                ((LinearLayout.LayoutParams)banner.getLayoutParams()).rightMargin = 0;
                ((LinearLayout.LayoutParams)banner.getLayoutParams()).bottomMargin = DensityUtils.dip2px(getContext(), 5f);
            }
            banner.setIndicator(new RectangleIndicator(BaseApp.getInstance()))
                    .setAdapter(new CommonBannerAdapter<HomeItemBaseEntity<ItemArticleEntity>>(stickArticles) {
                        @Override
                        public void onBindView(final BannerHolder holder, final HomeItemBaseEntity<ItemArticleEntity> data, final int position, int size) {
                            if (data != null) {
                                // The image loads only when its URL is non-empty, but the title is
                                // always set. Both assume the entry's data is not null.
                                if (!TextUtils.isEmpty(data.getData().getImageUrl())) {
                                    ImageLoaderUtils.loadImage(data.getData().getImageUrl(), holder.rivBg);
                                }
                                holder.tvTitle.setText(data.getData().getArticleTitle());
                            }
                        }
                    })
                    .setOnBannerListener((data, position) -> onBannerClick(stickArticles, data, position));
        }else{
            getAdapter().removeAllHeaderView();
        }
    }

    @Override
    public void showArticleList(boolean isSuccess, List<HomeItemBaseEntity<?>> data, boolean hasNext) {
        // The isSuccess flag is passed straight to updateData. The end is marked only when
        // isSuccess is true and hasNext is false.
        updateData(data, isSuccess);
        if(isSuccess && !hasNext){
            markListDataEnd();
        }
    }

    @Override
    public void showLastPublishTime(long lastLoadTime) {
        // Stores the cursor the next load-more sends.
        cursor = lastLoadTime;
    }

    @Override
    protected void getData() {
        // A load-more keeps the cursor from showLastPublishTime. A refresh sends 0 with true as
        // the first argument.
        if(!mIsLoadMore){
            cursor = 0L;
        }
        getPresenter().loadTypeArticles(!mIsLoadMore, categoryType, cursor);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated fragment gets its category back here, before the first load at onResume.
        if (getArguments() != null) {
            categoryType = getArguments().getString("categoryType");
        }
        // Runs after categoryType is restored, so anything the base class starts here already has
        // the category.
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mRvList.getLayoutParams();
        layoutParams.rightMargin = DensityUtils.dip2px(getContext(), 8f);
        layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 8f);

        // Records a view event for the list with the category under the key category_type.
        Map<String, Object> params = new HashMap<>();
        params.put("category_type", categoryType);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "article_list", "article::type_article_list", params);
        setItemClickListeners();
        EventBusHelper.getInstance().toObservable(this, MainTabReselectedEvent.class).subscribe(this::onTabReselected).isDisposed();
    }

    private void setItemClickListeners(){
        setOnItemClickListener(new ItemClickListener<TypeArticleListAdapter, HomeItemBaseEntity<?>>() {
            @Override
            protected void onItemClick(TypeArticleListAdapter adapter,  View view, int position, HomeItemBaseEntity<?> item) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(TypeArticleListFragment.this, "article::type_article_list@items");
                // Item types other than the three handled here do nothing on tap beyond the event
                // location recorded above.
                switch (item.getItemType()){
                    case Type.ItemView.AD_LARGE:
                        // The item's data is parsed into an ad entity. If parsing gives null, a
                        // short toast is shown instead of jumping.
                        ItemAdEntity adEntity = JsonUtils.parseToObject(item.getData(), ItemAdEntity.class);
                        if(adEntity != null){
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdArticleList", adEntity.getPageUrl());
                        }else{
                            ToastUtils.showShort("未获取到数据信息");
                        }
                        break;
                    case Type.ItemView.ARTICLE_LIST_SMALL:
                    case Type.ItemView.ARTICLE_LIST_LARGE:
                        // Small and large article rows are handled the same way: parse, then open
                        // the detail by id, or show the toast.
                        ItemArticleEntity articleEntity = JsonUtils.parseToObject(item.getData(), ItemArticleEntity.class);
                        if(articleEntity != null){
                            RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", articleEntity.getId());
                        }else{
                            ToastUtils.showShort("未获取到数据信息");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected TypeArticleListAdapter createAdapter() {
        // The adapter gets the recycler view and null as its second argument.
        return new TypeArticleListAdapter(mRvList, null);
    }

    @Override
    protected TypeArticleListContract.Presenter createPresenter() {
        return new TypeArticleListContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    /**
     * The most recently inflated banner header. It is replaced on each successful
     * showStickArticles call that has stick articles.
     */
    private View bannerView;
}
