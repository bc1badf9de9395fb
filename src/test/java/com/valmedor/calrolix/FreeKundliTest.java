package com.valmedor.calrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity;
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity;
import com.valmedor.calrolix.kundlifragments.NewJanamCalrolixFrag;
import com.valmedor.calrolix.kundlifragments.SavedKundaliFrag;
import com.valmedor.calrolix.kundlifragments.VimshottariDoshaFrag;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Free kundli, opened as the dashboard's free-services row 1 opens it: birth details entered in the form open the
 * result screen, whose basic and panchang tabs show the ascendant, the experts to chat with, the tithi and the
 * place's sunrise, whose dasha tab lists the nine Vimshottari periods and whose ashtakvarga tab shows the bindus of the
 * seven planets and their sum (337 in every chart), the planets and predictions tabs their rows; the kundli is saved,
 * listed on the form's titled saved tab, reopened from there and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeKundliTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void birthDetailsOpenTheResultWithItsTablesAndSaveTheKundli() {
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        NewJanamCalrolixFrag details = AppRun.fragmentOf(form, NewJanamCalrolixFrag.class);
        // The form's tabs are titled, its create button has a word and the gender choices show.
        assertEquals(app.getString(R.string.str_new_report), form.getBinding().tlTabView.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.str_history), form.getBinding().tlTabView.getTabAt(1).getText().toString());
        assertTrue(details.getBinding().btnShowCalrolix.getText().length() > 0);
        assertTrue(details.getBinding().llFemale.getHeight() > 0);
        // What the name field and the date, time and city pickers leave behind.
        details.getBinding().etName.setText("Asha");
        details.setDobDay(14);
        details.setDobMonth(8);
        details.setDobYear(1992);
        details.getBinding().tvDob.setText("14-08-1992");
        details.setTobHour(6);
        details.setTobMinute(30);
        details.getBinding().tvTob.setText("06:30 AM");
        details.setLatitude(25.32);
        details.setLongitude(83.01);
        details.setTimezone(1253405);
        details.getBinding().tvPob.setText("Varanasi");
        details.getBinding().btnShowCalrolix.performClick();

        Activity result = AppRun.follow(form, 3);
        assertEquals(JanamCalrolixResultActivity.class, result.getClass());
        JanamCalrolixResultActivity kundli = (JanamCalrolixResultActivity) result;
        // The basic tab opens first with the ascendant; the panchang tab shows the birth tithi.
        AppRun.settle(2);
        assertTrue(((TextView) kundli.findViewById(R.id.tv_ascendent)).getText().length() > 0);
        assertFalse(kundli.findViewById(R.id.retry_net).isShown());
        // Its expert row lists the experts it asked for, each named.
        RecyclerView experts = kundli.findViewById(R.id.top_list_astro);
        assertEquals(server.experts().experts.size(), experts.getAdapter().getItemCount());
        assertTrue(((TextView) experts.getChildAt(0).findViewById(R.id.tv_psy_name)).getText().length() > 0);
        // A tap on an online expert opens the chat's way: with an empty wallet, the wallet.
        experts.getChildAt(0).performClick();
        AppRun.settle(2);
        assertEquals(com.valmedor.activities.WalletActivityNewUI.class.getName(),
                shadowOf(kundli).getNextStartedActivity().getComponent().getClassName());
        // The place's coordinates read whole (Varanasi: 25.32 N, 83.01 E).
        assertEquals("25\u00b0 19' 12\"", ((TextView) kundli.findViewById(R.id.tv_lat)).getText().toString());
        assertEquals("83\u00b0 0' 36\"", ((TextView) kundli.findViewById(R.id.tv_long)).getText().toString());
        kundli.onCategorySelected(1);
        AppRun.settle(3);
        assertTrue(((TextView) kundli.findViewById(R.id.tv_tithi)).getText().length() > 0);
        assertTrue(kundli.findViewById(R.id.tv_tithi).getHeight() > 0);
        // The birth day's sunrise and sunset read in hours and minutes; the lagna chart stands in its square.
        String sunrise = ((TextView) kundli.findViewById(R.id.tv_sun_rise)).getText().toString();
        String sunset = ((TextView) kundli.findViewById(R.id.tv_sun_set)).getText().toString();
        // At Varanasi (about 05:30 and 18:35 that day), not New Delhi (05:50 and 19:02).
        assertTrue(sunrise + " " + sunset, sunrise.matches("05:[23]\\d") && sunset.matches("18:[23]\\d"));
        assertHousesPlaced(kundli.findViewById(R.id.scroll_nsv));
        kundli.onCategorySelected(8);
        AppRun.settle(3);
        VimshottariDoshaFrag dashas = (VimshottariDoshaFrag) kundli.getFragmentList().get(8);
        assertEquals(9, dashas.getRequestCount());
        assertTrue(dashas.getHeadingText().length() > 0);

        kundli.onCategorySelected(7);
        AppRun.settle(3);
        assertEquals(8, kundli.getPrDetails().ashtakvarga.size());
        int bindus = 0;
        for (int b : kundli.getPrDetails().ashtakvarga.get(7)) bindus += b;
        assertEquals(337, bindus);
        RecyclerView table = kundli.findViewById(R.id.rv_ashtakvaraga);
        assertEquals(8, table.getAdapter().getItemCount());
        assertTrue(table.getChildCount() > 0);

        // The planets tab lists the planets' positions; the predictions tab reads the twelve houses.
        kundli.onCategorySelected(2);
        AppRun.settle(3);
        RecyclerView planets = kundli.findViewById(R.id.rv_row_planets);
        assertTrue(planets.getAdapter().getItemCount() >= 9);
        assertTrue(planets.getChildCount() > 0);
        kundli.onCategorySelected(3);
        AppRun.settle(3);
        RecyclerView houses = kundli.findViewById(R.id.list_data_recycle);
        assertEquals(12, houses.getAdapter().getItemCount());
        assertTrue(houses.getChildCount() > 0);
        // Each house reads its text, its sign and lord filled in, and the text of its first planet.
        RecyclerView.Adapter houseRows = houses.getAdapter();
        for (int h = 0; h < 12; h++) {
            RecyclerView.ViewHolder house = houseRows.createViewHolder(houses, 0);
            houseRows.bindViewHolder(house, h);
            String text = ((TextView) house.itemView.findViewById(R.id.house_details_three)).getText().toString();
            assertTrue(text, text.length() > 0 && !text.contains("@"));
            assertTrue(((TextView) house.itemView.findViewById(R.id.house_details_four)).getText().length() > 0);
        }

        // The prastharashtak, divisional charts, friendship and yogini tabs open on the same chart.
        for (int tab : new int[]{4, 5, 6, 9}) {
            kundli.onCategorySelected(tab);
            AppRun.settle(2);
            assertTrue(kundli.getFragmentList().get(tab).isResumed());
        }
        // Each prastharashtakvarga table heads its planet's rows with the signs; a row's values stand side by side.
        kundli.onCategorySelected(4);
        AppRun.settle(2);
        ViewGroup tables = kundli.findViewById(R.id.prastharashtak_expendlist);
        View heading = tables.getChildAt(0);
        View sunRow = tables.getChildAt(1);
        assertEquals(app.getString(R.string.str_sun), ((TextView) heading.findViewById(R.id.tv_planet_prashtharasht)).getText().toString());
        assertEquals("Ar", ((TextView) heading.findViewById(R.id.tv_prk_ar)).getText().toString());
        assertEquals(app.getString(R.string.str_sun), ((TextView) sunRow.findViewById(R.id.tv_prk_planet_name)).getText().toString());
        TextView aries = sunRow.findViewById(R.id.tv_prk_ar);
        TextView pisces = sunRow.findViewById(R.id.tv_prk_pi);
        assertTrue(aries.getText().length() > 0 && aries.getTop() == pisces.getTop() && pisces.getLeft() > aries.getRight());

        form.getBinding().vpViewCalrolix.setCurrentItem(1, false);
        AppRun.settle(3);
        SavedKundaliFrag saved = AppRun.fragmentOf(form, SavedKundaliFrag.class);
        assertEquals(1, saved.getCalrolixList().size());
        assertEquals("Asha", saved.getCalrolixList().get(0).getName());

        // A tap on the saved row reopens its result.
        RecyclerView list = saved.requireView().findViewById(R.id.rv_save_calrolix_list);
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        row.itemView.performClick();
        Activity reopened = AppRun.follow(form, 3);
        assertEquals(JanamCalrolixResultActivity.class, reopened.getClass());
        assertEquals("Asha", ((JanamCalrolixResultActivity) reopened).getUserDetails().getName());

        // The row's delete icon asks first; OK deletes the kundli.
        row.itemView.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(3);
        assertEquals(0, saved.getCalrolixList().size());
    }

    @Test
    public void detailsSavedWithAnUnknownTimeOpenWithTheTimeOff() {
        // The last kundli's details, as the result screen stores them: its birth time unknown (sent as 0:00).
        com.valmedor.calrolix.model.CalrolixDetailModel last = new com.valmedor.calrolix.model.CalrolixDetailModel();
        last.setName("Asha");
        last.setDay(14);
        last.setMonth(8);
        last.setYear(1992);
        last.setBPlace("Varanasi");
        last.setGeoId(1253405);
        app.getSharedPreferences("Dashakundali", 0).edit()
                .putString("user_details", new com.google.gson.Gson().toJson(last)).commit();
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        NewJanamCalrolixFrag details = AppRun.fragmentOf(form, NewJanamCalrolixFrag.class);
        // The form reopens with the box ticked and the time field off.
        assertTrue(details.getBinding().switchBtn.isChecked());
        assertFalse(details.getBinding().tvTob.isEnabled());
    }

    @Test
    public void savedKundliWithAnEmptyNameIsListed() throws Exception {
        // A kundli the user saved under an empty name.
        java.net.HttpURLConnection save = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/kundali/getcalrolixinfo").openConnection();
        save.setRequestMethod("POST");
        save.setDoOutput(true);
        save.setRequestProperty("Content-Type", "application/json");
        save.getOutputStream().write(("{\"Name\":\"\",\"Year\":1992,\"Month\":8,\"Day\":14,\"Hour\":6,\"Minute\":30,\"City\":\"Varanasi\","
                + "\"GeoId\":1253405,\"Gender\":1,\"UserId\":7,\"SaveRecord\":true}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        save.getInputStream().readAllBytes();
        FreeJanamKundaliActivity form = (FreeJanamKundaliActivity) AppRun.open(new Intent(app, FreeJanamKundaliActivity.class));
        form.getBinding().vpViewCalrolix.setCurrentItem(1, false);
        AppRun.settle(3);
        SavedKundaliFrag saved = AppRun.fragmentOf(form, SavedKundaliFrag.class);
        assertEquals(1, saved.getCalrolixList().size());
        // Its row lists it with no initials.
        RecyclerView list = saved.requireView().findViewById(R.id.rv_save_calrolix_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_holder_name)).getText().toString());
        assertEquals("Varanasi", ((TextView) row.itemView.findViewById(R.id.tv_place)).getText().toString());
    }

    /** A filled lagna chart's houses stand inside its square where its lines place them: house 1 above 7, house 4 left of 10. */
    public static void assertHousesPlaced(View root) {
        View chart = root.findViewById(R.id.sl_lagna);
        assertTrue(chart.isShown() && chart.getHeight() > 0 && chart.getHeight() == chart.getWidth());
        assertTrue(((TextView) root.findViewById(R.id.first_house_num_tv)).getText().length() > 0);
        int[] square = new int[2];
        chart.getLocationInWindow(square);
        int[][] at = new int[4][2];
        int[] houses = {R.id.first_house_num_tv, R.id.fourth_house_num_tv, R.id.seven_house_num_tv, R.id.ten_house_num_tv};
        for (int i = 0; i < 4; i++) {
            root.findViewById(houses[i]).getLocationInWindow(at[i]);
            assertTrue(at[i][0] > square[0] && at[i][0] < square[0] + chart.getWidth()
                    && at[i][1] > square[1] && at[i][1] < square[1] + chart.getHeight());
        }
        assertTrue(at[0][1] < at[2][1] && at[1][0] < at[3][0]);
    }
}
