// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush, not served): only the broadcast action and extra keys the app's receiver matches.
package cn.jpush.android.api;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
}
