package com.valmedor.activities.newdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.SelectCityActivity;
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
 * The account settings screen a notification opens (action 8): the birth details are filled, the birth place is
 * picked in the city search, and saving sends them to the server; Account settings saves the name and the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private BackendServer server;
    private Application app;
    private int userId;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
        userId = AppRun.signInAtBackend(app, server, "2025550167");
    }

    @After
    public void stopBackend() {
        server.stop();
        com.valmedor.util.Constants.defaultCountryCode = "IN";
    }

    /**
     * Picks 17 May 1990, 06:45 in the screen's date and time pickers, then the first city the search finds for "Pun"
     * through the field that opens it (the picker titled "Place of birth"); returns the city picker.
     */
    private static SelectCityActivity pickBirthDetails(Activity screen, int cityField) {
        screen.findViewById(R.id.ll_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(6, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(cityField).performClick();
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectCityActivity city = (SelectCityActivity) AppRun.open(search);
        assertEquals("Place of birth", ((TextView) city.findViewById(R.id.title)).getText().toString());
        ((EditText) city.findViewById(R.id.fetch_loc)).setText("Pun");
        AppRun.settle(2);
        RecyclerView list = city.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(screen).receiveResult(search, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        return city;
    }

    @Test
    public void birthDetailsAndCityAreSaved() throws Exception {
        com.valmedor.util.Constants.defaultCountryCode = "US";
        // The account-settings notification (action 8) opens it through SIDNavigationUtil.
        Intent route = new com.valmedor.util.SIDNavigationUtil(app).buildIntentWithLoginState(8, null, null, null, null,
                null, null, null, null, null, null, null, null);
        assertEquals(AccountSettingsNew.class.getName(), route.getComponent().getClassName());
        Activity screen = AppRun.open(route);
        AppRun.settle(1);
        // Once the profile request answers, the form shows the stored user.
        assertEquals(server.store().userWithId(userId).mobile,
                ((EditText) screen.findViewById(R.id.et_mobile_no)).getText().toString());
        // The dial code of the country the start's IP lookup set comes from the country code list.
        assertEquals("+1", ((TextView) screen.findViewById(R.id.tv_extension_code)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_first_name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.et_last_name)).setText("Rao");
        ((EditText) screen.findViewById(R.id.et_mobile_no)).setText("2025550167");
        // The country code dialog (com.valmedor.dialog) filters by dial code and sets the picked one.
        screen.findViewById(R.id.lyt_country_code).performClick();
        android.app.Dialog codes = ShadowDialog.getLatestDialog();
        ((EditText) codes.findViewById(R.id.searchView)).setText("44");
        RecyclerView codeList = codes.findViewById(R.id.rv_country_code);
        codeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        codeList.layout(0, 0, 1080, 2000);
        codeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("+44", ((TextView) screen.findViewById(R.id.tv_extension_code)).getText().toString());
        ((Spinner) screen.findViewById(R.id.sp_gender)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.sp_marital)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The birth place comes from the city search; its field says what to type.
        SelectCityActivity city = pickBirthDetails(screen, R.id.tv_birth_place);
        assertEquals("Enter City", ((EditText) city.findViewById(R.id.fetch_loc)).getHint().toString());

        screen.findViewById(R.id.save).performClick();
        AppRun.settle(2);
        // The saved profile is confirmed in words, in place of the loading dialog.
        assertEquals(screen.getString(R.string.profile_update_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
        String users = new String(new java.net.URL(server.baseUrl() + "/_backend/users").openStream().readAllBytes());
        assertTrue(users, users.contains("\"pob\":\"Pune, Maharashtra, India\"") && users.contains("\"pobGeoId\":1101")
                && users.contains("\"tob\":\"06:45:00.000\"") && users.contains("\"displayName\":\"AshaRao\""));

        // Opened again from the main screen's drawer, the profile shows what was saved.
        Activity again = AppRun.fromDrawer(AppRun.open(new Intent(app, com.valmedor.activities.MainActivity.class)),
                R.id.nav_drawer_profile);
        AppRun.settle(2);
        assertEquals("Asha", ((EditText) again.findViewById(R.id.et_first_name)).getText().toString());
        assertEquals("Rao", ((EditText) again.findViewById(R.id.et_last_name)).getText().toString());
        assertEquals(2, ((Spinner) again.findViewById(R.id.sp_gender)).getSelectedItemPosition());
        assertEquals("1990/05/17", ((TextView) again.findViewById(R.id.tv_dob)).getText().toString());
        assertEquals("06:45 AM", ((TextView) again.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Pune, Maharashtra, India", ((TextView) again.findViewById(R.id.tv_birth_place)).getText().toString());
    }

    @Test
    public void profileScreenOpensAccountSettingsWhichRenamesTheUser() throws Exception {
        // As ParentAdActivity opens it for a prediction notification while the profile is incomplete.
        Activity profile = AppRun.open(new Intent(app, ProfileActivityNew.class).putExtra("ENUMVALUE", 11));
        profile.findViewById(R.id.tv_account_activity).performClick();
        Intent next = shadowOf(profile).getNextStartedActivityForResult().intent;
        com.valmedor.activities.AccountSettings account = (com.valmedor.activities.AccountSettings) AppRun.open(next);
        // Its tab bar and Save read as words.
        assertEquals("Name", ((TextView) account.findViewById(R.id.first_txt)).getText().toString());
        assertEquals("Photo", ((TextView) account.findViewById(R.id.second_txt)).getText().toString());
        assertEquals("Save", ((TextView) account.findViewById(R.id.save)).getText().toString());
        ((EditText) account.findViewById(R.id.name_edit)).setText("Asha Rao");
        account.findViewById(R.id.save).performClick();
        AppRun.settle(2);
        String users = new String(new java.net.URL(server.baseUrl() + "/_backend/users").openStream().readAllBytes());
        assertTrue(users, users.contains("\"displayName\":\"Asha Rao\""));
        assertTrue(com.valmedor.util.AppPref.getStringPref(app, "login_info").contains("Asha Rao"));
    }

    /**
     * The profile completion screen (the in-app message sid 7 action 5 opens it while the profile is incomplete): its
     * fields read, an empty submit is refused, the birth city comes from the city search, and the filled form is saved
     * through the profile save My profile uses, which then shows it.
     */
    @Test
    public void profileCompletionRefusesAnEmptySubmitAndSavesWhatMyProfileShows() {
        Activity profile = AppRun.open(new Intent(app, ProfileActivityNew.class));
        AppRun.settle(1);
        TextView submit = profile.findViewById(R.id.tv_start_chat);
        assertTrue(submit.getHeight() > 0);
        assertEquals("Submit", submit.getText().toString());
        assertEquals("Email", ((EditText) profile.findViewById(R.id.et_emailid)).getHint().toString());
        submit.performClick();
        AppRun.settle(1);
        assertEquals(profile.getString(R.string.IDS_enter_email), ((TextView) profile.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());

        ((EditText) profile.findViewById(R.id.et_emailid)).setText("asha@example.com");
        ((EditText) profile.findViewById(R.id.et_first_name)).setText("Asha");
        ((EditText) profile.findViewById(R.id.et_last_name)).setText("Rao");
        // The birth city comes from the city search, titled with the field's name.
        pickBirthDetails(profile, R.id.tv_cityaddress);
        assertEquals("Pune, Maharashtra, India", ((TextView) profile.findViewById(R.id.tv_cityaddress)).getText().toString());

        ((EditText) profile.findViewById(R.id.et_current_address)).setText("12 Park Street");
        ((EditText) profile.findViewById(R.id.et_current_place)).setText("Pune");
        ((EditText) profile.findViewById(R.id.et_mobile_no)).setText("2025550167");
        ((Spinner) profile.findViewById(R.id.sp_marital)).setSelection(1, false);
        ((Spinner) profile.findViewById(R.id.sp_gender)).setSelection(2, false);
        AppRun.settle(5);
        submit.performClick();
        AppRun.settle(1);
        // Taken: no field is named as missing; saved, the screen closes.
        assertEquals(null, profile.findViewById(com.google.android.material.R.id.snackbar_text));
        AppRun.settle(2);
        assertTrue(profile.isFinishing());
        Activity mine = AppRun.fromDrawer(AppRun.open(new Intent(app, com.valmedor.activities.MainActivity.class)),
                R.id.nav_drawer_profile);
        AppRun.settle(2);
        assertEquals("Rao", ((EditText) mine.findViewById(R.id.et_last_name)).getText().toString());
        assertEquals("Female", ((Spinner) mine.findViewById(R.id.sp_gender)).getSelectedItem().toString());
        assertEquals("Single", ((Spinner) mine.findViewById(R.id.sp_marital)).getSelectedItem().toString());
        assertEquals("1990/05/17", ((TextView) mine.findViewById(R.id.tv_dob)).getText().toString());
        assertEquals("06:45 AM", ((TextView) mine.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Pune, Maharashtra, India", ((TextView) mine.findViewById(R.id.tv_birth_place)).getText().toString());
        assertEquals("12 Park Street", ((EditText) mine.findViewById(R.id.et_current_address)).getText().toString());
    }

    /**
     * Changes the screen's picture as a user does: its change control, Pick a file (a picture of one colour), the crop
     * and Save, which confirms it; returns the picture's bytes.
     */
    private static byte[] changePicture(Activity screen, int color) throws Exception {
        screen.findViewById(R.id.changeImage).performClick();
        androidx.appcompat.app.AlertDialog source = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().setItemChecked(1, true);
        source.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.io.File photo = new java.io.File(screen.getCacheDir(), "photo" + color + ".png");
        int[] pixels = new int[64 * 48];
        java.util.Arrays.fill(pixels, color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(pixels, 64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] picture = java.nio.file.Files.readAllBytes(photo.toPath());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity cropper = org.robolectric.Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).create().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        screen.findViewById(R.id.save).performClick();
        AppRun.settle(2);
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.picture_update_success), ((TextView) done.findViewById(R.id.messageTv)).getText().toString());
        done.findViewById(R.id.ok).performClick();
        return picture;
    }

    /** The picture the stored session names, as the backend serves it. */
    private byte[] savedPicture() throws Exception {
        String saved = new com.google.gson.Gson().fromJson(com.valmedor.util.AppPref.getStringPref(app, "login_info"),
                com.valmedor.model.response.AccountViewModel.class).getUser().getPicture();
        return new java.net.URL(saved).openStream().readAllBytes();
    }

    /** The colour at the centre of the screen's picture. */
    private static int shownColour(Activity screen) {
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) screen.findViewById(R.id.profileImg)).getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Account settings (from the profile completion screen the in-app message sid 7 action 5 opens): Photo, the camera
     * icon, Pick a file, the crop and Save upload the picture, twice; My profile then shows the second, which the
     * backend serves, and its Profile image tab changes it the same way.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void twoPicturesAreSavedAndMyProfileShowsTheLast() throws Exception {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity profile = AppRun.open(new Intent(app, ProfileActivityNew.class));
        profile.findViewById(R.id.tv_account_activity).performClick();
        Activity account = AppRun.open(shadowOf(profile).getNextStartedActivityForResult().intent);
        account.findViewById(R.id.second_txt).performClick();
        byte[] picture = null;
        for (int color : new int[]{android.graphics.Color.RED, android.graphics.Color.BLUE}) picture = changePicture(account, color);
        assertTrue(java.util.Arrays.equals(picture, savedPicture()));
        Activity mine = AppRun.fromDrawer(AppRun.open(new Intent(app, com.valmedor.activities.MainActivity.class)),
                R.id.nav_drawer_profile);
        AppRun.settle(2);
        assertEquals(android.graphics.Color.BLUE, shownColour(mine));
        // My profile's Profile image tab changes it with its own control, twice: the last is saved and shown.
        ((com.google.android.material.tabs.TabLayout) mine.findViewById(R.id.tabs)).getTabAt(1).select();
        for (int color : new int[]{android.graphics.Color.YELLOW, android.graphics.Color.GREEN}) picture = changePicture(mine, color);
        assertTrue(java.util.Arrays.equals(picture, savedPicture()));
        assertEquals(android.graphics.Color.GREEN, shownColour(mine));
    }
}
