/*
 * Screen opened when a manufacturer-channel push notification is tapped, built on
 * UmengNotifyClickActivity. Both onMessage overloads pass the push body JSON to showPushMessage.
 * That method parses the body into a PushMsgBodyEntity, shows its title and text, and makes the
 * content area clickable. A tap opens the extra's page URL as "fromPush" when extra data is
 * present, otherwise the main screen.
 */
package com.zenlavex.news.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.other.PushMsgBodyEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.news.R;

/**
 * <b>合作商的推送消息辅助Activity拦截Intent回调：</b><br>
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "MfrMessageActivity";
    private ConstraintLayout contentLayout;
    private TextView         titleView;
    private TextView         messageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_push_notify_auxiliary);
        contentLayout = findViewById(R.id.cly_push_content);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message_content);
    }

    /**
     * An empty, null or unparsed body leaves the layout blank with no click handler. A parsed
     * entity with no body section still gets the click handler, with the text left unset.
     */
    private void showPushMessage(String body) {
        Log.d(TAG, "body: " + body);
        if (!TextUtils.isEmpty(body)){
            PushMsgBodyEntity entity = JsonUtils.parseToObject(body, PushMsgBodyEntity.class);
            if (entity != null){
                if (entity.getBody() != null){
                    titleView.setText(entity.getBody().getTitle());
                    messageView.setText(entity.getBody().getText());
                }
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extra is checked on each tap, so a tap routes to the main screen
                        // whenever the push carried no extra data.
                        if (entity.getExtra() != null) {
                            //具体点击跳转
                            ScenesJumpHelper.checkJumpByType(getApplicationContext(), "fromPush", entity.getExtra().getPageURL());
                        }else{
                            RouterHelper.getInstance().navigate("/APP/Main");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }

        String body = intent.getStringExtra("body");
        showPushMessage(body);
    }

    @Override
    public void onMessage(UMessage msg) {
        super.onMessage(msg);
        // The message's raw JSON is turned into a string and parsed the same way as the intent's
        // body extra.
        showPushMessage(msg.getRaw().toString());
    }
}
