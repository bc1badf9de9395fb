/*
 * Robolectric tests of the settings screen against a local backend that is started before each
 * test and stopped after it. Setup signs in at the backend and reaches settings from the splash
 * through the drawer. Each test then clicks a row and follows whatever it starts: an activity
 * taken from the shadow's started intents, a dialog from ShadowDialog, or a notification's saved
 * intent. AppRun.settle lets the backend replies arrive before the test checks the screen, the
 * backend store or the app's preferences.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen (the main screen's drawer entry): its terms, privacy and FAQ rows open the pages in the in-app web view (as a blog post from a
 * notification does); the language row opens the language picker, whose choice restarts the app in that language;
 * logout ends the session; Delete account, with a reason, deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A new server, and a new settings screen, is created for every test, so no test sees another
     * test's orders, users or deletions.
     */
    private BackendServer server;
    private Application app;
    private SettingsActivityNewUI settings;

    /**
     * The backend must start before signInAtBackend, which signs in against this server; the
     * delete test later looks up this same mobile number to find its own user.
     */
    @Before
    public void openSettings() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        AppRun.signInAtBackend(app, server, "2025550142");
        // Settings is reached as a user reaches it, from the splash to the main screen and then
        // through the drawer entry, not by opening the activity directly.
        settings = (SettingsActivityNewUI) AppRun.fromDrawer(AppRun.startFromSplash(), R.id.nav_drawer_settings);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void termsPrivacyFaqAndBlogOpenInTheWebView() {
        // The two arrays are parallel: row i must open a page whose URL ends with pages[i]. The
        // privacy path keeps its trailing slash.
        String[] pages = {"/mobile/terms-of-use", "/mobile/privacy-policy/", "/mobile/faqs"};
        int[] rows = {R.id.terms, R.id.privacy, R.id.faq};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the page its own row started.
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebInformation.class.getName(), page.getComponent().getClassName());
            WebInformation web = (WebInformation) AppRun.open(page);
            assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith(pages[i]));
        }
        // A blog post push (sid 7) shows a notification that opens the post in the blog web view.
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("sid", "7");
        data.put("action", "https://www.app-site.example/blog/moon-signs");
        data.put("title", "Moon signs");
        // The service is built and its onMessageReceived is called directly with a hand-made
        // RemoteMessage, so no Firebase delivery takes part.
        org.robolectric.Robolectric.buildService(com.valmedor.rest.services.MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage("fcm", data,
                        new com.google.firebase.messaging.RemoteMessage.Notification("Moon signs", "A new post", null)));
        AppRun.settle(1);
        android.app.NotificationManager manager =
                (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The notification's content PendingIntent is unwrapped to the intent it was built with;
        // only the first posted notification is checked.
        Intent opens = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(BlogDetailActivity.class.getName(), opens.getComponent().getClassName());
        BlogDetailActivity blog = (BlogDetailActivity) AppRun.open(opens);
        android.webkit.WebView view = blog.findViewById(R.id.web_view_blog);
        // The blog view loads the push's action URL with "?h=hide" added to its end.
        assertEquals("https://www.app-site.example/blog/moon-signs?h=hide", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aboutAndFeedbackOpenWithTheirTitles() {
        // The expected title is read from the string resource, not written as a literal.
        assertEquals(settings.getString(R.string.settings), ((TextView) settings.findViewById(R.id.title)).getText().toString());
        // The main screen's expert search and filter, which act only there, are not shown on the shared toolbar here.
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.search).getVisibility());
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.rl_filter).getVisibility());
        settings.findViewById(R.id.about).performClick();
        Activity about = AppRun.open(shadowOf(settings).getNextStartedActivity());
        assertEquals("About us", ((TextView) about.findViewById(R.id.title_center_tv)).getText().toString());
        // The version line is the IDS_app_version_txt format string filled in with "13.42".
        assertEquals(about.getString(R.string.IDS_app_version_txt, "13.42"), ((TextView) about.findViewById(R.id.txt_apiVersion)).getText().toString());
        settings.findViewById(R.id.feedback).performClick();
        WebInformation feedback = (WebInformation) AppRun.open(shadowOf(settings).getNextStartedActivity());
        assertEquals(settings.getString(R.string.send_feedback), ((TextView) feedback.findViewById(R.id.title)).getText().toString());
        // The check uses contains rather than endsWith, so a query after the feedback path still
        // passes.
        assertTrue(shadowOf(feedback.webView).getLastLoadedUrl().contains("/mobile/feedback"));
    }

    @Test
    public void languageRowOpensThePickerWhichChangesTheLanguage() {
        ((android.view.View) settings.findViewById(R.id.selected_lang).getParent()).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        com.valmedor.valmedor.selectLanguage.SelectLanguageActivity picker =
                (com.valmedor.valmedor.selectLanguage.SelectLanguageActivity) AppRun.open(next);
        AppRun.settle(1);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rv_language_list);
        // The list and Continue have room; a row is a row high.
        assertTrue(list.getHeight() > 0 && picker.findViewById(R.id.btn_continue_language).getHeight() > 0);
        assertTrue(list.getChildAt(0).getHeight() < list.getHeight() / 2);
        // The list is measured and laid out at 1080 by 8000 pixels so that every row is bound.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so without this the click on position 2 could fail.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        java.util.List<com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode> languages =
                com.valmedor.valmedor.tarotutil.TarotUtils.Companion.getAppLanguages();
        // Position 2 is used both for the adapter row and for getAppLanguages, so the test depends
        // on the list showing the languages in that order.
        int french = 2;
        list.findViewHolderForAdapterPosition(french).itemView.performClick();
        AppRun.settle(1);
        picker.findViewById(R.id.btn_continue_language).performClick();
        assertEquals(languages.get(french).getLangCode(), com.valmedor.util.LocaleHelper.getPersistedLocale(app));
        // The app starts again from the splash; the main screen's tabs and Settings read in French.
        Activity main = AppRun.follow(picker, 5);
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals("Accueil", tabs.getMenu().findItem(R.id.nav_bottom).getTitle().toString());
        Activity frenchSettings = AppRun.fromDrawer(main, R.id.nav_drawer_settings);
        assertEquals("Paramètres", ((TextView) frenchSettings.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        settings.findViewById(R.id.logout_my_account).performClick();
        assertEquals("Do you want to log out?", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(3);
        // The login screen is started through the application context rather than the settings
        // activity, so the intent is read from the app's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPref.getStringPref(app, "login_info").isEmpty());
    }

    @Test
    public void deleteAccountNeedsAReasonThenSignsOut() {
        int me = server.store().userByMobile("+1", "2025550142", "US").id;
        // A second user is created so the test can show that the deletion removes only the
        // signed-in account.
        int other = server.store().userByMobile("+1", "2025550143", "US").id;
        settings.findViewById(R.id.delete_my_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        // The main looper is idled so the reason dialog is laid out before its text and button
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.delete_account_reason), ((TextView) reason.findViewById(R.id.messageTv)).getText().toString());
        android.view.View ok = reason.findViewById(R.id.ok), cancel = reason.findViewById(R.id.cancel);
        assertEquals("Ok", ((TextView) ok).getText().toString());
        // OK and Cancel share a row below the reason box.
        assertTrue(ok.getTop() == cancel.getTop() && ok.getLeft() >= cancel.getRight() && ok.getWidth() > 0);
        android.widget.EditText box = reason.findViewById(R.id.inputEt);
        // Both inputs are refused: "" is empty and " a " leaves one character after trimming. Each
        // refusal shows the two-character toast, keeps the dialog open and leaves the user in the
        // store.
        for (String tooShort : new String[]{"", " a "}) {
            box.setText(tooShort);
            ok.performClick();
            assertEquals(settings.getString(R.string.val_err_msg_2_char), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(reason.isShowing() && server.store().user(me) != null);
        }
        box.setText(" Moving to another app ");
        // The counter counts the untrimmed text: "Moving to another app" is 21 characters, plus
        // the leading and trailing spaces makes 23.
        assertEquals("23/500", ((TextView) reason.findViewById(R.id.tv_chars)).getText().toString());
        ok.performClick();
        AppRun.settle(3);
        // The trimmed reason is sent; the account and its tokens end, the other user's stay; the user is signed out.
        assertEquals("Moving to another app", server.store().deletedAccounts.get(me));
        assertTrue(server.store().user(me) == null && server.store().user(other) != null);
        assertEquals(LoginActivityNew.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPref.getStringPref(app, "login_info").isEmpty());
    }
}
