/*
 * Adapts the Umeng push SDK to the app's PushService interface. init stores the application
 * context, and register obtains the PushAgent, registers the device and the vendor channels, and
 * installs the message and click handlers. The alias and tag methods forward to the agent. Every
 * SDK callback becomes a PushCommandBridge.transmitCommandResult call with a per-operation code
 * and a status of 0 on success or 1 on failure, so callers learn outcomes asynchronously. init
 * must run first, and enablePush, disablePush and listTags also need register, because only the
 * alias and tag methods create pushAgent lazily.
 */
package com.zenlavex.push.umeng;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.other.PushMsgBodyEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;

import com.zenlavex.push.core.PushCommandBridge;
import com.zenlavex.push.core.PushService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import com.zenlavex.basic.util.DebugLogger;
import com.zenlavex.push.store.PushTokenStore;

/**
 * Description:U-Push
 */
public class UMengPushService implements PushService {

    public static final String UMENG_PUSH_PLATFORM_NAME = "UMengPush";
    public static final int UMENG_PUSH_PLATFORM_CODE = 1001;
    private static final String TAG = "UMengPmPush-";
    /**
     * Application context stored by init; register's cast to Application depends on this being the
     * application context and not the caller's.
     */
    private Context context;
    /**
     * Set only by the register success callback; getPushToken reads the stored copy instead, so
     * this field stays null in an instance where registration has not succeeded yet.
     */
    private String pushToken;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void register() {
        // Creates the agent that enablePush, disablePush and listTags use without a null check.
        pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName(context.getPackageName());
        // Registration is asynchronous, and both callbacks report under code 2000: status 0 with
        // the token on success, or status 1 with the SDK's two error strings on failure.
        pushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                pushToken = deviceToken;
                // Stored under the platform name because getPushToken reads only the store.
                PushTokenStore.savePushToken(UMENG_PUSH_PLATFORM_NAME, pushToken);
                // 注册成功会返回device token
                PushCommandBridge.transmitCommandResult(context,
                        2000, 0, pushToken, null, null);
                DebugLogger.d(TAG + "[注册成功]:----------" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // pushToken here is whatever an earlier success left, or null if there was none.
                PushCommandBridge.transmitCommandResult(context, 2000,
                        1, pushToken, s, s1);
            }
        });
        // Vendor channels are registered only in the main process; a call from another process
        // still gets the Umeng registration, handlers and settings below.
        if (UMUtils.isMainProgress(context)) {
            //小米通道
            MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
            //华为通道
            HuaWeiRegister.register((Application) context);
            //魅族通道
            MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            //OPPO通道
            OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            //VIVO通道
            VivoRegister.register(context);
            //荣耀通道
            HonorRegister.register(context);
        }

        pushAgent.setPushCheck(true);
        pushAgent.setDisplayNotificationNumber(0);
        //消息和点击事件分发处理
        setNotificationHandlers();

        // 勿扰模式
        pushAgent.setNoDisturbMode(23, 0, 6, 0);
    }

    @Override
    public void unRegister() {
        // Only these two vendor channels are unregistered; the Umeng registration, alias and tags
        // are left as they are.
        MiPushRegistar.unregister(context);
        VivoRegister.unregister(context);
    }

    @Override
    public int getPlatformCode() {
        return UMENG_PUSH_PLATFORM_CODE;
    }

    @Override
    public String getPlatformName() {
        return UMENG_PUSH_PLATFORM_NAME;
    }

    @Override
    public int getChannelType() {
        return 0;
    }

    @Override
    public String getPushToken() {
        // Reads PushTokenStore and not the field, so it returns the last token saved for this
        // platform name even on an instance where register never succeeded.
        return PushTokenStore.getPushToken(UMENG_PUSH_PLATFORM_NAME);
    }


    @Override
    public void resetState() {

    }


    @Override
    public void enablePush() {
        // Reports code 2009 with status 0 or 1; the message text is the same either way, and the
        // SDK's error strings are dropped.
        pushAgent.enable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
                PushCommandBridge.transmitCommandResult(context, 2009, 0, "重启推送", null, null);
            }

            @Override
            public void onFailure(String s, String s1) {
                PushCommandBridge.transmitCommandResult(context, 2009, 1, "重启推送", null, null);
            }
        });
    }

    @Override
    public void disablePush() {
        // Same pattern as enablePush under code 2010; failure details from the SDK are not passed
        // on.
        pushAgent.disable(new UPushSettingCallback() {
            @Override
            public void onSuccess() {
                PushCommandBridge.transmitCommandResult(context, 2010, 0, "关闭推送", null, null);
            }

            @Override
            public void onFailure(String s, String s1) {
                PushCommandBridge.transmitCommandResult(context, 2010, 1, "关闭推送", null, null);

            }
        });
    }

    /**
     * Called from register after pushAgent is assigned, so the setters below always have an agent.
     */
    private void setNotificationHandlers() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                DebugLogger.d(TAG + "ScenesJump [接收到TCP通道消息]:----------\n" + JsonUtils.parseToJson(uMessage));

                // Runs before tracking and before the SDK builds the notification, so bridge
                // listeners get the raw title, text, ticker, custom and extra of every message
                // this handler sees.
                PushCommandBridge.transmitNotification(context, uMessage.msg_id,
                        uMessage.title, uMessage.text, uMessage.ticker, uMessage.custom, uMessage.extra);

                Map<String, Object> param = new HashMap<>();
                // extra is serialized back to JSON and parsed as ExtraBean only to read the page
                // URL; if parsing gives null, the event is tracked with just push_channel=1.
                PushMsgBodyEntity.ExtraBean bodyEntity = JsonUtils.parseToObject(JsonUtils.parseToJson(uMessage.extra),
                        PushMsgBodyEntity.ExtraBean.class);
                if (bodyEntity != null) {
                    param.put("page_url", bodyEntity.getPageURL());
                }
                param.put("push_channel", 1);

                EventTrackingHelper.newInstance(context).addEvent("receive",
                        "push_notification",
                        "app::push@notification",
                        "special::push", param);

                // Returning the superclass result keeps the SDK's default notification; this
                // override only adds side effects.
                return super.getNotification(context, uMessage);
            }
        };

        pushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // Default behavior first, then only a log line.
                super.launchApp(context, uMessage);
                DebugLogger.d(TAG + "ScenesJump [通知点击]:(打开应用)----------\n" + uMessage.title + "--" + uMessage.extra);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Order: the default handling, then click tracking with the same parameter shape
                // as receipt, then the jump to the page URL if extra parsed, and finally the
                // bridge click event.
                super.openActivity(context, uMessage);
                DebugLogger.d(TAG + "ScenesJump [通知点击]:(打开目标Activity)----------\n" + uMessage.title + "--" + uMessage.extra);
                PushMsgBodyEntity.ExtraBean bodyEntity = JsonUtils.parseToObject(JsonUtils.parseToJson(uMessage.extra),
                        PushMsgBodyEntity.ExtraBean.class);
                Map<String, Object> param = new HashMap<>();
                if (bodyEntity != null) {
                    param.put("page_url", bodyEntity.getPageURL());
                }
                param.put("push_channel", 1);
                EventTrackingHelper.newInstance(context).addEvent("click",
                        "push_notification",
                        "app::push@notification",
                        "special::push", param);

                // 拉起目标页面
                if (bodyEntity != null) {
                    // The jump is skipped when extra did not parse, but the bridge click below is
                    // still sent.
                    ScenesJumpHelper.checkJumpByType(context, "fromPush", bodyEntity.getPageURL());
                }

                // 把当前的这条通知点击传递出去
                PushCommandBridge.transmitNotificationClick(context, uMessage.msg_id,
                        uMessage.title, uMessage.ticker, uMessage.custom, uMessage.extra);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                DebugLogger.d(TAG + "ScenesJump [通知点击]:(打开链接)----------\n" + uMessage.title + "--" + uMessage.extra);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // There is no super call, so a custom action is only logged.
                DebugLogger.d(TAG + "ScenesJump [通知点击]:(自定义行为)----------\n" + uMessage.title + "--" + uMessage.custom + "-----" + uMessage.extra);
            }
        };
        // 使用自定义点击处理
        pushAgent.setNotificationClickHandler(clickHandler);
    }


    /**
     * Assigned by register, or lazily by the alias and tag methods through
     * PushAgent.getInstance(context), which needs init to have run.
     */
    private PushAgent pushAgent;

    @Override
    public void listTags() {
        // Reports through onGetTagsResult under code 2004.
        pushAgent.getTagManager().getTags(this::onGetTagsResult);
    }

    private void onGetTagsResult(boolean success, List<String> list) {
        if (success) {
            DebugLogger.d(TAG + "获取标签成功");
            // The list is appended as text after the prefix, e.g. tags [a, b] give a message
            // ending in "UMengPmPush-[a, b]".
            PushCommandBridge.transmitCommandResult(context, 2004, 0, "获取标签结果：" + TAG + list, null, null);
        } else {
            DebugLogger.d(TAG + "获取标签异常");
            PushCommandBridge.transmitCommandResult(context, 2004, 1, null, null, null);
        }
    }

    @Override
    public void deleteAlias(String uid) {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        // ALIAS_TYPE 是别名类型
        pushAgent.deleteAlias(uid, ALIAS_TYPE, this::onDeleteAliasResult);
    }

    /**
     * setAlias and deleteAlias both pass this type, so deleteAlias acts on the alias that setAlias
     * set for the same uid.
     */
    private static final String ALIAS_TYPE = "PM";

    @Override
    public void setAlias(String uid) {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        // The outcome goes to onSetAliasResult under code 2005.
        pushAgent.setAlias(uid, ALIAS_TYPE, this::onSetAliasResult);
    }

    @Override
    public void deleteTags(List<String> tags) {
        // An empty list returns early, so no 2003 result is sent for it.
        if (ListUtils.isEmpty(tags)) return;
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        // list2Array converts the list to the array form the tag manager takes; the outcome goes
        // to onDeleteTagsResult under code 2003.
        pushAgent.getTagManager().deleteTags(this::onDeleteTagsResult, ListUtils.list2Array(tags));
    }

    @Override
    public void setTags(List<String> list) {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        // Replaces the tags instead of appending to them. It reads the current tags, deletes them
        // all, and calls addTags only inside the delete callback; e.g. current [a, b] with list
        // [c] deletes a and b, then adds c and reports 2002. A failed read or delete only logs, so
        // no result code is sent.
        pushAgent.getTagManager().getTags((b, list1) -> {
            if (b) {
                DebugLogger.d(TAG + "添加标签-获取原有标签成功--" + list1.toString());
                if (ListUtils.isEmpty(list1)) {
                    addTags(list);
                } else {
                    {
                        DebugLogger.d(TAG + "添加标签-原有标签>>---" + JsonUtils.parseToJson(list1));
                        // A list holding a single empty string counts as having no tags, so
                        // nothing is deleted before adding.
                        if (list1.size() == 1 && "".equals(list1.get(0))) {
                            addTags(list);
                        } else {
                            pushAgent.getTagManager().deleteTags((b1, result) -> {
                                if (b1) {
                                    DebugLogger.d(TAG + "添加标签-清除原有标签成功");
                                    addTags(list);
                                } else {
                                    DebugLogger.d(TAG + "添加标签-清除标签异常" + "[" + result.errors + "]");
                                }
                            }, ListUtils.list2Array(list1));

                        }
                    }
                }

            } else {
                DebugLogger.d(TAG + "添加标签-获取原有标签异常");
            }
        });
    }


    @Override
    public void addTags(List<String> tags) {
        // An empty list returns early with no result; otherwise the requested tags and the outcome
        // go to onAddTagsResult under code 2002.
        if (ListUtils.isEmpty(tags)) return;
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        pushAgent.getTagManager().addTags((isSuccess, result) ->
                onAddTagsResult(tags, isSuccess, result), ListUtils.list2Array(tags));
    }

    @Override
    public void clearTags() {
        if (pushAgent == null) {
            pushAgent = PushAgent.getInstance(context);
        }
        // The current tags are read first, and the deletion happens in clearExistingTags.
        pushAgent.getTagManager().getTags((isSuccess, list) ->
                clearExistingTags(isSuccess, list));
    }

    private void onSetAliasResult(boolean success, String response) {
        if (success) {
            DebugLogger.d(TAG + "设置别名成功");
            PushCommandBridge.transmitCommandResult(context, 2005, 0, "设置别名结果：" + TAG + response, null, null);
        } else {
            DebugLogger.d(TAG + "设置别名异常" + "[" + response + "]");
            // On failure the SDK response goes in the last argument, the same slot that
            // result.errors uses in the tag callbacks.
            PushCommandBridge.transmitCommandResult(context, 2005, 1, null, null, response);
        }
    }

    private void onAddTagsResult(List<String> tags, boolean isSuccess, ITagManager.Result result) {
        if (isSuccess) {
            DebugLogger.d(TAG + "添加标签成功");
            // The message joins the prefix, the requested tags and the result's string form, e.g.
            // tags [c] give "添加标签结果：UMengPmPush-[c]" followed by the result.
            PushCommandBridge.transmitCommandResult(context, 2002, 0, "添加标签结果：" + TAG + tags + result, null, null);
        } else {
            DebugLogger.d(TAG + "添加标签异常" + "[" + result.errors + "]");
            PushCommandBridge.transmitCommandResult(context, 2002, 1, null, null, result.errors);
        }
    }

    private void onDeleteAliasResult(boolean success, String response) {
        if (success) {
            DebugLogger.d(TAG + "删除别名成功");
            PushCommandBridge.transmitCommandResult(context, 2006, 0, "设置别名结果：" + TAG + response, null, null);
        } else {
            DebugLogger.d(TAG + "删除别名成功" + "[" + response + "]");
            PushCommandBridge.transmitCommandResult(context, 2006, 1, null, null, response);
        }
    }

    private void onDeleteTagsResult(boolean isSuccess, ITagManager.Result result) {
        if (isSuccess) {
            DebugLogger.d(TAG + "删除标签成功");
            PushCommandBridge.transmitCommandResult(context, 2003, 0, "删除标签成功", null, null);
        } else {
            DebugLogger.d(TAG + "删除标签异常" + "[" + result.errors + "]");
            PushCommandBridge.transmitCommandResult(context, 2003, 1, null, null, result.errors);
        }
    }

    /**
     * Returns without deleting or reporting when the list is empty or holds only one empty string;
     * a failed read only logs. Deletion outcomes go to onCleanTagsResult.
     */
    private void clearExistingTags(boolean isSuccess, List<String> list) {
        if (isSuccess) {
            DebugLogger.d(TAG + "清空标签-获取原有标签成功--" + list.toString());
            if (ListUtils.isEmpty(list)) {
                return;
            } else {
                {
                    DebugLogger.d(TAG + "清空标签-原有标签>>--" + JsonUtils.parseToJson(list));
                    if (list.size() == 1 && "".equals(list.get(0))) {
                        return;
                    }
                    // Deletes exactly the tags just read, so tags added between the read and this
                    // call are kept.
                    pushAgent.getTagManager().deleteTags(this::onCleanTagsResult, ListUtils.list2Array(list));
                }
            }
        } else {
            DebugLogger.d(TAG + "清空标签-获取原有标签异常");
        }
    }

    /**
     * Uses the same code 2003 as deleteTags; the two differ only in the message text.
     */
    private void onCleanTagsResult(boolean isSuccess, ITagManager.Result result) {
        if (isSuccess) {
            DebugLogger.d(TAG + "清除标签成功");
            PushCommandBridge.transmitCommandResult(context, 2003, 0, "清除标签成功", null, null);
        } else {
            DebugLogger.d(TAG + "清除标签异常" + "[" + result.errors + "]");
            PushCommandBridge.transmitCommandResult(context, 2003, 1, null, null, result.errors);
        }
    }

}
