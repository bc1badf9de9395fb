/*
 * Shows the user's spin-wheel offers. It fetches the offer list from the server, moves offers
 * whose offer id is 15 into a separate timeline banner, and lists the rest, promoting the first
 * active one into a header card above a RecyclerView. A successful fetch runs
 * handleOffersResponse, then handleOffers, then updateSpecialOfferView and saveAndShowOffers, then
 * showOffers, which fills offerId, offerType and serverOfferId. onClick later reads those fields
 * to pick the purchase screen to open, passes the offer id as an extra and finishes this screen.
 */
package com.valmedor.tarot.card.reading.numerology.spinwheel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.adapter.SpinOffersAdapter;
import com.valmedor.tarot.card.reading.numerology.adfree.AdfreeWithOfferActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportSpinOffer;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.TimeLineReportActivity;
import com.valmedor.tarot.card.reading.numerology.callback.RetryListener;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.token.DefaultTokenProvider;
import com.valmedor.tarot.card.reading.numerology.pojo.getspinofferslist.GetOffersResultResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.getspinofferslist.RVItem;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.UserOfferItem;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppPreferences;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCaller;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SpinOffersList extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SpinOffersList.class.getSimpleName();
    private Context context;
    /**
     * Holds the regular offers from the latest fetch and is also persisted; showOffers receives
     * this same list and removes the promoted header offer from it in place.
     */
    private List<RVItem> savedOffers = new ArrayList<RVItem>();
    private List<RVItem> regularOffers = new ArrayList<RVItem>();
    /**
     * Offers whose offer id is 15; only the first entry's id is used, as serverOfferId for the
     * timeline button.
     */
    private List<RVItem> specialOffers = new ArrayList<RVItem>();
    private List<UserOfferItem> userOffers = new ArrayList<UserOfferItem>();
    private AppPreferences prefs;

    private RelativeLayout backButtonLayout;
    private RelativeLayout mainLayout;
    private RelativeLayout progressLayout;
    private TextView titleTextView;
    private RelativeLayout showLayout;
    private RecyclerView offersRecyclerView;

    private RelativeLayout netLayout;
    private Button retryNetButton;
    LinearLayout buyOneGetOneLayout;
    LinearLayout buy25OffLayout;
    LinearLayout timelineOfferLayout;
    Button oneByOneReportButton;
    Button twentyFiveButton;
    Button timelineButton;
    TextView timeLeft25TextView;
    TextView timeLeftBuyOneTextView;
    TextView offerTypeTextView;
    ImageView offerImageView;
    ImageView cardShuffleImageView;
    /**
     * Server id of the active offer shown in the header card, passed to the purchase screens; it
     * keeps its previous value (0 at first) when no active offer is at the head of the list.
     */
    int offerId;
    /**
     * Offer type code of the header offer (2, 4, 6, 8, 10 or 12); it drives both the header layout
     * in showOffers and the target screen for the twenty-five button.
     */
    int offerType;
    /**
     * Id of the first special (type 15) offer, or 0 when there is none.
     */
    int serverOfferId;
    /**
     * Hours left on the header offer, derived in showOffers from a millisecond count.
     */
    double remainingHours;
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Both the offline retry button and the card-shuffle image re-run the whole fetch.
            case R.id.retry_net:
            case R.id.card_suffel:
                loadOffers();
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.btn_purches_onebyone_report:
                AppUtils.logEvent(context,"TLA_Spin_Buy_One_Get_One");
                intent = new Intent(context, AstroTalkReportSpinOffer.class);
                intent.putExtra("IS_COMING_FROM_OFFERS",true);
                intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                // Persisting this flag makes later runs of showOffers take the header branch even
                // when the first offer is no longer active.
                prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                intent.putExtra("Come_From_Spin",true);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_purches_twentyfive:
                // The destination depends on the type stored by showOffers; any type without a
                // case, including 0 before any offer loads, does nothing on tap.
                switch (offerType){
                    // Type 2 is the buy-one-get-one offer, which uses its own button, so this
                    // button ignores it.
                    case 2:
                       break;
                    case 4:
                        AppUtils.logEvent(context,"TLA_Spin_Free_ASK");
                        intent = new Intent(context, NewChatActivity.class);
                        intent.putExtra("IS_COMING_FROM_OFFERS",true);
                        intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                        intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                        prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                        intent.putExtra("Come_From_Spin",true);
                        startActivity(intent);
                        finish();
                        break;
                    case 6:
                        AppUtils.logEvent(context,"TLA_Spin_TimeLine");
                        intent = new Intent(context, TimeLineReportActivity.class);
                        intent.putExtra("IS_COMING_FROM_OFFERS",true);
                        intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                        intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                        prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                        intent.putExtra("Come_From_Spin",true);
                        startActivity(intent);
                        finish();
                        break;
                    case 8:
                        AppUtils.logEvent(context,"TLA_Spin_Love_Comp");
                        intent = new Intent(context, LoveCompatibilityReportActivity.class);
                        intent.putExtra("IS_COMING_FROM_OFFERS",true);
                        intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                        intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                        prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                        intent.putExtra("Come_From_Spin",true);
                        startActivity(intent);
                        finish();
                        break;
                    case 10:
                        AppUtils.logEvent(context,"TLA_Spin_Birth_Chart");
                        intent = new Intent(context, AstroTalkReportActivity.class);
                        intent.putExtra("IS_COMING_FROM_OFFERS",true);
                        intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                        intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                        prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                        intent.putExtra("Come_From_Spin",true);
                        startActivity(intent);
                        finish();
                        break;
                    case 12:
                        AppUtils.logEvent(context,"TLA_Spin_AD_Free");
                        intent = new Intent(context, AdfreeWithOfferActivity.class);
                        intent.putExtra("IS_COMING_FROM_OFFERS",true);
                        intent.putExtra("SERVER_SPIN_OFFERS_ID",offerId);
                        intent.putExtra("IS_OFFER_EXITES_INTENT",true);
                        prefs.putBoolean("IS_OFFER_EXITS_SP",true);
                        intent.putExtra("Come_From_Spin",true);
                        startActivity(intent);
                        finish();
                        break;
                }
                break;
            // The timeline banner uses serverOfferId from the special offer rather than offerId,
            // and unlike the other purchase paths it does not set the stored offer flag.
            case R.id.btn_purches_timeline_1:
                AppUtils.logEvent(context,"TLA_Spin_TimeLine");
                intent = new Intent(context, TimeLineReportActivity.class);
                // Reorders an existing timeline screen to the front instead of stacking a new
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("post_order_screen_from","DASHBOARD_TIMELINE");
                intent.putExtra("IS_COMING_FROM_ADFREE_THANKYOU",true);
                intent.putExtra("IS_COMING_FROM_OFFERS_LIST",true);
                intent.putExtra("SERVER_SPIN_OFFERS_ID",serverOfferId);
                intent.putExtra("Come_From_Spin",true);
                startActivity(intent);
                finish();
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first, because bindClickListeners and loadOffers use the views,
        // context and prefs that it assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_offers_list);
        initViews();
        bindClickListeners();
        loadOffers();
    }

    /**
     * Reached only with a non-null response; the success callback hides the progress layout before
     * calling it.
     */
    private void handleOffersResponse(GetOffersResultResponse response) {
        // EC is the transport-level status; any value other than 200 gets only a generic error
        // snackbar.
        if (response.getGetOffersResult().getEC() == 200) {
            int AEC = response.getGetOffersResult().getAEC();
            // A nonzero AEC is an application error code, and the offer list is read only when AEC
            // is 0.
            if (AEC != 0) {
                ApiErrorCode errorState = ApiErrorCode.fromCode(AEC);
                // Codes that ApiErrorCode.fromCode does not map to a constant show nothing at all.
                if (errorState != null) {
                    // Code 22 replaces the main content with showLayout instead of showing a
                    // snackbar.
                    if (errorState == ApiErrorCode.fromCode(22)) {
                        mainLayout.setVisibility(View.GONE);
                        showLayout.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.showSnackbar(findViewById(android.R.id.content),
                                errorState.getMessage());
                    }
                }
            } else {
                handleOffers(response.getGetOffersResult().getRV());
            }

        } else {
            AppUtils.showSnackbar(findViewById(android.R.id.content),
                    getString(R.string.error));
        }
    }

    /**
     * Clears the spinner so the screen is not left loading after a failed call.
     */
    private void showError(ApiError error) {
        progressLayout.setVisibility(View.GONE);
        AppUtils.showSnackbar(findViewById(android.R.id.content),
                error.getMessage());
    }

    /**
     * Splits the fetched items by offer id; for items with offer ids 15, 4 and 6, specialOffers
     * gets [15] and regularOffers gets [4, 6].
     */
    private void handleOffers(List<RVItem> rvItems) {
        // Both lists are cleared first, so a reload never adds to the previous results.
        if (!regularOffers.isEmpty()) {
            regularOffers.clear();
        }
        if (!specialOffers.isEmpty()) {
            specialOffers.clear();
        }
        // A null list leaves both lists empty, which hides the timeline banner and shows no rows.
        if (rvItems != null) {
            for (int i = 0; i < rvItems.size(); i++) {
                if (rvItems.get(i).getOfferId() == 15) {
                    specialOffers.add(rvItems.get(i));
                } else {
                    regularOffers.add(rvItems.get(i));
                }
            }
        }
        assert rvItems != null;
        updateSpecialOfferView(specialOffers);
        saveAndShowOffers(regularOffers);

    }

    /**
     * Reads its first entry from the specialOffers field, which is the same list that handleOffers
     * passes in.
     */
    private void updateSpecialOfferView(List<RVItem> specialOffers) {
        if (specialOffers != null) {
            if (specialOffers.size() == 0) {
                timelineOfferLayout.setVisibility(View.GONE);
                // With no special offer the banner is hidden and its id reset to 0, so a stale id
                // from an earlier load is not reused.
                serverOfferId = 0;
            } else {
                timelineOfferLayout.setVisibility(View.VISIBLE);
                serverOfferId =  this.specialOffers.get(0).getId();
            }
        }
    }


    /**
     * Copies the regular offers into savedOffers before saving and showing them, so the header
     * removal in showOffers never touches regularOffers.
     */
    private void saveAndShowOffers(List<RVItem> rvItems) {
        if (rvItems != null) {
            if (savedOffers == null) {
                savedOffers = new ArrayList<RVItem>();
            }
            if (!savedOffers.isEmpty()) {
                savedOffers.clear();
            }
            savedOffers.addAll(rvItems);
            // A failed save is only printed, so the offers are still shown.
            try {
                AppUtils.saveList(context, "save_offers_from_api_", savedOffers);
            } catch (Exception e) {
                e.printStackTrace();
            }
            showOffers(savedOffers);
        }
    }

    /**
     * An empty or null list changes nothing, so the RecyclerView keeps whatever adapter and
     * visibility it already had.
     */
    private void showOffers(List<RVItem> rvItems) {
        if (rvItems != null && !rvItems.isEmpty()) {
            if (showLayout.getVisibility() == View.VISIBLE) {
                showLayout.setVisibility(View.GONE);
            }
            offersRecyclerView.setVisibility(View.VISIBLE);
            // The stored flag is set true in onClick before any purchase screen opens; it is read
            // here, not reset.
            boolean isOfferExists = prefs.getBoolean("IS_OFFER_EXITS_SP");
                // The header path is taken when the first offer is active or an offer was opened
                // before; otherwise the whole list goes to the adapter unchanged.
                if (rvItems.get(0).isIsActive() || isOfferExists) {
                    if(rvItems.get(0).isIsActive()){
                         offerId = rvItems.get(0).getId();
                         offerType = rvItems.get(0).getOfferId();
                         // The raw value is treated as milliseconds: 5,400,000 divided by
                         // 3,600,000 gives 1.5 hours.
                         remainingHours = (double) rvItems.get(0).getRemainingHours()/ (1000 * 60 * 60);;
                        // unknown offer types leave the time-left text untouched
                        offerDetails:
                        {
                            // Type 2 shows the buy-one-get-one card; types 4 through 12 share the
                            // discount card with their own description text.
                            switch (offerType ) {
                                case 2:
                                    buyOneGetOneLayout.setVisibility(View.VISIBLE);
                                    buy25OffLayout.setVisibility(View.GONE);
                                   break;
                                case 4:
                                    // Type 4 uses a fixed text; the other discount types
                                    // substitute a report name for the REPORT_TYPE placeholder in
                                    // one template.
                                    offerTypeTextView.setText(getString(R.string.str_ask_free_ques_offer));
                                    buyOneGetOneLayout.setVisibility(View.GONE);
                                    buy25OffLayout.setVisibility(View.VISIBLE);
                                    break;
                                case 6:
                                    offerTypeTextView.setText(getString(R.string.str_discout_desc).replace("REPORT_TYPE",getString(R.string.str_italic_timeline_report)));
                                    buyOneGetOneLayout.setVisibility(View.GONE);
                                    buy25OffLayout.setVisibility(View.VISIBLE);
                                    break;
                                case 8:
                                    offerTypeTextView.setText(getString(R.string.str_discout_desc).replace("REPORT_TYPE",getString(R.string.str_love_compatibility_report)));
                                    buyOneGetOneLayout.setVisibility(View.GONE);
                                    buy25OffLayout.setVisibility(View.VISIBLE);
                                    break;
                                case 10:
                                    offerTypeTextView.setText(getString(R.string.str_discout_desc).replace("REPORT_TYPE",getString(R.string.str_italic_birth_chart_report)));
                                    buyOneGetOneLayout.setVisibility(View.GONE);
                                    buy25OffLayout.setVisibility(View.VISIBLE);
                                    break;
                                case 12:
                                    offerTypeTextView.setText(getString(R.string.str_discout_desc).replace("REPORT_TYPE",getString(R.string.title_activity_adfree)));
                                    buyOneGetOneLayout.setVisibility(View.GONE);
                                    buy25OffLayout.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    // Leaving the labelled block skips the time-left text below,
                                    // so unknown types leave both cards and their texts as they
                                    // were.
                                    break offerDetails;
                            }
                            (offerType == 2 ? timeLeftBuyOneTextView : timeLeft25TextView).setText(getString(R.string.str_timeleft));
                        }
                    }
                    // The active offer is already in the header card, so it is removed from the
                    // list before the rest are given to the adapter.
                    if(rvItems.get(0).isIsActive()){
                        rvItems.remove(0);
                    }

                    // The adapter gets its own list rather than savedOffers itself.
                    List<RVItem> offerList = new ArrayList<>();
                    for(int i=0;i<rvItems.size();i++){
                        offerList.add(rvItems.get(i));
                    }

                    SpinOffersAdapter adapter =
                            new SpinOffersAdapter(context,offerList);
                    offersRecyclerView.setAdapter(adapter);
                } else {

                    // With no active first offer and no stored flag, every offer appears as a row
                    // and the header cards are left unchanged.
                    SpinOffersAdapter adapter = new SpinOffersAdapter(context,rvItems);
                    offersRecyclerView.setAdapter(adapter);

                }
            }




    }


    /**
     * Must run after initViews; each button routes to onClick, which switches on the view id.
     */
    private void bindClickListeners() {
        backButtonLayout.setOnClickListener(this);
        retryNetButton.setOnClickListener(this);
        oneByOneReportButton.setOnClickListener(this);
        twentyFiveButton.setOnClickListener(this);
        cardShuffleImageView.setOnClickListener(this);
        timelineButton.setOnClickListener(this);
    }

    /**
     * Checks connectivity first, so no request is made while offline and the retry layout is shown
     * instead.
     */
    private void loadOffers() {
        if (AppUtils.isNetworkAvailable(context)) {
            mainLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            String userTokenFromPref = prefs.getAuthToken(context);
            // An empty stored token is replaced by the default provider's token, so the request
            // always carries a Bearer header.
            String userToken = TextUtils.isEmpty(userTokenFromPref) ? new DefaultTokenProvider().getToken() : userTokenFromPref;
            Call<GetOffersResultResponse> call = ApiClient.getService("Bearer " + userToken).getOfferList();
            // ApiCaller runs the call with a processing message and routes the outcome to the
            // success, error or retry callbacks below.
            new ApiCaller().execute(context,
                    getString(R.string.str_processing),
                    call,
                    new ApiCaller.SuccessCallback<GetOffersResultResponse>() {
                        @Override
                        public void onSuccessApi(GetOffersResultResponse response) {
                            progressLayout.setVisibility(View.GONE);
                            if (response != null) {
                                handleOffersResponse(response);
                            }
                        }
                    }, error -> showError(error)
                    , new RetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry hides the spinner and then calls loadOffers again, which
                            // re-checks the network and re-shows the spinner.
                            progressLayout.setVisibility(View.GONE);
                            loadOffers();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel only hides the spinner and leaves the current content as it
                            // is.
                            progressLayout.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Offline, every offer view is hidden so that only the network layout with its retry
            // button remains.
            if (showLayout.getVisibility() == View.VISIBLE) {
                showLayout.setVisibility(View.GONE);
            }
            if (buy25OffLayout.getVisibility() == View.VISIBLE) {
                buy25OffLayout.setVisibility(View.GONE);
            }
            if (buyOneGetOneLayout.getVisibility() == View.VISIBLE) {
                buyOneGetOneLayout.setVisibility(View.GONE);
            }
            timelineOfferLayout.setVisibility(View.GONE);
            offersRecyclerView.setVisibility(View.GONE);
            netLayout.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Assigns context and prefs in addition to the views, so it must run before any other method
     * in this class.
     */
    private void initViews() {
        context = this;
        prefs = new AppPreferences(context);
        mainLayout = findViewById(R.id.main_layout);
        showLayout = findViewById(R.id.showlays);
        netLayout = findViewById(R.id.net_layout);
        retryNetButton = findViewById(R.id.retry_net);
        prefs = new AppPreferences(context);

        backButtonLayout = findViewById(R.id.back_button);
        titleTextView = findViewById(R.id.title_center_tv);
        buyOneGetOneLayout = findViewById(R.id.layout_buy_1_get_1);
        buy25OffLayout = findViewById(R.id.layout_buy_25_off);
        timelineOfferLayout = findViewById(R.id.layout_timeline_adfree_offer1);
        titleTextView.setText(getString(R.string.my_offer));
        progressLayout = findViewById(R.id.progress_lay);
        offersRecyclerView = findViewById(R.id.recyclerView_offers);
        // A vertical LinearLayoutManager is set once here; showOffers only swaps adapters.
        offersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        oneByOneReportButton = findViewById(R.id.btn_purches_onebyone_report);
        twentyFiveButton = findViewById(R.id.btn_purches_twentyfive);
        timelineButton = findViewById(R.id.btn_purches_timeline_1);
        offerImageView = findViewById(R.id.image_view_offer);
        timeLeftBuyOneTextView = findViewById(R.id.tv_time_left_buy_one);
        timeLeft25TextView = findViewById(R.id.tv_time_left_25_discount);
        offerTypeTextView = findViewById(R.id.tv_offer_type);
        cardShuffleImageView = findViewById(R.id.card_suffel);
        // The shuffle image is made visible on start because tapping it reloads the offers.
        cardShuffleImageView.setVisibility(View.VISIBLE);
    }
}
