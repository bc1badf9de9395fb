/*
 * Runs a once-a-day spin-the-wheel promotion screen that picks a slot, animates the wheel onto it,
 * and then shows either a losing coupon sheet (odd slot types) or a winning offer sheet (even slot
 * types). Winning offers are recorded in preferences and, for logged-in users, registered with the
 * server; the response then sets the expiry keys and `offerCreatedFlag`. `saveSpinStartTime` and
 * `restoreSpinState` share the spin-lock keys in `PreferenceHelper`, and so does the spin click
 * check, so the order in which those keys are written decides whether the wheel may turn again.
 * Login and sign-up return through `onActivityResult`, which re-requests the server offer and
 * opens it once created.
 */
package com.valmedor.tarot.card.reading.numerology.spinwheel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.tarot.card.reading.numerology.adfree.AdfreeWithOfferActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportSpinOffer;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.TimeLineReportActivity;
import com.valmedor.tarot.card.reading.numerology.listener.AdCallback;
import com.valmedor.tarot.card.reading.numerology.listener.AdListener;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.auth.TokenProvider;
import com.valmedor.tarot.card.reading.numerology.models.SpinOfferRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.CreateOfferResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.spinoffercreatedresponse.RV;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.BaseActivity;
import com.valmedor.tarot.card.reading.numerology.userauthentication.LoginActivity;
import com.valmedor.tarot.card.reading.numerology.userauthentication.SignUpActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.PreferenceHelper;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHandler;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import retrofit2.Call;

/**
 * Activity hosting the wheel. It is its own click listener for every button that
 * `bindClickListeners` registers, and its own `AdListener` so an ad callback can reveal the
 * winning sheet.
 */
public class SpinOffers extends BaseActivity implements View.OnClickListener, AdListener

{

    private static final String TAG = "SpinOffers" ;
    /**
     * Slot types a guaranteed winning spin may land on. All four are even, so `showOfferByType`
     * routes them to the winner sheet and `openWinnerScreen` has a destination for each.
     */
    private final int[] offerTypeIds = {2 , 6 , 8 , 10} ;

    private ImageView cancelIcon ;
    private ImageView cancelLostIcon ;
    private ImageView cancelWinnerIcon ;

    private PreferenceHelper prefs ;

    private int screenWidth, screenHeight ;


    private RelativeLayout progressLayout ;
    private RelativeLayout netLayout ;
    /**
     * Shared debounce timestamp from `SystemClock.elapsedRealtime`. The grab button uses a 1000 ms
     * window and the dialog buttons use 3000 ms, so a tap on one can block the other briefly.
     */
    private long lastClickTime ;
    Context context ;

    Button spinButton ;
    ImageView wheelImageView , wheelArrowImageView ;
    RelativeLayout layOne , layTwo ;
    boolean fromBackStack ;
    Random random ;
    boolean hasDeepLink ;
    String[] couponCodes ;
    Dialog dialog ;
    private LinearLayout registerLayout ;
    Date startDate  ;


    int spinLimit ;
    /**
     * Becomes 1 only after a successful create-offer response, letting the grab button open the
     * saved offer instead of requesting it again.
     */
    private int offerCreatedFlag = 0 ;
    private Button loginButton ;
    /**
     * Set when login or sign-up returns logged in, so the next successful create-offer response
     * opens the offer screen directly.
     */
    private boolean returnedFromLogin = false ;


    private Button retryNetButton ;
    private TextView offerTextView ;
    private TextView offerWinnerTextView ;
    private RelativeLayout bottomLayLossLayout , bottomLayWinnerLayout ;
    private TextView winnerBottomTextView ;

    private Button grabWinnerButton ;
    private Button grabCloseButton ;

    /**
     * Coupon text of the last spin, written in `onSpinResult` and read 50 ms later by
     * `showSelectedOffer`.
     */
    String couponCode = null ;

    /**
     * Shows the winner sheet with the stored coupon in the same way as the non-ad branch of
     * `showOfferByType`: it marks an offer as existing, slides the sheet up, and registers the
     * offer with the server when logged in.
     */
    @Override
    public void onAdAvailable ( )
        {
            {PreferenceHelper.getInstance(context).putBoolean("IS_OFFER_EXITS_SP" , true) ;
                // Relies on `couponCode` already being set by `onSpinResult`, which runs before
                // any ad is requested for this spin.
                offerWinnerTextView.setText(couponCode) ;
                bottomLayWinnerLayout.setVisibility(View.VISIBLE) ;

                Animation slideUpAnimation = AnimationUtils.loadAnimation(this , R.anim.card_slide_up) ;
                bottomLayWinnerLayout.startAnimation(slideUpAnimation) ;

                if(prefs.isLoggedIn(context))
                    {requestSpinOffersFromServer() ;}
            }
        }

