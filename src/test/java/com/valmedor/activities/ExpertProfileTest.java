package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmedor.AppRun;
import com.valmedor.expertgallery.ExpertGalleryActivity;
import com.valmedor.expertgallery.ExpertVideoDialogFragment;
import com.valmedor.util.AppPref;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * An expert's profile, opened as the home tab's expert list opens it: the backend's expert is shown, the favourite
 * button marks the expert on the backend, and "check availability" opens the expert's week of time slots; the gallery
 * and its featured video, which its full-screen icon plays on in the full-screen player; chat goes on to the intake form.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertProfileTest {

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
    public void profileShowsExpertMarksFavouriteAndOpensAvailability() {
        int userId = 7;
        AppRun.signIn(app, userId);
        server.store().credit(userId, 20, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 20f);
        Experts.Expert expert = server.experts().byId(101);
        Activity profile = AppRun.openExpertProfile(app, expert);
        assertEquals(expert.name, ((TextView) profile.findViewById(R.id.psy_name)).getText().toString());
        // The expert's picture has a size in the header.
        assertTrue(profile.findViewById(R.id.expert_image).getHeight() > 0);
        // User 7 pays in USD: the chat price is the expert's USD chat rate.
        assertTrue(((TextView) profile.findViewById(R.id.tv_chat_charges_new)).getText().toString()
                .endsWith(String.format(java.util.Locale.US, "%.2f/min", expert.chatUsd)));
        // The free-chat price line carries the currency sign once.
        assertEquals(String.format(java.util.Locale.US, "$%.2f/min", expert.chatUsd),
                ((TextView) profile.findViewById(R.id.tv_chat_charges_free)).getText().toString());
        // The profile's views stack down its scroll view (the video button below the name, not over it), and the chat
        // and call buttons hold their prices: the chat button has a size to tap, and the call price goes with its button.
        assertTrue(profile.findViewById(R.id.btn_play_video).getTop() >= profile.findViewById(R.id.psy_name).getBottom());
        assertTrue(profile.findViewById(R.id.rl_chat_new).getHeight() > 0);
        assertEquals(profile.findViewById(R.id.rl_call_new).isShown(), profile.findViewById(R.id.tv_call_charges_new).isShown());
        // The gift buttons carry their words.
        assertEquals("Recharge", ((TextView) profile.findViewById(R.id.btn_recharge)).getText().toString());
        assertEquals("Send gift", ((TextView) profile.findViewById(R.id.btn_send_gift)).getText().toString());
        // The experience and gift lines read as words (not their resource names).
        assertTrue(((TextView) profile.findViewById(R.id.since_year)).getText().toString().endsWith(" years of experience"));
        assertTrue(((TextView) profile.findViewById(R.id.tv_send_gift)).getText().toString().startsWith("Send a gift to "));
        // The backend's description shows, the gifts to send are listed, and the rating bar
        // is as wide as its five stars.
        assertEquals(expert.longDesc, ((TextView) profile.findViewById(R.id.description)).getText().toString());
        assertEquals(3, ((RecyclerView) profile.findViewById(R.id.rv_gifts)).getAdapter().getItemCount());
        assertTrue(profile.findViewById(R.id.rb_rating).getWidth() < profile.getWindow().getDecorView().getWidth());

        // The heart shows (off) before the first tap, and the availability link has a size to tap.
        assertNotNull(((android.widget.ImageView) profile.findViewById(R.id.iv_favorite)).getDrawable());
        assertTrue(profile.findViewById(R.id.rl_check_availability_event).getHeight() > 0);
        profile.findViewById(R.id.iv_favorite).performClick();
        AppRun.settle(2);
        assertTrue(server.store().user(userId).favorites.contains(expert.id));
        // A second tap takes the expert out of the favourites again.
        profile.findViewById(R.id.iv_favorite).performClick();
        AppRun.settle(2);
        assertFalse(server.store().user(userId).favorites.contains(expert.id));

        // A gift picked is sent with Send gift, and its price is taken from the wallet.
        RecyclerView gifts = profile.findViewById(R.id.rv_gifts);
        gifts.getChildAt(0).performClick();
        AppRun.settle(1);
        assertTrue(profile.findViewById(R.id.btn_send_gift).isEnabled());
        profile.findViewById(R.id.btn_send_gift).performClick();
        AppRun.settle(3);
        assertTrue("the gift was paid", server.store().user(userId).balance < 20);
        java.util.ArrayList<android.view.View> sent = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sent,
                app.getString(R.string.gift_sent_success_msg), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the gift's success message shows", sent.isEmpty());

        profile.findViewById(R.id.rl_check_availability_event).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(CheckAvailabilityAstrologerActivity.class.getName(), next.getComponent().getClassName());
        Activity availability = AppRun.open(next);
        AppRun.settle(3);
        RecyclerView days = availability.findViewById(R.id.rv_time_slots);
        assertEquals(7, days.getAdapter().getItemCount());
        // The days show as rows, each listing its time slots.
        assertTrue(days.getChildCount() > 0);
        RecyclerView slots = days.getChildAt(0).findViewById(R.id.rv_available_time);
        assertEquals(slots.getAdapter().getItemCount(), slots.getChildCount());

        // The category line names each expert's own category, the one the list's tabs name (Expert One, Expert Two).
        for (Experts.Expert shown : new Experts.Expert[]{expert, server.experts().byId(102)}) {
            Activity page = shown == expert ? profile : AppRun.openExpertProfile(app, shown);
            String category = server.experts().categories.stream().filter(k -> k.id == shown.category).findFirst().get().name;
            assertEquals(category, ((TextView) page.findViewById(R.id.psy_category)).getText().toString());
        }
    }

    /** The profile's menu: "report and block" asks for a reason and blocks the expert on the backend. */
    @Test
    public void reportAndBlockBlocksTheExpert() {
        int userId = 7;
        AppRun.signIn(app, userId);
        Experts.Expert expert = server.experts().byId(101);
        Activity profile = AppRun.openExpertProfile(app, expert);

        // The menu shows its icon to tap.
        assertTrue(profile.findViewById(R.id.ll_menu).getHeight() > 0);
        profile.findViewById(R.id.ll_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report_profile));
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_review)).setText("Rude replies");
        AppRun.settle(1);
        // The dialog's views stack, so its labelled button takes the tap, and its close icon shows.
        assertEquals(app.getString(R.string.report_and_block), ((TextView) reason.findViewById(R.id.btn_block_psychic)).getText().toString());
        assertTrue(reason.findViewById(R.id.img_close).getHeight() > 0);
        AppRun.tap(reason.getWindow().getDecorView(), reason.findViewById(R.id.btn_block_psychic));
        AppRun.settle(3);
        assertTrue(server.store().blocked.get(userId).contains(expert.id));
        // Opened again, the profile's menu offers to unblock the expert.
        Activity again = AppRun.openExpertProfile(app, expert);
        again.findViewById(R.id.ll_menu).performClick();
        assertEquals(app.getString(R.string.unblock),
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.report_profile).getTitle().toString());
    }

    /** The expert's gallery row: a tap opens the full-screen gallery; the play button plays the featured video. */
    @Test
    public void galleryOpensTheViewerAndPlayButtonTheFeaturedVideo() {
        AppRun.signIn(app, 7);
        PsyDetailActivity profile = (PsyDetailActivity) AppRun.openExpertProfile(app, server.experts().byId(101));
        RecyclerView gallery = profile.findViewById(R.id.rv_gallery);
        assertEquals(2, gallery.getAdapter().getItemCount());
        // The thumbnails sit side by side in the row (the first one does not fill it).
        assertEquals(2, gallery.getChildCount());
        // The video entry's thumbnail carries its play icon.
        RecyclerView.Adapter rows = gallery.getAdapter();
        RecyclerView.ViewHolder videoRow = rows.createViewHolder(gallery, rows.getItemViewType(1));
        rows.bindViewHolder(videoRow, 1);
        assertTrue(((android.widget.ImageView) videoRow.itemView.findViewById(R.id.play)).getDrawable() != null);
        AppRun.clickItem(gallery, 0);
        AppRun.settle(1);
        Dialog viewer = ShadowDialog.getLatestDialog();
        ViewPager2 pages = (ViewPager2) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        viewer.dismiss();

        assertTrue(profile.findViewById(R.id.btn_play_video).isEnabled());
        assertEquals(app.getString(R.string.view_video), ((TextView) profile.findViewById(R.id.btn_play_video)).getText().toString());
        profile.findViewById(R.id.btn_play_video).performClick();
        AppRun.settle(1);
        ExpertVideoDialogFragment video = AppRun.fragmentOf(profile, ExpertVideoDialogFragment.class);
        assertEquals("https://cdn.example/gallery/videos/101/introduction.mp4", video.getUrl());

        // The full-screen icon shows over the player, and a tap on it goes on in the full-screen player.
        AppRun.tap(video.getView(), video.getView().findViewById(R.id.iv_full_screen));
        Intent fullScreen = shadowOf(profile).getNextStartedActivity();
        assertEquals(ExpertGalleryActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals(video.getUrl(), fullScreen.getStringExtra("videoUrl"));
        // There the icon closes the full screen.
        Activity full = AppRun.open(fullScreen);
        android.view.View content = full.findViewById(android.R.id.content);
        AppRun.tap(content, full.findViewById(R.id.iv_full_screen));
        assertTrue(full.isFinishing());
    }

    /** With enough in the wallet, the profile's chat button passes the balance check and opens the intake form. */
    @Test
    public void chatOpensTheIntakeForm() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        Activity profile = AppRun.openExpertProfile(app, server.experts().byId(101));
        // A tap of an earlier test in this JVM would count as too recent.
        com.valmedor.util.CheckButtonClick.lastClickTime = 0;
        profile.findViewById(R.id.rl_chat_new).performClick();
        AppRun.settle(1);
        Intent intake = shadowOf(profile).getNextStartedActivity();
        assertEquals(EvneVikActivity.class.getName(), intake.getComponent().getClassName());
        assertTrue(intake.getStringExtra("psy_model").contains("\"eid\":101"));
    }
}
