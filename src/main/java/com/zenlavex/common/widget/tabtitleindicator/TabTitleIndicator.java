/*
 * Shows a row of tab titles above an optional zigzag baseline, and scales and recolours the titles
 * as the selection moves. setTitles builds one TitleView per title: a FrameLayout-type view whose
 * child 0 is the title TextView and whose child 1 is a dot TextView. It also measures the selected
 * title, and onMeasure and generateWavePath use that size for the strip height and the wave
 * amplitude. The selection changes through a click (onTitleClick, then setCurrentItem and a 260 ms
 * animator) or through ViewPager scroll offsets passed to animateFadeScale. clickTabAnim stops
 * both from driving the same views at once. Call setTextSize, setTextColor and drawBottomLine
 * before setTitles, because it reads their sizes, colours and margins.
 */
package com.zenlavex.common.widget.tabtitleindicator;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.R;

import java.util.List;

public class TabTitleIndicator extends RelativeLayout {
	/**
	 * Direction of the current ViewPager drag, set in onPageScrolled and reset to IDLE when the
	 * offset settles at 0; animateFadeScale does nothing while it is IDLE.
	 */
	private State mState;
	private Paint linePaint;
	private Paint indicatorPaint;
	private List<String> titles;
	private ViewPager mViewPager; //与ViewPager相关联

	/**
	 * True from the start of setCurrentItem's animation until its frame at value 1, so pager
	 * scroll callbacks caused by the same change don't rescale the tabs too.
	 */
	private boolean clickTabAnim;

	private static final float LINE_WIDTH = 1f;
	private static final int LINE_COLOR = Color.RED;
	/**
	 * A tab's width is cut into this many equal steps, and the interior points alternate between
	 * the upper and lower wave levels.
	 */
	private static final int WAVE_DIVIDE_COUNT = 10;
	private Path totalPath = new Path();
	/**
	 * One slot per title, sized in setTitles; onDraw passes a slot, or a fresh Path if the slot is
	 * null, to generateWavePath.
	 */
	private Path[] wavePaths;

	private static final String TAG = "TabTitleIndicator";
	public static final int TEXT_COLOR_MODE_DARK = 0;
	public static final int TEXT_COLOR_MODE_LIGHT = 1;

	/**
	 * Height in px of the band below the tabs where the line is drawn; it stays 0 until
	 * drawBottomLine(true), so no space is reserved before that.
	 */
	private int bottomLineHigh;
	private int lineWidth;
	/**
	 * Measured width and height of the selected title at full size; the reference for wave
	 * amplitude and for the height onMeasure forces.
	 */
	private int maxTextViewWidth;
	private int maxTextViewHeight;
	private Context mContext;
	private int selectTextSize = 30;
	/**
	 * Fraction of the gap between normal and selected size that the selected tab grows by; 1.0
	 * reaches selectTextSize, 0.5 with sizes 18/30 gives 24sp.
	 */
	private float zoomMax = 1.0f;
	private int normalTextSize = 18;
	private int tabLeftRightMargin;
	private int redDotSize = 10;
	private int selectColor = Color.BLACK;
	private int normalColor = Color.GRAY;
	private int lineColor;

	private int titleIndex = 0;

	private ValueAnimator timeValueAnimator;
	private int oldPage;
	private boolean drawBottomLine = true;

	public interface OnTitleSelectListener {
		void onTitleSelect(int index);
	}

	private enum State {
		IDLE, GOING_LEFT, GOING_RIGHT
	}

	private OnTitleSelectListener onTitleSelectListener;

	public TabTitleIndicator(Context context) {
		super(context, null);
		init(context);
	}

	public TabTitleIndicator(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		//初始化画笔等
		init(context);
	}