    @Override
    protected void onActivityResult ( int requestCode , int resultCode , Intent data )
        {
            super.onActivityResult(requestCode , resultCode , data) ;
            if(requestCode == 101)
                {if(prefs.isLoggedIn(context))
                    {returnedFromLogin = true ;
                        requestSpinOffersFromServer() ;}
                    else
                    {onBackPressed() ;}
                }
        }

    @Override
    public void onBackPressed ( )
        {
            if(bottomLayWinnerLayout.getVisibility() == View.VISIBLE)
                {if(!prefs.isLoggedIn(context))
                    {showWinnerDialog() ;
                        return ;}
                    else
                    {bottomLayWinnerLayout.setVisibility(View.GONE) ;}
                }
                else
                {if(fromBackStack || hasDeepLink)
                    {finishAffinity() ;
                        startActivity(new Intent(context , MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) ;
                        return ;}
                }

            navigateBack(context) ;
        }

    @Override
    public void onClick ( View view )
        {
            switch (view.getId())
                {case R.id.btn_login :openLogin() ;
                    break ;
                case R.id.ll_register :openSignUp() ;
                    break ;

                // A spin needs a network connection. Logged-in users with an offer flagged in
                // preferences are refused outright. Otherwise `SPIN_START_TIME` holds the earliest
                // moment the next spin is allowed, so a stored value still at or after the current
                // time blocks the spin and shows the existing-offer dialog. With no stored time,
                // the first spin is always allowed.
                case R.id.iv_button_spin :if(AppUtils.isNetworkAvailable(context))
                    {
                        String lastSpinTimeStr = prefs.getString("SPIN_START_TIME") ;
                        boolean canSpin = true ;

                        if(prefs.isLoggedIn(context))
                            {if(prefs.getBoolean("IS_OFFER_EXITS_SP"))
                                canSpin = false ;
                                else
                                {if(lastSpinTimeStr != null)
                                    {if(Long.parseLong(lastSpinTimeStr) >= System.currentTimeMillis())
                                        canSpin = false ;}
                                }
                            }
                            else
                            {if(lastSpinTimeStr != null)
                                {if(Long.parseLong(lastSpinTimeStr) >= System.currentTimeMillis())
                                    canSpin = false ;}
                            }

                        if(canSpin)
                            startSpin() ;
                            else
                            {showAlreadyOfferDialog() ;
                            }
                    }
                    else
                    {Toast.makeText(context , getString(R.string.internet_con_toast_msg_spin) , Toast.LENGTH_LONG).show() ;}
                    break ;

                case R.id.retry_net :if(AppUtils.isNetworkAvailable(context))
                    {netLayout.setVisibility(View.GONE) ;}
                    else
                    {Toast.makeText(context , getString(R.string.internet_con_toast_msg) , Toast.LENGTH_SHORT)
                            .show() ;}
                    break ;

                // Closing the winner sheet while logged out shows the login prompt instead, so the
                // won offer is not dropped without a chance to sign in.
                case R.id.iv_cancel_winnner :if(prefs.isLoggedIn(context))
                    {bottomLayWinnerLayout.setVisibility(View.GONE) ;
                        onBackPressed() ;}
                    else
                    {showWinnerDialog() ;}
                    break ;

                case R.id.iv_cancel :onBackPressed() ;
                    // does not fall through to iv_cancel_lost
                    break ;
                case R.id.iv_cancel_lost :bottomLayLossLayout.setVisibility(View.GONE) ;
                    onBackPressed() ;
                    break ;

                // Clears the whole task and starts `MainActivity` as a new task, so back does not
                // return to this screen.
                case R.id.btn_grab_offer_close :finishAffinity() ;
                    startActivity(new Intent(context , MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) ;
                    break ;

                // Ignores repeat taps within one second. A logged-in user whose offer was already
                // created goes straight to the offer screen. A logged-in user without one triggers
                // the server request. A logged-out user is sent to the offer screen using the
                // locally stored offer type.
                case R.id.btn_grab_offer_winner :if(SystemClock.elapsedRealtime() - lastClickTime < 1000)
                    return ;
                    lastClickTime = SystemClock.elapsedRealtime() ;
                    if(prefs.isLoggedIn(context))
                        {if(offerCreatedFlag == 1)
                            {if(bottomLayWinnerLayout.getVisibility() == View.VISIBLE)
                                {bottomLayWinnerLayout.setVisibility(View.GONE) ;}
                                showSavedOffer() ;
                                return ;}
                            requestSpinOffersFromServer() ;}
                            else
                            {bottomLayWinnerLayout.setVisibility(View.GONE) ;
                                int offer = prefs.getSpinOfferType(context) ;
                                // Unlike `openWinnerScreen`, `openOfferScreen` puts only the two
                                // origin extras on the intent, so the server offer id read here is
                                // not forwarded.
                                openOfferScreen(prefs.getInt("SERVER_OFFER_ID") , offer) ;}
                    break ;


                }
        }



    @Override
    protected void onCreate ( Bundle savedInstanceState )
        {
            super.onCreate(savedInstanceState) ;
            setContentView(R.layout.content_spin_offers) ;
            Toolbar toolbar = findViewById(R.id.toolbar) ;
            setupToolbar(toolbar) ;

            startDate = new Date() ;
            initViews() ;
            loadScreenMetrics() ;
            adjustLayoutSizes() ;
            readIntentExtras() ;
            bindClickListeners() ;
            restoreSpinState() ;


            // Both result sheets start hidden, so a recreated activity never shows a stale result
            // before a new spin.
            if(bottomLayLossLayout.getVisibility() == View.VISIBLE)
                bottomLayLossLayout.setVisibility(View.GONE) ;
            if(bottomLayWinnerLayout.getVisibility() == View.VISIBLE)
                bottomLayWinnerLayout.setVisibility(View.GONE) ;


            // Opening through a URI is recorded so that `onBackPressed` later restarts
            // `MainActivity` instead of simply going back.
            Uri deepLinkData = getIntent().getData() ;
            if(deepLinkData != null)
                {AppUtils.trackDeepLink("TLA_Spin_Deep" , deepLinkData) ;
                    hasDeepLink = true ;}

            checkAdFreePrices() ;
            prefs.getBoolean("is_ad_free") ;
        }

    @Override
    protected void onDestroy ( )
        {
            super.onDestroy() ;

            // Only the last dialog created is held in `dialog`, so this dismisses that one to
            // avoid leaking its window when the activity is destroyed.
            if(dialog != null && dialog.isShowing())
                dialog.dismiss() ;
        }

    @Override
    protected void onResume ( )
        {
            super.onResume() ;


            if(! prefs.isLoggedIn(context))
                {grabWinnerButton.setText(getString(R.string.str_grab_offers)) ;
                    winnerBottomTextView.setText(getString(R.string.str_you_win_warning)) ;}
                else
                {grabWinnerButton.setText(getString(R.string.str_grab_offers)) ;
                    winnerBottomTextView.setText(getString(R.string.str_you_win_warning_login)) ;}
        }

    @Override
    protected void onStop ( )
        {
            super.onStop() ;
            // Marks the app idle when the screen is no longer visible. The spin animation's start
            // callback sets the same flag to false.
            AppState.isIdle = true ;
        }

    /**
     * Picks a slot uniformly in `minOffer`..`maxOffer` inclusive and clears the winner flag, so
     * the following spin is a guaranteed winner again. Slot 4 is rationed: each draw of 4
     * increments a stored counter, and while the counter read before the increment is 19 or less,
     * the draw is replaced by a fresh pick in 5..11. For example, a counter of 0 is stored as 1
     * and a slot from 5 to 11 is returned, while a counter of 20 returns 4.
     */
    private int pickRandomOffer ( int minOffer , int maxOffer )
        {

            prefs.putBoolean("SPIN_WINNER_USER" , false) ;


            int randomSlotNumber = new Random().nextInt(maxOffer - minOffer + 1) + minOffer ;
            int quesOfferCount = prefs.getInt("FREE_QUES_OFFER_GENRATE") ;
            if(randomSlotNumber == 4)
                {prefs.putInt("FREE_QUES_OFFER_GENRATE" , (quesOfferCount + 1)) ;
                    if(quesOfferCount > 19)
                        {return randomSlotNumber ;}
                        else
                        {return randomInRange(5 , 11) ;}
                }
            return randomSlotNumber ;
        }

    /**
     * Sets the winner flag so the next spin uses `pickRandomOffer`, then returns one of the four
     * winning types with equal chance.
     */
    public int pickWinnerOffer ( )
        {

            prefs.putBoolean("SPIN_WINNER_USER" , true) ;
            int winnerOfferType = offerTypeIds[new Random().nextInt(offerTypeIds.length)] ;
            return winnerOfferType ;
        }

    private void initViews ( )
        {context = this ;
            prefs = new PreferenceHelper(context) ;
            spinButton = findViewById(R.id.iv_button_spin) ;
            wheelImageView = findViewById(R.id.iv_wheel) ;
            wheelArrowImageView = findViewById(R.id.iv_wheel_arrow) ;
            layOne = findViewById(R.id.lay_one) ;
            layTwo = findViewById(R.id.lay_two) ;
            random = new Random() ;
            // Coupon texts are indexed by slot type minus one in `getCouponCode`, so the array
            // needs at least as many entries as the highest slot type used.
            couponCodes = getResources().getStringArray(R.array.coupon_code) ;
            progressLayout = findViewById(R.id.progress_lay) ;
            cancelIcon = findViewById(R.id.iv_cancel) ;
            cancelLostIcon = findViewById(R.id.iv_cancel_lost) ;
            cancelWinnerIcon = findViewById(R.id.iv_cancel_winnner) ;
            loginButton = findViewById(R.id.btn_login) ;
            registerLayout = findViewById(R.id.ll_register) ;
            grabWinnerButton = findViewById(R.id.btn_grab_offer_winner) ;
            grabCloseButton = findViewById(R.id.btn_grab_offer_close) ;

            offerTextView = findViewById(R.id.tv_offer) ;
            offerWinnerTextView = findViewById(R.id.tv_offer_winner) ;
            netLayout = findViewById(R.id.net_layout) ;
            retryNetButton = findViewById(R.id.retry_net) ;
            bottomLayLossLayout = findViewById(R.id.bottom_lay_offer_nag_loss) ;
            bottomLayWinnerLayout = findViewById(R.id.bottom_lay_offer_nag_winner) ;
            winnerBottomTextView = findViewById(R.id.tv_winner_btm_text) ;

            spinLimit = PreferenceHelper.getInstance(context).getSpinLimit(context) ;

        }

    private void adjustLayoutSizes ( )
        {
            ViewGroup.LayoutParams parms = layOne.getLayoutParams() ;
            parms.height = (screenHeight * 25) / 100 ;
            layOne.setLayoutParams(parms) ;

            parms = layTwo.getLayoutParams() ;
            parms.height = (screenHeight * 50) / 100 ;
            layTwo.setLayoutParams(parms) ;

            parms = wheelArrowImageView.getLayoutParams() ;
            parms.height = (screenHeight * 11) / 100 ;
            parms.width = (screenWidth * 10) / 100 ;
            wheelArrowImageView.setLayoutParams(parms) ;

        }

    private void bindClickListeners ( )
        {cancelIcon.setOnClickListener(this) ;
            cancelLostIcon.setOnClickListener(this) ;
            cancelWinnerIcon.setOnClickListener(this) ;
            loginButton.setOnClickListener(this) ;
            registerLayout.setOnClickListener(this) ;
            spinButton.setOnClickListener(this) ;
            retryNetButton.setOnClickListener(this) ;
            grabWinnerButton.setOnClickListener(this) ;
            grabCloseButton.setOnClickListener(this) ;
        }

    private void loadScreenMetrics ( )
        {
            DisplayMetrics metrics = new DisplayMetrics() ;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ;


            if(wm != null)
                {wm.getDefaultDisplay().getMetrics(metrics) ;}
            screenHeight = metrics.heightPixels ;
            screenWidth = metrics.widthPixels ;

        }

    private void startSpin ( )
        {int winnerOffer = - 1 ;
            if(! prefs.getBoolean("SPIN_WINNER_USER"))
                {winnerOffer = pickWinnerOffer() ;
                }
                else
                {int MIN_OFFER_SLOT = 1 ;
                    boolean isActive = PreferenceHelper.getInstance(context).getBoolean("is_ad_free") ;

                    int MAX_OFFER_SLOT = isActive ? 11 : 12 ;
                    winnerOffer = pickRandomOffer(MIN_OFFER_SLOT , MAX_OFFER_SLOT) ;
                }

            // each slot on the wheel spans 30 degrees
            int rotationAngle = 3585 + (winnerOffer * 30) ;
            // The next-spin lock is stored before the animation starts, so leaving during the five
            // seconds still counts the spin.
            saveSpinStartTime() ;


            // Turns the wheel about its center from 0 to the computed angle over 5000 ms,
            // decelerating, and keeps the final position. For slot 6 the angle is 3585 + 180 =
            // 3765 degrees.
            RotateAnimation animation = new RotateAnimation(0 , rotationAngle , Animation.RELATIVE_TO_SELF , 0.5f , Animation
                    .RELATIVE_TO_SELF , 0.5f) ;
            animation.setDuration(5000) ;
            animation.setFillAfter(true) ;
            animation.setInterpolator(new DecelerateInterpolator()) ;
            // A separate copy is needed because `winnerOffer` is reassigned above, so the
            // anonymous listener cannot capture it directly.
            int a = winnerOffer ;
            animation.setAnimationListener(new Animation.AnimationListener()
            {

                @Override
                public void onAnimationStart ( Animation animation )
                    {AppState.isIdle = false ;
                        spinButton.setEnabled(false) ;


                    }

                @Override
                public void onAnimationEnd ( Animation animation )
                    {onSpinResult(a) ;
                        spinButton.setEnabled(true) ;

                    }

                @Override
                public void onAnimationRepeat ( Animation animation )
                    {
                    }
            }) ;
            wheelImageView.startAnimation(animation) ;

        }

    private void readIntentExtras ( )
        {if(getIntent() != null)
            {if(getIntent().hasExtra("backstack"))
                {fromBackStack = getIntent().getBooleanExtra("backstack" , false) ;}
            }
            if(fromBackStack && getIntent().hasExtra("NOTI_CLICKED_SCREEN_NAME") &&
                    ! TextUtils.isEmpty(getIntent().getStringExtra("NOTI_CLICKED_SCREEN_NAME")))
                {try
                    {AppUtils.trackNotificationEvent(context , "TLA_LOCAL_NOTI_Spin") ;}
                    catch (Exception e)
                    {e.printStackTrace() ;}
                }
        }

    private void showOfferByType ( String couponText )
        {
            switch (prefs.getSpinOfferType(context))
            {case 1 :
                case 3 :
                    case 5 :
                        case 7 :
                            case 9 :
                                case 11 :offerTextView.setText(couponText + "") ;
                                    bottomLayLossLayout.setVisibility(View.VISIBLE) ;

                                    Animation slideUpOfferAnimation = AnimationUtils.loadAnimation(this , R.anim.card_slide_up) ;
                                    bottomLayLossLayout.startAnimation(slideUpOfferAnimation) ;
                                    break ;

                                    case 2 :
                                        case 4 :
                                            case 6 :
                                                case 8 :
                                                    case 10 :
                                                        case 12 :
                                                            boolean isAdFree        = prefs.getBoolean("is_ad_free") ;
                                                            if( ! isAdFree)
                                                                {if(TarotApp.loadedAd != null)
                                                                    {handler.postDelayed(() -> showAdvertisement(couponText) , 200) ;
                                                                        break ;}

                                                                    PreferenceHelper.getInstance(context).putBoolean("IS_OFFER_EXITS_SP" , true) ;
                                                                    offerWinnerTextView.setText(couponText) ;
                                                                    bottomLayWinnerLayout.setVisibility(View.VISIBLE) ;
                                                                    Animation slideUpWinnerAnimation = AnimationUtils.loadAnimation(this ,
                                                                            R.anim.card_slide_up) ;

                                                                    bottomLayWinnerLayout.startAnimation(slideUpWinnerAnimation) ;

                                                                    if(prefs.isLoggedIn(context))
                                                                        {requestSpinOffersFromServer() ;
                                                                        }

                                                                }
                                                                else
                                                                {PreferenceHelper.getInstance(context).putBoolean("IS_OFFER_EXITS_SP" , true) ;
                                                                    offerWinnerTextView.setText(couponText) ;
                                                                    bottomLayWinnerLayout.setVisibility(View.VISIBLE) ;
                                                                    Animation slideUpWinnerAnimation = AnimationUtils.loadAnimation(this ,
                                                                            R.anim.card_slide_up) ;

                                                                    bottomLayWinnerLayout.startAnimation(slideUpWinnerAnimation) ;

                                                                    if(prefs.isLoggedIn(context))
                                                                        {requestSpinOffersFromServer() ;
                                                                        }

                                                                }
                                                            break ;
                                                            default :
                                                                break ;
                                                            }
        }

    private void requestSpinOffersFromServer ( )
        {int userId = PreferenceHelper.getInstance(context).getUserId(context) ;
            int offerTypeId =PreferenceHelper.getInstance(context).getSpinOfferType(context) ;
            String offerExpiryTimeMillis = PreferenceHelper.getInstance(context).getOfferCreationTime(context) ;
            String appVerName ="YOUR_APP_ID" ;
            String modeTypeName = "YOUR_API_SECRET" ;
            requestSpinOffer(userId , offerTypeId , clientInfo
                    , offerExpiryTimeMillis , appVerName , modeTypeName) ;
        }

    private void requestSpinOffer ( int userId , int offerTypeId , String clientInfo , String offerExpiryTimeMillis ,
                                    String appVerName , String modeTypeName )
        {sendSpinOfferRequest(userId , offerTypeId ,
                clientInfo , offerExpiryTimeMillis , appVerName , modeTypeName) ;}

    private void sendSpinOfferRequest ( int userId , int offerTypeId , String clientInfo , String offerExpiryTimeMillis ,
                                        String appVerName , String modeTypeName )
        {progressLayout.setVisibility(View.VISIBLE) ;
            String accessToken ;
            TokenProvider tokenProvider ;
            if(prefs.isLoggedIn(context))
                {accessToken = prefs.getAccessToken(context) ;
                    if(accessToken == null)
                        {tokenProvider = new TokenProvider() ;
                            accessToken = tokenProvider.getToken() ;
                        }
                }
                else
                {tokenProvider = new TokenProvider() ;
                    accessToken = tokenProvider.getToken() ;
                }
            Call<CreateOfferResponse> call = ApiClient.getService("Bearer " + accessToken)
                    .createSpinOffers(buildSpinOfferRequest(userId , offerTypeId , clientInfo
                            , offerExpiryTimeMillis , appVerName , modeTypeName)) ;
            new ApiCallHandler().enqueue(context ,
                    getString(R.string.str_logining) , call , this ::onCreateOfferResponse , this ::showError , new
                            AdCallback()
                            {

                                @Override
                                public void onRetry ( )
                                    {SpinOffers.this.progressLayout.setVisibility(View.GONE) ;
                                        requestSpinOffersFromServer() ;
                                    }

                                @Override
                                public void onCancel ( )
                                    {SpinOffers.this.progressLayout.setVisibility(View.GONE) ;
                                    }
                            }) ;
        }

    private void onCreateOfferResponse (final CreateOfferResponse createOfferResponse )
        {progressLayout.setVisibility(View.GONE) ;
            if(createOfferResponse == null)
                return ;
            handleCreateOfferResponse(createOfferResponse) ;
        }

    private void handleCreateOfferResponse ( CreateOfferResponse createOfferResponse )
        {if(createOfferResponse.getCreateOfferResult().getEC() == 200)
            {if(createOfferResponse.getCreateOfferResult().getAEC() == 0)
                {//success case
                    final RV createOfferRV = createOfferResponse.getCreateOfferResult()
                            .getRV() ;
                    if(createOfferRV != null)
                        {prefs.getSpinOfferType(context) ;

                            prefs.putInt("SERVER_OFFER_ID" , createOfferRV.getId()) ;
                            prefs.getString("SERVER_OFFER_ID") ;


                            prefs.putLong("REMAINING_MINITUES_EXPIRY_OFFER" , (long) createOfferRV
                                    .getRemainingHours()) ;
                            prefs.putLong("CREATED_OFFER_TIME", System.currentTimeMillis()) ;

                            long totalTime = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") +
                                    prefs.getLong("CREATED_OFFER_TIME") ;
                            prefs.putString("TOTAL_OFFER_EXPIRE_TIME" , totalTime + "") ;
                            prefs.putInt("IS_NOTI_SHOW" , 1) ;

                            offerCreatedFlag = 1 ;

                            if(returnedFromLogin)
                                {if(bottomLayWinnerLayout.getVisibility() == View.VISIBLE)
                                    {bottomLayWinnerLayout.setVisibility(View.GONE) ;}
                                    showSavedOffer() ;}
                        }
                        else
                        {AppUtils.showMessage(findViewById(android.R.id.content) ,
                                getString(R.string.error)) ;}
                }
                else
                {//custom errors
                    // Application error codes that `ApiErrorCode` does not recognise are dropped
                    // silently. Code 20 refreshes the expiry keys the same way as success, but
                    // keeps the old offer id and shows the existing-offer dialog. Any other known
                    // code shows its message.
                    int errorCode = createOfferResponse.getCreateOfferResult().getAEC() ;
                    ApiErrorCode apiErrorCode = ApiErrorCode.fromCode(errorCode) ;
                    if(apiErrorCode == null)
                        return ;


                    if(errorCode == 20)// Already Offer ID Present
                        {final RV createOfferRV = createOfferResponse.getCreateOfferResult()
                                .getRV() ;
                            if(createOfferRV != null)
                                {prefs.putLong("REMAINING_MINITUES_EXPIRY_OFFER", (long) createOfferRV
                                        .getRemainingHours()) ;

                                    prefs.putLong("CREATED_OFFER_TIME", System.currentTimeMillis()) ;
                                    long totalTime = prefs.getLong("REMAINING_MINITUES_EXPIRY_OFFER") +
                                            prefs.getLong("CREATED_OFFER_TIME") ;
                                    prefs.putString("TOTAL_OFFER_EXPIRE_TIME" , totalTime +
                                            "") ;
                                    prefs.putInt("IS_NOTI_SHOW"
                                            , 1) ;

                                    showAlreadyOfferDialog() ;
                                }
                        }
                        else
                        {String errorMessage = apiErrorCode.getMessage() ;
                            AppUtils.showMessage(findViewById(android.R.id.content) , errorMessage) ;}
                }
            }
    }

    private void showError ( ApiError error )
        {progressLayout.setVisibility(progressLayout.getVisibility() == View.VISIBLE ? View.GONE : View
                    .VISIBLE) ;
            logDebug(TAG , "" , error.getMessage()) ;

            AppUtils.showMessage(findViewById(android.R.id.content) , error.getMessage()) ;
        }

    private SpinOfferRequest buildSpinOfferRequest ( int userId , int offerType , String clientInfo , String creationTime ,
                                                     String appVersionName , String modeType )
        {return new SpinOfferRequest(userId , offerType , clientInfo , creationTime , appVersionName , modeType) ;
        }

    private int randomInRange ( int min , int max )
        {Random r = new Random() ;
            return r.nextInt((max - min) + 1) + min ;
        }

    private void onSpinResult ( int winnerOfferId )
        {couponCode = getCouponCode(winnerOfferId) ;
            new Handler().postDelayed(this ::showSelectedOffer , 50) ;
        }

    private String getCouponCode ( int offerType )
        {prefs.setSpinOfferType(context , offerType) ;
            String couponCode = couponCodes[offerType - 1] ;
            return couponCode ;
        }

    private void showSelectedOffer ( )
        {showOfferByType(couponCode) ;
        }

    private void openOffersList ( View view )
        {if(SystemClock.elapsedRealtime() - lastClickTime < 3000)
            return ;
            lastClickTime = SystemClock.elapsedRealtime() ;

            dialog.dismiss() ;
            Intent launchOfferListIntent = new Intent(this , SpinOffersList.class) ;
            startActivity(launchOfferListIntent) ;
            finish() ;
        }

    private void goToMainClicked ( View view )
        {if(SystemClock.elapsedRealtime() - lastClickTime < 3000)
            return ;
            lastClickTime = SystemClock.elapsedRealtime() ;

            dialog.dismiss() ;
            Intent launchMainIntent = new Intent(context , MainActivity.class).setFlags(Intent
                    .FLAG_ACTIVITY_NEW_TASK) ;
            startActivity(launchMainIntent) ;
            finish() ;
        }

    private void restoreSpinState ( )
        {String offerExpiryTimeMillis = prefs.getString("TOTAL_OFFER_EXPIRE_TIME") ;
            if(offerExpiryTimeMillis == null)
                return ;

            if(AppUtils.isNetworkAvailable(context))
                {//Internet Working
                    if(prefs.isLoggedIn(context))
                        {//Logged In
                            long rem = AppUtils.getTimeDifference(
                                    "" + System.currentTimeMillis() , offerExpiryTimeMillis) ;
                            if(rem > 1000)
                                {prefs.putBoolean("IS_OFFER_EXITS_SP" , false) ;
                                    spinButton.setEnabled(true) ;
                                }

                            if(prefs.getBoolean("IS_OFFER_EXITS_SP"))
                                {showAlreadyOfferDialog() ;}
                        }
                }
                else
                {//show buy dialog
                    long rem = AppUtils.getTimeDifference(
                            "" + System.currentTimeMillis() , offerExpiryTimeMillis) ;
                    if(rem > 1000)
                        {spinButton.setEnabled(true) ;}
                        else
                        {spinButton.setEnabled(false) ;
                            showAlreadyOfferDialog() ;}
                }

        }

    private void saveSpinStartTime ( )
        {try
            {Date currentTime = Calendar.getInstance().getTime() ;
                Calendar cal = Calendar.getInstance() ;
                cal.set(Calendar.HOUR_OF_DAY , 23) ;
                cal.set(Calendar.MINUTE , 59) ;
                cal.set(Calendar.SECOND , 59) ;
                Date endDate = cal.getTime() ;

                long difference = Math.abs(currentTime.getTime() - endDate.getTime()) ;
                long differenceHour = difference / (60 * 60 * 1000) ;
                int differenceMin = (int) (difference / (60 * 1000)) % 60 ;
                int differenceSeconds = (int) (difference / 1000) % 60 ;

                difference = Math.abs(difference + System.currentTimeMillis()) ;
                prefs.putString("SPIN_START_TIME" , difference + "") ;

            }
            catch (Exception e)
            {e.printStackTrace() ;}
        }

    private void showSavedOffer ( )
        {int offer = prefs.getSpinOfferType(context) ;
            openWinnerScreen(prefs.getInt("SERVER_OFFER_ID") , offer) ;
        }

    private void openWinnerScreen ( int offerCreationId , int offer )
        {Intent intent ;


            switch (offer)
            {case 4 :
                                AppUtils.trackEvent(context , "TLA_Spin_Free_ASK") ;
                                intent = new Intent(context , NewChatActivity.class) ;
                                break ;
                                case 6 :
                                        AppUtils.trackEvent(context , "TLA_Spin_TimeLine") ;

                                        intent = new Intent(context , TimeLineReportActivity.class) ;
                                        break ;

                                        case 8 :
                                                AppUtils.trackEvent(context , "TLA_Spin_Love_Comp") ;
                                                intent = new Intent(context , LoveCompatibilityReportActivity.class) ;
                                                break ;

                                                case 10 :
                                                        AppUtils.trackEvent(context , "TLA_Spin_Birth_Chart") ;
                                                        intent = new Intent(context , AstroTalkReportActivity.class) ;
                                                        break ;

                                                        case 2 :
                                                            AppUtils.trackEvent(context , "TLA_Spin_Buy_One_Get_One") ;
                                                            intent = new Intent(context , AstroTalkReportSpinOffer.class) ;
                                                            break ;

                                                            case 12 :
                                                                AppUtils.trackEvent(context , "TLA_Spin_AD_Free") ;

                                                                intent = new Intent(context , AdfreeWithOfferActivity.class) ;
                                                                break ;

                                                                default :return ;
            }

            intent.putExtra("IS_COMING_FROM_OFFERS" , true) ;
            intent.putExtra("SERVER_SPIN_OFFERS_ID" , offerCreationId) ;
            intent.putExtra("IS_OFFER_EXITES_INTENT" , true) ;
            intent.putExtra("Come_From_Spin" , true) ;


            prefs.putBoolean("IS_OFFER_EXITS_SP" , true) ;
            startActivity(intent) ;
            finish() ;
        }

    private void openOfferScreen ( int offerCreationId , int offer )
        {Intent intent ;

            switch (offer)
            {case 4 :
                    AppUtils.trackEvent(context , "TLA_Spin_Free_ASK") ;
                    intent = new Intent(context , NewChatActivity.class) ;
                    break ;
                case 6 :
                    AppUtils.trackEvent(context , "TLA_Spin_TimeLine") ;
                    intent = new Intent(context , TimeLineReportActivity.class) ;
                    break ;
                case 8 :
                    AppUtils.trackEvent(context , "TLA_Spin_Love_Comp") ;
                    intent = new Intent(context , LoveCompatibilityReportActivity.class) ;
                    break ;
                case 10 :
                    AppUtils.trackEvent(context , "TLA_Spin_Birth_Chart") ;
                    intent = new Intent(context , AstroTalkReportActivity.class) ;
                    break ;
                case 2 :
                    AppUtils.trackEvent(context , "TLA_Spin_Buy_One_Get_One") ;
                    intent = new Intent(context , AstroTalkReportSpinOffer.class) ;
                    break ;
                case 12 :
                    AppUtils.trackEvent(context , "TLA_Spin_AD_Free") ;
                    intent = new Intent(context , AdfreeWithOfferActivity.class) ;
                    break ;
                default :return ;
            }

            intent.putExtra("IS_COMING_FROM_OFFERS" , true) ;
            intent.putExtra("Come_From_Spin" , true) ;
            startActivity(intent) ;
            finish() ;
        }

    public void showWinnerDialog ( )
        {dialog = new Dialog(context) ;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
            dialog.setContentView(R.layout.spin_winner_dialog) ;
            dialog.setCancelable(false) ;
            dialog.setCanceledOnTouchOutside(false) ;

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT) ;
            dialog.getWindow().setGravity(Gravity.CENTER) ;

            dialog.findViewById(R.id.win_dialog_iv_cancel).setOnClickListener(this ::onDismissClicked) ;
            dialog.findViewById(R.id.btn_exits).setOnClickListener(this ::onExitClicked) ;
            dialog.findViewById(R.id.btn_login_winner_dialog).setOnClickListener(this :: onLoginWinnerClicked) ;


            if( ! dialog.isShowing())
                dialog.show() ;
        }

    private void onDismissClicked ( View view )
        {dialog.dismiss() ;
        }

    private void onExitClicked ( View view )
        {dialog.dismiss() ;
            finish() ;
        }

    private void onLoginWinnerClicked ( View view )
        {if(bottomLayWinnerLayout.getVisibility() == View.VISIBLE)
            {bottomLayWinnerLayout.setVisibility(View.GONE) ;}
            dialog.dismiss() ;
            openLogin() ;
        }

    private void openLogin ( )
        {Intent intent = new Intent(context , LoginActivity.class) ;
            intent.putExtra("IS_COMING_FROM_OFFERS" , true) ;
            startActivityForResult(intent , 101) ;
        }

    private void openSignUp ( )
        {Intent intent = new Intent(context , SignUpActivity.class) ;
            intent.putExtra("IS_COMING_FROM_OFFERS" , true) ;
            startActivityForResult(intent , 101) ;
        }

    public void showAlreadyOfferDialog ( )
        {dialog = new Dialog(context) ;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
            if(dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)) ;
            dialog.setContentView(R.layout.spin_already_aval_offer) ;
            dialog.setCancelable(false) ;
            dialog.setCanceledOnTouchOutside(false) ;

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT) ;
            dialog.getWindow().setGravity(Gravity.CENTER) ;


            boolean isOfferPresent    = PreferenceHelper.getInstance(context).getBoolean("IS_OFFER_EXITS_SP") ;
            boolean isUserValid = prefs.isLoggedIn(context) && isOfferPresent ;
            dialog.findViewById(R.id.btn_offer).setVisibility(isUserValid ? View.VISIBLE : View.GONE) ;

            dialog.findViewById(R.id.btn_exits).setOnClickListener(this ::goToMainClicked) ;
            dialog.findViewById(R.id.btn_offer).setOnClickListener(this ::openOffersList) ;

            if( ! isFinishing() && ! dialog.isShowing())
                dialog.show() ;
        }

    private void showAdvertisement ( String couponText )
        {
        }

    private void checkAdFreePrices ( )
        {String adFreePrice = prefs.getString("PRICE_AD_FREE_ONE_YEAR_OFFER_PRICE") ;
            String induct = prefs.getString("PRICE_AD_FREE_ONE_YEAR_OFFER_INDUCT_PRICE") ;
            if(TextUtils.isEmpty(induct) || TextUtils.isEmpty(adFreePrice))
                AppUtils.isNetworkAvailable(context) ;

        }
}
