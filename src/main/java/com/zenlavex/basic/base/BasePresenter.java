/*
 * Base presenter that holds a view and its context and runs RxJava requests through parse. Work is
 * subscribed on the IO scheduler, delivered on the main thread and tied to the activity's
 * lifecycle, and each result is sorted into success or error for an HttpCallback by its business
 * code. The callback-based parse and the window helpers need the context to be an
 * RxAppCompatActivity, because getActivity returns null otherwise. The rest offers UI helpers for
 * coloured text, window dimming, colour alpha and popup placement.
 */
package com.zenlavex.basic.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenlavex.basic.R;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ApiException;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.config.ResponseCode;

/**
 * Presenter 基类：封装 RxJava 请求的线程切换、生命周期绑定与结果解析
 */
@SuppressWarnings({"all"})
public abstract class BasePresenter<V extends BaseView> extends LifecyclePresenter {
    protected V mView;
    protected Context mContext;

    public BasePresenter(V vView) {
        this.mView = vView;
        // The context is read from the view at construction, so the view must already be able to
        // supply it.
        this.mContext = mView.getContext();
    }

    // Builds class, method and location strings for a log tag from the stack frame at index n - 1.
    // Returns three empty strings if the stack is shorter than n.
    private static String[] getAutoJumpLogInfos() {
        String[] infos = new String[]{"", "", ""};
        // int n = 5, 适合于自身调用，比如打印自身的调用信息；
        // 否则，比如外部工具类调用时，需要修改此处值以适应 --> n(n >= 1)表示的调用层次是第 n - 1 层
        int n = 5;
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts.length < n) {
            LogUtils.logE("Stack is too shallow!!!");
            return infos;
        }

        // Keeps only the simple class name, e.g. com.example.FooPresenter becomes FooPresenter.
        infos[0] = sts[n - 1].getClassName().substring(sts[n - 1].getClassName()
                .lastIndexOf(".") + 1);
        infos[1] = sts[n - 1].getMethodName() + "()";
        // Produces text such as at(FooPresenter.java:42).
        infos[2] = "at(" + sts[n - 1].getFileName() + ":" + sts[n - 1].getLineNumber() + ")";

