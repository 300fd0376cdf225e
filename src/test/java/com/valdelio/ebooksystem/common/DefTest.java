/*
 * Checks Def's path and URL constants under Robolectric: storage folders on the emulated external
 * storage, knowledge-data paths under the app's files directory, and the upgrade-statistics and
 * exam year-list URLs.
 */
package com.valdelio.ebooksystem.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DefTest {
    @Test
    public void storageFoldersAreReturnedAndCreated() {
        String external = Environment.getExternalStorageDirectory().getPath();
        // Calling appExternalDirForOffline must also leave the folder on disk, as the isDirectory
        // check below requires.
        String offline = Def.appExternalDirForOffline();
        assertEquals(external + "/Zaxue/BookLesson/Offline", offline);
        assertTrue(new File(offline).isDirectory());
        assertEquals(external + "/Zaxue/BookLesson", Def.appExternalDir());
    }

    @Test
    public void knowledgeDataPaths() {
        Context context = RuntimeEnvironment.getApplication();
        String files = context.getFilesDir().toString();
        assertEquals(files + "/knowledge_data/book_covers/123", Def.KnowledgeData.getBookCoverImagePath(context, "123"));
        // A null id yields the covers folder itself, with no trailing slash and no extra segment.
        assertEquals(files + "/knowledge_data/book_covers", Def.KnowledgeData.getBookCoverImagePath(context, null));
        assertEquals(files + "/knowledge.index", Def.KnowledgeData.getMetaFileListPathInLocalStorage(context));
    }

    @Test
    public void upgradeStatisticsUrl() {
        // The state, trigger and method constants are query fragments that append to the base URL
        // in this order; the expected string shows the full result.
        String url = Def.Statistics.urlForAppUpgrade + Def.Statistics.AppUpgradeState.START
                + Def.Statistics.AppUpgradeTrigger.MAIN_TAB + Def.Statistics.AppUpgradeMethod.SYSTEM;
        assertEquals("http://log.learning.example/pv.gif?t=app_upgrade&k=start&triger=main_tab&method=system", url);
    }

    @Test
    public void englishExamYearListUrl() {
        // Only the m query parameter is pinned, so this check does not depend on the rest of that
        // URL.
        assertEquals("year_list_page", Uri.parse(Def.Urls.ENGLISH_REAL_EXAMPLE_YEAR_LIST_PAGE_URL).getQueryParameter("m"));
    }
}
