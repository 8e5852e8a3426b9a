/*
 * One-to-one chat screen that starts from either a full topic detail or a conversation summary and
 * keeps the peer uid and topic id in fields. Messages load with a time cursor and a direction:
 * history when pulling down at the top, and new messages from a five-second poll that runs only
 * between onResume and onPause. Every batch from the presenter, whether loaded or just sent,
 * passes through newMessagesOf, which drops rows already shown and sorts by createTime. The batch
 * is then prepended, appended or put in place of a resent row. The bottom bar switches between the
 * keyboard and an emoji grid and sends text or up to nine images, and long-pressing a message
 * offers copy, delete or report.
 */
package com.zenlavex.message.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ChildLongClickListener;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.message.ItemChatMultiEntity;
import com.zenlavex.common.entity.message.SendMessageBean;
import com.zenlavex.common.entity.message.TopicInfoEntity;
import com.zenlavex.common.helper.pictureselector.PictureSelectorHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.message.R;
import com.zenlavex.message.databinding.ActPrivateChatBinding;
import com.zenlavex.message.databinding.LayoutHeaderChatNoMoreBinding;
import com.zenlavex.message.ui.adapter.ChatEmojiRcyAdapter;
import com.zenlavex.message.ui.adapter.PrivateChatRcyAdapter;
import com.zenlavex.message.ui.contract.PrivateChatContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 私信聊天：extra "TopicDetailEntity"（ChatTopicDetailEntity）或 "TopicInfoEntity"（消息中心的会话）
 */
