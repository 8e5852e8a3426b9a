/*
 * Base activity that wires three social SDKs (Weibo, QQ, WeChat) into the activity lifecycle and
 * shows a grid dialog for choosing a share target. onCreate builds one helper per SDK. onNewIntent
 * and onActivityResult then route returning SDK callbacks to those helpers, and the enabled flag
 * gates all three steps. share passes the platform, content and callback to the matching helper.
 * showShareDialog builds the dialog items and leaves click handling to ItemClickListener and
 * ShareListener.
 */
package com.zenlavex.news.sns;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.zenlavex.news.R;
import com.zenlavex.news.adapter.BaseListAdapter;
import com.zenlavex.news.entity.base.BaseBean;
import com.zenlavex.news.sns.helper.SnsCallback;
import com.zenlavex.news.sns.helper.SnsHelper;
import com.zenlavex.news.sns.helper.TencentHelper;
import com.zenlavex.news.sns.helper.WeiboHelper;
import com.zenlavex.news.sns.helper.WeixinHelper;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.AnalyticsUtils;
import com.zenlavex.news.utils.DialogUtil;
import com.zenlavex.news.utils.LogUtils;

import java.util.ArrayList;

public abstract class AbsSnsHelperActivity extends BaseActivity {

	private WeiboHelper weiboHelper;
	private IWeiboShareAPI weiboShareApi;
	private SsoHandler ssoHandler;

	private TencentHelper tencentHelper;
	private Tencent tencent;

	private WeixinHelper weixinHelper;
	private IWXAPI wxApi;

	/**
	 * Read in onCreate, so a subclass must call setEnabled(false) before super.onCreate to skip
	 * SDK setup. When setup is skipped the helpers stay null, and share then finds no helper and
	 * does nothing.
	 */
	private boolean enabled = true;

	@Override
	protected void onNewIntent(Intent data) {
		super.onNewIntent(data);
		// Both the Weibo and the WeChat handlers are offered the same new intent, each only if its
		// SDK object was created.
		if (enabled) {
			if (weiboShareApi != null) {
				weiboShareApi.handleWeiboResponse(data, weiboHelper
						.getResponseListener());
			}

			if (wxApi != null) {
				 wxApi.handleIntent(data, weixinHelper);
			}
		}
	}

