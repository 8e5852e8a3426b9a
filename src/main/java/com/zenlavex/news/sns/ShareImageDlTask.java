/*
 * Downloads the share image in the background, shrinks it if it is large, stores it on the
 * SnsBean, and then shares to the chosen platform. The loading indicator is shown from the
 * constructor and hidden in onPostExecute, before share is called.
 */
package com.zenlavex.news.sns;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.zenlavex.news.R;
import com.zenlavex.news.task.BaseAsyncTask;
import com.zenlavex.news.utils.BitmapUtil;

import java.io.InputStream;
import java.net.URL;

public class ShareImageDlTask extends BaseAsyncTask<Void, Void, Void> {

	private AbsSnsHelperActivity mContext;
	private SnsPlatform mPlat;
	private SnsBean mBean;

	public ShareImageDlTask(AbsSnsHelperActivity context, SnsPlatform plat,
			SnsBean bean) {
		mContext = context;
		mPlat = plat;
		mBean = bean;
		mContext.showLoadingFor(this);
	}

	@Override
	protected Void doInBackground(Void... params) {
		InputStream is = null;
		try {
			URL imgUrl = new URL(mBean.getImageUrl());
			is = imgUrl.openConnection().getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			int bitmapSize = BitmapUtil.getBitmapSize(bitmap);
			// shrink images larger than 400 KB
			int maxSize = 400 * 1024;
			if (bitmapSize > maxSize) {
				// Example: an 800 KB bitmap gives a ratio of 409600 / 819200 = 0.5 for zoomBitmap.
				// The original is released once the smaller copy exists.
				float ratio = 1.0f * maxSize / bitmapSize;
				Bitmap zoomBitmap = BitmapUtil.zoomBitmap(bitmap, ratio);
				BitmapUtil.releaseBitmap(bitmap);
				bitmap = zoomBitmap;
			}
			mBean.setBitmap(bitmap);
		} catch (Exception e) {
			BitmapDrawable icon = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_launcher);
			mBean.setBitmap(icon.getBitmap());
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e2) {
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		mContext.hideLoading();
		// Shares with a null callback, using the bitmap stored on the bean above.
		mContext.share(mPlat, mBean, null);
	}

}
