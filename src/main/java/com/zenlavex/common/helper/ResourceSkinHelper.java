/*
 * Keeps the skin configuration currently in effect and offers getters that return null at the
 * first missing level. refreshConfigsData uses a cached preview skin if there is one; otherwise it
 * takes the first cached skin whose activation and expiration window contains the current time.
 * The constructor calls refreshConfigsData, which needs mContext, so getInstance sets mContext
 * before constructing. Call refreshConfigsData again to pick up newly cached skins.
 */
package com.zenlavex.common.helper;

import android.content.Context;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.resouceskin.ResSkinConfig;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

/**
 * 资源皮肤工具类
 */
public class ResourceSkinHelper {
    private ResSkinConfig mSkin;

    /**
     * volatile makes the double-checked lock publish a fully constructed instance.
     */
    private static volatile ResourceSkinHelper mInstance = null;
    private static Context mContext;

    private ResourceSkinHelper() {
        refreshConfigsData();
    }

    public static ResourceSkinHelper getInstance(Context context) {
        // Stores the application context statically, replacing it on every call, even after the
        // instance exists.
        mContext = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (ResourceSkinHelper.class) {
                if (mInstance == null) {
                    mInstance = new ResourceSkinHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取NavigationBar配置
     */
    public ResSkinConfig.AttributesBean.NavigationBarBean getNavigationBar() {
        if (mSkin != null && mSkin.getAttributes() != null) {
            return mSkin.getAttributes().getNavigationBar();
        }
        return null;
    }

    /**
     * 获取大学首页MainIcons配置
     */
    public ResSkinConfig.AttributesBean.CollegeHomeBean.MainIconsBean getCollegeHomeMainIcons() {
        if (mSkin != null && mSkin.getAttributes() != null && mSkin.getAttributes().getCollegeHome() != null) {
            return mSkin.getAttributes().getCollegeHome().getMainIcons();
        }
        return null;
    }

    /**
     * 获取阅读首页顶部背景配置
     */
    public ResSkinConfig.AttributesBean.ReadingHomeBean.BannerBackgroundBean getReadHomeBannerBg() {
        if (mSkin != null && mSkin.getAttributes() != null && mSkin.getAttributes().getReadingHome() != null) {
            return mSkin.getAttributes().getReadingHome().getBannerBackground();
        }
        return null;
    }

    /**
     * 获取底部导航配置
     */
    public ResSkinConfig.AttributesBean.TabBarBean getTabBar() {
        if (mSkin != null && mSkin.getAttributes() != null) {
            return mSkin.getAttributes().getTabBar();
        }
        return null;
    }

    /**
     * 获取底部导航背景
     */
    public String getTabBarBg() {
        if (getTabBar() != null) {
            return getTabBar().getBackground();
        }
        return null;
    }

    /**
     * 获取底部导航按钮配置
     */
    public ResSkinConfig.AttributesBean.TabBarBean.ButtonsBean getTabBarButtons() {
        if (getTabBar() != null) {
            return getTabBar().getButtons();
        }
        return null;
    }

    /**
     * Returns mInstance, which is still null while the constructor is running; the constructor
     * ignores the return value.
     */
    public ResourceSkinHelper refreshConfigsData() {
        // If mContext is null, mSkin keeps its previous value.
        if (mContext != null) {
            // A preview skin takes priority over the scheduled ones. When there is none, this
            // assignment sets mSkin to null, so if no scheduled skin matches either, every getter
            // returns null.
            if ((mSkin = PmCacheHelper.getInstance().getPreviewSkin()) != null) {
                return mInstance;
            }
            List<ResSkinConfig> configs = PmCacheHelper.getInstance().getResourceSkins();
            if (!ListUtils.isEmpty(configs)) {
                for (int i = 0; i < configs.size(); i++) {
                    // Both comparisons are strict, so a skin whose activation time equals the
                    // current time is not chosen. The first match in list order wins.
                    if (configs.get(i).getActivationTime() < System.currentTimeMillis() && configs.get(i).getExpirationTime() > System.currentTimeMillis()) {
                        mSkin = configs.get(i);
                        break;
                    }
                }
            }
        }
        return mInstance;
    }
}
