/*
 * Loads the report categories for a module and submits the one a user picks from a bottom-sheet
 * dialog. A caller runs getReportTypes and receives the list or an error text through
 * ReportTypesCallBack. It then passes the list to showReportDialog, whose commit button calls the
 * private report method, which posts the choice as JSON and answers with toasts on the BaseView.
 * Both requests subscribe on the io scheduler and observe on the Android main thread, so callbacks
 * and view calls run on the UI thread. The dialog's selected row is shared between its bind and
 * click listeners through a one-element array.
 */
package com.zenlavex.common.helper.report;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.exception.ApiException;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.R;
import com.zenlavex.common.adapter.TextRcyAdapter;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.config.ResponseCode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportHelper {
    /**
     * 获取举报类型
     */
    public static void getReportTypes(int moduleId, ReportTypesCallBack callBack) {
        OtherApiManager.getInstance()
                .getApis()
                .getReportTypes(moduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResult<List<ReportTypeEntity>>>() {
                    @Override
                    public void onNext(HttpResult<List<ReportTypeEntity>> result) {
                        // With no callback the response is dropped and has no effect.
                        if (callBack != null) {
                            if (result != null) {
                                // On success the list goes out with a null error; for any other
                                // code the list is still passed, together with an error text.
                                if (ResponseCode.OK == result.CODE) {
                                    callBack.updateReportTypes(result.getResult(), null);
                                } else {
                                    // Error text precedence: the server's MESSAGE when non-empty,
                                    // else the text ApiException maps to the code, else the
                                    // generic request-failed string. For example, a failing code
                                    // with an empty MESSAGE and no mapped text yields
                                    // request_data_fail.
                                    String errorInfo = TextUtils.isEmpty(result.getMESSAGE())
                                            ? ApiException.getErrorMsg(result.CODE).isEmpty()
                                            ? BaseApp.getInstance().getString(R.string.request_data_fail)
                                            : ApiException.getErrorMsg(result.CODE)
                                            : result.getMESSAGE();
                                    callBack.updateReportTypes(result.getResult(), errorInfo);
                                }
                            } else {
                                // A null response is treated as missing configuration: a null list
                                // plus the config-empty message.
                                callBack.updateReportTypes(null, BaseApp.getInstance().getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            // Errors from the stream become a text via ErrorMessages, and the list
                            // is null.
                            String errorInfo = ErrorMessages.error(BaseApp.getInstance(), e);
                            callBack.updateReportTypes(null, errorInfo);
                        }
                    }

                    // Nothing to do here, because onNext has already invoked the callback.
                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Called once per getReportTypes request, from onNext or from onError. A null errorMsg means
     * the response code was OK; reportTypes can be null on error and may still hold data when the
     * code is not OK.
     */
    public interface ReportTypesCallBack {
        /**
         * 填充举报类型
         *
         * @param reportTypes 举报类型
         * @param errorMsg    错误信息
         */
        void updateReportTypes(List<ReportTypeEntity> reportTypes, String errorMsg);
    }


    /**
     * 举报
     */
    private static void report(BaseView baseView, int moduleId, int reportCode, int sourceId) {
        // Without a view nothing is sent, since every outcome is reported through it.
        if (null == baseView) {
            return;
        }
        // Shows the loading dialog before the request; onNext, onError and onComplete each close
        // it, so it is closed whichever way the stream ends.
        baseView.showLoadingDialog(baseView.getContext().getString(R.string.loading_reporting));
        // The module, type code and source id are serialised to JSON and sent as an
        // application/json UTF-8 body.
        ReportRequestBean reportRequestBean = new ReportRequestBean(moduleId, reportCode, sourceId);
        String json = JsonSerializable.parseToJson(reportRequestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                json);

        OtherApiManager.getInstance()
                .getApis()
                .report(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        baseView.closeLoadingDialog();
                        if (ResponseCode.OK == result.CODE) {
                            baseView.showIconToastOk(baseView.getContext().getString(R.string.toast_report_success));
                        } else {
                            // Same precedence as in getReportTypes: the server's MESSAGE, then the
                            // ApiException text for the code, then the report-failed string.
                            String errorInfo = TextUtils.isEmpty(result.getMESSAGE())
                                    ? ApiException.getErrorMsg(result.CODE).isEmpty()
                                    ? BaseApp.getInstance().getString(R.string.toast_report_fail_please_retry)
                                    : ApiException.getErrorMsg(result.CODE)
                                    : result.getMESSAGE();
                            baseView.showIconToastError(errorInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.closeLoadingDialog();
                        // Falls back to the report-failed string when ErrorMessages gives an empty
                        // text.
                        String errorInfo = ErrorMessages.error(baseView.getContext(), e);
                        baseView.showIconToastError(TextUtils.isEmpty(errorInfo) ?
                                baseView.getContext().getString(R.string.toast_report_fail_please_retry) : errorInfo);
                    }

                    @Override
                    public void onComplete() {
                        baseView.closeLoadingDialog();
                    }
                });
    }


    /**
     * 显示举报对话框
     *
     * @param baseView    基础
     * @param reportTypes 举报类型
     */
    public static void showReportDialog(BaseView baseView, int moduleId, int sourceId, List<ReportTypeEntity> reportTypes) {
        // An empty list shows a warning toast and opens no dialog.
        if (ListUtils.isEmpty(reportTypes)) {
            baseView.showIconToastWarning(baseView.getContext().getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }

        // Holds the selected row index, -1 for none; it is a one-element array so the bind and
        // click lambdas can both read and change it.
        final int[] selectPosArray = {-1};
        new PmDialog.Builder(baseView.getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((BindViewHolder holder, BasePopupView popupView) -> {
                    RecyclerView rcyReportType = holder.getView(R.id.rcy_report_type);
                    //数据源
                    List<String> reportTypeNames = new ArrayList<>();
                    if (!ListUtils.isEmpty(reportTypes)) {
                        for (int index = 0; index < reportTypes.size(); index++) {
                            // Null entries become empty names, so each row's position still equals
                            // its index in reportTypes, which the commit handler relies on.
                            reportTypeNames.add(null != reportTypes.get(index) ? reportTypes.get(index).getName() : "");
                        }
                    }

                    //初始化选中的item
                    ConcurrentHashMap<String, Boolean> selectStateMap = new ConcurrentHashMap<>();
                    for (int index = 0; index < reportTypeNames.size(); index++) {
                        // Keys are row indexes as strings, and only the row matching the stored
                        // selection starts true. Rebinding after a pick therefore keeps that row
                        // marked; for example, a stored 2 marks key "2".
                        selectStateMap.put(String.valueOf(index), selectPosArray[0] == index);
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(baseView.getContext());
                    rcyReportType.setLayoutManager(layoutManager);

                    //分割线
                    DividerItemDecoration itemDecorationHorizontal = new DividerItemDecoration(
                            ContextCompat.getDrawable(baseView.getContext(), R.drawable.divider_line_border_weak_left15_right15),
                            1
                    );
                    rcyReportType.addItemDecoration(itemDecorationHorizontal);

                    TextRcyAdapter adapter = new TextRcyAdapter<>(
                            rcyReportType,
                            reportTypeNames,
                            selectStateMap,
                            true);
                    rcyReportType.setAdapter(adapter);

                    //点击事件
                    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        if (baseQuickAdapter instanceof TextRcyAdapter) {
                            //恢复所有的item的选中状态为false
                            for (String key : selectStateMap.keySet()) {
                                selectStateMap.put(key, false);
                            }

                            //指定item的选中状态为true
                            if (selectStateMap.containsKey(String.valueOf(position))) {
                                selectStateMap.put(String.valueOf(position), true);

                                //记录已经选中的索引
                                selectPosArray[0] = position;
                            }

                            // Redraws all rows so the previous mark disappears.
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    });
                })
                .addOnClickListener(R.id.tv_commit, R.id.tv_cancel)
                .setOnViewClickListener((BindViewHolder holder, View view, BasePopupView popupView) -> {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_commit) {
                        if (!ListUtils.isEmpty(reportTypes)) {
                            // If no row has been picked yet, the handler warns and leaves the
                            // dialog open.
                            if (selectPosArray[0] < 0) {
                                baseView.showIconToastWarning(baseView.getContext().getString(R.string.toast_please_select_report_item));
                                return;
                            }

                            // The stored index is checked against the list size and for a null
                            // entry; a blank row from a null entry gives the unknown-type warning
                            // instead of a report.
                            if (reportTypes.size() > selectPosArray[0] && null != reportTypes.get(selectPosArray[0])) {
                                // Sends the chosen type's code and closes the dialog; report shows
                                // the request's result, not this handler.
                                report(baseView, moduleId, reportTypes.get(selectPosArray[0]).getCode(), sourceId);
                                popupView.dismiss();
                            } else {
                                baseView.showIconToastWarning(baseView.getContext().getString(R.string.toast_unknown_report_type));
                            }
                        }
                    } else if (viewId == R.id.tv_cancel) {
                        // Cancel closes the dialog without reporting.
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(baseView.getContext(), R.layout.dialog_report_type_select))
                .show();
    }
}
