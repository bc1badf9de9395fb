/*
 * Drives the gem product page's gallery and the video dialog under Robolectric, with a local
 * backend started before each test and stopped after it, and user 7 signed in with a currency id
 * stored. One test lays out the product's picture pager by hand, taps its first picture, finds the
 * dialog's ViewPager2 by walking the dialog's view tree, and checks the photo page and then the
 * video page's play button. The other shows the video dialog in a bare activity, recreates the
 * activity and reads the url back from the restored fragment.
 */
package com.valmedor.expertgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.valmedor.AppRun;
import com.valmedor.gemsservice.ProductDetailsActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.Constants;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo and video gallery viewer: tapping a picture of the gem product page opens the full-screen pager
 * (ExpertImageDialogHelper with ExpertImageViewPagerAdapter) at that picture; the video page plays in place.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewerTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signIn(app, 7);
        // Written before any screen opens, so a screen that reads currency id 1 on load finds it
        // there.
        app.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit().putInt("CURRENCY_ID", 1).apply();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void tappingAPictureOpensThePagerAndTheVideoPagePlays() {
        ProductDetailsActivity page = (ProductDetailsActivity) AppRun.open(new Intent(app, ProductDetailsActivity.class)
                .putExtra(Constants.subTypeIdKey, 101).putExtra(Constants.categoryIdKey, 1));
        AppRun.settle(3);
        ViewPager pictures = page.getBinding().imagePager;
        // The backend's product 101 in category 1 has two gallery items; position 0 is checked
        // below as a photo page and position 1 as a video page.
        assertEquals(2, pictures.getAdapter().getCount());
        // The pager fills its pages on its first layout.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 800);
        // Child 0 exists only after the measure and layout above; before them the pager has no
        // page views and this call would fail.
        pictures.getChildAt(0).performClick();
        AppRun.settle(1);

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals(true, viewer.isShowing());
        // The pager lies somewhere inside the dialog's layout, so it is found by searching the
        // whole decor view.
        ViewPager2 pager = findPager(viewer.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // The photo fills its page (not a strip at the top).
        View photoPage = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(photoPage.getHeight(), photoPage.findViewById(R.id.iv_pic).getHeight());

        // Jumping without smooth scroll settles on page 1 in one step, and the settle lets the
        // page be bound.
        pager.setCurrentItem(1, false);
        AppRun.settle(1);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // A ViewPager2's only child is its RecyclerView, so view holders are looked up there by
        // adapter position; the cast reaches the holder's binding.
        ExpertImageViewPagerAdapter.VH video = (ExpertImageViewPagerAdapter.VH) pages.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, video.getBinding().play.getVisibility());
        // The play icon sits in the middle of the thumbnail, not over its top edge.
        assertTrue(video.getBinding().play.getTop() > 0);
        video.getBinding().play.performClick();
        // After play, the player view shows in the thumbnail's place.
        assertEquals(View.VISIBLE, video.getBinding().pvExpStatus.getVisibility());
        assertEquals(View.GONE, video.getBinding().ivPic.getVisibility());
        viewer.dismiss();
    }

    /** A rotation makes the shown video dialog again, with the video it played. */
    @Test
    public void theVideoDialogIsMadeAgainWithItsUrlAfterARotation() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup, because AppCompat needs an AppCompat theme by the time the activity
        // builds its views.
        screen.get().setTheme(R.style.AppTheme);
        screen.setup();
        new ExpertVideoDialogFragment("https://cdn.example/v.mp4").show(screen.get().getSupportFragmentManager(), "video");
        // Commits the show now, so the fragment exists before the activity is recreated.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // Destroys and rebuilds the activity; the fragment manager brings back a new instance of
        // the dialog fragment, which must still report the url it was shown with.
        screen.recreate();
        assertEquals("https://cdn.example/v.mp4", AppRun.fragmentOf(screen.get(), ExpertVideoDialogFragment.class).getUrl());
    }

    /**
     * Depth-first, in child order; returns the first ViewPager2 met, or null when the tree holds
     * none.
     */
    private static ViewPager2 findPager(View v) {
        if (v instanceof ViewPager2) return (ViewPager2) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager2 p = findPager(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
