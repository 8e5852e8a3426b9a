/*
 * Caches locally edited drafts keyed by an edit-type code and an edit id. Each instance is bound
 * to one type, and its constructor trims that type's rows to 3. Upserts match on the record's own
 * type, whereas deletes and lookups use the instance's type. The DAO is held statically and shared
 * across instances, so constructing any instance also resets it for the others.
 */
package com.zenlavex.common.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.greendao.gen.LocalEditCacheDao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * LocalEditCache表相关操作
 */

public class LocalEditCacheDaoUtil {
    private DaoManager mManager;
    private static LocalEditCacheDao sLocalEditCacheDao;
    /**
     * Scopes the constructor trim, deleteCacheByTypeId and queryCacheByTypeId.
     * insertOrUpdateLocalEditCache ignores it.
     */
    private int type;


    /**
     * 编辑内容的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType{
        /**
         * The annotation has source retention only, so these just name the int codes stored in the
         * Type column.
         */
        int TYPE_ARTICLE_CONTENT = 0xFF01;
        int TYPE_ARTICLE_REPLY = 0xFF02;
        int TYPE_ADD_QUES = 0xFF03;
        int TYPE_QUES_ANS = 0xFF04;
        int TYPE_ANS_REPLY = 0xFF05;
        int TYPE_WEN_ACTIVITY_QUES = 0xFF06;
    }

    public LocalEditCacheDaoUtil(Context context,int type) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sLocalEditCacheDao = mManager.getDaoSession().getLocalEditCacheDao();
        this.type = type;
        // Trimming runs on every construction and only touches rows of this instance's type.
        deleteExcessData(type);
    }

    /**
     * 删除超过限定值数据
     */
    private void deleteExcessData(int type) {
        QueryBuilder<LocalEditCache> queryBuilder = sLocalEditCacheDao.queryBuilder();
        queryBuilder.where(LocalEditCacheDao.Properties.Type.eq(type));
        List<LocalEditCache> resultList = queryBuilder.list();
        // Keeps at most 3 rows per type, deleting from the front of the unordered query result.
        // For example, 5 stored drafts of one type delete the first 2.
        if(resultList!=null && resultList.size()>3){
            int exceed = resultList.size()-3;
            for(int i=0; i<exceed; i++){
                sLocalEditCacheDao.delete(resultList.get(i));
            }
        }
    }

    /**
     * 插入对象
     */
    public void insertOrUpdateLocalEditCache(LocalEditCache localEditCache){
        QueryBuilder<LocalEditCache> queryBuilder = sLocalEditCacheDao.queryBuilder();
        // A match needs both the same type and the same editId, so equal edit ids under different
        // types stay separate rows.
        queryBuilder.where(LocalEditCacheDao.Properties.Type.eq(localEditCache.getType()))
                .where(LocalEditCacheDao.Properties.EditId.eq(localEditCache.getEditId()));
        List<LocalEditCache> resultList = queryBuilder.list();
        if(resultList!=null && resultList.size()>0){
            LocalEditCache cache = resultList.get(0);
            // Copies type, editId, title, content, replyContent and hasPic onto the first stored
            // match and updates it. No trimming happens on insert, so the cap of 3 is only
            // enforced at the next construction.
            cache.setType(localEditCache.getType());
            cache.setEditId(localEditCache.getEditId());
            cache.setTitle(localEditCache.getTitle());
            cache.setContent(localEditCache.getContent());
            cache.setReplyContent(localEditCache.getReplyContent());
            cache.setHasPic(localEditCache.getHasPic());
            sLocalEditCacheDao.update(cache);
        }else {//DAO中对应数据原来不存在，则插入数据
            sLocalEditCacheDao.insert(localEditCache);
        }
    }

    /**
     * 删除对象
     */
    public boolean deleteCacheByTypeId(String editId){
        QueryBuilder<LocalEditCache> queryBuilder = sLocalEditCacheDao.queryBuilder();
        // Deletes every duplicate row for this type and editId; it returns true if at least one
        // existed.
        queryBuilder.where(LocalEditCacheDao.Properties.Type.eq(type)).where(LocalEditCacheDao.Properties.EditId.eq(editId));
        List<LocalEditCache> localEditCacheList = queryBuilder.list();
        if(localEditCacheList!=null && localEditCacheList.size()>0){
            for (int i=0; i<localEditCacheList.size(); i++){
                sLocalEditCacheDao.delete(localEditCacheList.get(i));
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * 查询对象
     */
    public LocalEditCache queryCacheByTypeId(String editId){
        // A null or empty editId returns null without querying.
        if(TextUtils.isEmpty(editId)){
            return null;
        }
        QueryBuilder<LocalEditCache> queryBuilder = sLocalEditCacheDao.queryBuilder();
        queryBuilder.where(LocalEditCacheDao.Properties.Type.eq(type)).where(LocalEditCacheDao.Properties.EditId.eq(editId));
        List<LocalEditCache> localEditCacheList = queryBuilder.list();
        if(localEditCacheList!=null && localEditCacheList.size()>0){
            return localEditCacheList.get(0);
        }
        return null;
    }

    /**
     * 删除所有缓存
     */
    public boolean deleteAll(){
        // Clears drafts of every type, not just this instance's, and always reports true.
        sLocalEditCacheDao.deleteAll();
        return true;
    }
}
