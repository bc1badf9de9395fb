package com.valmedor.gemsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.valmedor.AppRun;
import com.valmedor.gemsservice.adapter.GemsCategoryProductAdapter;
import com.valmedor.remedies.GemsSearchActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Gem search, opened from the catalogue's search icon: a typed word lists the gems whose names hold it. */
@RunWith(RobolectricTestRunner.class)
public class GemSearchTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        new SharedPrefUtil(app).putString("GEMS_CATEGORY", "{\"Version\":1,\"ImgBaseUrl\":\"https://cdn.example/\","
                + "\"Categories\":[{\"CatId\":1,\"CatType\":1,\"Text\":\"Gemstones\"},{\"CatId\":2,\"CatType\":1,\"Text\":\"Rudraksha\"}]}");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void searchingAWordListsTheGemsNamingIt() {
        Activity catalogue = AppRun.open(new Intent(app, GemsFrag.class));
        AppRun.settle(2);
        catalogue.findViewById(R.id.iv_search).performClick();
        Activity next = AppRun.follow(catalogue, 1);
        assertEquals(GemsSearchActivity.class, next.getClass());
        GemsSearchActivity search = (GemsSearchActivity) next;

        search.getBinding().searchView.setText("pearl");
        search.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);
        assertEquals(1, search.getProductList().size());
        assertEquals("Pearl (Moti)", search.getProductList().get(0).getItemName());
        // Its picture is asked for under the page's image address, as in the catalogue.
        GemsCategoryProductAdapter results = (GemsCategoryProductAdapter) search.getBinding().recyclerRecentSearch.getAdapter();
        assertEquals("https://cdn.example/assets/", results.getImgBaseUrl());
    }

    /** Results come a page at a time: once the first page's end shows, the next page follows it. */
    @Test
    public void theNextPageOfResultsFollowsTheFirst() {
        Activity catalogue = AppRun.open(new Intent(app, GemsFrag.class));
        AppRun.settle(2);
        catalogue.findViewById(R.id.iv_search).performClick();
        GemsSearchActivity search = (GemsSearchActivity) AppRun.follow(catalogue, 1);
        // Pages of two, so that the nine gems naming "a" take five pages.
        ReflectionHelpers.setField(search, "pageSize", 2);

        search.getBinding().searchView.setText("a");
        search.getBinding().searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(3);
        assertTrue(search.getProductList().size() > 2);
        assertEquals("Ruby (Manik)", search.getProductList().get(2).getItemName());
    }
}
