/*
 * Transit screen that turns external deep links and manufacturer push taps into in-app jumps
 * through ScenesJumpHelper, then closes itself. Deep links that arrive through onCreate or
 * onNewIntent go to checkIntent. checkIntent reads either a Base64-encoded JSON "params" query
 * value or a plain "pageURL" value. Push taps arrive in onMessage, which jumps to the body's page
 * URL and records a click event.
 */
package com.zenlavex.news.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.umeng.message.UmengNotifyClickActivity;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.entity.other.PushMsgBodyEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.news.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>过渡页，处理场景化跳转，在{@link #onCreate(Bundle)}、{@link #onNewIntent(Intent)}中处理外部链接跳转，
 * 在{@link #onMessage(Intent)}中处理厂商推送点击跳转</b><br>
 */
public class SceneTransitActivity extends UmengNotifyClickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scene_transit);

        LogUtils.logD("ScenesJump onCreate:" + getIntent());

        checkIntent(getIntent());
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        if (intent != null){
            String body = intent.getStringExtra("body");
            Log.d("SceneTransitActivity", "ScenesJump UMengPmPush--Activity：厂商MESSAGE_BODY>>" + body);
            PushMsgBodyEntity entity = JsonUtils.parseToObject(body, PushMsgBodyEntity.class);
            //统计
            Map<String,Object> param = new HashMap<>();
            // The click event is recorded even when the body is missing or does not parse;
            // page_url is then left out and only push_channel 2 is sent.
            if (entity != null && entity.getExtra() != null) {
                param.put("page_url",entity.getExtra().getPageURL());
                //处理跳转
                ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromPush", entity.getExtra().getPageURL());
            }
            param.put("push_channel",2);
            EventTrackingHelper.newInstance(getApplicationContext()).addEvent("click","push_notification","app::push@notification","special::push",param);
            finish();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any current intent with extras, such as a push launch carrying a body extra, is closed
        // on resume, in addition to the finish calls in checkIntent and onMessage.
        if (getIntent().getExtras() != null){
            //处理完跳转后直接退出
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtils.logD("ScenesJump onNewIntent:" + intent.getDataString());

        // setIntent keeps getIntent, which onResume reads, pointing at the newest intent.
        setIntent(intent);
        checkIntent(intent);
    }

    private void checkIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                LogUtils.logD("ScenesJump checkIntent: host>>" + uri.getHost() + "  path>>" + uri.getPath() + "  Query>>" + uri.getQuery() + "\n" + uri.toString());
                // params takes priority over pageURL. When both are present, pageURL is ignored,
                // even if params fails to decode.
                if (!TextUtils.isEmpty(uri.getQueryParameter("params")) ){
                    LogUtils.logD("ScenesJump checkIntent: params>>" + uri.getQueryParameter("params"));
                    try {
                        // Invalid Base64 throws IllegalArgumentException, which is caught below
                        // and only logged. A null ExtraBean skips the jump.
                        String paramJson = new String(Base64.decode(uri.getQueryParameter("params").getBytes(), Base64.DEFAULT));
                        LogUtils.logD("ScenesJump checkIntent: paramJson>>" + paramJson);
                        PushMsgBodyEntity.ExtraBean extraBean = JsonUtils.parseToObject(paramJson,PushMsgBodyEntity.ExtraBean.class);
                        if (extraBean != null) {
                            ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromExternalLink", extraBean.getPageURL());
                        }
                    } catch (IllegalArgumentException e) {
                        LogUtils.logD("ScenesJump checkIntent: invalid params>>" + e.getMessage());
                    }
                }else if (!TextUtils.isEmpty(uri.getQueryParameter("pageURL"))) {
                    ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromExternalLink", uri.getQueryParameter("pageURL"));
                }

            }
        }
        // Reached whether or not a URI or a jump was present, so each call to checkIntent ends the
        // activity.
        finish();
    }
}
