package com.valmedor.puja;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.model.enums.PujaTypeEnum;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The puja list, opened as the main screen's gotoGroupPujaActivity opens it: the scheduled group pujas, then the VIP
 * tab's pujas, narrowed to one category with the VIP filter sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PujaListTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        // The puja categories config the start-up config load stores: two VIP categories and a group one.
        new SharedPrefUtil(app).saveGenericString("PUJA_CATEGORY", "{\"Version\":1,\"Categories\":["
                + "{\"CatId\":1,\"CatType\":1,\"Languages\":[{\"LangId\":0,\"Text\":\"Graha Shanti\"}]},"
                + "{\"CatId\":2,\"CatType\":1,\"Languages\":[{\"LangId\":0,\"Text\":\"Dosh Nivaran\"}]},"
                + "{\"CatId\":9,\"CatType\":2,\"Languages\":[{\"LangId\":0,\"Text\":\"Group\"}]}]}");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void listsTheScheduledGroupPujasAndTheVipPujas() {
        AstroRemedyFrag screen = (AstroRemedyFrag) AppRun.open(new Intent().setClassName(app, "com.valmedor.puja.AstroRemedyFrag")
                .putExtra("puja_action", PujaTypeEnum.Group.getValue()));
        AppRun.settle(5);
        assertEquals(6, screen.getGroupItems().size());

        screen.getBinding().titleText.performClick();
        AppRun.settle(5);
        assertEquals(6, screen.getVipItems().size());

        // The toolbar's filter icon opens the sheet with the VIP categories; applying "Dosh Nivaran" reloads the list.
        screen.getBinding().toolbarLayout.thirdLayout.performClick();
        AppRun.settle(1);
        VipPujaFilterBottomSheet sheet = (VipPujaFilterBottomSheet) screen.getSupportFragmentManager()
                .findFragmentByTag("VipPujaFilterBottomSheet");
        assertEquals(2, sheet.getBinding().optionList.getAdapter().getItemCount());
        sheet.getViewModel().getFilterPackageList().get(1).setChecked(true);
        sheet.getBinding().applyText.performClick();
        AppRun.settle(5);
        assertEquals(2, screen.getVipItems().size());
    }
}
