package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.AppRun;
import com.valmedor.databinding.ItemFilterMainBinding;
import com.valmedor.databinding.ItemFilterOptionBinding;
import com.valmedor.fragments.PsychicFragment;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The toolbar filter over the chat list opens the sort and filter sheet; "Price: low to high" and apply show the
 * experts by chat price, the online and busy ones first; then the language group's "Hindi" narrows the list to the
 * experts who speak it (the master config's languages fill the group; a card matches by its language bits).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertFilterTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void sortByPriceLowToHighOrdersTheChatList() {
        AppRun.signIn(app, 7);
        // A tall screen, so that every card fits below the category tabs (the test reads the cards on screen).
        RuntimeEnvironment.setQualifiers("+h1200dp");
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);

        main.findViewById(R.id.filter).performClick();
        AppRun.settle(1);
        FilterBottomSheet sheet = (FilterBottomSheet) main.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet");
        assertNotNull(sheet);
        option(sheet, "Price: low to high").performClick();
        sheet.binding.applyText.performClick();
        AppRun.settle(2);

        List<Experts.Expert> expected = new ArrayList<>(server.experts().experts);
        expected.sort(Comparator.comparingDouble(e -> e.chatUsd));
        expected.sort(Comparator.comparingInt(e -> e.onlineStatus == 1 || e.onlineStatus == 2 ? 0 : 1));
        List<String> names = new ArrayList<>();
        for (Experts.Expert e : expected) names.add(e.name);
        assertEquals(names, shownNames(main));

        main.findViewById(R.id.filter).performClick();
        AppRun.settle(1);
        sheet = (FilterBottomSheet) main.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet");
        ItemFilterMainBinding.bind(sheet.binding.filterList.getChildAt(1)).rlUnselected.performClick();
        AppRun.settle(1);
        option(sheet, "Hindi").performClick();
        sheet.binding.applyText.performClick();
        AppRun.settle(2);
        names.clear();
        for (Experts.Expert e : expected) if (Arrays.asList(e.languages.split(", ")).contains("Hindi")) names.add(e.name);
        assertEquals(2, names.size());
        assertEquals(names, shownNames(main));
    }

    /** The shown option (radio button or check box) of the sheet's current group with the given text. */
    private static View option(FilterBottomSheet sheet, String text) {
        RecyclerView options = sheet.binding.optionList;
        for (int i = 0; i < options.getChildCount(); i++) {
            ItemFilterOptionBinding row = ItemFilterOptionBinding.bind(options.getChildAt(i));
            View shown = row.rdBtn.getVisibility() == View.VISIBLE ? row.rdBtn : row.checkBox;
            if (((TextView) shown).getText().toString().equals(text)) return shown;
        }
        throw new AssertionError("no option " + text);
    }

    /** The expert names on the chat list's cards, top to bottom. */
    private static List<String> shownNames(MainActivity main) {
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = tab.requireView().findViewById(R.id.psy_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtExpertName)).getText().toString());
        }
        return names;
    }
}