        return infos;
    }

    // end is added to start, so it works as a length: start 2, end 3 colours the characters at
    // indices 2 to 4. start + end must not exceed the content length or setSpan throws.
    public void setTextSpanString(TextView tv, String content, int start, int end, int color) {
        SpannableString str = new SpannableString(content);

        ForegroundColorSpan p = new ForegroundColorSpan(color);
        str.setSpan(
                p,
                start,
                start + end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        tv.setText(str);
    }

    // Returns null unless the context is an RxAppCompatActivity.
    protected RxAppCompatActivity getActivity() {
        return mContext instanceof RxAppCompatActivity ? (RxAppCompatActivity) mContext : null;
    }

    /**
     * 自定义log打印 提供快速跳转 使用:>>> XXX()
     */
    protected <T> void parse(Observable<T> observable, @NonNull HttpCallback<T> callback) {
        // The stack depth is fixed, so the tag only points at the right caller when
        // getAutoJumpLogInfos is reached through this overload.
        String[] autoJumpLogInfos = getAutoJumpLogInfos();
        // E.g. at(FooActivity.java:42):>>>loadData().
        String TAG = autoJumpLogInfos[2] + ":>>>" + autoJumpLogInfos[1];
        parse(observable, callback, TAG, true);
    }

    protected <T> void parse(Observable<T> observable,
                             @NonNull HttpCallback<T> callback,
                             String tag) {
        parse(observable, callback, tag, true);
    }

    // A null tag turns off the lifecycle logging inside the observer.
    protected <T> void parse(Observable<T> observable,
                             @NonNull HttpCallback<T> callback,
                             boolean isCloseLoadingDialog) {
        parse(observable, callback, null, isCloseLoadingDialog);
    }

    protected <T> void parse(Observable<T> observable,
                             @NonNull HttpCallback<T> callback,
                             String tag,
                             boolean isCloseLoadingDialog) {
        // With no live RxAppCompatActivity, the observable is never subscribed and the callback
        // hears nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            // Upstream work runs on the IO pool and every observer method below runs on the main
            // thread, so the callback may touch views.
            Observable<T> rxObservable =
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

            // Disposes the subscription when the activity is destroyed, so no callback reaches a
            // destroyed screen.
            rxObservable.compose(getActivity()
                    .<T>bindUntilEvent(ActivityEvent.DESTROY))// 绑定 activity 生命周期
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            if (tag != null) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onSubscribe");
                            }
                            callback.onSubscribe(d);
                        }

                        @Override
                        public void onNext(@NonNull T result) {
                            if (tag != null) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onNext");
                            }
                            // A null item reports error code 0 with the generic load-failure text
                            // and returns before the loading dialog is closed.
                            if (result == null) {
                                callback.onErrorMessage(0,
                                        mContext.getString(R.string.status_error_load_fail));
                                return;
                            }

                            if (result instanceof HttpResult) {//如果数据是标准类型 进行业务范围给分解
                                HttpResult _result = ((HttpResult) result);
                                int code = _result.CODE;
                                // Only ResponseCode.OK counts as success; the whole result is
                                // handed on with true.
                                if (ResponseCode.OK == code) {
                                    callback.onNext(result, true);
                                } else {
                                    // The server message is used first. If it is empty, the text
                                    // mapped to the code is used, and if that is empty too, the
                                    // generic request-failure string.
                                    String message = _result.getMESSAGE();
                                    if (TextUtils.isEmpty(_result.getMESSAGE())) {
                                        if (ApiException.getErrorMsg(code).isEmpty()) {
                                            message = mContext.getString(R.string.request_data_fail);
                                        } else {
                                            message = ApiException.getErrorMsg(code);
                                        }
                                    }

                                    // For an invalid token or a banned account only a debug line
                                    // is logged; the callback gets neither error call.
                                    if (ResponseCode.ACCOUNT_TOKEN_INVALIDATION == code || ResponseCode.ACCOUNT_BANNED == code) {
                                        LogUtils.logD("NetWorkMethod", "token失效：" + code + _result.getMESSAGE());
                                    } else {
                                        // Both overloads are called, so a callback may handle
                                        // either the plain message or the message together with
                                        // the raw result.
                                        callback.onErrorMessage(code, message);
                                        callback.onErrorMessage(code, message, result);
                                    }
                                }
                            } else if (result instanceof JsonObject) {
                                JsonObject json = (JsonObject) result;
                                // Upper-case CODE wins over lower-case code; with neither present,
                                // -1 is compared against OK.
                                int code = -1;
                                if (json.get("CODE") != null) {
                                    code = json.get("CODE").getAsInt();
                                } else if (json.get("code") != null) {
                                    code = json.get("code").getAsInt();
                                }
                                if (ResponseCode.OK == code) {
                                    callback.onNext(result, true);
                                } else {
                                    String message = mContext.getString(R.string.request_data_fail);
                                    // The mapped message is used unless it is empty or is that
                                    // generic text. In that case RESULT is used if present and
                                    // not JSON null. A primitive RESULT is read as plain text;
                                    // other RESULT values are used as JSON text.
                                    if (!TextUtils.isEmpty(ApiException.getErrorMsg(code)) && !"获取信息错误,请稍后再试".equals(ApiException.getErrorMsg(code))) {
                                        message = ApiException.getErrorMsg(code);
                                    } else if (json.get("RESULT") != null && !json.get("RESULT").isJsonNull() && !TextUtils.isEmpty(json.get("RESULT").isJsonPrimitive() ? json.get("RESULT").getAsString() : json.get("RESULT").toString())) {
                                        message = json.get("RESULT").isJsonPrimitive() ? json.get("RESULT").getAsString() : json.get("RESULT").toString();
                                    }
                                    callback.onErrorMessage(code, message);
                                    callback.onErrorMessage(code, message, result);
                                }
                            } else {
                                // Any other result type is passed straight through as a success,
                                // with no code check.
                                callback.onNext(result, true);
                            }
                            // Runs for successes and handled errors alike, but not for the null
                            // case above.
                            closeLoadingDialog(isCloseLoadingDialog);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (tag != null) {
                                LogUtils.logE("NetWorkMethod", tag + " parse onError");
                            }
                            // Transport and parsing errors bypass the code mapping and reach the
                            // callback as the throwable.
                            callback.onError(e);
                            closeLoadingDialog(isCloseLoadingDialog);
                        }

                        @Override
                        public void onComplete() {
                            if (tag != null) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onComplete");
                            }
                            callback.onComplete();
                            // After onNext has already closed the dialog, a normal completion
                            // calls closeLoadingDialog a second time.
                            closeLoadingDialog(isCloseLoadingDialog);
                        }
                    });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    // Passes false, so the subscription is not bound to any lifecycle.
    protected <T> void parse(Observable<T> observable) {
        parse(observable, false);
    }

    // Here the boolean only enables binding to the context's ON_DESTROY event; it closes no
    // dialog. Every event is ignored, so results and errors are dropped.
    @SuppressLint("CheckResult")
    protected <T> void parse(Observable<T> observable, boolean isCloseLoadingDialog) {
        Observable<T> rxObservable =
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        if (isCloseLoadingDialog && mContext != null) {
            // mContext must implement LifecycleOwner or this cast throws ClassCastException.
            rxObservable = rxObservable.compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) mContext).<T>bindUntilEvent(Lifecycle.Event.ON_DESTROY));
        }

        rxObservable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T userInfo) {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // Only the callback-based parse calls this, passing its isCloseLoadingDialog flag.
    private void closeLoadingDialog(boolean active) {
        if (active) {
            mView.closeLoadingDialog();
        }
    }

    // Values outside 0 to 1 are ignored. A context that is not an RxAppCompatActivity makes
    // getActivity null, and this throws NullPointerException.
    public void setBackgroundAlpha(float alpha) throws NullPointerException {
        if (alpha < 0.0f || alpha > 1.0f) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = alpha;

        // At exactly 1.0 the dim-behind flag is cleared; any lower value sets it.
        if (alpha == 1.0f) {
            getActivity().getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // The changed alpha only takes effect once the attributes are set back on the window.
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Color 描述色彩的透明度
     *
     * @param color 颜色
     * @param alpha {@code [0, 1]}
     */
    public int changeAlpha(int color, float alpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        // alpha [0, 1]
        a = (int) (a * alpha);
        // Scales the existing alpha rather than replacing it: alpha 255 with factor 0.5 gives 127
        // after truncation. A factor outside 0 to 1 is not clamped.
        return Color.argb(a, r, g, b);
    }

    //Android 7.0 及以上（9.0 除外）手动计算 popupWindow 的弹出位置
    public void controlPupWindowShow(float alpha, PopupWindow pop, View view) throws NullPointerException {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.N && currentApiVersion != Build.VERSION_CODES.P) {
            // A null manufacturer string would throw NullPointerException here.
            if (DeviceInfo.getManufacturer().equals("Xiaomi")) {
                pop.showAsDropDown(view, 0, 0);
            } else {
                // Manual placement: y is the bottom edge of view on screen, e.g. a top of 200 and
                // a height of 100 give 300.
                int[] a = new int[2];
                view.getLocationOnScreen(a);
                int height = a[1] + view.getHeight();
                if (currentApiVersion >= Build.VERSION_CODES.N_MR1) {
                    // On API 25 and up the popup reaches from that edge to the screen bottom: a
                    // 2000-pixel screen gives a height of 1700.
                    pop.setHeight(ScreenUtils.getScreenHeight(getActivity()) - height);
                    if (Build.MODEL.equals("Nokia 7 plus")) {
                        // The shift comes after setHeight, so it moves the popup up by 30dp
                        // without changing its height.
                        height -= DensityUtils.dip2px(mContext, 30.0f);
                    }
                }

                // 魅族 M6 需重新设置高度
                if (StatusBarUtils.FlymeSetStatusBarLightMode(getActivity().getWindow(), true)) {
                    // Runs only when the Flyme status-bar call returns true, and uses the current
                    // y, so on API 24 it sets the height the API 25 branch would otherwise have
                    // set.
                    if (Build.MODEL.equals("M6")) {
                        pop.setHeight(ScreenUtils.getScreenHeight(getActivity()) - height);
                    }
                }
                // The popup is anchored on the right at the computed y offset.
                pop.showAtLocation(view, Gravity.RIGHT, 0, height);
            }
        } else {
            pop.showAsDropDown(view, 0, 0);
        }

        // Dimming applies only for alpha strictly between 0 and 1. The dismiss listener restores
        // full opacity and replaces any listener already set on pop.
        if (alpha > 0.0f && alpha < 1.0f) {
            setBackgroundAlpha(alpha);
            pop.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
        }
    }
}
