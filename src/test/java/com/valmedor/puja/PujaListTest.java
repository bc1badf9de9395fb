package com.valmedor.puja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.PujaDetailActivity;
import com.valmedor.gemsservice.GemsFrag;
import com.valmedor.gemsservice.ShoppingCartActivity;
import com.valmedor.model.RemedyModel;
import com.valmedor.remedies.adapter.RemediesAdapter;
import com.valmedor.model.enums.PujaTypeEnum;
import com.valmedor.tarot.card.reading.numerology.R;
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
        // The switches read as words, and a group puja's card (its tap target) holds the puja.
        assertEquals("VIP e-puja", screen.getBinding().titleText.getText().toString());
        View card = screen.getBinding().contentList.getChildAt(0).findViewById(R.id.rl_container);
        assertTrue(card.getHeight() > 0);
        card.performClick();
        assertEquals(PujaDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        screen.getBinding().titleText.performClick();
        AppRun.settle(5);
        assertEquals(6, screen.getVipItems().size());
        // The US user's list is priced in dollars, as the puja's sheet and checkout are.
        assertEquals("$61", ((TextView) screen.getBinding().contentList.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());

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

    @Test
    public void theMainScreensDrawerOpensTheShopWhoseTilesOpenThePujasAndGems() {
        android.app.Activity main = AppRun.startFromSplash();
        AppRun.fromDrawer(main, R.id.nav_drawer_remedies);
        AppRun.settle(2);
        RecyclerView tiles = main.findViewById(R.id.remedies_list);
        java.util.List<RemedyModel> remedies = ((RemediesAdapter) tiles.getAdapter()).getList();
        assertEquals("VIP e-puja", remedies.get(remedies.size() - 2).getRemedyName());
        tiles.findViewHolderForAdapterPosition(remedies.size() - 2).itemView.performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(AstroRemedyFrag.class.getName(), vip.getComponent().getClassName());
        assertEquals(PujaTypeEnum.VIP.getValue(), vip.getIntExtra("puja_action", 0));
        tiles.findViewHolderForAdapterPosition(remedies.size() - 1).itemView.performClick();
        assertEquals(GemsFrag.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The toolbar's cart opens the cart.
        View cart = main.findViewById(R.id.rl_cart);
        assertTrue(cart.getWidth() > 0);
        cart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
