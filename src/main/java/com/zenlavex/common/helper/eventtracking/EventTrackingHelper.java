/*
 * Records analytics events by filling one shared BaseDataEntity with user, app, device and timing
 * fields, then the event's type, object, location and source page, and appending it to a list
 * persisted through PmCacheHelper. Events go either to a temporary list, which checkTempAndReport
 * later merges into the main cache, or straight to the main cache. Once the main cache holds
 * CACHE_MAX_SIZE events, collectionEvent serializes it, clears it and posts it as JSON. A failed
 * upload is merged back on the main thread by rollbackEventRecords, and timer status changes are
 * posted on the event bus. addEvent reuses mDataEntity, overwriting its fields before each save.
 */
package com.zenlavex.common.helper.eventtracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.DeviceInfoUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.eventtracking.BaseDataEntity;
import com.zenlavex.common.entity.eventtracking.EventsCacheEntity;
import com.zenlavex.common.event.main.ChangeTickTaskStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.config.AppConfig;
import app.config.ResponseCode;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 埋点工具类
 */
public class EventTrackingHelper {
    /**
     * Process-wide instance returned by newInstance; only an application context is kept in the
     * static mContext.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static EventTrackingHelper sTrackingHelper;
    /**
     * The record being built; created by setBaseCommonInfo(long, long) only when mContext is set,
     * then overwritten field by field by each addEvent and appended to a cache list by saveLocal.
     */
    protected BaseDataEntity mDataEntity;
    /**
     * Static, so each newInstance call replaces it; network state and app version lookups read it.
     */
    protected static Context mContext;
    /**
     * Main-cache size that triggers an upload in saveLocal: 1 in dev builds, so every normal event
     * uploads at once, otherwise 10.
     */
    public static final int CACHE_MAX_SIZE = AppConfig.IS_DEV ? 1 : 10;//超过该值进行一次上报服务器操作
    /**
     * 10 * 60 * 1000 = 600000 ms in production, 10000 ms in dev.
     */
    public static final int UPLOAD_FREQUENCY = AppConfig.IS_DEV ? 10000 : 10 * 60 * 1000;// 单位：毫秒,（十秒）;(十分钟)

    /**
     * Sets mContext on every call, even when the instance already exists, and builds the instance
     * on the first call.
     */
    public static EventTrackingHelper newInstance(Context context) {
        mContext = context.getApplicationContext();
        if (sTrackingHelper == null) {
            synchronized (EventTrackingHelper.class) {
                sTrackingHelper = new EventTrackingHelper();
            }
        }
        return sTrackingHelper;
    }

