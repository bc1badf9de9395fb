/*
 * Lists user testimonials parsed from a JSON object cached in shared preferences under
 * "generic_data". The array whose key matches the current language is used, and the "En" array is
 * the fallback. Each entry becomes a TestimonialsModel shown in a vertical RecyclerView through
 * NewTestimonialsAdapter, with the activity passed in as its listener. reportReview2 sends an
 * asynchronous report request for a review id. showReviewDialog opens a full-screen dialog with
 * the review, either as plain text with a profile image or with an embedded YouTube player when
 * the link holds a value after "=".
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.fragments.ReadingItemClickListener;
import com.valmedor.tarot.card.reading.numerology.models.ReviewReportRequest;
import com.valmedor.tarot.card.reading.numerology.models.TestimonialsModel;
import com.valmedor.tarot.card.reading.numerology.testimonials.NewTestimonialsAdapter;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Set;

import bindings.WNewtestimonialsBinding;
import callbacks.OnAdReadyCallback;
import databind.BindingUtil;
import helpers.ErrorListener;
import retrofit2.Call;
import ui.WindowHelper;

public class NewTestimonialActivity extends ParentAdActivity implements View.OnClickListener, ReadingItemClickListener {
    public NewTestimonialActivity activity;
    public TextView titleView;
    public RelativeLayout backLayout;
    /**
     * Raw list of TestimonialsModel entries. It is replaced with a new list during parsing, and
     * the adapter gets whatever parsing managed to add, possibly nothing.
     */
    public ArrayList testimonials;
    public Dialog dialog;
    public WNewtestimonialsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (WNewtestimonialsBinding) BindingUtil.setContentView(this, R.layout.w_newtestimonials);
        activity = NewTestimonialActivity.this;
        // sharedPrefUtil is not declared in this class; this assigns a field inherited through
        // ParentAdActivity.
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        titleView = findViewById(R.id.titleTextView);
        backLayout = findViewById(R.id.backButton);
        titleView.setText(getString(R.string.testimonials));

        backLayout.setOnClickListener(this);
        testimonials = new ArrayList();

        try {
            sharedPrefUtil.getLanguage(activity);
            JsonObject serviceData_jsonObj_data = JsonParser.parseString(sharedPrefUtil.getString("generic_data")).getAsJsonObject();
            testimonials = new ArrayList();
             Set<String> keys = serviceData_jsonObj_data.keySet();
         // The "En" array is the default, kept when no key matches the language.
         JsonArray serviceDataItem = serviceData_jsonObj_data.getAsJsonArray("En");


            // Keys are compared with the current language ignoring case, so a language of "en"
            // still picks the "En" array; the first matching key wins.
            for (String key:keys){
                if(SharedPrefUtil.getInstance(activity).getLanguage(activity).equalsIgnoreCase(key)){
                    serviceDataItem = serviceData_jsonObj_data.getAsJsonArray(key);
                    break;
                }
            }

            // Every field is read as a string. An entry missing any of the seven keys throws and
            // ends parsing, and the entries added before it stay in the list.
            for (int j = 0; j < serviceDataItem.size(); j++) {
                JsonObject serviceDataObject = serviceDataItem.get(j).getAsJsonObject();
                TestimonialsModel testimonialsModel = new TestimonialsModel(serviceDataObject.get("Id").getAsString(), serviceDataObject.get("Username").getAsString(), serviceDataObject.get("Review Date").getAsString(), serviceDataObject.get("Review").getAsString(), serviceDataObject.get("Pics").getAsString(),serviceDataObject.get("Rating").getAsString(),serviceDataObject.get("Review Link").getAsString());
                testimonials.add(testimonialsModel);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.price3View.setLayoutManager(layoutManager);
        // The activity itself is handed to the adapter as its ReadingItemClickListener.
        RecyclerView.Adapter adapter = new NewTestimonialsAdapter(activity, testimonials,this);
        binding.price3View.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onBackPressed() {

        // Replaces the default back handling with the inherited checkActivityPresentInBack, called
        // with this activity.
        checkActivityPresentInBack(activity);
    }

    @Override
    public final void reportReview2(String id) {

        // The report carries the review id and a second value of "1", built from the int 1.
        ReviewReportRequest serviceRequest = new ReviewReportRequest(id,String.valueOf(1));

        // The call is queued asynchronously below, so this method returns before any reply
        // arrives; the outcome goes to the ApiCallback.
        Call serviceResponseCall = ApiClient.getApiService(activity).reportReview(serviceRequest);

        ApiCallHelper apiCallHelper = ApiCallHelper.getInstance();
        getString(R.string.errorMessage);
        OnAdReadyCallback onAdReadyCallback = new OnAdReadyCallback(this, 16);
        ErrorListener errorListener = new ErrorListener(4);
        serviceResponseCall.enqueue(new ApiCallback(apiCallHelper, serviceResponseCall, errorListener, onAdReadyCallback, errorListener, activity, 1));


    }

    @Override
    public final void showReviewDialog(String url, String title, float rating, String link, String reviewstr) {

        // "NA", in any case, marks a review without a video, so the plain dialog is used. A link
        // without "=" also uses the plain dialog; any other value is treated as a video link.
        if (link.equalsIgnoreCase("NA") || !link.contains("=")) {
            // Plain dialog: it has no title bar, fills the screen, and cannot be dismissed by back
            // or by an outside touch, so the close icon is the only way out.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                WindowHelper.setStatusBarColor(0, dialog.getWindow());
            dialog.setContentView(R.layout.w_content_image_video);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            TextView txt_name = dialog.findViewById(R.id.txt_name);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            TextView txt_review = dialog.findViewById(R.id.txt_review);
            ImageView cancel_select_img = dialog.findViewById(R.id.cancel_select_img);
            CircleImageView img_user_profile = dialog.findViewById(R.id.img_user_profile);
            // Glide loads the url argument into the round profile image.
            Glide.with(activity).load(url).into(img_user_profile);
            txt_name.setText(title);
            ratingBar.setRating(rating);
            txt_review.setText(reviewstr);

            // The close listener for the plain layout uses index 1; the video layout below uses 0.
            cancel_select_img.setOnClickListener(new DialogCloseClickListener(this, 1));
            dialog.show();
        }else{
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                WindowHelper.setStatusBarColor(0, dialog.getWindow());
            dialog.setContentView(R.layout.w_content_image_video_with_url);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            TextView txt_name = dialog.findViewById(R.id.txt_name);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            TextView txt_review = dialog.findViewById(R.id.txt_review);
            ImageView cancel_select_img = dialog.findViewById(R.id.cancel_select_img);
            // The link is split on "=" and both parts are trimmed, and the listener gets the whole
            // array; for example, "watch?v=abc123" gives ["watch?v", "abc123"].
            String[] separated = link.split("=");
            separated[0] = separated[0].trim();
            separated[1] = separated[1].trim();
            YouTubePlayerView youtubePlayerView = dialog.findViewById(R.id.youtube_player_view);
            // Registering the player as a lifecycle observer lets it follow this activity's
            // lifecycle.
            getLifecycle().addObserver(youtubePlayerView);

            YouTubeVideoListener youTubePlayerListener = new YouTubeVideoListener(separated);
            youtubePlayerView.b.getWebViewYouTubePlayer$core_release().b.c.add(youTubePlayerListener);
            txt_name.setText(title);
            ratingBar.setRating(rating);
            txt_review.setText(reviewstr);

            cancel_select_img.setOnClickListener(new DialogCloseClickListener(this, 0));
            dialog.show();
        }
    }
}
