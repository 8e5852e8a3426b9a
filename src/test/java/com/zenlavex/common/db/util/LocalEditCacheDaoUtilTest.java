/*
 * Checks the draft cache helper against a real SQLite table. Drafts are keyed by type and edited
 * id, and a second save for the same key replaces the first. Lookups and deletes stay inside the
 * helper's own type. Building a new helper trims older drafts of that type. All tests share the
 * process-wide DaoManager session, so setUp empties the table first, and rows() reads the DAO
 * directly to see what the helper left behind.
 */
package com.zenlavex.common.db.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil.EditType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Drafts kept by LocalEditCacheDaoUtil through DaoManager's greenDAO session, on Robolectric's real SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalEditCacheDaoUtilTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DaoManager keeps one session for the process; each test starts from an empty table
        new LocalEditCacheDaoUtil(app, EditType.TYPE_ARTICLE_CONTENT).deleteAll();
    }

    /** A draft as the detail pages save one: by type and the edited object's id. */
    private static LocalEditCache draft(int type, String editId, String content) {
        LocalEditCache cache = new LocalEditCache();
        cache.setType(type);
        cache.setEditId(editId);
        cache.setContent(content);
        return cache;
    }

    /**
     * Counts every row in the table whatever its type, so it sees drafts of all types at once.
     */
    private long rows() {
        return DaoManager.getInstance(app).getDaoSession().getLocalEditCacheDao().count();
    }

    @Test
    public void savesUpdatesFindsByTypeAndDeletesDraft() {
        LocalEditCacheDaoUtil comments = new LocalEditCacheDaoUtil(app, EditType.TYPE_ARTICLE_CONTENT);
        comments.insertOrUpdateLocalEditCache(draft(EditType.TYPE_ARTICLE_CONTENT, "42", "first"));
        // This save has the same type and id "42" as the line above, so the helper updates that
        // row in place instead of adding one, and rows() stays at 1.
        comments.insertOrUpdateLocalEditCache(draft(EditType.TYPE_ARTICLE_CONTENT, "42", "second"));

        assertEquals(1, rows());
        assertEquals("second", comments.queryCacheByTypeId("42").getContent());
        // A helper for another type finds nothing under the same id, which shows the lookup
        // matches on type as well as id.
        assertNull(new LocalEditCacheDaoUtil(app, EditType.TYPE_ADD_QUES).queryCacheByTypeId("42"));

        assertTrue(comments.deleteCacheByTypeId("42"));
        assertNull(comments.queryCacheByTypeId("42"));
        // Deleting an already-removed draft returns false, so the boolean tells whether a row was
        // really removed.
        assertFalse(comments.deleteCacheByTypeId("42"));
    }

    @Test
    public void openingKeepsTheThreeNewestDraftsOfItsTypeOnly() {
        LocalEditCacheDaoUtil writer = new LocalEditCacheDaoUtil(app, EditType.TYPE_ARTICLE_CONTENT);
        for (int i = 1; i <= 5; i++) {
            writer.insertOrUpdateLocalEditCache(draft(EditType.TYPE_ARTICLE_CONTENT, String.valueOf(i), "draft " + i));
        }
        // One draft of another type, there to show that the trim below leaves other types alone.
        writer.insertOrUpdateLocalEditCache(draft(EditType.TYPE_ADD_QUES, "q", "question"));
        assertEquals(6, rows());

        // Trimming happens when a helper is constructed, not on insert: the writer kept all six
        // rows, and only this new instance cuts the article drafts from five to the newest three
        // (ids 3, 4, 5), leaving 3 + 1 = 4 rows.
        LocalEditCacheDaoUtil reopened = new LocalEditCacheDaoUtil(app, EditType.TYPE_ARTICLE_CONTENT);
        assertNull(reopened.queryCacheByTypeId("1"));
        assertNull(reopened.queryCacheByTypeId("2"));
        for (String kept : new String[]{"3", "4", "5"}) {
            assertNotNull(kept, reopened.queryCacheByTypeId(kept));
        }
        assertEquals(4, rows());
        assertEquals("question", new LocalEditCacheDaoUtil(app, EditType.TYPE_ADD_QUES).queryCacheByTypeId("q").getContent());
    }
}
