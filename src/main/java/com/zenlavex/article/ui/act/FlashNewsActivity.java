/*
 * Shows one flash news item: onCreate asks the presenter to load the item for flashNewsId, and the
 * presenter answers through showFlashNews, showPoster, onShareCounted and onLikeChanged. Those
 * callbacks update the binding and three pieces of shared state: flashNews, posterUrl and praised.
 * showFlashNews resets all three on each load, because tapping a "next" item reloads a new id into
 * this same screen. Sharing runs through a link dialog with extra Poster and Dynamic operations.
 * Every share and like request goes out for the current flashNewsId, and successful ones bump the
 * on-screen counters.
 */
package com.zenlavex.article.ui.act;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActFlashNewsBinding;
import com.zenlavex.article.ui.adapter.MoreFlashNewsRcyAdapter;
import com.zenlavex.article.ui.contract.FlashNewsContract;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.other.ShareDataEntity;
import com.zenlavex.common.entity.recommend.FlashNewsEntity;
import com.zenlavex.common.event.dynamic.ShareDynamicSuccessEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.ui.span.NoLineClickSpan;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快讯详情
 */
@Route(path = "/Article/FlashNewsDetail")
public class FlashNewsActivity extends BaseBindingUiActivity<FlashNewsContract.Presenter, ActFlashNewsBinding> implements FlashNewsContract.FlashNewsView {

    /**
     * Id of the item on screen. It starts from the "id" extra and is overwritten when a next item
     * is tapped, so retry, share, poster and like calls all follow the latest item.
     */
    @Autowired(name = "id")
    int flashNewsId;

    /**
     * Last entity delivered by a successful load. It stays null until then, so the share entry
     * points and bindContent check it before use.
     */
    private FlashNewsEntity flashNews;
    /**
     * Set only after a successful like and cleared on every load. While it is true, tapping praise
     * sends no request.
     */
    private boolean praised;
    /**
     * Poster image URL for the current item. It is cleared on each load so a poster from the
     * previous item is never reused.
     */
    private String posterUrl;

