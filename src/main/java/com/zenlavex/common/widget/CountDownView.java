/*
 * Shows a countdown to an end time as day, hour, minute and second fields, each beside a unit
 * label, inflated from layout_count_down. The caller sets the end time, runs calcTime to split the
 * remaining time into fields, then calls startRun; a one-thread executor sends message 1 each
 * second to a handler, which decrements the fields, redisplays them and, once they reach zero,
 * notifies the CountDownEndListener and stops. Detaching stops the executor, and attaching
 * recomputes from the clock and restarts it.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zenlavex.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: CountDownView.java
 * @Description: CountDownView
 */

public class CountDownView extends LinearLayout {

  private TextView mTvDay;
  private TextView mTvUnitDay;
  private TextView mTvHours;
  private TextView mTvUnitHours;
  private TextView mTvMinutes;
  private TextView mTvUnitMinutes;
  private TextView mTvSeconds;
  private TextView mTvUnitSeconds;
  /**
   * Epoch milliseconds, compared with the current clock in calcTime.
   */
  private long     mEndTime;
  private Date     mEndDate;
  /**
   * The tick decrements these fields directly; only calcTime sets them from the clock.
   */
  private long     mHour;
  private long     mDay;
  private long     mMin;
  private long     mSecond;// 天，时，分，秒

  private ScheduledExecutorService mUpdateTimeService;
  private CountDownEndListener mCountDownEndListener;
  /**
   * True when a detach stopped a running ticker, so the next attach restarts it.
   */
  private boolean mResumeOnAttach;

  public CountDownView(Context context) {
    this(context, null);
  }

