/*
 * Lets the signed-in user change their display name or profile picture through two tab panels,
 * only one of which is visible at a time. Save acts on the visible panel. The name goes through
 * ApiViewModel.updateName and its result reaches statusObserver. A picture is first taken by
 * camera or picked from the gallery, then cropped by the CropImage activity and turned into
 * imageFile in onActivityResult before being uploaded as multipart. Successful updates are written
 * into userInfo and stored as JSON under the login_info preference.
 */
package com.valmedor.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.model.enums.StatusCode;
import com.valmedor.model.request.DisplayNameEditorViewModel;
import com.valmedor.model.response.UserPictureModel;
import com.valmedor.rest.classes.AccessTokenStatus;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Logger;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountSettings extends BaseActivity {
    public final String className = AccountSettings.class.getName();
    /**
     * Content URI of the latest camera target or crop result; it is kept across recreation because
     * the camera result carries no URI of its own.
     */
    public Uri imageUri;
    public ImageView profileImg;
    public AppCompatEditText name_edit;
    public LinearLayout first_linear, second_linear;
    public TextView first_txt, second_txt;
    public ApiViewModel apiViewModel;
    /**
     * File uploaded by Save; it is set by cameraIntent and replaced by the cropped file in
     * onActivityResult.
     */
    public File imageFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_account_settings);
        // Restores the camera target so that a result arriving after the activity was recreated
        // can still be cropped.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        menuImg.setVisibility(View.GONE);
        setTitle(getString(R.string.account_setting));

        LinearLayout linear = findViewById(R.id.linear);
        profileImg = findViewById(R.id.profileImg);
        first_txt = findViewById(R.id.first_txt);
        second_txt = findViewById(R.id.second_txt);
        first_linear = findViewById(R.id.first_linear);
        second_linear = findViewById(R.id.second_linear);
        name_edit = findViewById(R.id.name_edit);
        // Simulates a tap on the first tab, so onClick shows the name panel and highlights that
        // tab at start.
        first_txt.performClick();

        apiViewModel = new ViewModelProvider(this).get(ApiViewModel.class);
        apiViewModel.setActivity(this);
        apiViewModel.setContext(this);
        // Without a user id the view model has no account to update; a null userInfo then fails
        // inside the try below.
        if (userInfo != null) {
            apiViewModel.setUserId(userInfo.getUser().getUserId());
        }
        // Any failure while filling the fields is swallowed, so the screen still opens with blank
        // or placeholder content.
        try {
            name_edit.setText(userInfo.getUser().getDisplayName());

            String pictureUrl = userInfo.getUser().getPicture();
            AppController.getInstance().logger.getClass();
            Logger.writeDebugLog("picture", pictureUrl + " ");
            // A null or empty picture URL falls back to the bundled placeholder instead of a Glide
            // load.
            if (pictureUrl != null && !pictureUrl.isEmpty())
                Glide.with(getApplicationContext()).load(pictureUrl).placeholder(R.mipmap.photo_placeholder).dontAnimate().into(profileImg);
            else
                profileImg.setImageResource(R.mipmap.photo_placeholder);

            // Posting defers the call until after layout, so the caret lands at the end of the
            // restored name.
            name_edit.post(() -> name_edit.setSelection(name_edit.getText().length()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the two tabs, the change-image button and Save by view id.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.first_txt:
                setViewsVisibility(View.VISIBLE, first_linear);
                setViewsVisibility(View.GONE, second_linear);
                first_txt.setBackgroundColor(ContextCompat.getColor(AccountSettings.this, R.color.color_yellow));
                second_txt.setBackgroundColor(ContextCompat.getColor(AccountSettings.this, R.color.bg_color));
                break;
            case R.id.second_txt:
                setViewsVisibility(View.GONE, first_linear);
                setViewsVisibility(View.VISIBLE, second_linear);
                second_txt.setBackgroundColor(ContextCompat.getColor(AccountSettings.this, R.color.color_yellow));
                first_txt.setBackgroundColor(ContextCompat.getColor(AccountSettings.this, R.color.bg_color));
                break;
            case R.id.changeImage:
                // The picture can only be changed while the picture panel is showing.
                if (second_linear.getVisibility() == View.VISIBLE) {
                    permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // If both permissions are already held the dialog opens now; otherwise
                    // onRequestPermissionsResult opens it once both are granted.
                    if (isPermissionGranted())
                        showImageSourceDialog();
                }
                break;
            case R.id.save:
                // No request is sent for either panel while offline; a titled dialog explains why.
                if (!ConstantKt.isNetworkAvailable(this)) {
                    ConstantKt.showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc));
                    return;
                }
                if (first_linear.getVisibility() == View.VISIBLE) {
                    saveDisplayName();
                } else if (second_linear.getVisibility() == View.VISIBLE) {
                    try {
                        if (imageFile != null && imageFile.exists()) {
                            AppController.getInstance().logger.getClass();
                            Logger.writeDebugLog("fileExist", "true: " + imageFile.getAbsolutePath());
                            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                            // Sends the file under the form field "image" with its own file name,
                            // for example a cropped JPEG's generated name.
                            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), surveyBody);
                            dialog.setMessage(getString(R.string.please_wait));
                            dialog.show();
                            apiViewModel.updateImage(body);
                            // The view model's LiveData outlives single clicks, so the observer is
                            // attached only once; otherwise each later save would stack another
                            // handler and show its result several times.
                            if (!apiViewModel.getImageUpdateResult().hasObservers()) apiViewModel.getImageUpdateResult().observe(AccountSettings.this, new Observer<Object>() {
                                @Override
                                public void onChanged(@Nullable final Object value) {
                                    final UserPictureModel authority = (UserPictureModel) value;
                                    dialog.dismiss();
                                    // CREATED means the upload succeeded: the new picture URL is
                                    // copied into userInfo, persisted, and a flag tells the drawer
                                    // menu to refresh.
                                    switch (StatusCode.forValue(authority.getStatusCode())) {
                                        case CREATED:
                                            userInfo.getUser().setPicture(authority.getResult().getPicture());
                                            AppPref.putStringPref(AccountSettings.this, "login_info", new Gson().toJson(userInfo));
                                            AppPref.putBooleanPref(AccountSettings.this, "update_drawer_menu", true);
                                            ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.picture_update_success));
                                            break;
                                        case InternalServerError:
                                            ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.internal_server_error));
                                            break;
                                        case NO_INTERNET:
                                            ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.poor_network));
                                            break;
                                        default:
                                            // Other outcomes show a generic error that includes
                                            // AppController.pendingCount, the status code recorded
                                            // for the request.
                                            ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.error_code_status, String.valueOf(AppController.pendingCount)));
                                            break;
                                    }
                                }
                            });
                        } else {
                            AppController.getInstance().logger.getClass();
                            Logger.writeDebugLog("fileExist", "false");
                            ConstantKt.showSnackbar(second_linear, getString(R.string.please_select_picture));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Skips null views, so callers can pass views that may not have been found.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) if (view != null) view.setVisibility(visibility);
    }

    public void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountSettings.this);
        String[] strings = new String[]{getString(R.string.camera), getString(R.string.pick_file)};
        // Starts with no item checked and has no click listener, so the choice is read only when
        // OK is pressed.
        builder.setSingleChoiceItems(strings, -1, null);
        AlertDialog.Builder positiveButton = builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            final ListView lw = ((AlertDialog) dialog).getListView();
            // Returns -1 if nothing was checked, which matches no case, so OK without a choice
            // does nothing.
            final int action = lw.getCheckedItemPosition();
            switch (action) {
                case 0: //Camera
                    cameraIntent();
                    break;
                case 1: //Gallery
                    galleryIntent();
                    break;
            }
        });
        positiveButton.setNegativeButton(getString(android.R.string.cancel), null);
        positiveButton.show();
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 26 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image)), 26);
    }

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can capture images, nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The timestamp gives each capture its own file name, so earlier shots are not
            // overwritten.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            //Create a File object for the output file
            imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + timeStamp + ".jpg");

            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(AccountSettings.this, "com.valmedor.android" + ".fileprovider", imageFile);
            // The camera writes to EXTRA_OUTPUT and returns no URI, so this copy is what the
            // camera branch of onActivityResult crops.
            imageUri = photoURI;

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Trimmed-empty names are rejected, but the text sent and later stored is the field content as
     * typed.
     */
    public void saveDisplayName() {
        if (TextUtils.isEmpty(name_edit.getText().toString().trim())) {
            ConstantKt.showMessageDialog(this, getString(R.string.name_warning));
            return;
        }

        dialog.setMessage(getString(R.string.please_wait));
        dialog.show();
        DisplayNameEditorViewModel viewModel = new DisplayNameEditorViewModel(name_edit.getText().toString());
        apiViewModel.updateName(viewModel);
        try {
            if (apiViewModel.getProfileUpdateResult().hasObservers())
                apiViewModel.getProfileUpdateResult().getClass();
        } catch (Exception ignored) {
        }
        // Passing the same observer instance each time keeps LiveData from registering it twice
        // for this activity.
        apiViewModel.getProfileUpdateResult().observe(AccountSettings.this, statusObserver);
    }

    /**
     * Reads the outcome of updateName; AppController.pendingCount carries the HTTP-style status of
     * the last call.
     */
    public final Observer<Object> statusObserver = new Observer<Object>() {
        @Override
        public void onChanged(@Nullable final Object status) {
            // On Unauthorized the token is refreshed. Success retries saveDisplayName, which shows
            // the wait dialog again; an expired session logs the user out. The wait dialog stays
            // up meanwhile.
            if (AppController.pendingCount == StatusCode.Unauthorized.getValue())
                new AccessTokenStatus(AccountSettings.this).refreshToken(new AccessTokenStatus.Proceed() {
                    @Override
                    public void onCall() {
                        saveDisplayName();
                    }

                    @Override
                    public void expired() {
                        MainActivity.logOut(userInfo.getUser().getUserId(), AccountSettings.this);
                    }
                });
            else {
                dialog.dismiss();
                // A null status marks failure; CONFLICT or BAD_REQUEST get the same-name warning,
                // and NO_INTERNET gets the poor-network message.
                if (status == null) {
                    switch (StatusCode.forValue(AppController.pendingCount)) {
                        case CONFLICT:
                        case BAD_REQUEST:
                            ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.same_name_update_warning));
                            break;
                    }
                    if (AppController.pendingCount == StatusCode.NO_INTERNET.getValue()) {
                        ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.poor_network));
                    }
                } else {
                    // On success the cached user takes the field text and is stored again under
                    // login_info, so the new name persists.
                    userInfo.getUser().setDisplayName(name_edit.getText().toString());
                    AppPref.putStringPref(AccountSettings.this, "login_info", new Gson().toJson(userInfo));
                    ConstantKt.showMessageDialog(AccountSettings.this, getString(R.string.name_update_success));
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both camera and storage must be granted; the length check guards the two index reads.
        // Any other request code or a denial ends in the toast.
        if (requestCode == BaseActivity.REQUEST_CODE && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            showImageSourceDialog();
        } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target URI in case the activity is destroyed while the camera app is in
        // front.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppController.getInstance().logger.getClass();
        Logger.writeDebugLog(className, "onActivityResult with request code=====" + requestCode);

        // Cancelled results change nothing; a crop error comes with its own result code.
        if (resultCode == Activity.RESULT_OK || (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)) {
            // Success switches on the request code, while a crop error switches on its result
            // code. For example, a crop error arrives with CROP_IMAGE_ACTIVITY_REQUEST_CODE plus
            // the error result and lands in the CropError case.
            switch (resultCode == Activity.RESULT_OK ? requestCode : resultCode) {
                case 1://Camera
                    AppController.getInstance().logger.getClass();
                    // imageUri here comes from cameraIntent or from the restored instance state.
                    Logger.writeDebugLog("cameraUri", imageUri.toString());
                    new CropImage.ActivityBuilder(imageUri).start(this);
                    break;
                case 26: //gallery
                    // A gallery result without a content URI leaves the previous selection
                    // untouched.
                    if (data.getData() == null) return;
                    imageUri = data.getData();
                    AppController.getInstance().logger.getClass();
                    Logger.writeDebugLog("photoURI", imageUri.toString());
                    new CropImage.ActivityBuilder(imageUri).start(this);
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE: //CropError
                    try {
                        // The crop library packs its error into the result intent; any exception
                        // while reading it is only printed.
                        Throwable error = CropImage.getActivityResult(data).getError();
                        error.printStackTrace();
                        Logger logger = AppController.getInstance().logger;
                        StringBuilder sb = new StringBuilder();
                        sb.append("CropError: ");
                        sb.append(error.getMessage());
                        logger.getClass();
                        Logger.writeDebugLog(className, sb.toString());
                        Toast.makeText(this, getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: //CropResult
                    try {
                        // The cropped URI is shown at once and then converted to imageFile for
                        // Save. new File(URI) accepts only absolute file: URIs; any other scheme
                        // throws, is caught, and leaves imageFile as it was.
                        imageUri = CropImage.getActivityResult(data).getUri();
                        profileImg.setImageURI(imageUri);
                        if (imageUri != null) {
                            URI rfile = URI.create(imageUri.toString());
                            imageFile = new File(rfile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