    /**
     * Indents only the first line by the tag's measured width plus 6dp, so the title starts beside
     * the tag; a rest-line margin of 0 lets wrapped lines start at the left edge. For example, a
     * 120px tag plus 6dp at density 3 (18px) gives a 138px first-line indent.
     */
    private void applyImportantTitle(FlashNewsEntity entity) {
        SpannableString spannableString = new SpannableString(entity.getTitle());
        spannableString.setSpan(new LeadingMarginSpan.Standard(getBinding().tagBlockbusterText.getMeasuredWidth() + DensityUtils.dip2px(getContext(), 6.0F), 0), 0, entity.getTitle().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().newsTitleText.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar icon opens the same share dialog as the share layout, once the item and its
        // share metadata exist.
        addToolbarRightIconDefault(v -> {
            if (flashNews != null && flashNews.getShareMetadata() != null) {
                showShareDialog(flashNews.getShareMetadata());
            }
        });

        getPresenter().loadFlashNews(flashNewsId);

        // Shares published as dynamics reach onShareDynamicSuccess, which counts only those
        // matching this item.
        EventBusHelper.getInstance().toObservable(this, ShareDynamicSuccessEvent.class).subscribe(this::onShareDynamicSuccess).isDisposed();
    }

    /**
     * Reads positions from the entity captured when the adapter was built. Null entries and
     * non-positive ids are ignored. The id is stored before reloading so that retries and shares
     * target the new item.
     */
    private void onNextNewsClicked(FlashNewsEntity flashNews, BaseQuickAdapter adapter, View view, int position) {
        if (flashNews.getNextFlashNews().get(position) != null && flashNews.getNextFlashNews().get(position).getId() > 0) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "article::flashnews_detail@tail_recommended_items");
            flashNewsId = flashNews.getNextFlashNews().get(position).getId();
            getPresenter().loadFlashNews(flashNewsId);
        }
    }

    private void onShareDynamicSuccess(ShareDynamicSuccessEvent event) throws Exception {
        // 11 is the "type" passed to the publish-dynamic route in showShareDialog. The share is
        // counted only when the event also carries this item's id as sid.
        if (11 == event.getViewType()) {
            if (flashNewsId == event.getSid()) {
                getPresenter().countShare(flashNewsId);
            }
        }
    }

    private void bindContent() {
        if (flashNews == null) {
            return;
        }
        // When a source URL exists, the content gets a suffix of icon glyph, a space and the
        // source name, or "原文链接" when the name is empty. For example, content "A" with name "X"
        // becomes "A" + icon + " X".
        String contentSource = "";
        if (!TextUtils.isEmpty(flashNews.getSourceUrl())) {
            contentSource = getString(R.string.ic_common_link) + " " + (TextUtils.isEmpty(flashNews.getSourceName()) ? "原文链接" : flashNews.getSourceName());
        }
        String content = String.format("%s%s", flashNews.getContent(), contentSource);
        getBinding().contentText.setText(content);
        // The text is read back because the TextView may return a Spannable holding URLSpans. Only
        // then are the links restyled and the source made clickable; otherwise the plain text
        // stays as set.
        CharSequence text = getBinding().contentText.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // Lays a NoLineClickSpan over each existing URL range. The builder was copied from the
            // spanned text, so the original URLSpans remain alongside.
            for (URLSpan span : urls) {
                NoLineClickSpan myURLSpan = new NoLineClickSpan(getContext(), span.getURL());
                spannableStringBuilder.setSpan(myURLSpan, sp.getSpanStart(span), sp.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (!TextUtils.isEmpty(contentSource)) {
                // st is the first index where the suffix text occurs, and the span covers the
                // suffix's length from there.
                int st = content.indexOf(contentSource);
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the common web page on the item's source URL.
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", flashNews.getSourceUrl());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the source link in the brand blue without an underline.
                        ds.setColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                        ds.setUnderlineText(false);
                    }
                }, st, st + contentSource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            getBinding().contentText.setText(spannableStringBuilder);
        }
    }

    private void showSharePoster() {
        // Without a URL, the card is requested with remoteTriggered true, and showPoster calls
        // this method again once the URL arrives. The dialog below still opens in this call with
        // the current posterUrl.
        if (TextUtils.isEmpty(posterUrl)) {
            getPresenter().loadFlashNewsCard(flashNewsId, true);
        }
        ShareHelper.showShareLeafletPosterDialog(this, posterUrl, new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View view) {
                // Loads the poster into the dialog's stub image view once the dialog inflates it.
                if (view != null) {
                    RoundedImageView shareImg = view.findViewById(R.id.riv_share_img);
                    ImageLoaderUtils.loadOriginalImage(posterUrl, shareImg);
                }
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String platform) {
                // Poster-share channel codes: 12 for moments, 101 for saving the poster, and 11
                // for Wechat and any other platform. share_style 1 marks poster shares, against 0
                // in trackShareChannel.
                int channel = 11;
                switch (platform) {
                    case "WechatMoments":
                        channel = 12;
                        break;
                    case "SavePoster":
                        channel = 101;
                        break;
                    case "Wechat":
                    default:
                        break;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("flashnews_id", flashNewsId);
                params.put("share_channel", channel);
                params.put("share_style", 1);
                EventTrackingHelper.newInstance(getContext()).addEvent(FlashNewsActivity.this, "share", "flashnews", "article::flashnews_detail@share", params);

            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platform) {
                // Every outcome closes the loading dialog. Only a completed share is counted on
                // the server, which then calls back onShareCounted.
                closeLoadingDialog();
                showIconToastOk(getString(R.string.share_success));
                getPresenter().countShare(flashNewsId);
            }

            @Override
            public void onError(String platform, Throwable error) {
                closeLoadingDialog();
                showIconToastError(getString(R.string.share_fail));
            }

            @Override
            public void onCancel(String platform) {
                closeLoadingDialog();
                showIconToastWarning(getString(R.string.share_cancel));
            }
        });
    }

    /**
     * Link share dialog with two extra operations, Poster and Dynamic. Every selection is tracked
     * first, then the extra operations are handled here.
     */
    private void showShareDialog(ShareDataEntity data) {
        List<String> operations = new ArrayList<>();
        operations.add("Poster");
        operations.add("Dynamic");

        ShareHelper.shareLinkAndOperationDialog(this,
                data.getShareUrl(),
                data.getShareImg(),
                data.getShareTitle(),
                data.getShareDes(),
                operations,
                null,
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String platform) {
                        trackShareChannel(platform);
                        if ("Poster".equals(platform)) {
                            // A poster that has not loaded yet is requested with remoteTriggered
                            // true, so it opens when it arrives; a known poster opens at once.
                            if (posterUrl == null) {
                                getPresenter().loadFlashNewsCard(flashNewsId, true);
                            } else {
                                showSharePoster();
                            }
                        } else if ("Dynamic".equals(platform)) {
                            // Publishing a dynamic requires login. Type 11 and sentenceId are what
                            // onShareDynamicSuccess later matches to count the share.
                            if (PmAppUtils.checkLogin(getContext())) {
                                RouterHelper.getInstance().navigate("/Dynamic/PublishDynamic", "type", 11, "sentenceId", flashNewsId, "title", data.getShareTitle(), "imgUrl", "");
                            }
                        }
                    }
                },
                new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onResult(String platform) {
                        showIconToastOk(getString(R.string.toast_share_success));
                        closeLoadingDialog();
                        getPresenter().countShare(flashNewsId);
                    }

                    @Override
                    public void onError(String platform, Throwable error) {
                        closeLoadingDialog();
                        showToast(getString(R.string.toast_share_fail));
                    }

                    @Override
                    public void onCancel(String platform) {
                        closeLoadingDialog();
                        showToast(getString(R.string.toast_share_cancel));
                    }
                });
    }

    /**
     * Tracks a link share only when ShareHelper maps the platform to a positive channel, so
     * platforms mapped to zero or below are not recorded.
     */
    private void trackShareChannel(String platform) {
        int channel = ShareHelper.getShareChannel(platform);
        if (channel > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("flashnews_id", flashNewsId);
            params.put("share_channel", channel);
            params.put("share_style", 0);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "flashnews", "article::flashnews_detail@share", params);
        }
    }

    @Override
    public void onShareCounted(boolean success) {
        if (success && flashNews != null) {
            // Math.max keeps the count at least 1 even if the stored value is negative: -3 becomes
            // 1, and 4 becomes 5.
            flashNews.setSharedCount(Math.max(1, flashNews.getSharedCount() + 1));
            getBinding().shareCountText.setText(String.valueOf(flashNews.getSharedCount()));
            getBinding().shareCountText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPoster(boolean success, String posterUrl, boolean remoteTriggered) {
        // A failed poster load leaves posterUrl unchanged. A successful one stores the URL and
        // opens the poster only when the request came from a user action that needed it.
        if (success) {
            this.posterUrl = posterUrl;
            if (remoteTriggered) {
                showSharePoster();
            }
        }
    }

    @Override
    public void showFlashNews(boolean success, FlashNewsEntity flashNews) {
        // A failure changes nothing here, and a success with no entity shows the empty view. This
        // also runs for next-item reloads, so it resets poster and like state.
        if (success) {
            showContent();
            if (flashNews != null) {
                this.flashNews = flashNews;
                this.posterUrl = null;
                praised = false;
                getBinding().timeText.setText(String.format(" | %s", flashNews.getDate()));
                if (flashNews.isImportant()) {
                    getBinding().tagBlockbusterText.setVisibility(View.VISIBLE);
                    // Posting waits for layout so the tag's measured width is non-zero when the
                    // title margin is computed.
                    getBinding().tagBlockbusterText.post(() -> applyImportantTitle(flashNews));
                } else {
                    getBinding().newsTitleText.setText(flashNews.getTitle());
                    getBinding().tagBlockbusterText.setVisibility(View.GONE);
                }
                bindContent();
                if (flashNews.getSharedCount() > 0) {
                    getBinding().shareCountText.setText(String.valueOf(flashNews.getSharedCount()));
                    getBinding().shareCountText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the counter's space in the layout.
                    getBinding().shareCountText.setVisibility(View.INVISIBLE);
                }
                // The praise button goes back to the outline icon and neutral color, matching
                // praised being false.
                getBinding().praiseButton.setText(getString(R.string.ic_common_good));
                getBinding().praiseButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                if (flashNews.getPraisedCount() > 0) {
                    getBinding().praiseCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                    getBinding().praiseCountText.setText(String.valueOf(flashNews.getPraisedCount()));
                    getBinding().praiseCountText.setVisibility(View.VISIBLE);
                } else {
                    getBinding().praiseCountText.setVisibility(View.INVISIBLE);
                }
                if (!ListUtils.isEmpty(flashNews.getNextFlashNews())) {
                    getBinding().newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // A fresh adapter is built on each load from this item's next list.
                    final MoreFlashNewsRcyAdapter moreFlashNewsAdapter = new MoreFlashNewsRcyAdapter(getBinding().newsRecyclerView, flashNews.getNextFlashNews());
                    // The click lambda captures this entity, so each position indexes into the
                    // list that was shown.
                    moreFlashNewsAdapter.setOnItemClickListener((adapter, view, position) -> onNextNewsClicked(flashNews, adapter, view, position));
                    getBinding().moreLayout.setVisibility(View.VISIBLE);
                } else {
                    getBinding().moreLayout.setVisibility(View.GONE);
                }
                // Scrolls back to the top so a reloaded item starts at its beginning.
                getBinding().contentScrollView.scrollTo(0, 0);
            } else {
                showEmptyView();
            }
        }
    }

    @Override
    public void onLikeChanged(boolean success) {
        if (success) {
            praised = true;
            if (flashNews != null) {
                flashNews.setPraisedCount(Math.max(1, flashNews.getPraisedCount() + 1));
                getBinding().praiseCountText.setText(String.valueOf(flashNews.getPraisedCount()));
                getBinding().praiseCountText.setVisibility(View.VISIBLE);
            }
            getBinding().praiseButton.setText(getString(R.string.ic_common_good_fill));
            getBinding().praiseButton.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
            getBinding().praiseCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both layouts are registered in setOnClickListener. Share needs a loaded item with share
        // metadata.
        if (R.id.cly_share == v.getId()) {
            if (flashNews != null && flashNews.getShareMetadata() != null) {
                showShareDialog(flashNews.getShareMetadata());
            }
        } else if (R.id.cly_praise == v.getId()) {
            // Repeat likes are blocked only after a success, so taps while a request is pending
            // still send requests.
            if (!praised) {
                getPresenter().likeFlashNews(flashNewsId);
            }
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().shareLayout.setOnClickListener(this);
        getBinding().praiseLayout.setOnClickListener(this);
    }

    @Override
    protected FlashNewsContract.Presenter createPresenter() {
        return new FlashNewsContract.Presenter(this);
    }

    @Override
    public void retryLoad() {
        getPresenter().loadFlashNews(flashNewsId);
    }

    @Override
    protected ActFlashNewsBinding initViewBinding() {
        return ActFlashNewsBinding.inflate(getLayoutInflater());
    }

}
