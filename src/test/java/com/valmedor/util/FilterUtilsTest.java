/*
 * Fills the Room languages table on a background thread, builds FilterUtils and checks that its
 * filter map holds two groups in order: the sort options numbered from 1 after the sortBy array,
 * then the languages without the NONE row. The language group is polled, because the test allows
 * it to fill after construction. Teardown closes the database and clears the DatabaseClient
 * singleton.
 */
package com.valmedor.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.data.local.roomdb.dao.LanguagesDao;
import com.valmedor.model.FilterOptionModel;
import com.valmedor.tarot.card.reading.numerology.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The expert list's filter groups: sort options first, then the stored languages less "none". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterUtilsTest {

    /**
     * A single thread keeps the database inserts off the test's main thread.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void closeDatabase() {
        DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.close();
        // Nulling the singleton after closing it keeps a later test from reaching this closed
        // database through that field.
        DatabaseClient.instance = null;
        io.shutdown();
    }

    @Test
    public void sortOptionsComeFirstAndLanguagesSkipNone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LanguagesDao dao = DatabaseClient.getInstance(context).appDatabase.languagesDao();
        // get() blocks until all three inserts finish and rethrows any failure, so the rows exist
        // before FilterUtils is built.
        io.submit(() -> {
            dao.insertValue(1, "en", "1", "English");
            // This is the row expected to be left out of the language group.
            dao.insertValue(2, "xx", "1", "NONE");
            dao.insertValue(3, "hi", "1", "Hindi");
        }).get();

        FilterUtils filterUtils = new FilterUtils(context);

        List<String> groups = new ArrayList<>(filterUtils.getFilterMap().keySet());
        // Comparing the key set as a list checks the order of the groups, not only their names.
        assertEquals(Arrays.asList(context.getString(R.string.sort_by), context.getString(R.string.language)), groups);
        String[] sortNames = context.getResources().getStringArray(R.array.sortBy);
        ArrayList<FilterOptionModel> sortOptions = filterUtils.getFilterMap().get(groups.get(0));
        assertEquals(sortNames.length, sortOptions.size());
        for (int i = 0; i < sortNames.length; i++) {
            // Ids start at 1, so the third sortBy entry must carry id 3.
            assertEquals(i + 1, sortOptions.get(i).getOptionId());
            assertEquals(sortNames[i], sortOptions.get(i).getText());
        }

        ArrayList<FilterOptionModel> languages = filterUtils.getFilterMap().get(groups.get(1));
        // Polls every 20 ms until two languages appear or five seconds pass; the extra 100 ms
        // afterwards gives any late third entry time to show up and fail the check.
        long deadline = System.currentTimeMillis() + 5000;
        while (languages.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        List<String> texts = new ArrayList<>();
        for (FilterOptionModel option : languages) {
            texts.add(option.getText());
        }
        // Sorting with null uses natural order, so the check ignores the order in which the
        // languages arrive.
        texts.sort(null);
        assertEquals(Arrays.asList("English", "Hindi"), texts);
    }
}
