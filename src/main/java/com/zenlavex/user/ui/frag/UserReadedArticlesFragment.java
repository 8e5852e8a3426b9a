/*
 * Shows the articles the user has read, taken from the server when logged in and from the local
 * cache otherwise. For a logged-in user, getData builds a viewed-time cursor and asks the
 * presenter, which answers through showReadArticles. For a logged-out user, the cached records are
 * converted into ArticleReadRecord items and shown in a single batch with paging closed. A
 * read-history update event reloads the list from the top after a short delay. Tapping an item
 * routes to event or article detail depending on its type.
 */
package com.zenlavex.user.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.entity.user.ArticleReadRecord;
import com.zenlavex.common.event.user.UpdateReadHistoryEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.user.ui.adapter.UserReadedArticlesAdapter;
import com.zenlavex.user.ui.contract.UserReadedArticlesContract;

import java.util.ArrayList;
import java.util.List;

public class UserReadedArticlesFragment extends BaseBindingListFragment<UserReadedArticlesContract.Presenter, CommonRefreshListBinding,
        ArticleReadRecord, UserReadedArticlesAdapter> implements UserReadedArticlesContract.ReadedArticlesView {

    /**
     * Viewed-time cursor sent with each server request: the current time on a fresh load, or the
     * last item's viewed time on load-more.
     */
    private long lastViewedTime;

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setOnItemClickListener(new ItemClickListener<UserReadedArticlesAdapter, ArticleReadRecord>() {
            @Override
            protected void onItemClick(UserReadedArticlesAdapter adapter, View view, int position, ArticleReadRecord record) {
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(getActivity(), "article::user_readed_article_list@items");

                // Records of type "active" open the event detail route, and every other type, null
                // included, opens the article detail route.
                if ("active".equals(record.getArticleType())) {
                    RouterHelper.getInstance().navigate("/Event/EventDetail", "id", record.getArticleId());

                } else {
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", record.getArticleId());
                }

                UMengHelper.onEvent(getContext(), "readHistoryArticles_click_item");
            }
        });

        EventBusHelper.getInstance()
                .toObservable(this, UpdateReadHistoryEvent.class)
                .subscribe(this::onReadHistoryUpdated)
                .isDisposed();
    }

    @Override
    public void showReadArticles(List<ArticleReadRecord> datas, boolean hasMoreData, boolean isFirstData) {
        updateData(datas, hasMoreData);

        if (hasMoreData && !isFirstData) {
            markListDataEnd();
        }
    }

    @Override
    protected void getData() {
        // The login check decides between server paging and the local cache.
        if (PmAppUtils.isLogin(getContext(), false)) {
            if (!mIsLoadMore) {
                lastViewedTime = System.currentTimeMillis();

            } else {
                // With an empty adapter the cursor keeps its previous value instead of reading
                // index -1.
                if (!ListUtils.isEmpty(getAdapter().getData())) {
                    lastViewedTime = getAdapter().getData().get(getAdapter().getData().size() - 1).getViewedTime();
                }
            }

            // The first argument is true on a fresh load and false on load-more.
            getPresenter().loadReadHistory(!mIsLoadMore, lastViewedTime);

        } else {
            // Not logged in: show the locally cached read history
            List<ArticleReadLocalRecordEntity> localRecordEntities = PmCacheHelper.getInstance().getArticleReadHistoryList();

            if (!ListUtils.isEmpty(localRecordEntities)) {
                List<ArticleReadRecord> records = new ArrayList<>();

                // Each cached entry is copied field by field into a new ArticleReadRecord, so the
                // adapter gets the same item type from both sources. The entry's cover becomes the
                // cover image, and its lastReadTime becomes the viewed time.
                for (int i = 0; i < localRecordEntities.size(); i++) {
                    ArticleReadRecord record = new ArticleReadRecord();
                    record.setArticleId(localRecordEntities.get(i).getArticleId());
                    record.setArticleCoverImage(localRecordEntities.get(i).getCover());
                    record.setArticleTitle(localRecordEntities.get(i).getTitle());
                    record.setArticleType(localRecordEntities.get(i).getArticleType());
                    record.setAuthorName(localRecordEntities.get(i).getAuthorName());
                    record.setViewedTime(localRecordEntities.get(i).getLastReadTime());

                    records.add(record);
                }

                // The whole cache is shown at once, so the list is marked as ended straight after.
                updateData(records, true);
                markListDataEnd();

            } else {
                // When there is no cached history, the empty view is shown.
                showEmptyView();
            }
        }

    }

    private void onReadHistoryUpdated(UpdateReadHistoryEvent event) throws Exception {
        // The reload is posted to the list view with a 200 ms delay. It always restarts from the
        // top, because mIsLoadMore is cleared inside the delayed task just before getData runs.
        getBinding().list.postDelayed(() -> {
            mIsLoadMore = false;

            getData();
        }, 200L);
    }

    @Override
    protected UserReadedArticlesAdapter createAdapter() {
        return new UserReadedArticlesAdapter(mRvList);
    }

    @Override
    protected UserReadedArticlesContract.Presenter createPresenter() {
        return new UserReadedArticlesContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
