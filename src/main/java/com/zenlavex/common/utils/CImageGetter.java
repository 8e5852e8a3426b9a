/*
 * Supplies images to Html.fromHtml and caches each downloaded image on external storage, under a
 * name made from the MD5 of its URL. getDrawable returns a cached file at once when one exists.
 * Otherwise it returns a placeholder URLDrawable and starts ImageAsync, which saves the download
 * to that path. On the UI thread, ImageAsync then swaps the image into the placeholder and resets
 * the host view's text so it redraws. Each image is scaled to the window width minus twice
 * text_level3_15, and its aspect ratio is kept.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public class CImageGetter implements Html.ImageGetter {
    private Context context;
    /**
     * Only one of tv and edt is set, depending on the constructor used; the other stays null, and
     * onPostExecute checks both.
     */
    private TextView tv;
    private EditText edt;
    private int holderWidth;
    
    public CImageGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }
    
    public CImageGetter(Context context, EditText edt) {
        this.context = context;
        this.edt = edt;
    }
    
    @Override
    public Drawable getDrawable(String url) {
        final String encodeName = md5(url);//url md5
        final String path = Environment.getExternalStorageDirectory().toString();//取sd的路径展示图片
        String[] s = url.split("\\.");
        String imageType = s[s.length - 1];//取图片类型即jpg，png等文本，方便保存文件时使用
        // The same URL always maps to the same file, so a later call for that URL reads from disk
        // instead of downloading again.
        final String filePath = path + "/" + context.getPackageName() + "/" + encodeName + "." + imageType;//图片sd路径
        final File file = new File(filePath);
        if (file.exists()) {//存在则在sd中读取并返回
            Drawable drawable = Drawable.createFromPath(filePath);//取sd中图片
            // createFromPath gives null for a file it can't decode, and that null is returned
            // without setting bounds.
            if (drawable != null) {
                // The width fills the window minus a margin on each side, and the height keeps the
                // intrinsic ratio with truncating integer division. For example, a 1080 window, a
                // 45 margin and a 600x400 image give width 990 and height 990*400/600 = 660.
                int height = (DensityUtils.getWindowWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.text_level3_15) * 2) * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                int width = DensityUtils.getWindowWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.text_level3_15) * 2;
                drawable.setBounds(0, 0, width, height);
            }
            return drawable;
        } else {//不存在则执行下载图片，这里为了显示效果做了异步加载，并返回默认图片
            final URLDrawable fDrawable = new URLDrawable(ContextCompat.getDrawable(context,R.color.gray_4DA0A0A0));
            // doInBackground reads these arguments by position: index 0 is the target file path
            // and index 1 is the URL.
            new ImageAsync(fDrawable).execute(filePath, url);
            return fDrawable;
        }
    }
    
    /**
     * Downloads off the UI thread; onPostExecute then runs on the UI thread and fills the
     * URLDrawable passed in at construction.
     */
    private class ImageAsync extends AsyncTask<String, Integer, Drawable> {
        private URLDrawable drawable;
        
        public ImageAsync(URLDrawable drawable) {
            this.drawable = drawable;
        }
        
        @Override
        protected Drawable doInBackground(String... strings) {
            String filePath = strings[0];
            String url = strings[1];
            URL myFileUrl = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // A malformed URL ends the task with null, so the placeholder stays in place.
            if (myFileUrl == null) {
                return null;
            }
            InputStream is = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
            } catch (IOException e) {
            }
            // If connecting or opening the stream failed, the connection is closed here and null
            // is returned before the try with the finally block is entered.
            if (is == null) {
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
            FileOutputStream fos = null;
            try {
                // 把网络图片写入本地 
                File file = new File(filePath);
                String folder = file.getParent();
                File fold = new File(folder);
                // Parent folders are created on first use, because the package subfolder may not
                // exist yet.
                if (!fold.exists()) {
                    fold.mkdirs();
                }
                file.createNewFile();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[4 * 1024];
                int len;
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                return Drawable.createFromPath(filePath);//再sd中读取
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure deletes the partial file, so a later getDrawable does not find a
                // truncated file and treat it as cached.
                new File(filePath).delete();
            } finally {
                // fos may already have been closed on the success path, and closing it again is
                // harmless. is and conn are non-null here because the null case returned earlier.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                try {
                    is.close();
                } catch (IOException ignored) {
                }
                conn.disconnect();
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(Drawable result) {
            super.onPostExecute(result);
            // A null result leaves the placeholder showing and skips the refresh.
            if (result != null) {
                drawable.setDrawable(result);
                //刷新显示
                if (tv != null) {
                    // Setting the text to itself makes the view lay out and draw again, which
                    // picks up the new inner drawable and its bounds.
                    tv.setText(tv.getText());
                }
                if (edt != null) {
                    edt.setText(edt.getText());
                }
            }
        }
    }
    
    public String md5(String string) {
        byte[] hash;
        try {
            // Returns null if no MD5 digest is available. The bytes come from the platform default
            // charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (Exception e) {
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 get a leading zero so that every byte yields exactly two hex digits
            // and the result is 32 characters long. For example, 0x0A becomes "0a", not "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
    
    
    /**
     * Wraps a replaceable inner drawable, so the one object handed to the text layout can show the
     * placeholder first and the downloaded image later. Drawing is delegated to the inner
     * drawable.
     */
    public class URLDrawable extends BitmapDrawable {
        
        private Drawable drawable;
        
        public URLDrawable(Drawable drawable) {
            setDrawable(drawable);
        }
        
        /**
         * Bounds are set only on the inner drawable, using the same width rule as getDrawable.
         */
        private void setDrawable(Drawable _drawable) {
            drawable = _drawable;
            int height = (DensityUtils.getWindowWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.text_level3_15) * 2) * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            drawable.setBounds(0, 0, DensityUtils.getWindowWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.text_level3_15) * 2, height);
        }
        
        @Override
        public void draw(Canvas canvas) {
            drawable.draw(canvas);
        }
    }
}
