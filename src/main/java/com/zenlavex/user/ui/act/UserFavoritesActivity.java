/*
 * Shows one category of the user's favorites, picked by favoriteType from 1 to 7. onCreate sets
 * the title and places the matching list fragment in the lly_my_favorite container.
 * showResultCount takes a total from its caller and toggles the header and count text per type. A
 * tap on itvMenu reaches onClick, which asks the articles fragment to show its type filter
 * anchored on the header view.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserFavoritesBinding;
import com.zenlavex.user.ui.frag.UserFavoriteAnswersFragment;
import com.zenlavex.user.ui.frag.UserFavoriteArticleTopicsFragment;
import com.zenlavex.user.ui.frag.UserFavoriteArticlesFragment;
import com.zenlavex.user.ui.frag.UserFavoriteGoldenSentencesFragment;
import com.zenlavex.user.ui.frag.UserFavoriteQuestionsFragment;
import com.zenlavex.user.ui.frag.UserFavoriteVideosFragment;
import com.zenlavex.user.ui.frag.UserFavoriteWenTopicsFragment;

@Route(path = "/User/UserFavorites", extras = ARouterExtras.IS_LOGIN)
public class UserFavoritesActivity extends BaseBindingUiActivity<BasePresenter, ActUserFavoritesBinding> {

    /**
     * 1 articles, 2 questions, 3 answers, 4 golden sentences, 5 videos, 6 article topics, 7 Q&A
     * topics; any other value adds no fragment and sets no title.
     */
    @Autowired(name = "type")
    int favoriteType;

    /**
     * Set only for type 1, so it stays null for every other type.
     */
    private UserFavoriteArticlesFragment articlesFragment;

    // Shows the total count; the filter menu is only offered for articles
    public void showResultCount(int count) {
        // The menu is hidden first so that only case 1 shows it again.
        getBinding().itvMenu.setVisibility(View.GONE);
        // For a count of zero or less, the tip is hidden but keeps its space, while the header is
        // removed from layout.
        if (count > 0) {
            getBinding().tvTotalTips.setVisibility(View.VISIBLE);
            getBinding().llyHead.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvTotalTips.setVisibility(View.INVISIBLE);
            getBinding().llyHead.setVisibility(View.GONE);
        }
        // Text is set only for a positive count, e.g. type 2 with 3 gives "一共关注 3 个问题". Otherwise,
        // or for a type outside 1 to 7, the earlier text stays.
        switch (favoriteType) {
            case 1:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 篇文章", count));
                }
                getBinding().itvMenu.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共关注 %d 个问题", count));
                }
                break;
            case 3:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 个回答", count));
                }
                break;
            case 4:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 条金句", count));
                }
                break;
            case 5:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 条视频", count));
                }
                break;
            case 6:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 个文章专题", count));
                }
                break;
            case 7:
                if (count > 0) {
                    getBinding().tvTotalTips.setText(String.format("一共收藏 %d 个问答专题", count));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.itv_menu) {
            // The null check makes the menu a no-op for any type other than articles.
            if (articlesFragment != null) {
                articlesFragment.showTypeFilter(getBinding().llyHead);
            }
        }
    }

    @Override
    protected boolean showTitleElevation() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        switch (favoriteType) {
            case 1:
                setTitle("文章");
                // After recreation the fragment manager has already restored the shown fragment,
                // so reusing it keeps articlesFragment pointing at the live instance. A new one
                // would never be attached, and filter calls would miss the one on screen.
                Fragment restored = getSupportFragmentManager().findFragmentById(R.id.lly_my_favorite);
                articlesFragment = restored instanceof UserFavoriteArticlesFragment
                        ? (UserFavoriteArticlesFragment) restored : new UserFavoriteArticlesFragment();
                addFragmentIfAbsent(articlesFragment);
                break;
            case 2:
                setTitle("提问");
                // A new instance is built on every create, but addFragmentIfAbsent attaches it
                // only when the container is empty, so after recreation it is discarded.
                UserFavoriteQuestionsFragment questionsFragment = new UserFavoriteQuestionsFragment();
                addFragmentIfAbsent(questionsFragment);
                break;
            case 3:
                setTitle("回答");
                UserFavoriteAnswersFragment answersFragment = new UserFavoriteAnswersFragment();
                addFragmentIfAbsent(answersFragment);
                break;
            case 4:
                setTitle("金句");
                UserFavoriteGoldenSentencesFragment sentencesFragment = new UserFavoriteGoldenSentencesFragment();
                addFragmentIfAbsent(sentencesFragment);
                break;
            case 5:
                setTitle("视频");
                UserFavoriteVideosFragment videosFragment = new UserFavoriteVideosFragment();
                addFragmentIfAbsent(videosFragment);
                break;
            case 6:
                setTitle("文章专题");
                UserFavoriteArticleTopicsFragment articleTopicsFragment = new UserFavoriteArticleTopicsFragment();
                addFragmentIfAbsent(articleTopicsFragment);
                break;
            case 7:
                setTitle("问答专题");
                UserFavoriteWenTopicsFragment wenTopicsFragment = new UserFavoriteWenTopicsFragment();
                addFragmentIfAbsent(wenTopicsFragment);
                break;
        }
    }

    private void addFragmentIfAbsent(Fragment fragment) {
        // Checks the container itself rather than savedInstanceState, so a fragment is added only
        // when none is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.lly_my_favorite) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lly_my_favorite, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Routes menu taps to this activity's onClick.
        getBinding().itvMenu.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied to the base class.
        return null;
    }

    @Override
    public ActUserFavoritesBinding initViewBinding() {
        return ActUserFavoritesBinding.inflate(getLayoutInflater());
    }
}
