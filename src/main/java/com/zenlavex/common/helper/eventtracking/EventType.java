/*
 * Lists the allowed event_type strings for analytics events as constants of a source-retention
 * @StringDef annotation, so lint can check the eventType arguments marked @EventType in
 * EventTrackingHelper.addEvent before the value is stored in the record and uploaded.
 */
package com.zenlavex.common.helper.eventtracking;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint accepts only the values listed here, so a new constant must be added both to the body and
 * to this list.
 */
@StringDef({EventType.GET_REWARDS, EventType.READ, EventType.LIKE, EventType.COMMENT, EventType.SHARE, EventType.FOLLOW, EventType.FAVORITE, EventType.PUBLISH,
        EventType.SEND, EventType.REPLY, EventType.REPORT, EventType.DISLIKE, EventType.QUIT, EventType.JOIN, EventType._SWITCH, EventType.CLICK, EventType.CHOOSE_BEST,
        EventType.SINK, EventType.BIND, EventType.QUIT, EventType.UNBIND, EventType.INVITE, EventType.INSITE_SHARE, EventType.FOLLOW, EventType.UNFOLLOW,
        EventType.LIKE, EventType.UNFAVORITE, EventType.SEARCH, EventType.CONSULT, EventType.VIEW, EventType.CREATE, EventType.PLAY, EventType.APPLY,
        EventType.UPDATE, EventType.ACTIVE, EventType.REWARD, EventType.EVALUATE, EventType.TAGGING, EventType.DELETE, EventType.EXCHANGE, EventType.RECEIVE,
        EventType.RECOMMEND, EventType.COPY, EventType.PLAY_START})
@Retention(RetentionPolicy.SOURCE)
public @interface EventType {
    // Each value is the exact lowercase string sent as event_type, so renaming a value changes the
    // recorded data, not just the code.
    String JOIN = "join";//加入
    String QUIT = "quit";//退出
    String _SWITCH = "switch";//切换
    String CLICK = "click";//点击
    String SINK = "sink";//下沉到某个频道
    String VIEW = "view";//浏览
    String CREATE = "create";//创建
    String PLAY = "play";//播放
    String APPLY = "apply";//申请
    String BIND = "bind";//关联
    String FOLLOW = "follow";//关注
    String UPDATE = "update";//更新
    String ACTIVE = "active";//活跃
    String REWARD = "reward";//打赏
    String INSITE_SHARE = "insite_share";//内部圈子分享
    String EVALUATE = "evaluate";//评价
    String TAGGING = "tagging";//贴标
    String DELETE = "delete";//删除
    String EXCHANGE = "exchange";//交换
    String RECEIVE = "receive";//接收
    String RECOMMEND = "recommend";//推荐
    String COPY = "copy";//复制

    String GET_REWARDS = "get_rewards";//领取
    String READ = "read";//阅读
    String LIKE = "like";//点赞
    String COMMENT = "comment";//评论
    String REPLY = "reply";//回复
    String SHARE = "share";//分享
    String CHOOSE_BEST = "choose_best";//评论上墙（精选评论）
    String INVITE = "invite";//邀请
    String FAVORITE = "favorite";//收藏
    String PUBLISH = "publish";//发布
    String SEND = "send";//发送
    String REPORT = "report";//上报
    String SEARCH = "search";//搜索
    String DISLIKE = "dislike";//不喜欢
    String UNFOLLOW = "unfollow";//取消关注
    String UNFAVORITE = "unfavorite";//取消收藏
    String CONSULT = "consult";//咨询
    String UNBIND = "unbind";//解绑
    // Separate from PLAY, so the two are counted as different event types.
    String PLAY_START = "play_start";//播放开始
}
