/*
 * Screen for writing and publishing a post: text, picked images, an optional location, an optional
 * parsed link and a selected topic are gathered into a PublishDynamicBean and handed to the
 * presenter. The launch type, read in onCreate, splits the screen into two modes. Share mode shows
 * the shared item as a fixed link card and publishes through shareToDynamic. Normal mode builds a
 * reorderable image grid and may offer link input. The presenter callbacks showTopics,
 * showAnalysisResult and onPublishSuccess feed results back into the views and the shared fields,
 * while the location and album permission handlers share the permissionRequested flag to choose
 * between showing an explanation dialog and proceeding.
 */
package com.zenlavex.dynamic.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.LocationUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.common.AnalysisLinkInfoEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.pictureselector.PictureSelectorHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.databinding.ActPublishDynamicBinding;
import com.zenlavex.dynamic.entity.PublishDynamicBean;
import com.zenlavex.dynamic.ui.adapter.AddDynamicImgRcyAdapter;
import com.zenlavex.dynamic.ui.adapter.PublishDynamicSelectTopicRcyAdapter;
import com.zenlavex.dynamic.ui.contract.PublishDynamicContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/Dynamic/PublishDynamic", extras = ARouterExtras.IS_LOGIN)
@RuntimePermissions
public class PublishDynamicActivity extends BaseBindingActivity<PublishDynamicContract.Presenter, ActPublishDynamicBinding>
        implements PublishDynamicContract.PublishDynamicView {

    /**
     * initViewByType switches to share mode for values 8 to 11. onPublishSuccess uses the publish
     * wording only when this is 2, and the share wording for any other value.
     */
    @Autowired(name = "type")
    int dynamicType = 2;
    /**
     * When above zero, showTopics preselects the topic with this id instead of the topic with id
     * 5.
     */
    @Autowired(name = "TopicId")
    int topicId;
    /**
     * Read only by the shareToDynamic call in share mode.
     */
    @Autowired(name = "sentenceId")
    int sentenceId;
    /**
     * Shown as the link card title in share mode.
     */
    @Autowired(name = "title")
    String title;
    /**
     * Used as the card cover only for share type 8; when empty, the cover view is hidden.
     */
    @Autowired(name = "imgUrl")
    String imgUrl;
    /**
     * Picks the reward variant of the tag icon for share types 9 and 10.
     */
    @Autowired(name = "isRewardQues")
    boolean isRewardQuestion;

    //分享模式
    private boolean isShareMode;
    /**
     * Kept so that showAnalysisResult can dismiss the input dialog once a link has parsed.
     */
    private MyBasePopupView linkPopup;

    /**
     * Set from the location picker result and cleared by the delete icon. While non-null, its
     * title and coordinates go into the published bean.
     */
    private PoiItem poiItem;
    /**
     * Non-null only after a successful link analysis. Its id is attached to normal-mode posts, and
     * the remove icon clears it.
     */
    private AnalysisLinkInfoEntity linkInfo;
    private AddDynamicImgRcyAdapter imageAdapter;
    private PublishDynamicSelectTopicRcyAdapter topicAdapter;

    /**
     * Reset to 0 on each editor tap. onKeyboardHeightChanged hides the emoji panel on keyboard
     * close only while this is 0.
     */
    private int softInputState = 0;
    //键盘高度
    public int keyboardHeight = 0;

    /**
     * Tells each rationale handler whether the user has already agreed once. False shows this
     * screen's own explanation dialog; true proceeds or runs the permission check directly.
     * checkAlbumPermissionAndPick resets it to false on each album attempt, and the location click
     * path does not reset it.
     */
    private boolean permissionRequested;
    /**
     * Handed to the image adapter when it is created. publishDynamic reads the image paths from
     * this list in its current order.
     */
    private final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. Only an OK result that carries data replaces poiItem, so backing
     * out of the picker keeps the previous location.
     */
    ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (Activity.RESULT_OK == result.getResultCode() && result.getData() != null) {
                poiItem = result.getData().getParcelableExtra("PoiItem");
                updateLocationView();
            }
        }
    });

    /**
     * Keeps the enabled state, text colour and background in step, so a disabled button also looks
     * disabled.
     */
    private void updatePublishButton(boolean enabled) {
        getBinding().tvPublish.setEnabled(enabled);
        getBinding().tvPublish.setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.text_default : R.color.text_weak));
        getBinding().tvPublish.setBackgroundResource(enabled ? R.drawable.shape_skyblue_strong_radius14 : R.drawable.shape_lv_weak_fill2_radius14);
    }

    /**
     * Switches the location row between the chosen place, in strong colours with the delete icon
     * shown, and the placeholder prompt, in medium colours with the delete icon gone.
     */
    private void updateLocationView() {
        if (poiItem != null) {
            getBinding().tvLocation.setText(poiItem.getTitle());
            getBinding().itvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
            getBinding().tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
            getBinding().itvDelLocation.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvLocation.setText("你在哪里？");
            getBinding().itvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
            getBinding().tvLocation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
            getBinding().itvDelLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Location fields are filled only when a place is chosen. The topic id is sent as a string
     * only when the topic adapter exists and its selected id is positive; otherwise the bean
     * carries no tag ids.
     */
    private void publishDynamic() {
        PublishDynamicBean bean = new PublishDynamicBean();
        bean.setViewType(dynamicType);
        bean.setContent(getBinding().etDynamic.getRealText());
        if (poiItem != null) {
            bean.setPushLocation(poiItem.getTitle());
            bean.setLongitude(poiItem.getLatLonPoint().getLongitude());
            bean.setLatitude(poiItem.getLatLonPoint().getLatitude());
        }
        if (topicAdapter != null && topicAdapter.getSelectedTopicId() > 0) {
            bean.setTagIds(String.valueOf(topicAdapter.getSelectedTopicId()));
        }

        // Share mode sends only the type, sentenceId and bean, so any link and images are left
        // out.
        if (isShareMode) {
            //分享模式
            getPresenter().shareToDynamic(dynamicType, sentenceId, bean);
        } else {
            //添加文章链接
            if (linkInfo != null) bean.setLinkId(linkInfo.getId());

            // Without images, the bean is published directly. With images, the real file paths are
            // collected in list order, which includes any drag reordering, and handed to
            // uploadImagesAndPublish.
            if (ListUtils.isEmpty(selectedMedia)) {
                getPresenter().publishDynamic(bean);
            } else {
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    imgList.add(selectedMedia.get(i).getRealPath());
                }
                getPresenter().uploadImagesAndPublish(imgList, bean);
            }
        }
        // Runs after either branch, so the keyboard closes whenever publish is tapped.
        KeyboardUtils.hideSoftInput(getContext(), getBinding().etDynamic);
    }

    private void initViewByType() {
        // Any other value, including the default 2, keeps normal mode.
        isShareMode = 8 == dynamicType || 9 == dynamicType || 10 == dynamicType || 11 == dynamicType;
        if (isShareMode) {
            getBinding().tvTitle.setText("分享动态");
            getBinding().tvPublish.setText("分享");
            // Enabled up front because the text watcher leaves the button alone in share mode, so
            // sharing works even with empty text.
            updatePublishButton(true);

            getBinding().tvLinkTitle.setText(title);
            // Types 9 and 10 show the Q&A tag, type 11 shows the flash-news tag, and type 8 shows
            // the cover image or nothing.
            if (9 == dynamicType || 10 == dynamicType) {
                getBinding().ivTypeTag.setImageResource(isRewardQuestion ? R.drawable.ic_tag_reward_qa : R.drawable.ic_tag_qa);
                getBinding().ivTypeTag.setVisibility(View.VISIBLE);
            } else if (11 == dynamicType) {
                getBinding().ivTypeTag.setImageResource(R.drawable.ic_tag_flashnews);
                getBinding().ivTypeTag.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(imgUrl)) {
                    getBinding().rivLinkCover.setVisibility(View.GONE);
                } else {
                    ImageLoaderUtils.loadImage(imgUrl, getBinding().rivLinkCover, R.drawable.ic_tag_link);
                    getBinding().rivLinkCover.setVisibility(View.VISIBLE);
                    getBinding().ivTypeTag.setVisibility(View.GONE);
                }
            }

            // Shows the card, but hides the extra operations and the remove icon, so the shared
            // item cannot be detached.
            getBinding().clyLink.setVisibility(View.VISIBLE);
            getBinding().llyMoreOperation.setVisibility(View.GONE);
            getBinding().itvRemoveLink.setVisibility(View.GONE);
        } else {
            // Normal mode builds the image grid at once, so the add tile is visible before any
            // image is picked.
            initImageRecycler();
            //如果用户有添加文章链接的权限，显示添加链接的按钮
            if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().isPublishLink()) {
                // Requires both a cached user and the link flag; otherwise the add-link entry's
                // visibility is not touched.
                getBinding().llyAddLink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses a three-column grid with change animations off, so notify calls redraw items without a
     * cross-fade. The adapter, its listeners and the drag helper are created only while
     * imageAdapter is null, so a repeat call from pickImages does not attach a second helper.
     */
    private void initImageRecycler() {
        getBinding().rcyAddImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
        RecyclerView.ItemAnimator itemAnimator = getBinding().rcyAddImg.getItemAnimator();
        if (itemAnimator != null)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        if (imageAdapter == null) {
            imageAdapter = new AddDynamicImgRcyAdapter(selectedMedia);
            imageAdapter.setItemActionListener(new AddDynamicImgRcyAdapter.ItemActionListener() {
                @Override
                public void onAddRequested() {
                    // The add tile goes through the same permission path as the toolbar photo
                    // button.
                    checkAlbumPermissionAndPick();
                }

                @Override
                public void onItemClick(View itemView, int position) {
                    LogUtils.logD("动态图片预览:----" + JsonUtils.parseToJson(imageAdapter.getData()) + position);
                    // Opens the preview over the current list at the tapped index.
                    PictureSelectorHelper.newInstance(getApplicationContext()).openPreview(PublishDynamicActivity.this, getBinding().rcyAddImg, imageAdapter.getData(), position);
                }
            });
            getBinding().rcyAddImg.setAdapter(imageAdapter);

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                ///拖拽时移动方向
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // The add tile gets no movement flags, so it cannot be dragged. Image items
                    // can be dragged in four directions, and the swipe flags stay 0.
                    int itemViewType = viewHolder.getItemViewType();
                    if (itemViewType == AddDynamicImgRcyAdapter.TYPE_ADD) {
                        // 相册类型的ViewHolder不支持拖拽
                        return makeMovementFlags(0, 0);
                    } else {
                        // 设置拖动方向
                        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        return makeMovementFlags(dragFlags, 0);
                    }
                }

                /**
                 * 拖动会调用该方法
                 */
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                    try {
                        // Shifts the dragged item one neighbour at a time. For example, moving
                        // from 0 to 2 swaps (0,1) and then (1,2), turning [A,B,C] into [B,C,A];
                        // moving from 2 to 0 swaps (2,1) and then (1,0), giving [C,A,B].
                        int fromPos = viewHolder.getLayoutPosition();
                        int toPos = target.getAbsoluteAdapterPosition();

                        // 目标为相册类型的ViewHolder时不交换位置
                        if (target.getItemViewType() != AddDynamicImgRcyAdapter.TYPE_ADD) {
                            if (fromPos < toPos) {
                                for (int i = fromPos; i < toPos; i++) {
                                    Collections.swap(imageAdapter.getData(), i, i + 1);
                                }
                            } else {
                                for (int i = fromPos; i > toPos; i--) {
                                    Collections.swap(imageAdapter.getData(), i, i - 1);
                                }
                            }
                            imageAdapter.notifyItemMoved(fromPos, toPos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtils.logD("动态图片排序:----" + JsonUtils.parseToJson(imageAdapter.getData()));

                    // Returns true in every case, including a drop onto the add tile.
                    return true;
                }

                // Swipes cannot start because getMovementFlags gives no swipe flags.
                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);
                }
            });
            // Attaching enables the long-press drag handled by the callback above.
            itemTouchHelper.attachToRecyclerView(getBinding().rcyAddImg);
        }
    }

    /**
     * Receives the dialog choice: true opens the post's detail page by id. The screen finishes in
     * both cases.
     */
    private void openDetailAndFinish(DynamicEntity entity, boolean aBoolean) {
        if (aBoolean) {
            RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", entity.getId());
        }
        finish();
    }

    /**
     * Acts only on finger-up. It shows the keyboard and the emoji panel and resets softInputState.
     * Returning false lets the EditText still handle the touch, for example to place the cursor.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            KeyboardUtils.showSoftInput(this);
            getBinding().rcyEmoji.setVisibility(View.VISIBLE);
            softInputState = 0;
        }
        return false;
    }

    /**
     * Only the first positive height sizes the emoji panel, so the panel matches the keyboard once
     * and later heights leave its size alone.
     */
    private void onKeyboardHeightChanged(int height) {
        if (height > 0) {
            if (keyboardHeight == 0) {//没有获取过键盘高度
                keyboardHeight = height;
                getBinding().rcyEmoji.getLayoutParams().height = keyboardHeight;
            }
            // INVISIBLE keeps the panel's space in the layout while it waits to be shown again.
            getBinding().rcyEmoji.setVisibility(View.INVISIBLE);
            //延迟200毫秒，再设置为可见
            getBinding().rcyEmoji.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().rcyEmoji.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else {
            // A height of 0 means the keyboard closed. The panel is removed only while
            // softInputState is 0.
            if (softInputState == 0) getBinding().rcyEmoji.setVisibility(View.GONE);
        }
        LogUtils.logD("KeyboardUtils:----" + height);
    }

    private void bindEditListeners() {
        // Touch and text listeners are bound after initViewByType, so isShareMode is already set
        // when afterTextChanged first reads it.
        getBinding().etDynamic.setOnTouchListener((v, event) -> onEditTouch(v, event));
        getBinding().etDynamic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count ignores spaces and newlines: "a b" plus a newline counts 2. Text made
                // only of those characters counts 0 and, in normal mode, disables publishing.
                String txt = s.toString().replace(" ", "").replace("\n", "");
                getBinding().tvCount.setText(String.valueOf(txt.length()));
                if (!isShareMode) updatePublishButton(!TextUtils.isEmpty(txt));
            }
        });
        // Keyboard height changes drive the emoji panel through onKeyboardHeightChanged.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> onKeyboardHeightChanged(height));
    }

    /**
     * Every clickable view routes to onClick, which dispatches by view id.
     */
    private void initListeners() {
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvPublish.setOnClickListener(this);
        getBinding().llyLocation.setOnClickListener(this);
        getBinding().itvDelLocation.setOnClickListener(this);
        getBinding().llyAddPhoto.setOnClickListener(this);
        getBinding().llyAddLink.setOnClickListener(this);
        getBinding().itvRemoveLink.setOnClickListener(this);
        getBinding().itvAddTheme.setOnClickListener(this);
        bindEditListeners();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus is requested first, then the mode is set up, then the listeners are bound, all
        // after super.onCreate so the binding is available.
        getBinding().etDynamic.requestFocus();
        initViewByType();
        initListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.tv_publish) {
            publishDynamic();
        } else if (id == R.id.lly_location) {
            // Without the permission, this screen's own rationale opens with a null request. With
            // it, the picker starts directly, without going through the dispatcher.
            if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showLocationRationale(null);
            } else {
                needAccessCoarseLocation();
            }
            KeyboardUtils.hideSoftInput(this);
        } else if (id == R.id.itv_del_location) {
            // Clearing the place also resets the row to the placeholder, and later posts carry no
            // location.
            poiItem = null;
            updateLocationView();
        } else if (id == R.id.lly_add_photo) {
            checkAlbumPermissionAndPick();
        } else if (id == R.id.lly_add_link) {
            showLinkInputDialog();
        } else if (id == R.id.itv_remove_link) {
            // Clears the link, so later posts omit the link id, and shows the image grid again.
            linkInfo = null;
            getBinding().clyLink.setVisibility(View.GONE);
            getBinding().rcyAddImg.setVisibility(View.VISIBLE);
        }
    }

    public void showLinkInputDialog() {
        // The popup is destroyed on dismiss, so each call builds a fresh one and replaces
        // linkPopup.
        linkPopup = (MyBasePopupView) new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .setOnBindViewListener((viewHolder, popup) -> bindLinkInputView(viewHolder, popup))
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        KeyboardUtils.hideSoftInput(PublishDynamicActivity.this, popupView);
                        super.onDismiss(popupView);
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener((viewHolder, v, popupView) -> onLinkInputClick(viewHolder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_input_confirm));
        linkPopup.show();
    }

    /**
     * Sets the prompt texts and opens the keyboard on the input as soon as the dialog content is
     * bound.
     */
    private void bindLinkInputView(BindViewHolder viewHolder, BasePopupView popup) {
        TextView tvTitle = viewHolder.getView(R.id.tv_input_title);
        TextView tvTips = viewHolder.getView(R.id.tv_input_tips);
        EditText etContent = viewHolder.getView(R.id.et_content);
        tvTitle.setText("请输入链接");
        tvTips.setText("* 仅支持示例社区平台下的域名链接与微信公众号文章链接");
        tvTips.setVisibility(View.VISIBLE);
        etContent.setHint("请输入有效链接");
        KeyboardUtils.showSoftInput(PublishDynamicActivity.this, etContent);
    }

    /**
     * Confirm does not close the dialog. An empty or invalid URL shows a warning, and a valid one
     * goes to analyzeLinks; showAnalysisResult closes the dialog on success.
     */
    private void onLinkInputClick(BindViewHolder viewHolder, View v, BasePopupView popup) {
        int id = v.getId();
        if (R.id.tv_confirm == id) {
            EditText editText = viewHolder.getView(R.id.et_content);
            String inputUrl = editText.getText().toString();
            if (TextUtils.isEmpty(inputUrl) || !PhoneUtils.checkURL(inputUrl)) {
                showIconToastWarning("请先输入有效链接");
                return;
            }
            if (!inputUrl.startsWith("http://") && !inputUrl.startsWith("https://")) {
                inputUrl = "https://" + inputUrl;
            }
            LogUtils.logD("-----------inputUrl：" + inputUrl);
            getPresenter().analyzeLinks(inputUrl);
        } else if (R.id.tv_cancel == id) {
            popup.dismiss();
        }
    }

    /**
     * Acts only on success. A false result changes nothing, not even the open dialog, while
     * success with a null entity hides the link card.
     */
    @Override
    public void showAnalysisResult(boolean aBoolean, AnalysisLinkInfoEntity linkInfoEntity) {
        if (aBoolean) {
            this.linkInfo = linkInfoEntity;
            if (this.linkInfo != null) {
                // Falls back to the raw link when the parsed title is empty.
                getBinding().tvLinkTitle.setText(TextUtils.isEmpty(linkInfo.getTitle()) ? linkInfo.getLink() : linkInfo.getTitle());
                // With no image, the link tag icon is shown. Otherwise the image loads into the
                // cover and the tag is hidden.
                if (TextUtils.isEmpty(linkInfo.getImage())) {
                    getBinding().ivTypeTag.setImageResource(R.drawable.ic_tag_link);
                    getBinding().ivTypeTag.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtils.loadImage(linkInfo.getImage(), getBinding().rivLinkCover);
                    getBinding().ivTypeTag.setVisibility(View.GONE);
                }

                getBinding().clyLink.setVisibility(View.VISIBLE);
                if (linkPopup != null) linkPopup.dismiss();
                // Scrolls to the bottom so the newly shown card is in view.
                getBinding().nslEditContent.fullScroll(View.FOCUS_DOWN);
            } else {
                getBinding().clyLink.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPublishSuccess(DynamicEntity dynamicEntity) {
        // With state 0, a dialog lets the user choose between staying and opening the post, and
        // the event carries the entity. With any other state, the detail page opens at once, the
        // event is posted without the entity and the screen finishes.
        if (dynamicEntity.getState() == 0) {
            //审核中
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(2 == dynamicType ? "发布成功" : "分享成功", "动态内容审核通过后所有人可见", "返回", "查看动态", aBoolean -> openDetailAndFinish(dynamicEntity, aBoolean));
            EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent(dynamicEntity));
        } else {
            RouterHelper.getInstance().navigate("/Dynamic/DynamicDetail", "id", dynamicEntity.getId());
            EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
            finish();
        }
    }

    @Override
    protected PublishDynamicContract.Presenter createPresenter() {
        return new PublishDynamicContract.Presenter(this);
    }

    @Override
    protected ActPublishDynamicBinding initViewBinding() {
        return ActPublishDynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to the dispatcher is what makes the annotated permission methods run after
        // the system dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        PublishDynamicActivityPermissionsDispatcher.onRequestPermissionsResult(PublishDynamicActivity.this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION})
    public void needAccessCoarseLocation() {
        if (LocationUtils.checkLocationEnabled(getApplicationContext())) {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            locationLauncher.launch(intent);
        } else {
            showToast("定位服务未开启，请点击设置-权限-打开所需权限");
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3000);
        }
    }

    /**
     * After the user has agreed once, the request proceeds without a second dialog; otherwise this
     * screen's rationale opens, carrying the request.
     */
    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    public void onLocationPermissionRequest(PermissionRequest request) {
        if (permissionRequested) {
            request.proceed();
        } else {
            showLocationRationale(request);
        }
    }

    /**
     * Confirming the retry dialog sets permissionRequested and runs the check again, so a
     * following rationale callback proceeds directly.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showDeniedToWrite() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "您没有授予权限，无法获取位置信息，是否尝试重新授权？", getString(com.zenlavex.common.R.string.dialog_cancel), getString(com.zenlavex.common.R.string.dialog_re_authorize), aBoolean -> requestLocationPermissionAfterRationale(aBoolean));
    }

    /**
     * After a permanent denial, the only way offered is the settings screen.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showNeverAskToWrite() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, "您没有授予权限，无法获取位置信息，是否前往开启？", getString(com.zenlavex.common.R.string.dialog_cancel), getString(com.zenlavex.common.R.string.dialog_go_to_open), aBoolean -> goToSettingsForLocation(aBoolean));
    }

    private void requestLocationPermissionAfterRationale(boolean state) {
        if (state) {
            permissionRequested = true;
            PublishDynamicActivityPermissionsDispatcher.needAccessCoarseLocationWithPermissionCheck(PublishDynamicActivity.this);
        }
    }

    /**
     * On confirm, when RomUtils.isMiui() is true, this tries to launch the named package and shows
     * a toast if that fails; on other systems it opens this app's details page in system settings.
     * Declining only shows a warning toast.
     */
    private void goToSettingsForLocation(boolean state) {
        if (state) {
            if (RomUtils.isMiui()) {
                boolean success = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!success) {
                    showLongToast(getString(com.zenlavex.common.R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                //进入系统设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * The request is null when this is opened from the location click, and non-null when the
     * dispatcher raises it.
     */
    public void showLocationRationale(PermissionRequest request) {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(com.zenlavex.common.R.string.dialog_reminder),
                        "定位权限便于获取你的大致位置信息",
                        getString(com.zenlavex.common.R.string.dialog_cancel),
                        getString(com.zenlavex.common.R.string.dialog_authorize),
                        aBoolean -> onLocationRationaleResult(request, aBoolean));
    }

    /**
     * With a request, the choice maps to proceed or cancel. A null request means the click path,
     * so confirming sets the flag and starts the dispatcher check.
     */
    private void onLocationRationaleResult(PermissionRequest request, boolean state) {
        if (state) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                PublishDynamicActivityPermissionsDispatcher.needAccessCoarseLocationWithPermissionCheck(PublishDynamicActivity.this);
            }
        } else {
            if (request != null) request.cancel();
        }
    }

    /**
     * Devices above API level 32 check READ_MEDIA_IMAGES; older ones check READ_EXTERNAL_STORAGE.
     * For example, on API 33 without media access, the media rationale opens with a null request,
     * while on API 31 with storage access the picker opens directly.
     */
    private void checkAlbumPermissionAndPick() {
        //动态图片权限
        permissionRequested = false;
        if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                onMediaPermissionRequest(null);
            } else {
                if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    onSdCardPermissionRequest(null);
                } else {
                    pickImages();
                }
            }
        } else {
            pickImages();
        }
    }

    /**
     * The dispatcher calls this once READ_MEDIA_IMAGES is granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void getReadMedia() {
        pickImages();
    }

    /**
     * The dispatcher calls this once READ_EXTERNAL_STORAGE is granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void getReadSdCard() {
        pickImages();
    }

    /**
     * Called directly with a null request from checkAlbumPermissionAndPick, or with a request by
     * the dispatcher. Once the flag is set, it proceeds or starts the check; otherwise it shows
     * the explanation dialog first.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    public void onMediaPermissionRequest(PermissionRequest request) {
        if (permissionRequested) {
            if (request != null) {
                request.proceed();
            } else {
                PublishDynamicActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(PublishDynamicActivity.this);
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_media_permission_need_album_please_open),
                            getString(R.string.dialog_cancel),
                            getString(R.string.dialog_authorize),
                            aBoolean -> onMediaRationaleResult(request, aBoolean));
        }
    }

    /**
     * Same flow as onMediaPermissionRequest, but for READ_EXTERNAL_STORAGE on older systems.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onSdCardPermissionRequest(PermissionRequest request) {
        if (permissionRequested) {
            if (request != null) {
                request.proceed();
            } else {
                PublishDynamicActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(PublishDynamicActivity.this);
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_write_permission_need_album_please_open),
                            getString(R.string.dialog_cancel),
                            getString(R.string.dialog_authorize),
                            aBoolean -> onSdCardRationaleResult(request, aBoolean));
        }
    }

    /**
     * Confirming the retry dialog re-runs the media check with the flag set, so the rationale is
     * not shown twice.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES})
    public void showDeniedToReadMedia() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_re_authorize),
                        aBoolean -> requestMediaPermissionAfterRationale(aBoolean));
    }

    /**
     * Only a confirm acts; cancelling leaves the flag and the permission unchanged.
     */
    private void requestMediaPermissionAfterRationale(boolean state) {
        if (state) {
            permissionRequested = true;
            PublishDynamicActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(PublishDynamicActivity.this);
        }
    }

    /**
     * A permanent media denial sends the user to settings through goToSettingsAfterDenied.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    public void showNeverAskToReadMedia() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_go_to_open),
                        aBoolean -> goToSettingsAfterDenied(aBoolean));
    }

    /**
     * The storage retry dialog uses the same texts as the media one but re-runs the storage check.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showDeniedToReadSdCard() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_re_authorize),
                        aBoolean -> requestSdCardPermissionAfterRationale(aBoolean));
    }

    /**
     * The flag is set before the check, so a rationale raised by it proceeds at once.
     */
    private void requestSdCardPermissionAfterRationale(boolean state) {
        if (state) {
            permissionRequested = true;
            PublishDynamicActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(PublishDynamicActivity.this);
        }
    }

    /**
     * A permanent storage denial sends the user to settings through goToSettingsForSdCard.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showNeverAskToReadSdCard() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_go_to_open),
                        aBoolean -> goToSettingsForSdCard(aBoolean));
    }

    /**
     * Mirrors onLocationRationaleResult for media: a null request means the direct call path, so
     * confirming sets the flag and runs the media check.
     */
    private void onMediaRationaleResult(PermissionRequest request, boolean state) {
        if (state) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                PublishDynamicActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(PublishDynamicActivity.this);
            }
        } else {
            if (request != null) request.cancel();
        }
    }

    /**
     * Storage counterpart of onMediaRationaleResult.
     */
    private void onSdCardRationaleResult(PermissionRequest request, boolean state) {
        if (state) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                PublishDynamicActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(PublishDynamicActivity.this);
            }
        } else {
            if (request != null) request.cancel();
        }
    }

    /**
     * Builds the grid if it does not exist yet, then opens the picker preloaded with the current
     * images and a limit of 9.
     */
    private void pickImages() {
        if (imageAdapter == null) initImageRecycler();
        KeyboardUtils.hideSoftInput(this);
        PictureSelectorHelper.newInstance(getApplicationContext()).showPictureSelector(this, imageAdapter.getData(), 9, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The result is applied on the UI thread before the adapter is touched.
                runOnUiThread(() -> updateSelectedMedia(result));
            }

            private void updateSelectedMedia(ArrayList<LocalMedia> list) {
                // isFull describes the new list and wasFull the old one, so the add tile can be
                // counted separately for removal and insertion.
                boolean isFull = list.size() >= imageAdapter.maxCount;
                int size = imageAdapter.getData().size();
                boolean wasFull = size >= imageAdapter.maxCount;
                // The removal range covers the old items, plus the add tile when the old grid was
                // below maxCount. For example, with 3 old items against a maxCount of 9, it
                // removes 4.
                imageAdapter.notifyItemRangeRemoved(0, wasFull ? size : size + 1);
                imageAdapter.getData().clear();
                imageAdapter.getData().addAll(list);
                LogUtils.logD("动态图片添加：--------->>" + JsonUtils.parseToJson(imageAdapter.getData()));
                // The insert count mirrors the removal count: 2 new images against a maxCount of 9
                // insert 3 items, including the add tile, while 9 images insert 9.
                imageAdapter.notifyItemRangeInserted(0, isFull ? list.size() : list.size() + 1);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same settings fallback as goToSettingsForLocation, using this module's strings, for a
     * permanent media denial.
     */
    private void goToSettingsAfterDenied(boolean state) {
        if (state) {
            if (RomUtils.isMiui()) {
                boolean success = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!success) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                //进入系统设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * Same settings fallback again, for a permanent storage denial.
     */
    private void goToSettingsForSdCard(boolean aBoolean) {
        if (aBoolean) {
            if (RomUtils.isMiui()) {
                boolean success = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!success) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                //进入系统设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + this.getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * The tapped position becomes the selected topic, which publishDynamic reads through
     * getSelectedTopicId.
     */
    private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
        topicAdapter.setSelectedPosition(position);
    }

    @Override
    public void showTopics(boolean aBoolean, List<TopicEntity> data) {
        // A null or empty list does nothing, so topicAdapter stays as it was, and while it is null
        // the bean gets no tag ids. Each non-empty call builds a new adapter.
        if (!ListUtils.isEmpty(data)) {
            getBinding().rcyRecommendGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            topicAdapter = new PublishDynamicSelectTopicRcyAdapter(getBinding().rcyRecommendGroup, data);
            topicAdapter.setOnItemClickListener((adapter, view, position) -> onTopicClick(adapter, view, position));
            // Preselects the topic that matches the launch topicId. When topicId is 0 or below, it
            // preselects the topic with id 5 instead. If no id matches, nothing is preselected.
            if (topicId > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (topicId == data.get(i).getId()) {
                        topicAdapter.setSelectedPosition(i);
                        getBinding().rcyRecommendGroup.scrollToPosition(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (5 == data.get(i).getId()) {
                        topicAdapter.setSelectedPosition(i);
                        getBinding().rcyRecommendGroup.scrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }
}
