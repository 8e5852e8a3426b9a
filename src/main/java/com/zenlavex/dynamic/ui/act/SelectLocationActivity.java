/*
 * Lets the user pick a place: each resume takes one high-accuracy fix with the AMap location
 * client, then runs an asynchronous POI search within 3000 metres of that fix, limited to its city
 * and filtered by the typed keyword. The first page rebuilds the list adapter with the user's own
 * position inserted as row zero, and later pages come from the adapter's load-more callback and
 * are appended. The fix, the current query and the page counter are shared between searchNearby
 * and its callback, which uses the query to drop stale replies. Tapping a row returns that PoiItem
 * under the "PoiItem" extra with RESULT_OK and closes the screen.
 */
package com.zenlavex.dynamic.ui.act;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LocationUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.dynamic.databinding.ActSelectLocationBinding;
import com.zenlavex.dynamic.ui.adapter.SelectLocationRcyAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Dynamic/SelectLocation")
public class SelectLocationActivity extends BaseBindingActivity<BasePresenter, ActSelectLocationBinding> {
    /**
     * Last successful fix. It is null until onLocationResult succeeds, and searchNearby refuses to
     * search without it.
     */
    private AMapLocation currentAMapLocation;
    /**
     * Built on the first requestLocation and reused by later requests; stopped and destroyed in
     * onDestroy.
     */
    private AMapLocationClient locationClient;
    /**
     * Query of the latest search. Every refresh replaces it, so a callback holding a different
     * query belongs to an older search and is ignored.
     */
    private PoiSearch.Query poiSearch;//请求查询对象
    /**
     * Rebuilt on each refresh result; load-more and item clicks always go through the current
     * instance.
     */
    private SelectLocationRcyAdapter poiAdapter;
    /**
     * Time of the last search-key press in milliseconds, used to allow at most one submission per
     * 2000 ms.
     */
    private long lastTime = 0L;
    /**
     * Search text read from the input field; used as the query keyword on each refresh.
     */
    private String keyWord;
    /**
     * One-based page number. It is reset to 1 on refresh, raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all work happens in this activity.
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this, com.zenlavex.dynamic.R.color.lv_default_fill);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().rcyLocation.setLayoutManager(new LinearLayoutManager(this));

        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locating again on every resume also retries after the user returns from the settings
        // screens opened by openPermissionSettings.
        requestLocation();
    }

    @Override
    public void retryLoad() {
        // The error view's retry action repeats the whole locate-then-search sequence.
        requestLocation();
    }

    /**
     * 开始定位
     */
    private void requestLocation() {
        showLoadingView();
        // The client is created once. The privacy-shown and privacy-agreed flags are reported
        // before the constructor runs.
        if (null == locationClient) {
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            //声明AMapLocationClient类对象
            try {
                locationClient = new AMapLocationClient(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置定位参数与定位回调监听器
        applyLocationOption();
        // The options and listener are applied again on every request. Stopping first lets
        // startLocation begin a fresh one-shot fix even if an earlier one is still running.
        locationClient.setLocationListener(this::onLocationResult);
        //开始定位
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Null results are ignored, and any other result stops the client. On success the fix is
     * stored, a first-page search starts and the content view is shown while that search runs. A
     * permission error offers a button into the settings flow, and other errors show the error
     * code and detail text.
     */
    private void onLocationResult(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            LogUtils.logD("定位 AMapLocation:--" + JsonUtils.parseToJson(aMapLocation));
            locationClient.stopLocation();
            if (AMapLocation.LOCATION_SUCCESS == aMapLocation.getErrorCode()) {
                currentAMapLocation = aMapLocation;
                searchNearby(true);
                showContent();
            } else {
                if (AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION == aMapLocation.getErrorCode()) {
                    showLongToast("当前应用缺少必要权限。前往【应用-权限-位置信息】选择允许开启权限");
                    showErrorView(null,
                            "获取定位信息失败 :" + aMapLocation.getErrorCode() + "\n" +
                                    aMapLocation.getLocationDetail() +
                                    "点击下方操作：\n" +
                                    "1、检查定位服务开关；\n" +
                                    "2、前往【产品经理-权限-位置信息】选择 始终允许 以确保开启权限",
                            "前往开启", this::openPermissionSettings);
                } else {
                    showErrorView("获取定位信息失败 :" + aMapLocation.getErrorCode() + "\n" +
                            aMapLocation.getLocationDetail());
                }
                LogUtils.logE("定位失败, ErrCode:" + aMapLocation.getErrorCode()
                        + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * With isRefresh true, the search starts over at page 1 with a new query built from keyWord
     * and the fix's city. With false, it reuses the current query with the next page. For example,
     * after a refresh page is 1, the first load-more raises it to 2, and if that request fails
     * page drops back to 1, so the next attempt asks for page 2 again.
     */
    private void searchNearby(boolean isRefresh) {
        if (null == currentAMapLocation) {
            showToast("未获取到定位信息，请重试");
            return;
        }
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        if (isRefresh) {
            poiSearch = new PoiSearch.Query(keyWord, null, currentAMapLocation.getCity());//第一个参数表示搜索字符串，第三个参数表示城市限制,
        }
        // Pages hold 30 items each.
        poiSearch.setPageSize(30);
        poiSearch.setPageNum(page);

        LogUtils.logD("定位 周边检索：-----开始检索pageNum:" + page);
        // Captured so the callback can tell whether a newer refresh has replaced poiSearch in the
        // meantime. A load-more keeps the same object, so its reply is still accepted.
        final PoiSearch.Query requestQuery = poiSearch;
        try {
            PoiSearch poiSearchWrapper = new PoiSearch(getApplicationContext(), poiSearch);
            // Limits results to a circle of radius 3000 metres around the stored fix.
            poiSearchWrapper.setBound(new PoiSearch.SearchBound(new LatLonPoint(currentAMapLocation.getLatitude(),
                    currentAMapLocation.getLongitude()), 3000, false));//设置搜索圆心附近的范围--返回大小范围内的兴趣点POI信息
            poiSearchWrapper.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (requestQuery != poiSearch) {
                        return;
                    }
                    // A failed reply, or one without a POI list, only matters for load-more: the
                    // page counter is undone and the adapter shows its failure state. After a
                    // failed refresh the list stays as it was.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
                        if (!isRefresh) {
                            page--;
                            poiAdapter.loadMoreFail();
                        }
                        return;
                    }
                    // Copied into a new list because setPoiResults inserts the user's position at
                    // index 0.
                    List<PoiItem> poiItems = new ArrayList<>(poiResult.getPois());
                    LogUtils.logD("定位 周边检索：----rCode:" + rCode + " \npoiResult：" + JsonUtils.parseToJson(poiItems));
                    if (isRefresh) {
                        setPoiResults(currentAMapLocation, poiItems);
                    } else {
                        // An empty page ends paging. Otherwise the rows are appended and the
                        // adapter is told this load has finished.
                        if (ListUtils.isEmpty(poiItems)) {
                            poiAdapter.loadMoreEnd();
                        } else {
                            poiAdapter.addData(poiItems);
                            poiAdapter.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {

                }
            });
            // The search runs asynchronously and delivers its result to the listener above. If an
            // AMapException is thrown, it is only printed and no search takes place.
            poiSearchWrapper.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds options for a single, most recent, high-accuracy fix with mock locations disallowed.
     * The options are applied only when a client exists.
     */
    private void applyLocationOption() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        if (null != locationClient) {
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * Puts the user's own position first, with an empty id, the city as title and the province as
     * snippet. It then installs a new adapter holding this list, binds load-more to the recycler
     * view and sends item clicks to onPoiItemClick.
     */
    private void setPoiResults(AMapLocation LocationInfo, List<PoiItem> poiItems) {
        poiItems.add(0, new PoiItem("", new LatLonPoint(LocationInfo.getLatitude(), LocationInfo.getLongitude()),
                LocationInfo.getCity(), LocationInfo.getProvince()));
        poiAdapter = new SelectLocationRcyAdapter(getBinding().rcyLocation);
        poiAdapter.openLoadAnimation();
        poiAdapter.setNewData(poiItems);
        poiAdapter.setOnLoadMoreListener(this::onLoadMore, getBinding().rcyLocation);
        poiAdapter.setOnItemClickListener(this::onPoiItemClick);
    }

    private void initListeners() {
        getBinding().itvBack.setOnClickListener(this::onBackClick);
        getBinding().inputSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
        getBinding().inputSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever the processed text becomes empty, for example after the field is
                // cleared, the nearby list reloads without a keyword. Non-empty text waits for the
                // search key.
                keyWord = StringUtils.getInputStr(getBinding().inputSearch.getEditText().getText().toString());
                if (TextUtils.isEmpty(keyWord)) {
                    searchNearby(true);
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only the IME search action is consumed. A press less than 2000 ms after the previous one
     * just refocuses the field and restarts the window. For example, with presses at 0, 1500 and
     * 3600 ms, the second is ignored and moves lastTime to 1500, so the third, 2100 ms later,
     * searches.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索
            if (System.currentTimeMillis() - lastTime > 2000) {//隔2s才能提交一次
                lastTime = System.currentTimeMillis();
                keyWord = StringUtils.getInputStr(getBinding().inputSearch.getEditText().getText().toString());
                // An empty keyword shows a prompt and refocuses the field instead of searching.
                if (TextUtils.isEmpty(keyWord)) {
                    showToast(getString(com.zenlavex.dynamic.R.string.toast_input_search_keyword));
                    getBinding().inputSearch.getEditText().requestFocus();
                } else {
                    searchNearby(true);
                }
            } else {
                lastTime = System.currentTimeMillis();
                getBinding().inputSearch.getEditText().setFocusable(true);
                getBinding().inputSearch.getEditText().setFocusableInTouchMode(true);
                getBinding().inputSearch.getEditText().requestFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the row by position from the current poiAdapter. Row 0 is the user's own position,
     * inserted by setPoiResults.
     */
    private void onPoiItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("PoiItem", poiAdapter.getData().get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onLoadMore() {
        // The adapter's load-more request fetches the next page of the current query.
        searchNearby(false);
    }

    /**
     * 判断手机是否打开了定位服务
     *
     * @param context
     * @return true 表示开启
     */
    public boolean isLocationEnabled(Context context) {
        // Returns true when either the GPS provider or the network provider is enabled.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gpsProvider || networkProvider;
    }

    /**
     * 跳转到手机设置界面，提示用户开启定位服务
     */
    public void openLocationSettings() {
        //提示用户打开定位服务
        showToast("当前应用缺少必要权限。请点击设置-权限-打开所需权限");

        // Opens the system location-source settings with request code 3000. The fix is retried
        // through onResume when the user comes back.
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3000);
    }

    /**
     * Called from the permission error view. If location services are on, the missing piece is the
     * app permission: on MIUI the security center app is launched, with a toast if that launch
     * fails, and on other systems this app's details settings page opens. If location services are
     * off, the location-source settings open instead.
     */
    private void openPermissionSettings() {
        if (LocationUtils.checkLocationEnabled(getApplicationContext())) {
            if (RomUtils.isMiui()) {
                if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            openLocationSettings();
        }
    }

    @Override
    protected ActSelectLocationBinding initViewBinding() {
        // Inflates the binding that onCreate and the other methods read through getBinding.
        return ActSelectLocationBinding.inflate(getLayoutInflater());
    }
}