  public CountDownView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * 初始化时钟控件
   *
   * @param context
   */
  private void initView(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this, true);
    mTvDay = view.findViewById(R.id.tv_day);
    mTvUnitDay = view.findViewById(R.id.tv_unit_day);
    mTvHours = view.findViewById(R.id.tv_hours);
    mTvUnitHours = view.findViewById(R.id.tv_unit_hours);
    mTvMinutes = view.findViewById(R.id.tv_minutes);
    mTvUnitMinutes = view.findViewById(R.id.tv_unit_minutes);
    mTvSeconds = view.findViewById(R.id.tv_seconds);
    mTvUnitSeconds = view.findViewById(R.id.tv_unit_seconds);
  }

  public CountDownView setCountDownEndListener(CountDownEndListener countDownEndListener) {
    this.mCountDownEndListener = countDownEndListener;
    return this;
  }

  public CountDownView setTvDayText(String text) {
    this.mTvDay.setText(text);
    return this;
  }

  public CountDownView setTvHourText(String text) {
    this.mTvHours.setText(text);
    return this;
  }

  public CountDownView setTvMinuteText(String text) {
    this.mTvMinutes.setText(text);
    return this;
  }

  public CountDownView setTvSecondText(String text) {
    this.mTvSeconds.setText(text);
    return this;
  }

  public CountDownView initEndTime(long endTime) {
    this.mEndTime = endTime;
    return this;
  }

  /**
   * Bound to the looper of the thread that constructs the view, so ticks sent from the executor
   * thread update the TextViews on that thread.
   */
  Handler mTimeHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      int what = msg.what;

      switch (what) {
      case 1:
        // The decrement comes before display, so the immediate first tick shows one second less
        // than calcTime gave.
        computeTime();
        setTvDayText(getTv(mDay))
            .setTvHourText(getTv(mHour))
            .setTvMinuteText(getTv(mMin))
            .setTvSecondText(getTv(mSecond));

        // Reached when a tick brings one second left down to zero, or when computeTime underflows
        // and resets every field; either way the listener fires on that tick and the ticker stops.
        if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
          if (mCountDownEndListener != null) {
            mCountDownEndListener.onCountDownEnd();
          }

          stopTimeStatistics();
        }
        break;
      default:
        break;
      }
    }
  };

  private String getTv(long number) {
    // Pads to two digits: 7 gives "07", 12 stays "12"; 100 or more days print all their digits.
    return number >= 10 ? number + "" : "0" + number;
  }

  // 时间判断
  private void computeTime() {
    // Borrows like a clock: 1 day 00:00:00 becomes 0 days 23:59:59, and underflowing the days sets
    // all fields to zero, which the handler treats as the end.
    mSecond--;

    if (mSecond < 0) {
      mMin--;
      mSecond = 59;

      if (mMin < 0) {
        mMin = 59;
        mHour--;

        if (mHour < 0) {
          mHour = 23;
          mDay--;

          if (mDay < 0) {
            mMin = mSecond = mHour = mDay = 0;
          }
        }
      }
    }
  }

  public CountDownView setTimeTextColor(@ColorInt int color) {
    mTvDay.setTextColor(color);
    mTvHours.setTextColor(color);
    mTvMinutes.setTextColor(color);
    mTvSeconds.setTextColor(color);
    return this;
  }

  public CountDownView setUnitTextColor(@ColorInt int color) {
    mTvUnitDay.setTextColor(color);
    mTvUnitHours.setTextColor(color);
    mTvUnitMinutes.setTextColor(color);
    mTvUnitSeconds.setTextColor(color);
    return this;
  }

  public CountDownView setTimeTextSize(float size) {
    mTvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    mTvHours.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    mTvMinutes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    mTvSeconds.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    return this;
  }

  public CountDownView setTimeTextSize(int unit, float size) {
    mTvDay.setTextSize(unit, size);
    mTvHours.setTextSize(unit, size);
    mTvMinutes.setTextSize(unit, size);
    mTvSeconds.setTextSize(unit, size);
    return this;
  }

  /**
   * Uses TextView's default unit, scaled pixels, whereas the one-argument setTimeTextSize uses dp.
   */
  public CountDownView setUnitTextSize(float size) {
    mTvUnitDay.setTextSize(size);
    mTvUnitHours.setTextSize(size);
    mTvUnitMinutes.setTextSize(size);
    mTvUnitSeconds.setTextSize(size);
    return this;
  }

  public CountDownView setTimeBackGroundResource(@DrawableRes int drawable) {
    mTvDay.setBackgroundResource(drawable);
    mTvHours.setBackgroundResource(drawable);
    mTvMinutes.setBackgroundResource(drawable);
    mTvSeconds.setBackgroundResource(drawable);
    return this;
  }

  /**
   * Makes each digit view a square of sizePx pixels; unit labels are left unchanged.
   */
  public CountDownView setTimeItemWithHeight(int sizePx) {
    mTvDay.setWidth(sizePx);
    mTvDay.setHeight(sizePx);

    mTvHours.setWidth(sizePx);
    mTvHours.setHeight(sizePx);

    mTvMinutes.setWidth(sizePx);
    mTvMinutes.setHeight(sizePx);

    mTvSeconds.setWidth(sizePx);
    mTvSeconds.setHeight(sizePx);
    return this;
  }

  public CountDownView startRun() {
    // The null check stops repeated calls from scheduling a second ticker. calcTime is not run
    // here; with the fields still zero the first tick underflows and ends the countdown at once.
    if (mUpdateTimeService == null) {
      mUpdateTimeService = new ScheduledThreadPoolExecutor(1);
      // Fires immediately, then every second, and only posts message 1, leaving all field and view
      // changes to the handler.
      mUpdateTimeService.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          Message msg = Message.obtain();
          msg.what = 1;
          mTimeHandler.sendMessage(msg);
        }
      }, 0, 1, TimeUnit.SECONDS);
    }

    return this;
  }

  public long getmDay() {
    return mDay;
  }

  public void deStory() {
    stopTimeStatistics();
    mTimeHandler = null;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mResumeOnAttach) {
      mResumeOnAttach = false;
      calcTime().startRun();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // The running state is read before stopping; attach then recomputes from mEndTime, so time
    // spent detached still counts.
    mResumeOnAttach = mUpdateTimeService != null;
    stopTimeStatistics();
    super.onDetachedFromWindow();
  }

  public void stopTimeStatistics() {
    if (mUpdateTimeService != null) {
      // shutdown cancels the periodic task, and clearing the field lets startRun create a fresh
      // executor.
      mUpdateTimeService.shutdown();
      mUpdateTimeService = null;
    }
  }

  public CountDownView initEndTime(String timeString, String format) {
    // Parses with the default locale and time zone; on failure the stack trace is printed and the
    // previous end time stays.
    final SimpleDateFormat dataFormate = new SimpleDateFormat(format);

    try {
      mEndDate = dataFormate.parse(timeString);
      mEndTime = mEndDate.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return this;
  }

  public CountDownView calcTime() {
    // Division truncates: 93784 s left gives 26 hours, so 1 day and 2 hours, then 3 minutes and 4
    // seconds. A past end time makes every field zero or negative, so the first tick underflows
    // and ends the countdown.
    long difTime = (mEndTime - new Date().getTime()) / 1000;// 相差秒数
    long allHour = difTime / 3600;// 相差小时数
    mDay = allHour / 24;// 转换成日
    mHour = allHour % 24;// 分成日之后剩余的小时

    mMin = difTime / 60 % 60;// 分钟
    mSecond = difTime % 60;// 秒

    return this;
  }

  /**
   * 回调接口
   */
  public interface CountDownEndListener {
    void onCountDownEnd();
  }
}
