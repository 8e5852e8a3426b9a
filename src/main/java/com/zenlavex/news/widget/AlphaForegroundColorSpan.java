/*
 * A foreground color span that keeps the base color's red, green and blue but takes its alpha from
 * a settable factor, which is written to a Parcel after the parent's fields.
 */
package com.zenlavex.news.widget;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * ForegroundColorSpan的扩展，增加透明模式字体色调
 *
 */
public class AlphaForegroundColorSpan extends ForegroundColorSpan {

	/**
	 * Defaults to 0, so a span built from a color alone draws fully transparent text until
	 * setAlpha is called.
	 */
	private float alpha;

	public AlphaForegroundColorSpan(int color) {
		super(color);
	}

	public AlphaForegroundColorSpan(Parcel src) {
		super(src);
		// Read after the parent's data, in the same order that writeToParcel writes it.
		alpha = src.readFloat();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeFloat(alpha);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(getBlendedColor());
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	private int getBlendedColor() {
		int foreColor = getForegroundColor();
		// The base color's own alpha is dropped; for example, alpha 0.5 gives (int) 127.5 = 127.
		return Color.argb((int) (alpha * 255), Color.red(foreColor), Color.green(foreColor), Color.blue(foreColor));
	}

}
