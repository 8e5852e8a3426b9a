/*
 * Hosts a subclass's view binding inside a shared frame layout, attaches an optional
 * lifecycle-observing presenter, and lays a page status layout over the content for loading, empty
 * and error states. createView is the entry point: it builds or reuses the binding, swaps the
 * presenter's lifecycle observer, injects routing, and only then creates the status builder and
 * layout. Every show method acts only once both of those exist; each first sets texts or images on
 * the builder, then calls the matching show on the layout. Lifecycle callbacks are forwarded to an
 * ImmersionProxy, and onResume/onPause report page start and end under TAG.
 */
package com.zenlavex.common.ui.frag;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;

import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.basic.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseViewImplFragment;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.pagestatuslayout.PageStatusLayout;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.ImmersionBarUtil;

import androidx.annotation.NonNull;

public abstract class BaseBindingFragment<P extends BasePresenter, VB extends ViewBinding>
    extends BaseViewImplFragment
    implements View.OnClickListener, ImmersionOwner {
  /**
   * Set to the runtime subclass's simple name in onCreate and used as the analytics page name;
   * null before onCreate runs.
   */
  protected String TAG;

  /**
   * Survives view re-creation: createView only calls initViewBinding when this is null, and
   * otherwise re-attaches the same root view.
   */
  public VB mBinding;
  private PageStatusLayout mPageLayout;
  /**
   * Replaced on every createView, and the old instance is removed as a lifecycle observer first,
   * so only the current presenter observes the lifecycle.
   */
  private P mPresenter;
  /**
   * Holds the texts, images and listeners for the status pages; the show methods change it and
   * then ask mPageLayout to switch state.
   */
  protected PageStatusLayout.Builder mStatusBuilder;
  /** 当前页面是否显示 */
  public boolean mIsVisible;

  /**
   * Receives the fragment callbacks forwarded below so the immersion library can decide when
   * initImmersionBar runs.
   */
  private final ImmersionProxy immersionProxy = new ImmersionProxy(this);
  /**
   * 状态栏文字颜色切换
   *
   * @param statusBarDarkFont false=白色，true=深色
   */
  public void changeStatusBarDarkFont(boolean statusBarDarkFont) {
    ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont).init();
  }

  /**
   * 按位置显示弹窗
   */
  public void controlPopupWindowShow(int gravity, PopupWindow popWindow, View v) {
    /*show window*/
    // <=0：锚点下方；2：底部；3：左侧；4：右侧；其他：顶部居中
    if (gravity <= 0) {//default，position in text bottom
      int curApiLevel = Build.VERSION.SDK_INT;
      // Covers API 24 through 27 only (N inclusive, P exclusive); older and newer releases use a
      // plain drop-down at 95.
      if (curApiLevel >= Build.VERSION_CODES.N && curApiLevel < Build.VERSION_CODES.P) {//android 7.0-8.1
        if (DeviceInfo.getManufacturer().equals("Xiaomi")) {//小米设备直接在下方弹出
          popWindow.showAsDropDown(v, 0, 0);
        } else {//其他设备用ShowAtLocation在锚点下方展示
          int[] location = new int[2];
          v.getLocationOnScreen(location);
          // Bottom edge of the anchor in screen coordinates, e.g. anchor top 300 px and height 100
          // px gives y = 400.
          int y = location[1] + v.getHeight();

          if (curApiLevel >= Build.VERSION_CODES.N_MR1) {
            //弹窗高度调整为锚点下方到屏幕底部的高度
            popWindow.setHeight(ScreenUtils.getScreenHeight(requireActivity()) - y);
            if (android.os.Build.MODEL.equals("Nokia 7 plus")) {
              // The 30 dp shift happens after the height was set, so on this model the popup moves
              // up without its height being recomputed.
              y -= DensityUtils.dip2px(getContext(), 30f);
            }
          }
          // The Flyme helper is invoked for every device that reaches this branch; only its
          // boolean result, together with the model check, decides the M6 height reset.
          if (StatusBarUtils.FlymeSetStatusBarLightMode(requireActivity().getWindow(), true)) {//适配魅族M6
            if (android.os.Build.MODEL.equals("M6")) {
              int actualHeight = ScreenUtils.getScreenHeight(requireActivity()) - y;//实际popWindow高度
              popWindow.setHeight(actualHeight);
            }
          }

          // Gravity.NO_GRAVITY is 0, so this is effectively RIGHT with x = 0 and y taken as the
          // absolute offset computed above.
          popWindow.showAtLocation(v, Gravity.RIGHT | Gravity.NO_GRAVITY, 0, y);
        }
      } else {
        popWindow.showAsDropDown(v, 0, 0);//7.0以下及9.0以上直接在下方弹出
      }
    } else if (gravity == 2) {//position in bottom
      popWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    } else if (gravity == 3) {//position in left
      popWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
    } else if (gravity == 4) {//position in right
      popWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
    } else {//position in top
      popWindow.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /*set windowAlpha*/
    setBackgroundAlpha(1f);
    // Both the call above and this dismiss listener pass 1f, which clears FLAG_DIM_BEHIND, so the
    // host window is left undimmed while the popup is showing and after it closes.
    popWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
  }

  @Override
  protected View createView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching to container; the fragment framework attaches the returned root.
    final View rootView = inflater.inflate(R.layout.frag_app_base, container, false);
    FrameLayout flPageContent = rootView.findViewById(R.id.frag_page_content);
    if (mBinding==null){
      mBinding = initViewBinding();
    }
    // A null binding makes createView return null, so the fragment has no view and nothing below
    // runs.
    if (mBinding == null) {
      LogUtils.logD("viewBinding-------"+"为空");
      return  null;
    }
    LogUtils.logD("viewBinding.getRoot()--------"+mBinding.getRoot());
    // On re-creation the reused binding root may still sit in the previous content frame; emptying
    // that parent is needed because addView throws for a child that already has a parent.
    if (mBinding!=null&& (mBinding.getRoot().getParent() instanceof FrameLayout)){
      ((FrameLayout) mBinding.getRoot().getParent()).removeAllViews();
    }
    flPageContent.addView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    // Detaching the previous presenter before creating a new one keeps a single observer per
    // fragment across view re-creations.
    if (null != mPresenter) {
      getLifecycle().removeObserver(mPresenter);
    }
    mPresenter = createPresenter();
    if (null != mPresenter) {
      getLifecycle().addObserver(mPresenter);
    }
    RouterHelper.getInstance().inject(this);

    // On the first view creation mPageLayout is still null here, so the call has no effect.
    showContent();
    // set click listener.
    setOnClickListener();

    // mBinding is non-null here. The content frame is new on every view creation, so the layout
    // is built again each time against it.
    if (null != mBinding) {
      // A fresh builder and layout are made against the new content frame; the default retry
      // action shows the loading state and then calls retryLoad.
      mStatusBuilder = new PageStatusLayout.Builder(getContext());
      mPageLayout = mStatusBuilder
          .attachTo(flPageContent)
          .setRetryListener(() -> {showLoadingView();retryLoad();})
          .build();
    }
    return rootView;
  }

  public VB getBinding() {
    return mBinding;
  }

  protected P getPresenter() {
    return mPresenter;
  }


  /**
   * Subclasses return true to have onVisible apply initImmersionBar each time the page becomes
   * visible.
   */
  protected boolean isInitImmersionBar() {
    return false;
  }



  /**
   * May return null, in which case no lifecycle observer is registered.
   */
  protected abstract P createPresenter();
  protected abstract VB initViewBinding();


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TAG = getClass().getSimpleName();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The proxy's onActivityCreated hook is driven from onViewCreated, so it runs once per view
    // creation.
    immersionProxy.onActivityCreated(savedInstanceState);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    immersionProxy.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    immersionProxy.onHiddenChanged(hidden);
  }

  /**
   * @return true使用透明状态栏，false跟随默认模式
   */
  @Override
  public boolean immersionBarEnabled() {
    // Returning false makes initImmersionBar use the follow-mode status bar instead of the
    // transparent one.
    return false;
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    immersionProxy.onConfigurationChanged(newConfig);
  }

  @Override
  public void onPause() {
    super.onPause();
    immersionProxy.onPause();
    // Paired with onPageStart in onResume, both keyed by TAG.
    UMengHelper.onPageEnd(TAG);
  }

  @Override
  public void onResume() {
    super.onResume();
    immersionProxy.onResume();
    UMengHelper.onPageStart(TAG);
  }

  /**
   * Empty hook, called by createView before the status layout is built.
   */
  public void setOnClickListener() {

  }

  @Override
  public void initImmersionBar() {
    if (immersionBarEnabled()) {
      ImmersionBarUtil.statusBarTransparent(this);
    } else {
      ImmersionBarUtil.statusBarFollowMode(this);
    }
  }

  @Override
  public void onClick(View v) {

  }

  public void setBackgroundAlpha(float bgAlpha) {
    // Values outside 0..1 are ignored without changing the window.
    if (bgAlpha < 0 || bgAlpha > 1) {
      return;
    }
    WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
    lp.alpha = bgAlpha;
    // Exactly 1 clears the dim flag; any lower value, e.g. 0.5, sets both alpha 0.5 and
    // FLAG_DIM_BEHIND on the whole activity window.
    if (bgAlpha == 1) {
      requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    } else {
      requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    requireActivity().getWindow().setAttributes(lp);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // References are dropped only here, not when the view is destroyed, so they stay set between
    // views.
    if (mPageLayout != null) {
      mPageLayout = null;
    }
    if (null != mStatusBuilder) {
      mStatusBuilder = null;
    }
    immersionProxy.onDestroy();
  }
  /**
   * 在界面初始化之前调用
   */
  @Override
  public void onLazyBeforeView() {

  }

  @Override
  public void onLazyAfterView() {

  }

  @Override
  public void onInvisible() {
    mIsVisible = false;
  }

  @Override
  public void onVisible() {
    // initImmersionBar only runs on visibility when isInitImmersionBar returns true; it is false
    // by default.
    if (isInitImmersionBar()) {
      initImmersionBar();
    }
    mIsVisible = true;
  }

  /** 当前页面的视图状态切换 */
  @Override
  public void showContent() {
    // This null check on layout and builder is shared by every state method below and turns them
    // into no-ops before createView has built the layout.
    if (mPageLayout != null&& null != mStatusBuilder) {
      mPageLayout.showContent();
    }
  }

  /** 加载动画 */
  @Override
  public void showLoadingView() {
    if (mPageLayout != null&& null != mStatusBuilder) {
      // The default text is set again on each call, so custom text from the String overload does
      // not carry over to later calls of this one.
      mStatusBuilder.setLoadingText(getString(R.string.status_loading_default));
      mPageLayout.showLoading();
    }
  }

  @Override
  public void showLoadingView(String txt) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setLoadingText(txt);
      mPageLayout.showLoading();
    }
  }

  /** 无数据展示 */
  @Override
  public void showEmptyView() {
    if (mPageLayout != null&& null != mStatusBuilder) {
      // The second line is passed as null, leaving only the default empty message.
      mStatusBuilder.setEmptyText(
          getString(R.string.status_empty_data), null
      );
      mPageLayout.showEmpty();
    }
  }

  /** 无数据展示，自定义文案 */
  public void showEmptyView(String emptyString) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setEmptyText(emptyString, null);
      mPageLayout.showEmpty();
    }
  }

  /** 无数据展示，自定义文案显示 */
  @Override
  public void showEmptyView(String emptyString1, String emptyString2) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setEmptyText(emptyString1, emptyString2);
      mPageLayout.showEmpty();
    }
  }

  /** 无数据展示，自定义图片展示 */
  public void showEmptyView(int imgResId) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      // Only the image changes; the empty text and jump button keep whatever was last set on the
      // builder.
      mStatusBuilder.setEmptyImage(imgResId);
      mPageLayout.showEmpty();
    }
  }

  /** 无数据展示，自定义图文展示 */
  @Override
  public void showEmptyView(int imgResId, String emptyString1, String emptyString2) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setEmptyImage(imgResId);
      mStatusBuilder.setEmptyText(emptyString1, emptyString2);
      // Clears any jump button left over from an earlier call.
      mStatusBuilder.setEmptyJump(null, null);
      mPageLayout.showEmpty();
    }
  }
  /** 无数据展示，自定义文案或点击事件展示 */
  @Override
  public void showEmptyView(String emptyString1, String emptyString2,
      @Nullable String emptyButtonText, @Nullable View.OnClickListener listener) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setEmptyText(emptyString1, emptyString2);
      mStatusBuilder.setEmptyJump(emptyButtonText, listener);
      mPageLayout.showEmpty();
    }
  }
  /** 无数据展示，自定义图文或点击事件展示 */
  public void showEmptyView(int imgResId, String emptyString1, String emptyString2,
      @Nullable String emptyButtonText, @Nullable View.OnClickListener listener) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setEmptyImage(imgResId);
      mStatusBuilder.setEmptyText(emptyString1, emptyString2);
      mStatusBuilder.setEmptyJump(emptyButtonText, listener);
      mPageLayout.showEmpty();
    }
  }

  /** 错误页面，自定义错误页面显示或隐藏图片 */
  @Override
  public void showErrorView(boolean hasErrorImg) {
    if (mPageLayout != null&& null != mStatusBuilder) {
      mStatusBuilder.setErrorImageVisible(hasErrorImg);
      // Connectivity picks between the load-failure and the no-network texts; the image visibility
      // flag applies to both.
      if (NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_load_fail), getString(R.string.status_error_load_fail_tips));
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      }
    }
  }

  /** 错误页面，自定义错误文案和错误按钮文案 */
  @Override
  public void showErrorView(String errorMsg, String retryText, boolean hasError) {
    if (mPageLayout != null && null != mStatusBuilder) {
      // When offline, the caller's message is replaced by the no-network texts, but hasError is
      // still passed through.
      if (!NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorMessage(getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net_tips),hasError);
        mPageLayout.showError();
        return;
      }
      mStatusBuilder.setErrorMessage(errorMsg, retryText, hasError);
      mPageLayout.showError();
    }
  }
  /** 错误页面，自定义错误文案和错误按钮文案 */
  @Override
  public void showErrorView(String errorMsg, String retryText, String retryBtnMsg) {
    if (mPageLayout != null && null != mStatusBuilder) {
      if (!NetworkUtils.isConnected(getContext())) {
        // Offline, both lines use the same no-network resource; passing !isEmpty(retryBtnMsg) as
        // the flag ties it to whether a retry button text was given.
        mStatusBuilder.setErrorMessage(getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net), !TextUtils.isEmpty(retryBtnMsg));
        mStatusBuilder.setErrorRetryText(retryBtnMsg);
        mPageLayout.showError();
        return;
      }
      mStatusBuilder.setErrorMessage(errorMsg, retryText, !TextUtils.isEmpty(retryBtnMsg));
      mStatusBuilder.setErrorRetryText(retryBtnMsg);
      mPageLayout.showError();
    }
  }

  /** 错误页面，自定义错误页面显示 */
  @Override
  public void showErrorView(String errorMsg, String retryText, String retryBtnMsg,
      PageStatusLayout.RetryListener retryListener) {
    if (mPageLayout != null && null != mStatusBuilder) {
      if (!NetworkUtils.isConnected(getContext())) {
        // The flag is always true here, and the listener set below replaces the builder's default
        // retry action from createView for later retries too.
        mStatusBuilder.setErrorMessage(getString(R.string.status_error_un_connect_net),
            getString(R.string.status_error_un_connect_net), true);
        mStatusBuilder.setErrorRetryText(retryBtnMsg);
        mStatusBuilder.setRetryListener(retryListener);
        mPageLayout.showError();
        return;
      }
      mStatusBuilder.setErrorMessage(errorMsg, retryText, true);
      mStatusBuilder.setErrorRetryText(retryBtnMsg);
      mStatusBuilder.setRetryListener(retryListener);
      mPageLayout.showError();
    }
  }

  @Override
  public void showErrorView() {
    if (mPageLayout != null && null != mStatusBuilder) {
      if (!NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      } else {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_load_fail), getString(R.string.status_error_load_fail_tips));
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showErrorView(String tips) {
    if (mPageLayout != null && null != mStatusBuilder) {
      if (!NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      } else {
        // Online, only the tips text is changed; offline the no-network texts win regardless of
        // tips.
        mStatusBuilder.setErrorDefaultTips(tips);
        mPageLayout.showError();
      }
    }
  }

  @Override
  public void showErrorView(String errorMsg, String retryMsg) {
    if (mPageLayout != null && null != mStatusBuilder) {
      if (!NetworkUtils.isConnected(getContext())) {
        mStatusBuilder.setErrorText(
            getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips));
        mPageLayout.showError();
      } else {
        // The caller's texts are used only when the network is connected.
        mStatusBuilder.setErrorText(errorMsg, retryMsg);
        mPageLayout.showError();
      }
    }
  }
}
