/*
 * Caches a serialized selection list for each question and dimension type, treating the pair
 * QuesId and Type as the row key. insertOrUpdateQuesSelectedTagsCache writes by that key and
 * queryCacheByTypeId reads the first matching row. The two deleteCacheByTypeId overloads remove
 * the rows for one pair, or for every type of a question. The DAO sits in a static field that each
 * new instance reassigns, so all instances share the one fetched last.
 */
package com.zenlavex.common.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.QuesSelectedTagsCache;
import com.zenlavex.common.greendao.gen.QuesSelectedTagsCacheDao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class QuesSelectedTagsCacheDaoUtil {
    private DaoManager mManager;
    private static QuesSelectedTagsCacheDao sQuesSelectedTagsCacheDao;

    /**
     * Holds the two int constants used as type values; SOURCE retention means the annotation is
     * unavailable at runtime and does not limit which int a caller passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DimensionType {
        int TYPE_INDUSTRY = 0x0000ff01;
        int TYPE_PROFESSIONAL = 0x0000ff02;
    }

    public QuesSelectedTagsCacheDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sQuesSelectedTagsCacheDao = mManager.getDaoSession().getQuesSelectedTagsCacheDao();
    }

    /**
     * 插入或者更新
     */
    public void insertOrUpdateQuesSelectedTagsCache(QuesSelectedTagsCache insert) {

        final QueryBuilder<QuesSelectedTagsCache> builder = sQuesSelectedTagsCacheDao.queryBuilder();
        builder.where(QuesSelectedTagsCacheDao.Properties.QuesId.eq(insert.getQuesId()))
                .where(QuesSelectedTagsCacheDao.Properties.Type.eq(insert.getType()));
        final List<QuesSelectedTagsCache> query = builder.list();
        // Only the first row for the pair is updated, and in effect only its JSON changes, since
        // Type is rewritten with the value it was matched on.
        if (query != null && query.size() > 0) {
            final QuesSelectedTagsCache quesSelectedTagsCache = query.get(0);
            quesSelectedTagsCache.setType(insert.getType());
            quesSelectedTagsCache.setSelectedListJson(insert.getSelectedListJson());
            sQuesSelectedTagsCacheDao.update(quesSelectedTagsCache);
        } else {
            sQuesSelectedTagsCacheDao.insert(insert);
        }
    }

    /**
     * 根据问题id,问题类型查询问题缓存
     */
    public QuesSelectedTagsCache queryCacheByTypeId(String quesId, int type) {
        // TextUtils.isEmpty treats null and "" alike, so both return null without querying.
        if (TextUtils.isEmpty(quesId)) {
            return null;
        }
        final QueryBuilder<QuesSelectedTagsCache> builder = sQuesSelectedTagsCacheDao.queryBuilder();
        builder.where(QuesSelectedTagsCacheDao.Properties.QuesId.eq(quesId))
                .where(QuesSelectedTagsCacheDao.Properties.Type.eq(type));
        final List<QuesSelectedTagsCache> query = builder.list();
        if (query != null && query.size() > 0) {
            return query.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据问题id,问题类型批量删除缓存
     */
    public boolean deleteCacheByTypeId(String quesId, int type) {
        final QueryBuilder<QuesSelectedTagsCache> builder = sQuesSelectedTagsCacheDao.queryBuilder();
        builder.where(QuesSelectedTagsCacheDao.Properties.QuesId.eq(quesId))
                .where(QuesSelectedTagsCacheDao.Properties.Type.eq(type));
        final List<QuesSelectedTagsCache> query = builder.list();
        // Deletes every match one at a time; the result tells whether anything was stored for the
        // pair.
        if (query != null && query.size() > 0) {
            for (int i = 0; i < query.size(); i++) {
                sQuesSelectedTagsCacheDao.delete(query.get(i));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据问题id批量删除问题缓存
     */
    public boolean deleteCacheByTypeId(String quesId) {
        final QueryBuilder<QuesSelectedTagsCache> builder = sQuesSelectedTagsCacheDao.queryBuilder();
        builder.where(QuesSelectedTagsCacheDao.Properties.QuesId.eq(quesId));
        final List<QuesSelectedTagsCache> query = builder.list();
        // Same as the two-argument overload but with no type filter, so it clears every type
        // stored for the question.
        if (query != null && query.size() > 0) {
            for (int i = 0; i < query.size(); i++) {
                sQuesSelectedTagsCacheDao.delete(query.get(i));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除所有
     */
    public boolean deleteAll(){
        // Returns true unconditionally; a failure shows up as an exception from deleteAll, not as
        // false.
        sQuesSelectedTagsCacheDao.deleteAll();
        return true;
    }
}