@Route(path = "/Message/PrivateChat", extras = ARouterExtras.IS_LOGIN)
public class PrivateChatActivity extends BaseBindingUiActivity<PrivateChatContract.Presenter, ActPrivateChatBinding>
        implements PrivateChatContract.PrivateChatView {

    /**
     * 加载更早的消息（下拉）
     */
    private static final int DIRECTION_HISTORY = 1;
    /**
     * 加载最后一条之后的新消息（轮询）
     */
    private static final int DIRECTION_NEW = 2;
    /**
     * 举报模块：私信
     */
    private static final int REPORT_MODULE_MESSAGE = 401;
    /**
     * Delay in milliseconds between polls, and also before the first poll after resuming.
     */
    private static final long POLL_INTERVAL = 5000L;

    private PrivateChatRcyAdapter mChatAdapter;
    private LinearLayoutManager mChatLayoutManager;
    /**
     * Report reasons, fetched on the first report and reused afterwards.
     */
    private List<ReportTypeEntity> mReportTypes;

    /**
     * 对方 uid
     */
    private int mUid;
    /**
     * 会话 id，尚未聊过时为 0
     */
    private int mTopicId;
    /**
     * Guards loadFirstMessages so the first page is requested once, although both onCreate and
     * showTopicInfo call it.
     */
    private boolean mMessagesRequested;

    /**
     * Bound to the main looper, so the poll task runs on the UI thread and can read the adapter.
     */
    private final Handler mPollHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            loadNewMessages();
            // The task reschedules itself after each run, and the removeCallbacks call in onPause
            // is the only thing that ends the chain.
            mPollHandler.postDelayed(this, POLL_INTERVAL);
        }
    };

    @Override
    protected PrivateChatContract.Presenter createPresenter() {
        return new PrivateChatContract.Presenter(this);
    }

    @Override
    protected ActPrivateChatBinding initViewBinding() {
        return ActPrivateChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChatList();
        initEmojiList();
        // Starts with the emoji grid closed and the emoji icon showing.
        showEmojiPanel(false);

        Serializable detail = getIntent().getSerializableExtra("TopicDetailEntity");
        Serializable info = getIntent().getSerializableExtra("TopicInfoEntity");
        // The detail extra wins when both are present, and with neither mUid stays 0, which blocks
        // sending text and images.
        if (detail instanceof ChatTopicDetailEntity) {
            showTopicInfo((ChatTopicDetailEntity) detail);
        } else if (info instanceof TopicInfoEntity) {
            TopicInfoEntity topicInfo = (TopicInfoEntity) info;
            mUid = topicInfo.getUid();
            mTopicId = topicInfo.getTopicId();
            setTitle(topicInfo.getUName());
            // The summary already carries the topic id, so messages load at once while
            // loadTopicInfo fetches the fuller detail that arrives in showTopicInfo.
            loadFirstMessages();
            getPresenter().loadTopicInfo(mUid);
        }
    }

    private void initChatList() {
        mChatLayoutManager = new LinearLayoutManager(this);
        getBinding().chatRecycler.setLayoutManager(mChatLayoutManager);
        mChatAdapter = new PrivateChatRcyAdapter(getBinding().chatRecycler);
        mChatAdapter.setOnItemChildClickListener(new ChildClickListener<PrivateChatRcyAdapter, ItemChatMultiEntity>() {
            @Override
            protected void handleItemChildClick(PrivateChatRcyAdapter adapter, View view, int viewId, int position, ItemChatMultiEntity item) {
                if (item == null) {
                    return;
                }
                if (viewId == R.id.civ_avatar) {
                    // Opens the profile of the sender, using the uid of the message.
                    RouterHelper.getInstance().navigate(PrivateChatActivity.this, "/User/UserProfile", "uid", item.getUid());
                } else if (viewId == R.id.iv_send_fail) {
                    // A resend passes the row position so onMessagesSent can put the result where
                    // the failed row was.
                    getPresenter().resendMessage(item.getId(), mUid, position);
                }
            }
        });
        mChatAdapter.setOnItemChildLongClickListener(new ChildLongClickListener<PrivateChatRcyAdapter, ItemChatMultiEntity>() {
            @Override
            protected boolean handleItemChildLongClick(PrivateChatRcyAdapter adapter, View view, int viewId, int position, ItemChatMultiEntity item) {
                if (item == null) {
                    return false;
                }
                // true marks the long press as handled once the dialog is shown.
                showOperationDialog(viewId, position, item);
                return true;
            }
        });
        getBinding().chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Once the list can no longer scroll down, the newest rows are in view, so the
                // new-message hint is hidden.
                if (!recyclerView.canScrollVertically(1)) {
                    getBinding().newMessageTips.setVisibility(View.GONE);
                }
            }
        });
        // Only pull-down is used, for older history, and newer messages arrive by polling instead
        // of load-more.
        getBinding().chatRefresh.setEnableLoadMore(false);
        getBinding().chatRefresh.setOnRefreshListener(refreshLayout -> loadHistoryMessages());
        getBinding().newMessageTips.setVisibility(View.GONE);
    }

    private void initEmojiList() {
        // Seven emoji per row.
        getBinding().emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        ChatEmojiRcyAdapter emojiAdapter = new ChatEmojiRcyAdapter(getBinding().emojiRecycler, ChatFaceUtils.getFaceList());
        emojiAdapter.setOnItemClickListener(new ItemClickListener<ChatEmojiRcyAdapter, String>() {
            @Override
            protected void onItemClick(ChatEmojiRcyAdapter adapter, View view, int position, String face) {
                insertFace(face);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling begins one interval after resuming and stops in onPause, so a paused chat sends
        // no poll requests.
        mPollHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPollHandler.removeCallbacks(mPollTask);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().sendText.setOnClickListener(this);
        getBinding().emojiIcon.setOnClickListener(this);
        getBinding().keyboardIcon.setOnClickListener(this);
        getBinding().choiceImgIcon.setOnClickListener(this);
        getBinding().newMessageTips.setOnClickListener(this);
        getBinding().inputEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getBinding().sendText) {
            sendTextMessage();
        } else if (v == getBinding().emojiIcon) {
            // The keyboard is hidden first so the emoji grid takes its place.
            KeyboardUtils.hideSoftInput(this, getBinding().inputEdit);
            showEmojiPanel(true);
        } else if (v == getBinding().keyboardIcon) {
            showEmojiPanel(false);
            // The field takes focus before the soft keyboard is shown for it.
            getBinding().inputEdit.requestFocus();
            KeyboardUtils.showSoftInput(this, getBinding().inputEdit);
        } else if (v == getBinding().inputEdit) {
            // Tapping the input closes the emoji grid so the keyboard can take its place.
            showEmojiPanel(false);
        } else if (v == getBinding().choiceImgIcon) {
            chooseImages();
        } else if (v == getBinding().newMessageTips) {
            scrollToBottom();
        }
    }

    private void showEmojiPanel(boolean show) {
        getBinding().emojiRecycler.setVisibility(show ? View.VISIBLE : View.GONE);
        getBinding().emojiIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        getBinding().keyboardIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 在光标处插入表情，并把输入内容中的表情显示为图片
     */
    private void insertFace(String face) {
        // getSelectionStart gives -1 when the field has no cursor, so the face is then inserted at
        // the start.
        int start = Math.max(getBinding().inputEdit.getSelectionStart(), 0);
        Editable editable = getBinding().inputEdit.getText();
        editable.insert(start, face);
        // setText replaces the whole content with the face-rendered version and loses the cursor,
        // so it is put back after the face: a cursor at 1 and a 4-character face give 5.
        getBinding().inputEdit.setText(ChatFaceUtils.getFaceSupportText(this, editable.toString()));
        getBinding().inputEdit.setSelection(start + face.length());
    }

    private void sendTextMessage() {
        String content = getBinding().inputEdit.getText().toString();
        // Whitespace-only text is not sent, and nothing is sent without a peer uid.
        if (TextUtils.isEmpty(content.trim()) || mUid <= 0) {
            return;
        }
        SendMessageBean bean = new SendMessageBean();
        // Type 0 marks a text message.
        bean.setMessageType(0);
        bean.setToUid(mUid);
        // With no topic yet, the topic id stays unset, and onMessagesSent fetches it after the
        // first send.
        if (mTopicId > 0) {
            bean.setTopicId(mTopicId);
        }
        bean.setContent(content);
        List<SendMessageBean> messages = new ArrayList<>();
        messages.add(bean);
        // -1 marks a new send rather than a resend, so onMessagesSent appends the result and
        // scrolls down.
        getPresenter().sendMessages(messages, -1);
        // The input is cleared at once, before the send result is known.
        getBinding().inputEdit.setText("");
    }

    private void chooseImages() {
        if (mUid <= 0) {
            return;
        }
        // Allows up to nine pictures per pick.
        PictureSelectorHelper.newInstance(getApplicationContext()).showPictureSelector(this, null, 9,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        List<String> paths = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // The file path of each picked item is what gets sent.
                            paths.add(media.getRealPath());
                        }
                        if (!ListUtils.isEmpty(paths)) {
                            // The presenter call is posted to the UI thread, and mTopicId may
                            // still be 0 for a chat that has not started.
                            runOnUiThread(() -> getPresenter().sendImgMessages(paths, mUid, mTopicId));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 长按消息：文字可复制，自己的可删除，对方的可举报
     */
    private void showOperationDialog(int viewId, int position, ItemChatMultiEntity item) {
        // The long-pressed view id decides the options: text bubbles allow copy, and the
        // sending-side text or image allows delete while anything else allows report.
        boolean isText = viewId == R.id.tv_send_text || viewId == R.id.tv_rec_text;
        boolean isSend = viewId == R.id.tv_send_text || viewId == R.id.riv_send_img;
        List<String> operations = new ArrayList<>();
        if (isText) {
            operations.add("复制");
        }
        // Example: an own text message gives copy and delete, and a received image gives only
        // report.
        operations.add(isSend ? "删除" : "举报");
        new PmDialog.Builder(this).showBottomOperationDialog(operations, (text, index) -> {
            // Choices are matched by their label, so these strings must match the ones added
            // above.
            if ("复制".equals(text)) {
                // A message with no content copies an empty string.
                copyText(item.getContent() != null ? item.getContent().getText() : "");
            } else if ("删除".equals(text)) {
                getPresenter().deleteMessage(item.getId(), position);
            } else if ("举报".equals(text)) {
                if (ListUtils.isEmpty(mReportTypes)) {
                    // Reasons are fetched first, and showReportTypes then opens the reason dialog
                    // for this position.
                    getPresenter().loadReportTypes(true, position);
                } else {
                    showReportDialog(position);
                }
            }
        });
    }

    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
            showIconToastOk("已复制");
        }
    }

    private void showReportDialog(int position) {
        // Checks position again because the list may have changed while the reasons loaded.
        if (position < 0 || position >= mChatAdapter.getData().size() || ListUtils.isEmpty(mReportTypes)) {
            return;
        }
        // The item is captured now, so the report targets this message even if rows shift before a
        // reason is chosen.
        ItemChatMultiEntity item = mChatAdapter.getData().get(position);
        List<String> names = new ArrayList<>();
        for (ReportTypeEntity type : mReportTypes) {
            // A null reason keeps an empty label, so dialog indices still line up with
            // mReportTypes.
            names.add(type != null ? type.getName() : "");
        }
        new PmDialog.Builder(this).showBottomOperationDialog(names, (text, index) -> {
            if (index >= 0 && index < mReportTypes.size() && mReportTypes.get(index) != null) {
                // The chosen index maps straight back into mReportTypes because one label was
                // added per entry.
                getPresenter().report(REPORT_MODULE_MESSAGE, mReportTypes.get(index).getCode(), item.getId());
            }
        });
    }

    private void loadFirstMessages() {
        if (mTopicId > 0 && !mMessagesRequested) {
            mMessagesRequested = true;
            // Cursor 0 with the history direction is the initial load, and it runs only once a
            // topic id is known.
            getPresenter().loadTopicMessages(mTopicId, 0, DIRECTION_HISTORY);
        }
    }

    private void loadHistoryMessages() {
        if (mTopicId <= 0) {
            // With no topic there is nothing older to fetch, so the spinner is just stopped.
            getBinding().chatRefresh.finishRefresh();
            return;
        }
        // The cursor is the createTime of row 0, the oldest, since rows are kept oldest first.
        long firstTime = ListUtils.isEmpty(mChatAdapter.getData()) ? 0 : mChatAdapter.getData().get(0).getCreateTime();
        getPresenter().loadTopicMessages(mTopicId, firstTime, DIRECTION_HISTORY);
    }

    private void loadNewMessages() {
        // Polling waits until messages are shown, because it needs the newest row's time as its
        // cursor.
        if (mTopicId <= 0 || ListUtils.isEmpty(mChatAdapter.getData())) {
            return;
        }
        long lastTime = mChatAdapter.getData().get(mChatAdapter.getData().size() - 1).getCreateTime();
        getPresenter().loadTopicMessages(mTopicId, lastTime, DIRECTION_NEW);
    }

    private void scrollToBottom() {
        getBinding().newMessageTips.setVisibility(View.GONE);
        // The check avoids scrolling to position -1 on an empty list.
        if (mChatAdapter.getItemCount() > 0) {
            getBinding().chatRecycler.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 去掉列表里已有的消息（按 id），按时间从早到晚排列
     */
    private List<ItemChatMultiEntity> newMessagesOf(List<ItemChatMultiEntity> messages) {
        List<ItemChatMultiEntity> result = new ArrayList<>();
        if (ListUtils.isEmpty(messages)) {
            return result;
        }
        // Only positive ids are recorded, so rows with an id of 0 or less are never treated as
        // duplicates.
        Set<Integer> shownIds = new HashSet<>();
        for (ItemChatMultiEntity shown : mChatAdapter.getData()) {
            if (shown != null && shown.getId() > 0) {
                shownIds.add(shown.getId());
            }
        }
        for (ItemChatMultiEntity message : messages) {
            // Example: shown ids 10 and 11 with a batch of 11 and 12 give just 12.
            if (message != null && (message.getId() <= 0 || !shownIds.contains(message.getId()))) {
                result.add(message);
            }
        }
        // Sorting here lets callers prepend or append the batch without reordering the list.
        Collections.sort(result, (a, b) -> Long.compare(a.getCreateTime(), b.getCreateTime()));
        return result;
    }

    @Override
    public void showTopicInfo(ChatTopicDetailEntity topicEntity) {
        if (topicEntity == null) {
            return;
        }
        // The uid from the detail replaces any set in onCreate.
        mUid = topicEntity.getUid();
        // A detail without a topic id does not clear one already known.
        if (topicEntity.getTopicId() > 0) {
            mTopicId = topicEntity.getTopicId();
        }
        setTitle(topicEntity.getUName());
        // The limit notice appears only for a non-friend whose exceed flag is set, and its confirm
        // button does nothing more.
        if (!topicEntity.isIsFriend() && topicEntity.getExceedInfo() != null && topicEntity.getExceedInfo().isIsExceed()) {
            new PmDialog.Builder(this).showTipsConfirmDialog(topicEntity.getExceedInfo().getDesc(), null, null,
                    getString(R.string.dialog_confirm_to_know), aBoolean -> {
                    });
        }
        // For a chat opened from a summary the guard makes this a no-op, and after a first send it
        // starts loading the topic whose id just arrived.
        loadFirstMessages();
    }

    @Override
    public void showTopicMessages(boolean isSuccess, List<ItemChatMultiEntity> messages, int requestDirection) {
        if (requestDirection == DIRECTION_HISTORY) {
            // Only history requests drive the pull-down spinner, and polls have no spinner to
            // stop.
            getBinding().chatRefresh.finishRefresh(isSuccess);
        }
        // A failure is handled like an empty batch and changes nothing.
        List<ItemChatMultiEntity> newMessages = isSuccess ? newMessagesOf(messages) : null;
        if (ListUtils.isEmpty(newMessages)) {
            return;
        }
        // The first batch of either direction fills the list and jumps to the newest row.
        if (ListUtils.isEmpty(mChatAdapter.getData())) {
            mChatAdapter.setNewData(newMessages);
            scrollToBottom();
        } else if (requestDirection == DIRECTION_HISTORY) {
            // Older messages go above the current rows, so the view stays at its position.
            mChatAdapter.addData(0, newMessages);
        } else {
            // Checked before appending, because new rows make the list scrollable again: a reader
            // at the bottom follows them, and anyone else sees the hint.
            boolean atBottom = !getBinding().chatRecycler.canScrollVertically(1);
            mChatAdapter.addData(newMessages);
            if (atBottom) {
                scrollToBottom();
            } else {
                getBinding().newMessageTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onMessagesSent(boolean isSuccess, List<ItemChatMultiEntity> messages, int position) {
        if (!isSuccess) {
            return;
        }
        // A resend passes the row position: the old row is replaced by the result.
        if (position >= 0 && position < mChatAdapter.getData().size()) {
            mChatAdapter.remove(position);
        }
        // Duplicates are checked against the rows left after the failed one is removed.
        List<ItemChatMultiEntity> sent = newMessagesOf(messages);
        if (!ListUtils.isEmpty(sent)) {
            if (position >= 0 && position <= mChatAdapter.getData().size()) {
                // position equal to the size is allowed, so a resent last row goes back at the
                // end.
                mChatAdapter.addData(position, sent);
            } else {
                mChatAdapter.addData(sent);
                scrollToBottom();
            }
        } else {
            // When nothing new came back, a poll runs at once to fetch anything after the newest
            // row.
            loadNewMessages();
        }
        // 首次发送后才有会话 id
        if (mTopicId <= 0) {
            // showTopicInfo then stores the id and starts the first load.
            getPresenter().loadTopicInfo(mUid);
        }
    }

    @Override
    public void onMessageDeleted(boolean isSuccess, int messageId, int pos) {
        // The loading dialog is closed whatever the result.
        closeLoadingDialog();
        // The row is removed only if pos still holds the same message id, since rows may shift
        // while the delete runs.
        if (isSuccess && pos >= 0 && pos < mChatAdapter.getData().size()
                && mChatAdapter.getData().get(pos).getId() == messageId) {
            mChatAdapter.remove(pos);
        }
    }

    @Override
    public void showReportTypes(List<ReportTypeEntity> reportConfig, int pos, boolean needToast) {
        mReportTypes = reportConfig;
        // A negative pos only stores the reasons and opens no dialog.
        if (pos >= 0) {
            showReportDialog(pos);
        }
    }

    @Override
    public void showNoMoreMessages() {
        // Pull-down is turned off because nothing older remains.
        getBinding().chatRefresh.setEnableRefresh(false);
        // The header count check keeps the no-more header from being added twice.
        if (mChatAdapter.getHeaderLayoutCount() == 0) {
            mChatAdapter.addHeaderView(LayoutHeaderChatNoMoreBinding.inflate(getLayoutInflater()).getRoot());
        }
    }
}
