/*
 * Lists the articles published by one user, taken from the intent's uid extra or, when it is
 * absent, the signed-in user. getData counts pages from 1 and asks the presenter for the user's
 * page. showArticles feeds the results into the shared list and steps the page back when a
 * load-more comes back without more data. The host activity changes the behaviour: inside
 * UserArticlesActivity pull-to-refresh is enabled, and an empty list shows a contribution prompt
 * whose button opens the contribution instructions page.
 */
package com.zenlavex.user.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.user.ArticleListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserArticlesActivity;
import com.zenlavex.user.ui.act.UserProfileActivity;
import com.zenlavex.user.ui.adapter.UserArticlesAdapter;
import com.zenlavex.user.ui.contract.UserArticlesFragContract;

import java.util.List;

public class UserArticlesFragment extends BaseBindingListFragment<UserArticlesFragContract.Presenter, CommonRefreshListBinding,ArticleListEntity.ArticalsBean, UserArticlesAdapter >
        implements UserArticlesFragContract.UserArticlesView {
    private int uid;
    private int page;

    @Override
    protected boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Pull-to-refresh is on only when the fragment sits in UserArticlesActivity; on any other
        // host it is off.
        return getActivity() instanceof UserArticlesActivity;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected UserArticlesAdapter createAdapter() {
        return new UserArticlesAdapter(mRvList);
    }

    @Override
    protected UserArticlesFragContract.Presenter createPresenter() {
        return new UserArticlesFragContract.Presenter(this);
    }

    @Override
    public void showArticles(List<ArticleListEntity.ArticalsBean> data, boolean hasMore) {
        // For example, a load-more of page 3 that returns hasMore false leaves page at 2, so a
        // further load-more would request page 3 again.
        if(!hasMore && mIsLoadMore) page--;
        if(ListUtils.isEmpty(data)){
            if(!mIsLoadMore){//没有更多、空页面
                //我的文章页面从PC端发布文章
                if(getActivity() instanceof UserArticlesActivity){
                    showEmptyView("使用PC访问www.product-site.example，即可投稿","","投稿说明",this::onContributionClick);
                }else{
                    showEmptyView(R.drawable.empty_data,getString(R.string.status_empty_data) + "\n\n\n\n\n\n",null);
                }
            }else{
                updateData(data,hasMore);
            }
        }else{
            updateData(data,hasMore);
        }
    }

    /**
     * 点击投稿入口-跳转投稿说明
     */
    private void onContributionClick(View view){
        //埋点
        EventTrackingHelper.newInstance(getContext())
                .addEvent(this,"click","contribution_instr","article::user_published_article_list@contribution");
        // Records the click event first, then opens the shared CommonWeb route with a fixed title
        // and address and with web_isAddToken set to false.
        RouterHelper.getInstance().navigate("/Common/CommonWeb",
                "web_title","投稿说明",
                "web_url","https://www.product-site.example/it/1010671.html",
                "web_isAddToken", Boolean.FALSE);
    }

    /**
     * 加载获取数据
     */
    @Override
    protected void getData() {
        if(mIsLoadMore){
            page++;
        }else{
            page = 1;
            showLoadingView();
        }
        getPresenter().loadArticles(uid, page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //判断uid,没有uid获取自己的数据
        if(null != getActivity() && (uid = getActivity().getIntent().getIntExtra("uid", -1)) == -1){
            if(null != PmCacheHelper.getInstance().getUserInfo()){
                uid = PmCacheHelper.getInstance().getUserInfo().getUid();
            }
        }

        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        //点击进入文章
        setOnItemClickListener(new ItemClickListener<UserArticlesAdapter, ArticleListEntity.ArticalsBean>() {
            @Override
            protected void onItemClick(UserArticlesAdapter holder, View view, int position, ArticleListEntity.ArticalsBean item) {
                // An article without a positive id cannot be opened, so the user gets an
                // unknown-ID toast instead of navigation, and no tracking is recorded.
                if(0 < item.getId()){
                    //埋点
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),( getActivity() instanceof UserProfileActivity ? "user::profile@article_items" : "article::user_published_article_list@items"));
                    //进入文章详情
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail","id",item.getId());
                    //页面埋点
                    UMengHelper.onEvent(getContext(), "personalPageArticlesTab_click_item");
                }else{
                    showToast("未知文章ID");
                }
            }
        });

    }
}