    /**
     * Builds a device description separate from mDataEntity and returns it as JSON. device_id is
     * set only when a custom id is cached, and network_type stays unset for any state other than
     * 1, 0 or -1. Needs mContext set.
     */
    public String getDeviceInfoStr() {
        BaseDataEntity.DeviceInfoBean deviceInfo = new BaseDataEntity.DeviceInfoBean();
        if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
            deviceInfo.setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
        }
        deviceInfo.setDevice_brand(DeviceInfoUtils.getBrand());
        deviceInfo.setDevice_model(DeviceInfoUtils.getModel());
        deviceInfo.setClient_type("App");
        deviceInfo.setOs_type("Android");
        deviceInfo.setOs_version(DeviceInfo.getSDKVersionName());
        switch (NetworkUtils.getNetWorkState(mContext.getApplicationContext())) {
            case 1:
                deviceInfo.setNetwork_type("WiFi");
                break;
            case 0:
                deviceInfo.setNetwork_type("Cellular");
                break;
            case -1:
                deviceInfo.setNetwork_type("Non");
                break;
        }
        return JsonUtils.parseToJson(deviceInfo);
    }

    /**
     * 基本通用信息
     */
    public EventTrackingHelper setBaseCommonInfo() {
        // Reads the clock twice, so start and end can differ by a millisecond.
        return setBaseCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * 基本通用信息---start time
     */
    public EventTrackingHelper setBaseCommonInfo(long startTime) {
        // End time is the moment of the call.
        return setBaseCommonInfo(startTime, System.currentTimeMillis());
    }

    /**
     * 基本通用信息
     *
     * @param startTime 事件开始时间
     * @param endTime   事件结束时间
     */
    public EventTrackingHelper setBaseCommonInfo(long startTime, long endTime) {
        // Without a context nothing is built and mDataEntity keeps its earlier value.
        if (mContext != null) {
            // A new record replaces any earlier one, dropping its event fields.
            mDataEntity = new BaseDataEntity();
            // uid is set only for a logged-in user; otherwise it keeps the entity's default.
            if (null != PmCacheHelper.getInstance().getUserInfo()) {
                mDataEntity.setUid(PmCacheHelper.getInstance().getUserUid());
            }
            mDataEntity.setApp_source("example-client");
            mDataEntity.setEt_version("3.2");
            mDataEntity.setApp_version(AppUtils.getAppVersionName(mContext.getApplicationContext()));
            // A non-positive time falls back to now; for example, startTime 0 becomes
            // System.currentTimeMillis().
            mDataEntity.setEvent_start_time(startTime > 0 ? startTime : System.currentTimeMillis());
            mDataEntity.setEvent_end_time(endTime > 0 ? endTime : System.currentTimeMillis());

            // Same device fields as getDeviceInfoStr, but kept as an object inside the record.
            BaseDataEntity.DeviceInfoBean deviceInfo = new BaseDataEntity.DeviceInfoBean();
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                deviceInfo.setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
            }
            deviceInfo.setDevice_brand(DeviceInfoUtils.getBrand());
            deviceInfo.setDevice_model(DeviceInfoUtils.getModel());
            deviceInfo.setClient_type("App");
            deviceInfo.setOs_type("Android");
            deviceInfo.setOs_version(DeviceInfo.getSDKVersionName());
            switch (NetworkUtils.getNetWorkState(mContext.getApplicationContext())) {
                case 1:
                    deviceInfo.setNetwork_type("WiFi");
                    break;
                case 0:
                    deviceInfo.setNetwork_type("Cellular");
                    break;
                case -1:
                    deviceInfo.setNetwork_type("Non");
                    break;
            }
            mDataEntity.setDevice_info(deviceInfo);
        }
        return this;
    }

    /**
     * 设置变化的通用信息
     */
    public EventTrackingHelper setChangeCommonInfo() {
        return setChangeCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * 设置变化的通用信息
     */
    public EventTrackingHelper setChangeCommonInfo(long startTime, long endTime) {
        // Builds the base record on first use, since the lines below read mDataEntity.
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        // uid is refreshed for every event, so a login or logout after the record was built is
        // reflected; a logged-out user gets 0, which saveLocal treats as having no user.
        if (null != PmCacheHelper.getInstance().getUserInfo()) {
            mDataEntity.setUid(PmCacheHelper.getInstance().getUserUid());
        } else {
            //缺省的用户ID为0
            mDataEntity.setUid(0);
        }
        // Network type is re-read for each event because it can change between events.
        if (mDataEntity.getDevice_info() != null) {
            switch (NetworkUtils.getNetWorkState(mContext.getApplicationContext())) {
                case 1:
                    mDataEntity.getDevice_info().setNetwork_type("WiFi");
                    break;
                case 0:
                    mDataEntity.getDevice_info().setNetwork_type("Cellular");
                    break;
                case -1:
                    mDataEntity.getDevice_info().setNetwork_type("Non");
                    break;
            }
            // Fills device_id only when the record was built before a custom id was cached; an
            // existing id is never replaced.
            if (TextUtils.isEmpty(mDataEntity.getDevice_info().getDevice_id()) && !TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                mDataEntity.getDevice_info().setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
            }
        }
        setEventTime(startTime, endTime);
        return this;
    }

    /**
     * 设置事件时间
     *
     * @param startTime 事件开始时间
     * @param endTime   事件结束时间
     */
    public EventTrackingHelper setEventTime(long startTime, long endTime) {
        if (null != mDataEntity) {
            mDataEntity.setEvent_start_time(startTime > 0 ? startTime : System.currentTimeMillis());
            mDataEntity.setEvent_end_time(endTime > 0 ? endTime : System.currentTimeMillis());
        }
        return this;
    }

    /******************* 传统事件记录 start***************************************************/
    public EventTrackingHelper addEvent(BaseBindingActivity activity, @EventType String eventType, String eventObject, String eventLocation) {
        // Start time now, no extra info, saved to the main cache.
        addEvent(activity, eventType, eventObject, eventLocation, System.currentTimeMillis(), null, false);
        return this;
    }

    public EventTrackingHelper addEvent(BaseBindingActivity activity, @EventType String eventType, String eventObject, String eventLocation, long startTime) {
        addEvent(activity, eventType, eventObject, eventLocation, startTime, null, false);
        return this;
    }

    public EventTrackingHelper addEvent(BaseBindingActivity activity, @EventType String eventType, String eventObject, String eventLocation, Map<String, Object> eventInfo) {
        addEvent(activity, eventType, eventObject, eventLocation, System.currentTimeMillis(), eventInfo, false);
        return this;
    }

    /**
     * Full form for an Activity: refreshes the changing common fields, fills the event fields,
     * saves, then stores eventLocation as the page's last location.
     */
    public EventTrackingHelper addEvent(BaseBindingActivity activity, @EventType String eventType, String eventObject, String eventLocation, long startTime, Map<String, Object> eventInfo, boolean isTemp) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        // A non-positive startTime becomes now; the end time is always now.
        setChangeCommonInfo(startTime > 0 ? startTime : System.currentTimeMillis(), System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        // An empty eventObject leaves the previous event's object in the shared record.
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        // With a null activity, event_location_pre is not set and keeps the earlier event's value.
        if (activity != null) {
            //为空处理，这样至少确保在没录入支持该属性的页面时来源不会为空
            if (!TextUtils.isEmpty(activity.mEventLocationPre)) {
                mDataEntity.setEvent_location_pre(activity.mEventLocationPre);
                LogUtils.logD("DataEvent2:事件页面：" + activity.getClass().getSimpleName() + "-->>事件来源：" + activity.mEventLocationPre);
            } else {
                mDataEntity.setEvent_location_pre("");
            }
        }
        // Null or empty info becomes an empty JSON object, so event_info is always present.
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonUtils.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }
        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonUtils.parseToJson(mDataEntity));
        // Saved before the page's last location is updated, so the record carries the source read
        // above.
        saveLocal(isTemp);
        updatePageLastEventLocation(activity, eventLocation);
        return this;
    }

    public EventTrackingHelper addEvent(Fragment fragment, @EventType String eventType, String eventObject, String eventLocation) {
        addEvent(fragment, eventType, eventObject, eventLocation, System.currentTimeMillis(), null, false);
        return this;
    }

    public EventTrackingHelper addEvent(Fragment fragment, @EventType String eventType, String eventObject, String eventLocation, long startTime) {
        addEvent(fragment, eventType, eventObject, eventLocation, startTime, null, false);
        return this;
    }

    public EventTrackingHelper addEvent(Fragment fragment, @EventType String eventType, String eventObject, String eventLocation, Map<String, Object> eventInfo) {
        addEvent(fragment, eventType, eventObject, eventLocation, System.currentTimeMillis(), eventInfo, false);
        return this;
    }

    /**
     * Same steps as the Activity form, with the fragment's host activity as the page.
     */
    public EventTrackingHelper addEvent(Fragment fragment, @EventType String eventType, String eventObject, String eventLocation, long startTime, Map<String, Object> eventInfo, boolean isTemp) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        setChangeCommonInfo(startTime > 0 ? startTime : System.currentTimeMillis(), System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        // The source is taken only when fragment.getActivity() is a BaseBindingActivity. Otherwise
        // event_location_pre keeps the previous event's value.
        if (fragment != null && fragment.getActivity() instanceof BaseBindingActivity) {
            BaseBindingActivity activity = (BaseBindingActivity) fragment.getActivity();
            //为空处理，这样至少确保在没录入支持该属性的页面时来源不会为空
            if (!TextUtils.isEmpty(activity.mEventLocationPre)) {
                mDataEntity.setEvent_location_pre(activity.mEventLocationPre);
                LogUtils.logD("DataEvent:事件页面：" + activity.getClass().getSimpleName() + "-->>事件来源：" + activity.mEventLocationPre);
            } else {
                mDataEntity.setEvent_location_pre("");
            }
        }
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonUtils.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }
        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonUtils.parseToJson(mDataEntity));
        // isTemp picks the temporary list instead of the main cache.
        saveLocal(isTemp);
        updatePageLastEventLocation(fragment, eventLocation);
        return this;
    }


    /**
     * Takes the source page as an argument instead of reading it from a page; always saves to the
     * main cache and updates no page's last location.
     */
    public EventTrackingHelper addEvent(String eventType, String eventObject, String eventLocation, String eventLocationPre, Map<String, Object> eventInfo) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        setChangeCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        // Stored as given, including null or empty.
        mDataEntity.setEvent_location_pre(eventLocationPre);
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonUtils.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }
        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonUtils.parseToJson(mDataEntity));
        saveLocal(false);
        return this;
    }

    /******************* 传统事件记录 end *****************************************************/

    /**
     * 更新当前页面的最后触发事件的承载位
     *
     * @param activity 当前页面对象
     * @param mLastEventLocation 最后触发事件的承载位
     */
    public void updatePageLastEventLocation(Activity activity, String mLastEventLocation) {
        // Pages that are not a BaseBindingActivity, including null, are ignored.
        if (activity instanceof BaseBindingActivity) {
            BaseBindingActivity baseBindingActivity = (BaseBindingActivity) activity;
            baseBindingActivity.mLastEventLocation = mLastEventLocation;
            LogUtils.logD("DataEvent:当前页面：" + baseBindingActivity.getClass().getSimpleName() + "-->>最后触发事件的承载位：" + mLastEventLocation);
        }
    }

    /**
     * 更新当前页面的最后触发事件的承载位
     *
     * @param fragment 当前页面对象
     * @param mLastEventLocation 最后触发事件的承载位
     */
    public void updatePageLastEventLocation(Fragment fragment, String mLastEventLocation) {
        // Only a fragment hosted by a BaseBindingActivity updates the host's last location.
        if (fragment != null && fragment.getActivity() instanceof BaseBindingActivity) {
            ((BaseBindingActivity) fragment.getActivity()).mLastEventLocation = mLastEventLocation;
            LogUtils.logD("DataEvent:当前页面：" + ((BaseBindingActivity) fragment.getActivity()).getClass().getSimpleName() + "-->>最后触发事件的承载位：" + mLastEventLocation);
        }
    }

    /**
     * 保存数据
     */
    public void saveLocal(boolean isTemp) {
        // Does nothing without a context or a record.
        if (mContext != null && mDataEntity != null) {
            // For example, uid 0 with an empty device_id is dropped, while uid 0 with a device_id
            // is kept.
            if (mDataEntity.getUid() <= 0
                    && (mDataEntity.getDevice_info() == null || TextUtils.isEmpty(mDataEntity.getDevice_info().getDevice_id()))) {
                //uid<=0且device_id为空，丢弃
                return;
            }
            //临时保存
            if (isTemp) {
                //查询缓存事件集合
                EventsCacheEntity entity = PmCacheHelper.getInstance().getEventTempList();
                // The first event creates the list.
                if (entity == null) {
                    entity = new EventsCacheEntity();
                    entity.setEvents(new ArrayList<BaseDataEntity>());
                }
                // Temp events are never uploaded from here; they wait for checkTempAndReport.
                entity.getEvents().add(mDataEntity);
                //更新缓存事件
                PmCacheHelper.getInstance().updateEventTempList(entity);
                LogUtils.logD("DataEvent:临时记录成功----" + JsonUtils.parseToJson(entity));
            } else {
                //查询缓存事件集合
                EventsCacheEntity entity = PmCacheHelper.getInstance().getEventCacheList();
                if (entity == null) {
                    entity = new EventsCacheEntity();
                    entity.setEvents(new ArrayList<BaseDataEntity>());
                }
                entity.getEvents().add(mDataEntity);
                //更新缓存事件
                PmCacheHelper.getInstance().updateEventCacheList(entity);
                LogUtils.logD("DataEvent:保存成功----" + JsonUtils.parseToJson(entity));
                //事件数量达到上传标准，上传缓存事件
                if (!ListUtils.isEmpty(entity.getEvents()) && entity.getEvents().size() >= CACHE_MAX_SIZE) {
                    collectionEvent();
                } else {
                    //修改定时器状态
                    EventBusHelper.getInstance().post(new ChangeTickTaskStatusEvent(false));
                }
            }
        }
    }

    /**
     * 更新暂存的事件
     */
    public void checkTempAndReport() {
        //查询临时事件集合
        EventsCacheEntity eventTempList = PmCacheHelper.getInstance().getEventTempList();
        // Moves every temp event to the end of the main cache and uploads without checking
        // CACHE_MAX_SIZE.
        if (eventTempList != null && !ListUtils.isEmpty(eventTempList.getEvents())) {
            //查询缓存事件集合
            EventsCacheEntity entity = PmCacheHelper.getInstance().getEventCacheList();
            if (entity == null) {
                entity = new EventsCacheEntity();
                entity.setEvents(new ArrayList<BaseDataEntity>());
            }
            // The main cache is saved before the temp list is cleared.
            entity.getEvents().addAll(eventTempList.getEvents());
            //更新缓存事件
            PmCacheHelper.getInstance().updateEventCacheList(entity);
            //清除临时事件
            PmCacheHelper.getInstance().updateEventTempList(null);
            LogUtils.logD("DataEvent:查询临时记录缓存&上报----" + JsonUtils.parseToJson(entity));
            collectionEvent();
        } else {
            LogUtils.logD("DataEvent:查询临时记录缓存&上报----：无记录");
        }
    }

    /**
     * 上报事件
     */
    public void collectionEvent() {
        //查询缓存事件集合
        EventsCacheEntity eventListEntity = PmCacheHelper.getInstance().getEventCacheList();
        // With nothing cached, no request is sent and a status event with true is posted.
        if (eventListEntity == null || ListUtils.isEmpty(eventListEntity.getEvents())) {
            //修改定时器状态
            EventBusHelper.getInstance().post(new ChangeTickTaskStatusEvent(true));
            return;
        }
        // Serialized before the cache is cleared, so the payload holds this batch; events saved
        // after the clear start a new list.
        String dataJson = JsonUtils.parseToJson(eventListEntity);
        //清除并上报
        PmCacheHelper.getInstance().updateEventCacheList(null);

        LogUtils.logD("DataEvent--------上报事件集合：" + dataJson);
        //提交数据
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), dataJson);
        // subscribeOn(io) with no observeOn, so the callbacks run off the main thread; each
        // rollback is posted to the main looper, where the cache is rewritten.
        OtherApiManager.getInstance().getApis()
                .collectionEvent(System.currentTimeMillis(), body)
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<HttpResult>() {

                    @Override
                    public void onNext(HttpResult result) {
                        // A null result neither logs success nor rolls back.
                        if (null != result) {
                            // Any code other than OK rolls back the whole batch.
                            if (ResponseCode.OK == result.CODE) {
                                LogUtils.logD("DataEvent--------上报成功");
                            } else {
                                LogUtils.logD("DataEvent--------上报失败：" + result.getMESSAGE() + "--" + result.CODE);
                                new Handler(Looper.getMainLooper()).post(() -> rollbackEventRecords(eventListEntity));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.getMessage();
                        LogUtils.logD("DataEvent--------上报失败:" + msg);
                        new Handler(Looper.getMainLooper()).post(() -> rollbackEventRecords(eventListEntity));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 回滚事件记录==>用于上报事件失败或者异常时
     */
    private void rollbackEventRecords(EventsCacheEntity eventListEntity) {
        // If the cache is empty, the failed batch is restored as it was. Otherwise it is appended
        // after the events saved since the upload. For example, 10 failed events plus 2 newer ones
        // give 12, with the 2 newer first.
        EventsCacheEntity entity = PmCacheHelper.getInstance().getEventCacheList();
        if (null == entity || ListUtils.isEmpty(entity.getEvents())) {
            //回滚事件记录，重新上传
            PmCacheHelper.getInstance().updateEventCacheList(eventListEntity);
        } else {
            //回滚上一次记录的事件，延伸添加到这一次
            entity.getEvents().addAll(eventListEntity.getEvents());
            //更新缓存事件
            PmCacheHelper.getInstance().updateEventCacheList(entity);
        }
    }

    /**
     * 返回事件对象记录
     */
    public BaseDataEntity getDataEntity() {
        // Returns the shared mutable record, not a copy.
        return mDataEntity;
    }

}
