/*
 * Shows and controls the audio the shared AudioPlayerManager already holds. onCreate reads its
 * current audio, fills title, author, cover, times and speed, and registers this screen as a
 * playback listener right after clearing the listener list. Player callbacks then drive the
 * play/pause icon, the seek bar's played and buffered progress, the loading spinner and the time
 * texts, with progress work run on the UI thread. Buttons seek by 15 seconds, toggle play, change
 * speed or open the article and author pages. A hot-audio list loaded on create feeds a bottom
 * dialog whose items replace the playlist with one track, and a FinishAudioPlayerActEvent posted
 * in onResume closes any other instance not in the foreground.
 */
package com.zenlavex.article.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.article.R;
import com.zenlavex.article.databinding.ActArticleAudioPlaybackBinding;
import com.zenlavex.article.ui.adapter.HotAudiosRcyAdapter;
import com.zenlavex.article.ui.contract.ArticleAudioPlaybackContract;
import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.utils.AudioUtils;
import com.zenlavex.audioplayer.utils.ClickThrottle;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.entity.article.HotAudiosEntity;
import com.zenlavex.common.event.read.FinishAudioPlayerActEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.audioplayer.listener.PlaybackListener;
import com.zenlavex.audioplayer.listener.PlaybackListenerHelper;

/**
 * 音频播放界面
 */

