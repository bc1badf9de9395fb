package com.valmedor.gemsservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gem catalogue, opened as the home screen's "gems" action opens it: the first category's products, then re-sorted by price. */
@RunWith(RobolectricTestRunner.class)
public class GemCatalogueTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        // The categories config the start-up config load stores.
        new SharedPrefUtil(app).putString("GEMS_CATEGORY", "{\"Version\":1,\"ImgBaseUrl\":\"https://cdn.example/\","
                + "\"Categories\":[{\"CatId\":1,\"CatType\":1,\"Text\":\"Gemstones\"},{\"CatId\":2,\"CatType\":1,\"Text\":\"Rudraksha\"}]}");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void listsTheFirstCategorysGemsAndSortsThemWithTheFilterSheet() {
        GemsFrag screen = (GemsFrag) AppRun.open(new Intent(app, GemsFrag.class));
        AppRun.settle(3);
        assertEquals(6, screen.getProducts().size());

        // The toolbar's filter icon opens the sheet; its first sort order (price, low to high), applied, reloads the
        // list from its first page.
        screen.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.iv_filter).performClick();
        AppRun.settle(1);
        GemsFilterBottomSheet sheet = (GemsFilterBottomSheet) screen.getSupportFragmentManager()
                .findFragmentByTag(GemsFilterBottomSheet.TAG);
        ((com.valmedor.model.FilterOptionModel) screen.getFilterParents().get(0).getSubList().get(0)).setChecked(true);
        sheet.getBinding().applyText.performClick();
        AppRun.settle(3);
        assertEquals(6, screen.getProducts().size());
        assertEquals("Pearl (Moti)", screen.getProducts().get(0).getItemName());
    }

    @Test
    public void withNoStoredCategoriesTheFiltersCategoriesBecomeTheTabsAndTheConfig() {
        new SharedPrefUtil(app).putString("GEMS_CATEGORY", "");
        GemsFrag screen = (GemsFrag) AppRun.open(new Intent(app, GemsFrag.class));
        AppRun.settle(3);
        assertEquals(3, screen.getCategories().size());
        assertEquals(6, screen.getProducts().size());
        // Stored under the config the search screen's chips read.
        assertTrue(new SharedPrefUtil(app).getString("GEMS_CATEGORY").contains("Rudraksha"));
    }
}