	protected void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (enabled) {
			initHelpers();

			// The launching intent is replayed to the Weibo and WeChat handlers only when the
			// activity is restored from saved state; a fresh start skips this.
			if (savedInstanceState != null && weiboShareApi != null) {
				weiboShareApi.handleWeiboResponse(getIntent(), weiboHelper
						.getResponseListener());
			}
			if (savedInstanceState != null && wxApi != null) {
				wxApi.handleIntent(getIntent(), weixinHelper);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (enabled) {
			// The Weibo SSO handler completes its login flow from this result. The Tencent object
			// below is given every result as well.
			if (ssoHandler != null) {
				try {
					ssoHandler.authorizeCallBack(requestCode, resultCode, data);
				} catch (Exception e) {
					StringBuilder sb = new StringBuilder();
					try {
						PackageInfo pi = getPackageManager().getPackageInfo(
								"com.sina.weibo", PackageManager.GET_CONFIGURATIONS);
						if (pi != null) {
							sb.append(String.format(
									"versionCode : %s, versionName : %s",
									pi.versionCode, pi.versionName));
						} else {
							sb.append("com.sina.weibo packageInfo is null");
						}
					} catch (Exception e2) {
						sb.append(e2.toString());
					}
					sb.append("\n\n").append(e.toString());
					AnalyticsUtils.reportError(activity, new Throwable(sb
							.toString()));
				}
			}
			if (tencent != null) {
				tencent.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Does nothing when plat or bean is null. The helper only receives the platform, content and
	 * callback here, and an unlisted platform is logged and dropped.
	 */
	public void share(SnsPlatform plat, SnsBean bean, SnsCallback callback) {
		if (plat != null && bean != null) {
			SnsHelper helper = null;
			switch (plat) {
			case SINA_WB:
				helper = weiboHelper;
				break;
			case TENCENT_QQ_FRIEND:
			case TENCENT_QZONE:
				helper = tencentHelper;
				break;
			case WEIXIN_FRIEND:
			case WEIXIN_FRIEND_CIRCLE:
			case WEIXIN_COLLECTION:
				helper = weixinHelper;
				break;
			default:
				LogUtils.e(className, "=> unkown snsplat : " + plat.toString());
				break;
			}
			if (helper != null) {
				helper.setPlatform(plat);
				helper.setBean(bean);
				helper.setCallback(callback);
			}
		}
	}
	
	/**
	 * Each helper creates its own SDK object. The casts keep direct references so the lifecycle
	 * callbacks above can reach the SDKs.
	 */
	private void initHelpers() {
		weiboHelper = new WeiboHelper(this);
		weiboShareApi = (IWeiboShareAPI) weiboHelper.getShareApi();
		ssoHandler = weiboHelper.getSsoHandler();

		tencentHelper = new TencentHelper(this);
		tencent = (Tencent) tencentHelper.getTencent();

		weixinHelper = new WeixinHelper(this);
		wxApi = (IWXAPI) weixinHelper.getWxApi();
	}

	/**
	 * Nothing is shown if the activity is finishing. The dialog is shown first, and its window
	 * then gets the share layout, the close button and the platform grid.
	 */
	public void showShareDialog(String content, ShareCallback callback,
			SnsPlatform... platforms) {
		if (!isFinishing()) {
			final AlertDialog dlg = new AlertDialog.Builder(this).create();
			dlg.show();

			Window window = DialogUtil.setDefaultAlertDialogOptions(dlg);
			window.setContentView(R.layout.dialog_share);

			Button btnClose = (Button) window
					.findViewById(R.id.btn_dialog_close);
			btnClose.setOnClickListener(new DismissClickListener(this, dlg));

			GridView gvPlats = (GridView) window
					.findViewById(R.id.gv_share_plats);
			BaseListAdapter<SnsShareDialogItem, AbsSnsHelperActivity> adapter = new ShareDialogAdapter(
					this, activity);

			ArrayList<SnsShareDialogItem> items = new ArrayList<SnsShareDialogItem>();
			// With no platforms passed, all six are offered, with the WeChat entries first, then
			// Weibo, then QQ.
			if (platforms == null || platforms.length == 0) {
				// 默认所有分享
				platforms = new SnsPlatform[] { SnsPlatform.WEIXIN_FRIEND,
						SnsPlatform.WEIXIN_FRIEND_CIRCLE,
						SnsPlatform.WEIXIN_COLLECTION, SnsPlatform.SINA_WB,
						SnsPlatform.TENCENT_QQ_FRIEND, SnsPlatform.TENCENT_QZONE };
			}
			// Grid items follow the order of the platforms argument.
			for (SnsPlatform plat : platforms) {
				items.add(createDialogItem(plat));
			}
			adapter.setItems(items);
			gvPlats.setAdapter(adapter);
			gvPlats.setOnItemClickListener(new ItemClickListener(this,
					callback, adapter, content, dlg));
		}
	}

	/**
	 * Maps a platform to its icon and label. A platform not listed here returns null, which is
	 * added to the item list as is.
	 */
	private SnsShareDialogItem createDialogItem(SnsPlatform plat) {
		SnsShareDialogItem item = null;
		switch (plat) {
		case WEIXIN_FRIEND:
			item = new SnsShareDialogItem(R.drawable.sns_wx_friend_selector,
					"微信好友", SnsPlatform.WEIXIN_FRIEND);
			break;
		case WEIXIN_FRIEND_CIRCLE:
			item = new SnsShareDialogItem(
					R.drawable.sns_wx_friends_selector, "微信朋友圈",
					SnsPlatform.WEIXIN_FRIEND_CIRCLE);
			break;
		case WEIXIN_COLLECTION:
			item = new SnsShareDialogItem(R.drawable.sns_wx_collection_selector,
					"微信收藏", SnsPlatform.WEIXIN_COLLECTION);
			break;
		case SINA_WB:
			item = new SnsShareDialogItem(R.drawable.sns_wb_selector,
					"新浪微博", SnsPlatform.SINA_WB);
			break;
		case TENCENT_QQ_FRIEND:
			item = new SnsShareDialogItem(R.drawable.sns_qq_friends_selector,
					"QQ好友", SnsPlatform.TENCENT_QQ_FRIEND);
			break;
		case TENCENT_QZONE:
			item = new SnsShareDialogItem(R.drawable.sns_qzone_selector,
					"QQ空间", SnsPlatform.TENCENT_QZONE);
			break;
		}

		return item;
	}

	/**
	 * Delegates with a null callback.
	 */
	public void showShareDialog(String content, SnsBean bean,
			SnsPlatform... platforms) {
		showShareDialog(content, bean, null, platforms);
	}

	/**
	 * Wraps the bean and callback in a ShareListener, which serves as the dialog's ShareCallback.
	 */
	public void showShareDialog(String content, SnsBean bean,
			SnsCallback callback, SnsPlatform... platforms) {
		showShareDialog(content, new ShareListener(this, bean, callback),
				platforms);
	}

	/**
	 * One grid cell of the share dialog: its icon resource, its label and the platform it selects.
	 */
	public class SnsShareDialogItem extends BaseBean {

		int iconRes;
		String title;
		SnsPlatform plat;

		SnsShareDialogItem(int iconRes, String title, SnsPlatform plat) {
			this.iconRes = iconRes;
			this.title = title;
			this.plat = plat;
		}
	}
}