	/**
	 * Builds the zigzag under one tab. Amplitude scales with the tab's width relative to
	 * maxTextViewWidth: with bottomLineHigh 20, a tab 50 px wide against a 100 px maximum gives
	 * waveHeight 10, so peaks sit 5 px above and below the centre line. The step uses integer
	 * division, so a 95 px tab gets step 9: the last interior point lands at left+81 and the path
	 * then runs straight to right.
	 */
	private void generateWavePath(Path waveStartPath, int left, int right) {
		int width = right - left;
		int step = width / WAVE_DIVIDE_COUNT;
		// 按textview新旧宽度比缩放水波高度
		float widthPercent = width * 1.0f / maxTextViewWidth;

		int waveHeight = (int) (bottomLineHigh * widthPercent);
		// Centre line of the bottom band, shared with onDraw so the flat segments meet the wave
		// ends.
		int normalY = getMeasuredHeight() - bottomLineHigh / 2;
		int upY = normalY - waveHeight / 2;
		int downY = upY + waveHeight;
		waveStartPath.reset();
		waveStartPath.moveTo(left, normalY);
		for (int i = 1; i < WAVE_DIVIDE_COUNT; i++) {
			if ((i & 1) == 1) {
				waveStartPath.lineTo(left + step * i, upY);
			} else {
				waveStartPath.lineTo(left + step * i, downY);
			}
		}
		waveStartPath.lineTo(right, normalY);
	}