@Route(path = "/Article/ArticleAudioPlayback")
public class ArticleAudioPlaybackActivity extends BaseBindingActivity<ArticleAudioPlaybackContract.Presenter, ActArticleAudioPlaybackBinding> implements ArticleAudioPlaybackContract.ArticleAudioPlaybackView,
        PlaybackListener {

    /**
     * Created in initPlaybackViews and checked before backward, play/pause, forward and speed
     * clicks; it stays null when onCreate found no current audio.
     */
    private ClickThrottle clickThrottler;
    /**
     * True while the user drags the seek bar; updateProgress then leaves the bar and time texts
     * alone so the drag position is not overwritten.
     */
    private boolean isTrackingTouch = false;
    /**
     * Null until a successful non-empty load; the hot-audio button reloads while it is empty, and
     * the dialog adapter and item clicks index into it.
     */
    private List<HotAudiosEntity.HotNewsAudioListBean> hotAudios;
    /**
     * Replaced by showAudioInfo and playHotAudio when the track changes, so the article, author
     * and hot-list highlight follow the latest track.
     */
    private BaseAudioInfo currentAudio;
    /**
     * Only the last dialog shown is held, so onDestroy and item clicks can dismiss it.
     */
    private BasePopupView hotAudiosPopup;
    /**
     * Read by onProgressChanged to skip progress updates once the screen has stopped.
     */
    private boolean isResumed = true;
    /**
     * Cleared in onPause; a FinishAudioPlayerActEvent finishes this screen only while this is
     * false.
     */
    private boolean isForeground = true;
    /**
     * Seek bar scale: positions map onto 0..1000, e.g. 30000 of a 120000 duration gives 30000 /
     * 120000 * 1000 = 250.
     */
    private int maxProgress = 1000;

    @Override
    protected ArticleAudioPlaybackContract.Presenter createPresenter() {
        return new ArticleAudioPlaybackContract.Presenter(this);
    }

    @Override
    protected boolean showFloatingView() {
        return false;
    }

    @Override
    public ActArticleAudioPlaybackBinding initViewBinding() {
        return ActArticleAudioPlaybackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this,R.color.lv_default_fill);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Set before super.onCreate; finish() pairs it with the bottom exit animation.
        overridePendingTransition(R.anim.activity_bottom_enter, R.anim.anim_fake);

        super.onCreate(savedInstanceState);
        currentAudio = AudioPlayerManager.getInstance().getCurrentAudio();
        // Without a current audio the views are never filled and the screen finishes with an error
        // toast.
        if (currentAudio != null) {
            initPlaybackViews();
        } else {
            showIconToastError(getString(R.string.toast_no_audio_being_played_was_retrieved));
            finish();
        }

        // Loaded with false, so showHotAudios, given isFront false, only caches the list without
        // opening the dialog or showing a warning.
        getPresenter().loadHotAudios(false);

        // Each event reaching this screen goes to onFinishAudioPlayerEvent.
        EventBusHelper.getInstance().toObservable(this, FinishAudioPlayerActEvent.class)
                .subscribe(this::onFinishAudioPlayerEvent).isDisposed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what showHotAudiosDialog and initPlaybackViews set up: the open dialog is
        // dismissed and dropped, and this screen is removed as a player listener.
        if (hotAudiosPopup != null) {
            hotAudiosPopup.smartDismiss();
            hotAudiosPopup = null;
        }
        AudioPlayerManager.getInstance().removePlaybackListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        isForeground = true;
        // Every open instance receives this event, including this one. Only instances whose
        // isForeground is false finish, so the newest resumed screen is the one that stays.
        EventBusHelper.getInstance().post(new FinishAudioPlayerActEvent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared in onStop, not onPause, so a partly covered screen still counts as
        // resumed for progress updates.
        isResumed = false;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backButton.setOnClickListener(this);
        getBinding().lookArticleText.setOnClickListener(this);
        getBinding().authorText.setOnClickListener(this);
        getBinding().hotAudiosLayout.setOnClickListener(this);
        getBinding().backwardButton.setOnClickListener(this);
        getBinding().playPauseImage.setOnClickListener(this);
        getBinding().forwardButton.setOnClickListener(this);
        getBinding().changeSpeedLayout.setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so every close path, including the back button and the finish
        // event, uses the bottom exit animation.
        overridePendingTransition(R.anim.anim_fake, R.anim.activity_bottom_exit);
    }

    private void initPlaybackViews() {
        clickThrottler = new ClickThrottle();
        clickThrottler.configure(1, 600);

       //设置监听
        AudioPlayerManager.getInstance().clearPlaybackListeners();
        // Order is clear, prepare, then add this screen, so the registration comes after any
        // earlier listener was cleared.
        AudioPlayerManager.getInstance().prepare();
        AudioPlayerManager.getInstance().addPlaybackListener(this);

        // Total time starts from the audio info and is replaced below by the player's duration
        // when that is above 0.
        getBinding().totalTimeText.setText(AudioUtils.getInstance().formatTime(currentAudio.getAudioDuration()));
        getBinding().titleText.setText(currentAudio.getAudioName());
        getBinding().authorText.setText(String.format("%s >", currentAudio.getNickName()));
        ImageLoaderUtils.loadImage(currentAudio.getAudioCoverUrl(), getBinding().coverImage);
        // State 3 is the value onPlayStateChanged treats as playing; any other state shows the
        // paused icon.
        if (AudioPlayerManager.getInstance().getPlayState() == 3) {
            if (getBinding() != null) {
                getBinding().playPauseImage.showPlaying();
            }
        } else {
            if (getBinding() != null) {
                getBinding().playPauseImage.showPaused();
            }
        }

        long currentPosition = AudioPlayerManager.getInstance().getCurrentPosition();
        long duration = AudioPlayerManager.getInstance().getDuration();
        getBinding().currentTimeText.setText(AudioUtils.getInstance().formatTime(currentPosition));

        if (duration > 0) {
            getBinding().totalTimeText.setText(AudioUtils.getInstance().formatTime(duration));
        }

        // Example: position 30000 with duration 120000 gives a bar position of 250 out of 1000.
        int progress = (int) (currentPosition / (float) duration * maxProgress);
        getBinding().progressSeekBar.setProgress(progress);
        getBinding().progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text live; the actual seek waits for
                // onStopTrackingTouch.
                if (fromUser) {
                    long duration = AudioPlayerManager.getInstance().getDuration();
                    if (duration > 0) {
                        // Maps the bar back to a time, e.g. 250 of 1000 on a 120000 duration shows
                        // 30000.
                        getBinding().currentTimeText.setText(AudioUtils.getInstance().formatTime(progress * duration / maxProgress));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTrackingTouch = false;
                // 跳转播放进度
                long duration = AudioPlayerManager.getInstance().getDuration();
                if (duration > 0) {
                    // The product runs in long because duration is long, so it does not overflow
                    // int before the division by maxProgress.
                    long seekToDuration = seekBar.getProgress() * duration / maxProgress;
                    AudioPlayerManager.getInstance().seekTo(seekToDuration);
                }
            }
        });

        // Speed text is set only for a positive speed; otherwise the layout's text stays.
        float speed = AudioPlayerManager.getInstance().getSpeed();
        if (speed > 0 && getBinding() != null) {
            getBinding().speedText.setText(String.valueOf(AudioPlayerManager.getInstance().getSpeed()));
        }
        getBinding().loadingImage.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void onFinishAudioPlayerEvent(FinishAudioPlayerActEvent finishAudioPlayerEvent) throws Exception {
        //如果不处于Resume状态，则应该finish
        if (!isForeground) {
            finish();
        }
    }

    @Override
    public void showHotAudios(List<HotAudiosEntity.HotNewsAudioListBean> hotNewsAudioBeans, boolean success, boolean isFront) {
        // A successful non-empty result replaces hotAudios. The dialog and warnings appear only
        // when isFront is true, with success choosing between the empty-list and the failure
        // message.
        if (success && !ListUtils.isEmpty(hotNewsAudioBeans)) {
            hotAudios = hotNewsAudioBeans;
            if (isFront) {
                showHotAudiosDialog();
            }
        } else if (isFront) {
            showIconToastWarning(success ? getString(R.string.toast_get_hot_audios_null) : getString(R.string.toast_get_hot_audios_fail));
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        PlaybackListenerHelper.dispatchInfo(this, what, extra);
    }

    @Override
    public void onAudioChanged(BaseAudioInfo current, int index) {
        // runOnUiThread runs the update at once when already on the UI thread, as when
        // playHotAudio calls this, and posts it otherwise.
        if (current != null && getBinding() != null) {
            runOnUiThread(() -> {
                showAudioInfo(current);
            });
        }
    }

    @Override
    public void onAudioPrepared(BaseAudioInfo audioInfo, int index) {

    }

    @Override
    public void onPlayerStatusChanged(int status, boolean playWhenReady) {

    }

    @Override
    public void onPlayStateChanged(int playbackState, String error) {
        // State 5 with an error message shows the message, then falls into the same reset as state
        // 0.
        if (playbackState == 5 && !TextUtils.isEmpty(error)) {
            showToast(error);
        }
        switch (playbackState) {
            case 3:
                //播放：切换播放暂停按钮状态
                if (TextUtils.isEmpty(currentAudio.getAudioPath())) {
                    showIconToastWarning(getString(R.string.toast_no_audio_being_played_was_retrieved));
                } else {
                    if (getBinding() != null) {
                        getBinding().playPauseImage.showPlaying();
                    }
                }
                break;
            case 5:
            case 0:
                //切换播放暂停按钮状态、重置进度、时间
                if (getBinding() != null) {
                    getBinding().playPauseImage.showPaused();
                }
                if (getBinding() != null) {
                    getBinding().currentTimeText.setText("00:00");
                }
                if (getBinding() != null) {
                    getBinding().progressSeekBar.setSecondaryProgress(0);
                    getBinding().progressSeekBar.setProgress(0);
                }
                if (getBinding() != null) {
                    getBinding().loadingImage.setVisibility(View.GONE);
                    getBinding().loadingImage.stopRotating();
                }
                break;
            case 4:
                //暂停
                if (getBinding() != null) {
                    getBinding().playPauseImage.showPaused();
                }
                if (getBinding() != null) {
                    getBinding().loadingImage.setVisibility(View.GONE);
                    getBinding().loadingImage.stopRotating();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(long duration, long progress, int percent) {
        LogUtils.logD("进度回调：" + duration + "-----" + progress + "--》" + percent);
        // Skipped after onStop or without a binding; the arguments are reordered for
        // updateProgress, whose first parameter is the buffered percent.
        if (!isResumed || getBinding() == null) return;
        runOnUiThread(() -> updateProgress(percent, duration, progress));
    }

    @Override
    public void onSpeedChanged(float speed, boolean playWhenReady) {
        // Positive speeds only; String.format("%s") shows the float as is, e.g. 1.5 becomes "1.5".
        if (speed > 0 && getBinding() != null) {
            getBinding().speedText.setText(String.format("%s", speed));
        }
    }

    @Override
    public void onDurationChanged(long duration) {
        // Non-positive durations are ignored so the time from the audio info stays.
        if (getBinding() != null && duration > 0) {
            getBinding().totalTimeText.setText(AudioUtils.getInstance().formatTime(duration));
        }
    }

    private void showAudioInfo(BaseAudioInfo audioInfo) {
        // Replacing currentAudio makes the article and author buttons and the hot-list highlight
        // follow the new track.
        currentAudio = audioInfo;//更新音频源信息
        getBinding().titleText.setText(audioInfo.getAudioName());
        getBinding().authorText.setText(String.format("%s >", audioInfo.getNickName()));
        getBinding().totalTimeText.setText(AudioUtils.getInstance().formatTime(audioInfo.getAudioDuration()));
        // The cover here comes from AudioUtils.resolveCoverUrl, while initPlaybackViews loads
        // getAudioCoverUrl directly.
        ImageLoaderUtils.loadImage(AudioUtils.getInstance().resolveCoverUrl(audioInfo), getBinding().coverImage);
        float speed = AudioPlayerManager.getInstance().getSpeed();
        if (speed > 0 && getBinding() != null) {
            getBinding().speedText.setText(String.format("%s", AudioPlayerManager.getInstance().getSpeed()));
        }
    }

    /**
     * 更新缓冲进度、播放进度、播放时长，并在播放进度追上缓冲进度时显示加载动画
     *
     * @param durationReadable 音频总时长
     * @param currentPosition  当前播放位置
     * @param playBufferedProgress 缓冲进度，百分比
     */
    private void updateProgress(int playBufferedProgress, long durationReadable, long currentPosition) {
        //缓冲进度
        if (getBinding().progressSeekBar.getSecondaryProgress() < maxProgress) {
            // Buffered percent scales onto the 0..1000 bar, e.g. 40 gives 400; once the secondary
            // progress reaches 1000 it is no longer updated until a reset sets it to 0.
            getBinding().progressSeekBar.setSecondaryProgress(maxProgress * playBufferedProgress / 100);
        }
        // With no duration only the buffer mark moves, which also keeps the division below from
        // using zero.
        if (durationReadable <= 0) return;
        //计算播放进度
        int progress = (int) (currentPosition / (float) durationReadable * maxProgress);
        //拖动进度条时不更新
        if (!isTrackingTouch) {
            // While dragging, the bar and times are left alone and only the spinner check below
            // runs.
            getBinding().progressSeekBar.setProgress(progress);
            //总时长
            getBinding().totalTimeText.setText(AudioUtils.getInstance().formatTime(durationReadable));
            //当前进度
            getBinding().currentTimeText.setText(AudioUtils.getInstance().formatTime(currentPosition));
        }

        try {
            // Spinner shows when played progress has reached the buffer mark: percent 40 gives
            // 400, so progress 400 or more shows it and 399 hides it; a negative percent always
            // hides it.
            if (playBufferedProgress >= 0 && progress >= (playBufferedProgress * maxProgress / 100)) {
                //播放进度追上缓冲进度，显示加载中
                getBinding().loadingImage.startRotating();
                getBinding().loadingImage.setVisibility(View.VISIBLE);
            } else {
                getBinding().loadingImage.setVisibility(View.GONE);
                getBinding().loadingImage.stopRotating();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.tv_look_article) {
            // Opens the article only for a positive audio id, which is passed as the article id.
            if (currentAudio != null && currentAudio.getAudioId() > 0) {
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "article::article_audio_playback@article_detail");
                RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", currentAudio.getAudioId());
                UMengHelper.onEvent(getContext(), "audioPlayerDetail_click_articlesDetail");
            }
        } else if (id == R.id.tv_audio_author) {
            //作者
            if (currentAudio != null && currentAudio.getUid() > 0) {
                // Reached only for a positive uid, which is passed on as the profile's uid.
                EventTrackingHelper.newInstance(getContext())
                        .updatePageLastEventLocation(this, "article::article_audio_playback@author_info");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", currentAudio.getUid());
            }
        } else if (id == R.id.lly_hot_audios) {
            //推荐音频
            if (ListUtils.isEmpty(hotAudios)) {
                // With nothing cached, loads with true so the result opens the dialog or shows a
                // warning; otherwise the cached list is shown at once.
                getPresenter().loadHotAudios(true);
            } else {
                showHotAudiosDialog();
            }
            UMengHelper.onEvent(getContext(), "audioPlayerDetail_click_hotAudios");
        } else if (id == R.id.itv_backward) {
            //后退15秒
            if (clickThrottler.isAllowed()) {
                // Goes back 15000 ms; seekRelative clamps the target at 0.
                seekRelative(-15 * 1000L);
                UMengHelper.onEvent(getContext(), "audioPlayerDetail_click_backOff");
            }
        } else if (id == R.id.iv_play_pause) {
            if (clickThrottler.isAllowed()) {
                // Throttled through the same clickThrottler instance as the seek and speed
                // buttons.
                AudioPlayerManager.getInstance().togglePlayPause();
            }
        } else if (id == R.id.itv_forward) {
            if (clickThrottler.isAllowed()) {
                seekRelative(15 * 1000L);
                UMengHelper.onEvent(getContext(), "audioPlayerDetail_click_forward");
            }
        } else if (id == R.id.lly_change_speed) {
            if (clickThrottler.isAllowed()) {
                AudioPlayerManager.getInstance().changeSpeed();
            }
        }
    }

    /**
     * <p>相对快进/快退</p>
     *
     * @param delta 毫秒差值(正数快进，负数快退)
     */
    private void seekRelative(long delta) {
        // State 4, which onPlayStateChanged treats as paused, is resumed first, so a seek also
        // restarts playback.
        if (AudioPlayerManager.getInstance().getPlayState() == 4) {
            AudioPlayerManager.getInstance().play();
        }
        long totalDuration = AudioPlayerManager.getInstance().getDuration();
        long current = AudioPlayerManager.getInstance().getCurrentPosition();
        // Seeks only with a known duration and a position before the end; e.g. 10000 minus 15000
        // gives -5000, clamped to 0, and 110000 plus 15000 on a 120000 track gives 125000, clamped
        // to 120000.
        if (totalDuration > 0 && current < totalDuration) {
            long target = current + delta;
            if (target < 0) target = 0;
            if (target > totalDuration) target = totalDuration;
            AudioPlayerManager.getInstance().seekTo(target);
        }
    }

    private void showHotAudiosDialog() {
        // Each call builds a new dialog that is destroyed on dismiss; the list is bound through
        // bindHotAudiosView, and only the close button gets a click handler.
        hotAudiosPopup = new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener(this::bindHotAudiosView)
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((holder, v, popup) -> {
                    if (v.getId() == R.id.tv_close) {
                        popup.smartDismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_hot_audios))
                .show();
    }

    private void bindHotAudiosView(BindViewHolder holder, BasePopupView popup) {
        RecyclerView rcyHotAudios = (RecyclerView) holder.getView(R.id.rcy_hot_audio);
        setupHotAudiosList(rcyHotAudios);
    }

    private void onHotAudioItemClick(HotAudiosRcyAdapter adapter, BaseQuickAdapter mAdapter, View view, int position) {
        // position indexes hotAudios, the same list handed to the adapter.
        HotAudiosEntity.HotNewsAudioListBean hotAudio = hotAudios.get(position);
        if (hotAudio != null) {

            // An item without an audio URL leaves the current playback untouched.
            if (TextUtils.isEmpty(hotAudio.getHotNewsAudio())) {
                showIconToastWarning(getString(R.string.toast_audios_cannot_be_played_please_select_another_audio));
                return;
            }

            // Highlight, loading toast and dialog dismissal all happen before playHotAudio starts
            // the new track.
            adapter.setPlayingId(hotAudio.getId());
            showToast(getString(R.string.loading));

            if (hotAudiosPopup != null){
                hotAudiosPopup.dismiss();
            }

            playHotAudio(hotAudio);

            UMengHelper.onEvent(getContext(), "audioPlayerDetail_click_hotDialog_item");
        } else {
            showIconToastError(getString(R.string.toast_no_get_audio_data));
        }
    }

    private void playHotAudio(HotAudiosEntity.HotNewsAudioListBean hotAudio) {
        // The spinner shows at once; onPlayStateChanged or updateProgress hides it later.
        getBinding().loadingImage.startRotating();
        getBinding().loadingImage.setVisibility(View.VISIBLE);
        BaseAudioInfo hotAudioInfo = new BaseAudioInfo();
        hotAudioInfo.setAudioId(hotAudio.getId());
        hotAudioInfo.setUid(hotAudio.getUID());
        hotAudioInfo.setAudioPath(hotAudio.getHotNewsAudio());
        // Scaled by 1000 to the millisecond positions that seekRelative adds its deltas to.
        hotAudioInfo.setAudioDuration(hotAudio.getDuration() * 1000L);
        hotAudioInfo.setNickName(hotAudio.getUName());
        hotAudioInfo.setAudioName(hotAudio.getTitle());
        // Cover is the first image of the list when there is one, else the single image field.
        if (!ListUtils.isEmpty(hotAudio.getImageList())) {
            hotAudioInfo.setAudioCoverUrl(hotAudio.getImageList().get(0));
        } else {
            hotAudioInfo.setAudioCoverUrl(hotAudio.getImage());
        }
        hotAudioInfo.setAudioDescribe(hotAudio.getTag());
        List<BaseAudioInfo> audioInfoList = new ArrayList<>();
        audioInfoList.add(hotAudioInfo);
        // The playlist becomes this single track at index 0 and is prepared; the previous playlist
        // is not kept here.
        AudioPlayerManager.getInstance().setPlayList(audioInfoList, 0);
        AudioPlayerManager.getInstance().setPlayIndex(0);
        AudioPlayerManager.getInstance().prepare();
        // currentAudio is set and the views refreshed directly, without waiting for a player
        // callback.
        this.currentAudio = hotAudioInfo;
        onAudioChanged(hotAudioInfo, 0);
    }

    public void setupHotAudiosList(RecyclerView rcyHotAudios) {
        rcyHotAudios.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Reads currentAudio for the id given to the adapter, so a current track must exist when
        // the dialog binds.
        HotAudiosRcyAdapter hotAudiosRcyAdapter = new HotAudiosRcyAdapter(rcyHotAudios, hotAudios, currentAudio.getAudioId());
        rcyHotAudios.setAdapter(hotAudiosRcyAdapter);
        // The adapter itself is passed on so an item click can mark the new playing id.
        hotAudiosRcyAdapter.setOnItemClickListener(((mAdapter, view, position) -> onHotAudioItemClick(hotAudiosRcyAdapter, mAdapter, view, position)));
    }

}
