/*
 * Static app settings: fixed constants for the splash page and log level, plus non-final flags
 * IS_DEBUG, IS_DEV and isOpenDoraemonKit.
 */
package app.config;

/**
 * des:程序配置
 */
public class AppConfig {
    public static final boolean SHOW_SPLASH = false; //是否显示启动页面
    public static final int LOG_LEVEL = 65284;
    public static boolean IS_DEBUG; // debug模式
    public static boolean IS_DEV; //dev模式

    public static boolean isOpenDoraemonKit = false;
}
