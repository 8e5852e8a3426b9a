/*
 * Stores strings and JSON-serialised objects as files in a JSON cache directory, and wraps each
 * one in a CacheDataBean that records the write time in seconds. All writes go through cacheFile,
 * which stamps the time and writes the wrapper as JSON. All reads go through getCacheString(File),
 * which parses the wrapper back and, once it is older than seven days, deletes the file and
 * returns null. Object caching keys the file on the class's simple name and string caching on a
 * caller key; getCacheFile turns either key into a path.
 */
package com.zenlavex.news.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.entity.base.BaseBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataCacheUtils {
	public static String TAG = DataCacheUtils.class.getSimpleName();
	// 缓存的过期时间
	public final static long CACHE_EXPIRATATION_TIME = 60 * 60 * 24 * 7;

	private DataCacheUtils() {
	}

	/**
	 * 对象存储
	 * 
	 * @param con
	 * @param t
	 * @return
	 */
	public static <T> boolean cacheObject(Context con, T t) {
		// A null object writes nothing and reports failure.
		if (t == null)
			return false;
		return cacheFile(getCacheFile(con, t.getClass()), JsonUtil.toJSONString(t));
	}

	/**
	 * 各式与Bean一致的Json
	 * 
	 * @param con
	 * @param t
	 * @return
	 */
	public static <T> T getCacheObject(Context con, Class<T> t) {
		// An expired, missing or unreadable file gives a null wrapper, so the empty string is
		// passed to the parser instead.
		CacheDataBean cacheData = getCacheString(getCacheFile(con, t));
		String json = cacheData == null ? "" : cacheData.cacheString;
		return JsonUtil.parseObject(json, t);
	}
	
	/**
	 * 缓存String
	 * @param context
	 * @param key
	 * @param cacheString
	 * @return
	 */
	public static boolean cacheString(Context context, String key, String cacheString) {
		return cacheFile(getCacheFile(context, key), cacheString);
	}
	
	public static CacheDataBean getCacheString(Context context, String key) {
		return getCacheString(getCacheFile(context, key));
	}
	
	public static CacheDataBean getCacheString(File cacheFile) {
		CacheDataBean cachedData = null;
		if (cacheFile != null && cacheFile.exists()) {
			try {
				// If parsing throws, or returns null so that the isExpiration call throws, the
				// catch below turns the result into null.
				cachedData = JsonUtil.parseObject(FileUtils.readFile(cacheFile), CacheDataBean.class);
				// Expired entries are removed on read, so the next read finds no file. For
				// example, an entry written at second 1000 is still valid at 605800 (a difference
				// of 604800, which is not greater) and is deleted at 605801.
				if (cachedData.isExpiration()) {
					cacheFile.delete();
					return null;
				}
			} catch (Exception e) {
				cachedData = null;
				LogUtils.d(TAG, e.getMessage());
			}
		}
		return cachedData;
	}

	/**
	 * 缓存数据文件
	 * 
	 * @param cacheFile
	 * @param cacheString
	 * @return
	 */
	public static boolean cacheFile(File cacheFile, String cacheString) {
		boolean isCacheSuccess = false;
		try {
			// The constructor stamps the current time, so every write restarts the seven-day
			// lifetime.
			CacheDataBean cacheData = new CacheDataBean();
			cacheData.cacheString = cacheString;
			FileUtils.writeFile(cacheFile, JsonUtil.toJSONString(cacheData));
			isCacheSuccess = true;
		} catch (Exception e) {
			LogUtils.d(TAG, e.getMessage());
		}
		return isCacheSuccess;
	}

	public static File getCacheFile(Context con, Class<?> clazz) {
		// The file name comes from the simple name only, so two classes with the same simple name
		// in different packages share one cache file. The name is hashed here and again in
		// getCacheFile(Context, String).
		return getCacheFile(con, EncryptUtils.Md5(clazz.getSimpleName()));
	}

	public static File getCacheFile(Context con, String key) {
		if (TextUtils.isEmpty(AppConfig.PATH_DEFAULT_CACHE)) {
			AppConfig.PATH_DEFAULT_CACHE = FileUtils.getCachePath(con);
		}
		return new File(AppConfig.PATH_JSON_CACHE + File.separator + EncryptUtils.Md5(key));
	}

	public static class CacheDataBean extends BaseBean {
		/**
		 * 缓存时间
		 */
		protected long cacheTime;
		/**
		 * 缓存JSON 信息
		 */
		protected String cacheString;
		
		private static SimpleDateFormat mFromat;

		public CacheDataBean() {
			cacheTime = System.currentTimeMillis() / 1000;
		}

		public boolean isExpiration() {
			return System.currentTimeMillis() / 1000 - cacheTime > DataCacheUtils.CACHE_EXPIRATATION_TIME;
		}

		@SuppressLint("SimpleDateFormat")
		public String getCacheTimeStr() {
			if (mFromat == null) {
				mFromat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
			}
			return "上次刷新：" + mFromat.format(new Date(cacheTime * 1000));
		}
		
		public String getCacheString() {
			return cacheString;
		}
		
		public long getCacheTime() {
			return cacheTime;
		}
		
		public void setCacheTime(long cacheTime) {
			this.cacheTime = cacheTime;
		}
		
		public void setCacheString(String cacheString) {
			this.cacheString = cacheString;
		}
	}
}