	private void init(Context context) {
		mContext = context;
		tabLeftRightMargin = dp2px(context, 8);
		redDotSize = dp2px(context, 6);
		lineWidth = dp2px(context, LINE_WIDTH);
		lineColor = LINE_COLOR;
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(lineColor);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineWidth);
		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setColor(lineColor);
		indicatorPaint.setStyle(Paint.Style.FILL);
		// ViewGroups skip onDraw by default; without this the baseline would never be drawn.
		setWillNotDraw(false);
	}

	/**
	 * Interpolates two neighbouring tabs from a pager offset in 0..1: the outgoing tab shrinks
	 * from full to normal size and the incoming tab grows. With normal 18, select 30, zoom 1 and
	 * offset 0.25, the outgoing text is 18+12*0.75 = 27sp and the incoming text is 21sp. Each dot
	 * gains up to 30/18*3 = 5 px in proportion.
	 */
	protected void animateFadeScale(TitleView outgoingView, TitleView incomingView, float positionOffset) {
		if (mState == State.IDLE) {
			return;
		}
		if (outgoingView != null) {
			TextView oldTextLayout = (TextView) outgoingView.getChildAt(0);
			if (null != oldTextLayout) {
				oldTextLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize + (selectTextSize - normalTextSize) * zoomMax * (1 - positionOffset));
				// The bold style and the selected colour flip at the midpoint; at exactly 0.5 both
				// tabs take the selected style, because neither test is below 0.5.
				if ((1 - positionOffset) < .5f) {
					oldTextLayout.setTypeface(Typeface.DEFAULT);
					oldTextLayout.setTextColor(normalColor);
				} else {
					oldTextLayout.setTypeface(Typeface.DEFAULT_BOLD);
					oldTextLayout.setTextColor(selectColor);
				}
			}
			TextView redDot = (TextView) outgoingView.getChildAt(1);
			if (null != redDot) {
				FrameLayout.LayoutParams redDtLayoutParams;
				int dotSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f * (1 - positionOffset));
				redDtLayoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
				redDtLayoutParams.gravity = Gravity.RIGHT;
				redDot.setWidth(dotSize);
				redDot.setHeight(dotSize);
				redDot.setLayoutParams(redDtLayoutParams);
			}
		}
		if (incomingView != null) {
			TextView newTextLayout = (TextView) incomingView.getChildAt(0);
			if (null != newTextLayout) {
				newTextLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize + (selectTextSize - normalTextSize) * zoomMax * positionOffset);
				if ((positionOffset) < .5f) {
					newTextLayout.setTypeface(Typeface.DEFAULT);
					newTextLayout.setTextColor(normalColor);
				} else {
					newTextLayout.setTypeface(Typeface.DEFAULT_BOLD);
					newTextLayout.setTextColor(selectColor);
				}
			}
			TextView redDot = (TextView) incomingView.getChildAt(1);
			if (null != redDot) {
				FrameLayout.LayoutParams redDtLayoutParams;

				int dotSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f * (positionOffset));
				redDtLayoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
				redDtLayoutParams.gravity = Gravity.RIGHT;
				redDot.setWidth(dotSize);
				redDot.setHeight(dotSize);
				redDot.setLayoutParams(redDtLayoutParams);
			}
		}
	}

	/**
	 * Turning the line on gives a default band of 10dp (20 px when there is no context), but only
	 * if no height is set yet. Turning it off keeps the existing height, so the band's space stays
	 * reserved and only drawing stops.
	 */
	public TabTitleIndicator drawBottomLine(boolean drawLine) {
		drawBottomLine = drawLine;
		if (drawLine && bottomLineHigh == 0) {
			bottomLineHigh = mContext != null ? dp2px(mContext, 10) : 20;
		}
		return this;
	}


	/**
	 * Returns true only when the tab exists and its dot is VISIBLE; a position past the end
	 * returns false.
	 */
	public boolean getShowRedBot(int position) {
		if (getChildCount() > position) {
			TitleView label = (TitleView) getChildAt(position);
			if (label.getChildAt(1) instanceof TextView) {
				return label.getChildAt(1).getVisibility() == View.VISIBLE;
			}
		}
		return false;
	}

	/**
	 * Uses INVISIBLE rather than GONE, so each dot keeps its layout space and the titles don't
	 * shift.
	 */
	public void hideAllRedBot() {
		for (int index = 0; index < getChildCount(); index++) {
			TitleView label = (TitleView) getChildAt(index);
			if (label.getChildAt(1) instanceof TextView) {
				label.getChildAt(1).setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Strokes one path at the band's centre line: flat from x=0 to each tab's left edge, a wave
	 * across the tab, and flat again to the view's right edge. Child i is taken as title i, which
	 * assumes setTitles made the only children.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (titles == null) return;
		if (!drawBottomLine) return;
		int y = getMeasuredHeight() - bottomLineHigh / 2;
		int endX = getMeasuredWidth();
		totalPath.reset();
		totalPath.moveTo(0, y);
		for (int index = 0; index < titles.size(); index++) {
			View view = getChildAt(index);
			int left = view.getLeft();
			int right = view.getRight();
			totalPath.lineTo(left, y);
			Path wavePath = wavePaths[index] == null ? new Path() : wavePaths[index];
			generateWavePath(wavePath, left, right);
			totalPath.addPath(wavePath);
		}
		totalPath.lineTo(endX, y);
		canvas.drawPath(totalPath, linePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is forced to exactly the selected text height plus the band, whatever the
		// parent allows; before setTitles this is just bottomLineHigh.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxTextViewHeight + bottomLineHigh, MeasureSpec.EXACTLY));
	}


	/**
	 * Clicking the tab that is already selected skips the animation but still notifies the
	 * listener, so the listener also sees reselection. The pager change fires scroll callbacks,
	 * which clickTabAnim keeps from rescaling.
	 */
	public void onTitleClick(int index) {

		if (titleIndex != index) {
			setCurrentItem(index);
			if (mViewPager != null) {
				mViewPager.setCurrentItem(index);
			}
		}
		if (onTitleSelectListener != null) {
			onTitleSelectListener.onTitleSelect(titleIndex);
		}

	}

	public void setCurrentItem(int item) {

		if (getChildCount() == 0) {
			return;
		}
		// Ending a running animation jumps it to its final frame, so the previous old and new tabs
		// settle at their end sizes before the next change starts.
		if (timeValueAnimator != null && timeValueAnimator.isRunning()) {
			timeValueAnimator.end();
		}
		if (item == titleIndex) return;
		final int oldIndex = titleIndex;

		clickTabAnim = true;
		final TitleView oldView = (TitleView) getChildAt(oldIndex);
		final TitleView newView = (TitleView) getChildAt(item);
		final TextView oldTextLayout = (TextView) oldView.getChildAt(0);
		final TextView newTextLayout = (TextView) newView.getChildAt(0);

		// value 0 to 1 drives every size here, with the same formulas as animateFadeScale: the old
		// tab uses 1-value and the new tab uses value.
		timeValueAnimator = ValueAnimator.ofFloat(0, 1);
		timeValueAnimator.setDuration(260);
		timeValueAnimator.addUpdateListener(animation -> {
			float value = (float) animation.getAnimatedValue();
			if (value >= 1) {
				clickTabAnim = false;
			}
			// This reduces to normal + (select-normal)*zoomMax*(1-value), for example 18+12*0.4 =
			// 22.8sp at value 0.6.
			float oldTextSize = normalTextSize + (normalTextSize + (selectTextSize - normalTextSize) * zoomMax - normalTextSize) * (1 - value);
			float newTextSize = normalTextSize + (normalTextSize + (selectTextSize - normalTextSize) * zoomMax - normalTextSize) * value;
			if (oldTextLayout != null && newTextLayout != null) {
				oldTextLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, oldTextSize);
				newTextLayout.setTextSize(TypedValue.COMPLEX_UNIT_SP, newTextSize);

				// In the first half only the new tab turns bold and takes the selected colour; the
				// old tab turns normal only from the midpoint on.
				if (value >= .5f) {
					oldTextLayout.setTypeface(Typeface.DEFAULT);
					((TextView) oldView.getChildAt(0)).setTextColor(normalColor);
				} else {
					newTextLayout.setTypeface(Typeface.DEFAULT_BOLD);
					((TextView) newView.getChildAt(0)).setTextColor(selectColor);
				}
			}
			FrameLayout.LayoutParams redDtLayoutParams;
			int oldSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f * (1 - value));
			int newSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f * value);
			Log.d(TAG, oldIndex + "oldSize:" + oldSize + "-------" + item + "newSize:" + newSize + "-----" + newTextLayout.getText().toString());
			if (oldView.getChildAt(1) instanceof TextView) {
				redDtLayoutParams = new FrameLayout.LayoutParams(oldSize, oldSize);
				redDtLayoutParams.gravity = Gravity.RIGHT;
				((TextView) oldView.getChildAt(1)).setWidth(oldSize);
				((TextView) oldView.getChildAt(1)).setHeight(oldSize);
				oldView.getChildAt(1).setLayoutParams(redDtLayoutParams);
			}
			if (newView.getChildAt(1) instanceof TextView) {
				redDtLayoutParams = new FrameLayout.LayoutParams(newSize, newSize);
				redDtLayoutParams.gravity = Gravity.RIGHT;
				((TextView) newView.getChildAt(1)).setWidth(newSize);
				((TextView) newView.getChildAt(1)).setHeight(newSize);
				newView.getChildAt(1).setLayoutParams(redDtLayoutParams);
			}
		});
		timeValueAnimator.start();
		// titleIndex changes as soon as the animation starts, so a second call during the
		// animation treats the new tab as the old one.
		titleIndex = item;
	}

	public void setShowRedBot(int position, boolean visible) {
		if (getChildCount() > position) {
			TitleView label = (TitleView) getChildAt(position);
			if (label.getChildAt(1) instanceof TextView) {
				label.getChildAt(1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}

	public TabTitleIndicator setTextColor(int selectColor, int normalColor) {
		this.selectColor = selectColor;
		this.normalColor = normalColor;
		return this;
	}

	/**
	 * Any mode other than DARK gives white. It recolours every title, the selected one included,
	 * but keeps selectColor and normalColor, so a later animation frame or scroll restores those
	 * colours.
	 */
	public TabTitleIndicator setTextColorMode(int colorMode) {
		if (titles == null) return this;
		for (int index = 0; index < titles.size(); index++) {
			// each tab is a TitleView whose first child holds the title text
			TextView tabButton = (TextView) ((TitleView) getChildAt(index)).getChildAt(0);
			if (colorMode == TEXT_COLOR_MODE_DARK) {
				tabButton.setTextColor(Color.BLACK);
			} else {
				tabButton.setTextColor(Color.WHITE);
			}
		}
		return this;
	}

	/**
	 * Only tabs built by a later setTitles and later animations use the new sizes; text already
	 * shown keeps its size.
	 */
	public TabTitleIndicator setTextSize(int selectTextSize, int normalTextSize) {
		this.selectTextSize = selectTextSize;
		this.normalTextSize = normalTextSize;
		return this;
	}

	@SuppressLint("NewApi")
	public TabTitleIndicator setTitles(List<String> titles, int selected) {
		this.titles = titles;
		wavePaths = new Path[titles.size()];
		removeAllViews();
		titleIndex = selected;

		for (int index = 0; index < titles.size(); index++) {
			FrameLayout tab = new TitleView(getContext());
			TextView textView = new TextView(getContext());

			tab.setId(index + 100);
			textView.setText(titles.get(index));

			float textSize = (titleIndex == (index)) ? (normalTextSize + (selectTextSize - normalTextSize) * zoomMax) : (normalTextSize);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			textView.setTextColor((titleIndex == (index)) ? selectColor : normalColor);

			textView.setIncludeFontPadding(false);
			FrameLayout.LayoutParams redDtLayoutParams;
			TextView redDot = new TextView(getContext());
			if (index != titleIndex) {
				textView.setTypeface(Typeface.DEFAULT);
				redDtLayoutParams = new FrameLayout.LayoutParams(redDotSize, redDotSize);
				redDtLayoutParams.gravity = Gravity.END;
				redDot.setLayoutParams(redDtLayoutParams);
			} else {
				textView.setTypeface(Typeface.DEFAULT_BOLD);
				// AT_MOST with a very large size lets the bold, full-size title report its natural
				// width and height before layout.
				textView.measure(MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
				maxTextViewWidth = textView.getMeasuredWidth();
				maxTextViewHeight = textView.getMeasuredHeight();
				int dotSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f);
				redDtLayoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
				redDtLayoutParams.gravity = Gravity.RIGHT;
				redDot.setLayoutParams(redDtLayoutParams);
			}
			FrameLayout.LayoutParams tabTextLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The right and top margins leave room for the dot, which is pinned to the tab's
			// top-right corner over the text.
			tabTextLayoutParams.rightMargin = redDotSize / 2;
			tabTextLayoutParams.topMargin = redDotSize / 4;
			textView.setLayoutParams(tabTextLayoutParams);
			redDot.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_red_dot));
			redDot.setVisibility(View.INVISIBLE);

			final int finalIndex = index;

			RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			tabLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
			if (index > 0) {
				tabLayoutParams.addRule(RIGHT_OF, index - 1 + 100);
			}
			// The bottom margin equal to bottomLineHigh keeps every tab above the band where
			// onDraw strokes the line.
			tabLayoutParams.setMargins(tabLeftRightMargin, 0, tabLeftRightMargin, bottomLineHigh);
			tab.setOnClickListener(view -> onTitleClick(finalIndex));
			tab.setLayoutParams(tabLayoutParams);
			tab.addView(textView, 0);
			tab.addView(redDot, 1);
			addView(tab);
		}
		return this;
	}

	/**
	 * The pager is stored before the adapter check, so it stays referenced even when this throws.
	 */
	public TabTitleIndicator setViewPager(final ViewPager pager) {
		mViewPager = pager;
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// The first non-zero offset after IDLE fixes the direction. onPageScrolled reports
				// the left page of the visible pair, so position equal to the current item means
				// the drag moves toward the next page.
				if (mState == State.IDLE && positionOffset > 0) {
					oldPage = pager.getCurrentItem();
					mState = (position == oldPage) ? State.GOING_RIGHT : State.GOING_LEFT;
				}
				boolean goingRight = (position == oldPage);
				if (mState == State.GOING_RIGHT && !goingRight) {
					mState = State.GOING_LEFT;
				} else if (mState == State.GOING_LEFT && goingRight) {
					mState = State.GOING_RIGHT;
				}
				// Tiny offsets snap to 0, so the state below returns to IDLE when a scroll ends
				// near, but not exactly on, a page.
				if (isSmall(positionOffset)) {
					positionOffset = 0;
				}
				TitleView currTab = (TitleView) getChildAt(position);
				// Null on the last page; animateFadeScale skips a null view.
				TitleView nextTab = (TitleView) getChildAt(position + 1);
				if (!clickTabAnim) {
					animateFadeScale(currTab, nextTab, positionOffset);
				}
				if (positionOffset == 0f) { // Idle or settled
					mState = State.IDLE;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {
				titleIndex = position;
			}
		});
		return this;
	}


	/**
	 * Applies the new zoom only to the selected tab: it resizes and remeasures that tab so
	 * maxTextViewWidth and maxTextViewHeight track the new full size, grows its dot, and redraws
	 * the wave. Other tabs pick up the zoom on their next animation.
	 */
	public void setZoomMax(float zoomMax) {
		this.zoomMax = zoomMax;
		TitleView currTab = (TitleView) getChildAt(titleIndex);
		if (currTab.getChildAt(0) instanceof TextView) {
			float textSize = normalTextSize + (normalTextSize + (selectTextSize - normalTextSize) * zoomMax - normalTextSize);
			((TextView) currTab.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			int w = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
			int h = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
			currTab.getChildAt(0).measure(w, h);

			maxTextViewWidth = currTab.getChildAt(0).getMeasuredWidth();
			maxTextViewHeight = currTab.getChildAt(0).getMeasuredHeight();
		}
		FrameLayout.LayoutParams redDtLayoutParams;
		if (currTab.getChildAt(1) instanceof TextView) {
			int dotSize = redDotSize + (int) (selectTextSize * zoomMax / normalTextSize * 3f);
			redDtLayoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
			redDtLayoutParams.gravity = Gravity.RIGHT;
			((TextView) currTab.getChildAt(1)).setWidth(dotSize);
			((TextView) currTab.getChildAt(1)).setHeight(dotSize);
			currTab.getChildAt(1).setLayoutParams(redDtLayoutParams);
		}
		postInvalidate();
	}

	/**
	 * Fills a rectangle 20 px tall under the selected tab, centred on the band's centre line, on
	 * the canvas the caller passes.
	 */
	public void updateBottomIndicator(Canvas canvas){
		int y = getMeasuredHeight() - bottomLineHigh / 2 ;
		final View currTabView = getChildAt(titleIndex);
		canvas.drawRect(currTabView.getLeft(),y-10,currTabView.getRight(),y+10,indicatorPaint);
	}

	private boolean isSmall(float positionOffset) {
		// Anything within 0.0001 of 0 counts as settled.
		return Math.abs(positionOffset) < 0.0001;
	}

	private int dp2px(Context context, float dp) {
		// The cast truncates: 1 dp at density 2.75 gives 2 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Affects only tabs built by a later setTitles.
	 */
	private TabTitleIndicator setTabLeftRightMargin(int leftRightMargin) {
		this.tabLeftRightMargin = leftRightMargin;
		return this;
	}

	public TabTitleIndicator build() {
		// Only requests a redraw; the layout is already built by setTitles.
		postInvalidate();
		return this;
	}

	public void setOnTitleSelectListener(OnTitleSelectListener listener) {
		this.onTitleSelectListener = listener;
	}
}
