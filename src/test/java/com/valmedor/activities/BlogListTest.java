/*
 * Robolectric tests that drive the blog list against a local backend, which is started before each
 * test and stopped after it. Each test saves the feed address in shared preferences and signs in
 * user 7. It then reaches the list through the splash screen and the drawer, and waits for the
 * feed to load. The RecyclerView is measured and laid out by hand before its rows, the intent a
 * row's click starts, or its page number are read.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tracking.SharedPrefUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blog list (the main screen's drawer entry) reads the feed named by the master config, dates each post, and opens a post in the blog web view. */
@RunWith(RobolectricTestRunner.class)
public class BlogListTest {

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
    public void listedPostOpensInTheBlogWebView() {
        // Saved before the splash starts, so the feed address is already stored when the list
        // screen opens.
        new SharedPrefUtil(app).saveGenericString("CDN_BLOG_FEED_URL", "https://cdn.example/blog/feed.json");
        AppRun.signIn(app, 7);
        BlogListActivity blogs = (BlogListActivity) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_blogs);
        AppRun.settle(2);
        RecyclerView list = blogs.findViewById(R.id.rv_blog_list);
        // An exact 1080 by 4000 layout leaves room for all three rows, so
        // findViewHolderForAdapterPosition(1) finds a bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2026-12-10", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_blog_publish_date)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click only records the started intent; the shadow returns it so its extras can be
        // checked and the detail screen opened from it.
        Intent post = shadowOf(blogs).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("https://www.app-site.example/blog/tarot-spread", post.getStringExtra("from_navigation_extra_action"));
        // The post's toolbar reads its title.
        BlogDetailActivity detail = (BlogDetailActivity) AppRun.open(post);
        assertEquals(post.getStringExtra("from_navigation_extra_title"),
                ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    /** Scrolling to the end asks for the next page (empty: the feed holds three posts); the listed posts stay three. */
    @Test
    public void scrollingToTheEndListsEachPostOnce() {
        new SharedPrefUtil(app).saveGenericString("CDN_BLOG_FEED_URL", "https://cdn.example/blog/feed.json");
        AppRun.signIn(app, 7);
        BlogListActivity blogs = (BlogListActivity) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_blogs);
        AppRun.settle(2);
        RecyclerView list = blogs.findViewById(R.id.rv_blog_list);
        // At 200 pixels tall the rows overflow, so the 10000-pixel scroll below lands at the end
        // of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 10000);
        AppRun.settle(2);
        // The page number reaches 2 while the count stays at 3, so the empty second page adds no
        // rows.
        assertEquals(2, blogs.getPageNumber());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
