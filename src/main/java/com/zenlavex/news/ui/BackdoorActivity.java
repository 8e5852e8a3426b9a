/*
 * Displays build and runtime configuration as plain text in a single TextView created in code,
 * with no layout. The text has one "key : value" pair per line: version code and name, git hash,
 * channel id, signatures, debug flag and API host. All values are read from static fields when the
 * activity is created.
 */
package com.zenlavex.news.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.net.ApiClient;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.LogUtils;

/**
 * 后门
 */
public class BackdoorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(buildInfoText());
        setContentView(textView);
    }

    private String buildInfoText() {
        StringBuffer sb = new StringBuffer();
        sb.append("version_code : ").append(AppConfig.ver_code).append("\n");
        sb.append("version_name : ").append(AppConfig.ver_name).append("\n");
        sb.append("git_ver_hash : ").append(AppConfig.git_ver_hash).append("\n");
        sb.append("channel_id : ").append(AppConfig.channel_id).append("\n");
        sb.append("signatures : ").append(AppConfig.signatures).append("\n");
        sb.append("is_debug : ").append(LogUtils.isDebug).append("\n");
        sb.append("api_host : ").append(ApiClient.HOST_URL).append("\n");
        return sb.toString();
    }
}
