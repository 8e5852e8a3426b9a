/*
 * Downloads an image URL into the user-save directory off the UI thread and tells a listener
 * whether the local file exists afterwards. Callers go through the static saveUrl methods because
 * the constructor is private. The one-argument form builds the file name from "portal_", an MD5 of
 * the URL and the URL's suffix.
 */
package com.zenlavex.news.task;

import android.text.TextUtils;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.net.download.Downloader;
import com.zenlavex.news.utils.ColorUtils;
import com.zenlavex.news.utils.EncryptUtils;

import java.io.File;

public class SaveImageTask extends BaseAsyncTask<Void, Void, Boolean> {

    private String imageUrl;

    private String name;

    private File imgLocalFile;

    private SaveImageListener listener;

    public static void saveUrl(String imgUrl, SaveImageListener listener) {
        // The name depends only on the URL, so saving the same URL twice targets the same file.
        saveUrl(imgUrl, "portal_" + EncryptUtils.Md5(imgUrl) + ColorUtils.getUrlSuffixName(imgUrl), listener);
    }

    public static void saveUrl(String imgUrl, String name, SaveImageListener listener) {
        SaveImageTask task = new SaveImageTask();
        task.imageUrl = imgUrl;
        task.name = name;
        task.listener = listener;
        task.execute();
    }

    private SaveImageTask() {}

    @Override
    protected Boolean doInBackground(Void... args) {
        // An empty or null URL returns false before any file is built, so imgLocalFile stays null
        // and the listener gets a null file.
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        imgLocalFile = new File(AppConfig.PATH_USER_SAVE + File.separator + name);
        // The File returned by the downloader replaces the planned one, and success is judged only
        // by whether that returned file exists.
        imgLocalFile = Downloader.download(imageUrl, imgLocalFile);
        return imgLocalFile.exists();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // A null result is not passed on, so the listener is not called in that case.
        if (listener != null && result != null) {
            listener.onSaved(result, imgLocalFile);
        }
    }
}
