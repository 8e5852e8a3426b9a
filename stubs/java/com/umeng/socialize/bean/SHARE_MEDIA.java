// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served by any registry): the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, EVERNOTE
}
