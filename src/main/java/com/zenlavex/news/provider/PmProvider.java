/*
 * Exposes the cached login cookie to other apps or processes through a read-only content provider.
 * A query on the UserCookie path with the selection "data_UserCookie" reads the cookie from
 * PmCacheHelper and returns it as a one-row key/value cursor holding its JSON form. Insert,
 * delete, update and getType store nothing and return null or 0.
 */
package com.zenlavex.news.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

/**
 * 提供用户Cookie查询的ContentProvider
 */
public class PmProvider extends ContentProvider {
    public static final String AUTOHORITY = "com.zenlavex.PmProvider";

    private static final int USER_COOKIE    = 1;
    private static final Uri  NOTIFY_URI    = Uri.parse("content://" + AUTOHORITY + "/UserCookie");
    private static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static{
        mMatcher.addURI(AUTOHORITY, "UserCookie", USER_COOKIE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder
    ) {
        // Both the path and the exact selection string must match. The selection acts as a key
        // name, not as SQL, and projection, selectionArgs and sortOrder are ignored.
        if (USER_COOKIE == mMatcher.match(uri) && "data_UserCookie".equals(selection)){
            LoginEntity.PMCookieBean pmCookie = PmCacheHelper.getInstance().getUserCookie();
            // A missing cookie, or one with an empty token, yields null rather than an empty
            // cursor, so callers must handle a null result.
            if (pmCookie != null && !TextUtils.isEmpty(pmCookie.getToken())){
                // The columns are always key and value, whatever projection was passed.
                MatrixCursor cursor = new MatrixCursor(new String[]{"key","value"});
                cursor.addRow(new String[]{"data_UserCookie", JsonUtils.parseToJson(pmCookie)});
                return cursor;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri,
                      @Nullable ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {

        mMatcher.match(uri);
        return 0;
    }
}
