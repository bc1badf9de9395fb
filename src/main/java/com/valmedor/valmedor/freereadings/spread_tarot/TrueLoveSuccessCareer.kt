/*
 * Runs one of four free tarot spreads (Love, Career, Finance, Birthday), chosen by the ARRAY_KEY
 * extra; any other key is laid out like Finance. onCreate sizes the card views, shows the tutorial
 * once, and calls clearSpreadTexts, which draws card indexes through generateCardIndexes. Tapping
 * the shuffle image turns the cards face down, labels them and redraws; tapping a card flips it in
 * revealCard and clears its text. The get-result button runs buildReadingDetails, which loads
 * per-card text from JSON assets and then calls validateSpreadSelection, which requires every card
 * text in the spread layout to be empty. From there an interstitial or rewarded ad is requested,
 * or the flow skips ahead when the user is ad-free or offline; the ad callbacks end in
 * openResultScreen, which starts the result activity with selectedPositions and detailsList, while
 * Birthday instead verifies an email and posts a BirthdayTarotRequest built from the first five
 * drawn indexes.
 */
package com.valmedor.valmedor.freereadings.spread_tarot

import ads.callbacks.ListenerAdapter
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.github.florent37.tutoshowcase.TutoShowcase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.valmedor.util.SharedSteps
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.CommonAdsMethodClass
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback
import com.valmedor.valmedor.callbacks.OnAdClosedListener
import com.valmedor.valmedor.callbacks.OnInterstitialListener
import com.valmedor.valmedor.callbacks.OnRewardedAdLoad
import com.valmedor.valmedor.freereadings.GetReadingViewModel
import com.valmedor.valmedor.models.BirthdayTarotRequest
import com.valmedor.valmedor.models.CardDetail
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import observers.BirthdayTarotObserver
import org.json.JSONObject
import tasks.ItemSelectedRunnable

/**
 * Acts as its own click, ad and email-verification listener, so every callback below lands on this
 * one instance and shares its fields; spreadType is assigned only in onCreate and stays fixed for
 * the life of the activity.
 */
class TrueLoveSuccessCareer : ParentAdActivity(), View.OnClickListener, OnAdClosedListener, OnInterstitialListener,
    OnRewardedAdLoad, IEmailVerifyCallback {
    lateinit var backImage: ImageView
    lateinit var menuImage: ImageView
    lateinit var getResultButton: LinearLayout
    lateinit var adFreeBuyLayout: LinearLayout
    lateinit var orLayout: LinearLayout
    lateinit var cardsLoveLayout: LinearLayout
    lateinit var cardsFinanceLayout: LinearLayout
    lateinit var cardsCareerLayout: LinearLayout
    lateinit var cardsBirthdayLayout: LinearLayout
    lateinit var loveCardOne: TextView
    lateinit var loveCardTwo: TextView
    lateinit var loveCardThree: TextView
    lateinit var loveCardFour: TextView
    lateinit var loveCardFive: TextView
    lateinit var loveCardSix: TextView
    /**
     * Scratch holder reused by requestBirthdayReading while it builds cardDetails; each loop pass
     * replaces it with a new CardDetail before adding it.
     */
    var cardDetail: CardDetail? = null
    lateinit var careerCardOne: TextView
    lateinit var careerCardTwo: TextView
    lateinit var careerCardThree: TextView
    lateinit var careerCardFour: TextView
    lateinit var careerCardFive: TextView
    lateinit var careerCardSix: TextView
    lateinit var careerCardSeven: TextView
    lateinit var financeCardOne: TextView
    lateinit var financeCardTwo: TextView
    lateinit var financeCardThree: TextView
    lateinit var financeCardFour: TextView
    lateinit var financeCardFive: TextView
    lateinit var birthdayCardOne: TextView
    lateinit var birthdayCardTwo: TextView
    lateinit var birthdayCardThree: TextView
    lateinit var birthdayCardFour: TextView
    lateinit var birthdayCardFive: TextView
    lateinit var dummyTextOne: TextView
    lateinit var dummyTextTwo: TextView
    lateinit var dummyTextThree: TextView
    lateinit var dummyTextFour: TextView
    lateinit var shortDescTop: TextView
    lateinit var shortDescDown: TextView
    lateinit var longDesc: TextView
    lateinit var videoImage: ImageView
    lateinit var readingText: TextView
    lateinit var nativeAdContainer: FrameLayout
    lateinit var handAnimImage: ImageView
    lateinit var cardImageOne: ImageView
    lateinit var titleText: TextView
    /**
     * Spread key from the ARRAY_KEY extra, compared case-insensitively against Love, Career,
     * Finance and Birthday throughout; any other value gets the Finance layout, labels and draw in
     * setupSpreadUi, the shuffle handler and generateCardIndexes.
     */
    var spreadType: String = ""
    /**
     * Card indexes in draw order, one per card view of the current spread: the k-th view of a
     * spread reveals cardIndexes[k-1]. generateCardIndexes replaces it with a new list of 6, 7 or
     * 5 entries, which must cover the highest position the card click handlers read.
     */
    var cardIndexes: ArrayList<Int> = ArrayList()
    /**
     * 0 means no TextView in the scanned spread layout still has text, that is, every card has
     * been revealed; ifAllCardsSelected only ever raises it to 1, and validateSpreadSelection sets
     * it back to 0 after each check.
     */
    var cardFilledFlag = 0
    lateinit var readingViewModel: GetReadingViewModel
    /**
     * Detail strings for the result screen in label order 1..n; filled by buildReadingDetails,
     * sent as the DETAILS extra, and emptied before each build, after a Birthday check and in
     * onActivityResult.
     */
    val detailsList: ArrayList<String> = ArrayList()

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    lateinit var shuffleImage: ImageView
    /**
     * Analytics name; requestBirthdayReading overwrites it from interBirth and fbNotification
     * before logging the purchase event and sending the request.
     */
    var trackingName = "BirthDay Spread"
    var currencyCode: String? = ""
    /**
     * Shared by the shuffle and get-result buttons, so a tap on either within 3000 ms of the last
     * accepted tap on either is ignored.
     */
    var lastClickTime: Long = 0
    /**
     * The drawn indexes reordered by the label written on each face-down card:
     * selectedPositions[0] is the card labelled 1. buildReadingDetails and the result screen read
     * it in this order.
     */
    var selectedPositions: ArrayList<Int> = ArrayList()
    /**
     * True only when the intent carries backstack=true together with NOTI_CLICKED_SCREEN_NAME; it
     * gates the 3-second progress overlay in onCreate.
     */
    var fromNotification = false
    lateinit var scrollView: MyScrollViewMk
    lateinit var activity: TrueLoveSuccessCareer
    lateinit var adViewOneLayout: LinearLayout
    var cardNames: Array<String> = arrayOf()
    lateinit var languageCode: String
    /**
     * interBirth and fbNotification come from intent extras and choose trackingName in
     * requestBirthdayReading, with interBirth checked first.
     */
    var interBirth = false
    var fbNotification = false
    /**
     * Read when a rewarded ad is dismissed in onRewardedAdFailed; when true, the result screen
     * opens 500 ms after dismissal.
     */
    var showAfterDismiss = false
    lateinit var birthdayEmailEdit: EditText
    lateinit var birthdayEmailText: TextView
    /**
     * Value of Tarot_Reading_Ad_Type; 2 selects a rewarded ad and any other value an interstitial,
     * in both proceedWithReading and onEmailVerified.
     */
    var adType = 0L

    lateinit var updateEmailEdit: EditText
    lateinit var updateEmailButton: Button
    /**
     * Set by the update-email button just before requestBirthdayReading so that call sends
     * updateEmailEdit's text instead of the birthday email; both the request and onBackPressed
     * clear it.
     */
    var isUpdatingEmail = false
    lateinit var validEmailLayout: LinearLayout
    lateinit var supportMailText: TextView
    lateinit var backButtonUpdateLayout: RelativeLayout
    /**
     * The card list sent in the Birthday request; requestBirthdayReading clears it and rebuilds it
     * from cardIndexes on every call.
     */
    val cardDetails = ArrayList<CardDetail>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_true_love)

        activity = this
        SharedPrefUtil.getSelectedLanguage(activity)
        readingViewModel = ViewModelProvider(this).get(GetReadingViewModel::class.java)
        if (null != intent) {
            // A missing ARRAY_KEY makes !! throw NullPointerException, so every caller must supply
            // a spread key.
            spreadType = intent.getStringExtra("ARRAY_KEY")!!
        }
        if (null != intent && intent.hasExtra("backstack") && intent.getBooleanExtra(
                "backstack",
                false
            )
            && intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")
        ) {
            fromNotification = true
        }

        if (null != intent && intent.hasExtra("Inter_birth")) {
            interBirth = intent.getBooleanExtra("Inter_birth", false)
        }
        if (null != intent && intent.hasExtra("fb_notification")) {
            fbNotification = intent.getBooleanExtra("fb_notification", false)
            // The Firebase event is logged as soon as the extra is present, whether its value is
            // true or false.
            TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_fb_Birth_Spread")
        }
        adType = SharedPrefUtil.getInstance(activity).getGenericLong("Tarot_Reading_Ad_Type")

        adFreeBuyLayout = findViewById(R.id.llADFreeBuy)
        orLayout = findViewById(R.id.llOr)
        adFreeBuyLayout.setOnClickListener(this)
        videoImage = findViewById(R.id.ivVideo)
        readingText = findViewById(R.id.txtReading)
        adViewOneLayout = findViewById(R.id.llAdViewOne)
        nativeAdContainer = findViewById(R.id.customeventnativeFL)
        shortDescTop = findViewById(R.id.short_desc_top)
        shortDescDown = findViewById(R.id.short_desc_down)
        longDesc = findViewById(R.id.long_desc)
        scrollView = findViewById(R.id.scroll_spread)
        // Assigns the inherited sharedPrefUtil before the reads below that use it, such as
        // guestEmail and the tutorial flag.
        sharedPrefUtil = SharedPrefUtil(activity)
        backImage = findViewById(R.id.iv_back)
        menuImage = findViewById(R.id.menu)
        titleText = findViewById(R.id.title)
        getResultButton = findViewById(R.id.btn_getresult)
        cardsLoveLayout = findViewById(R.id.cards_lays_love)
        cardsFinanceLayout = findViewById(R.id.cards_lays_finance)
        cardsCareerLayout = findViewById(R.id.cards_lays_career)
        cardsBirthdayLayout = findViewById(R.id.cards_lays_birthday)
        loveCardOne = findViewById(R.id.text_one)
        loveCardTwo = findViewById(R.id.text_two)
        loveCardThree = findViewById(R.id.text_three)
        loveCardFour = findViewById(R.id.text_four)
        loveCardFive = findViewById(R.id.text_five)
        loveCardSix = findViewById(R.id.text_six)
        careerCardOne = findViewById(R.id.text_one_c)
        careerCardTwo = findViewById(R.id.text_two_c)
        careerCardThree = findViewById(R.id.text_three_c)
        careerCardFour = findViewById(R.id.text_four_c)
        careerCardFive = findViewById(R.id.text_five_c)
        careerCardSix = findViewById(R.id.text_six_c)
        careerCardSeven = findViewById(R.id.text_seven_c)
        financeCardOne = findViewById(R.id.text_one_f)
        financeCardTwo = findViewById(R.id.text_two_f)
        financeCardThree = findViewById(R.id.text_three_f)
        financeCardFour = findViewById(R.id.text_four_f)
        financeCardFive = findViewById(R.id.text_five_f)
        birthdayCardOne = findViewById(R.id.text_one_b)
        birthdayCardTwo = findViewById(R.id.text_two_b)
        birthdayCardThree = findViewById(R.id.text_three_b)
        birthdayCardFour = findViewById(R.id.text_four_b)
        birthdayCardFive = findViewById(R.id.text_five_b)
        birthdayEmailEdit = findViewById(R.id.et_birthday_email)
        birthdayEmailText = findViewById(R.id.tv_birthday_tarot_email)
        dummyTextOne = findViewById(R.id.text_dummy1)
        dummyTextTwo = findViewById(R.id.text_dummy2)
        dummyTextThree = findViewById(R.id.text_dummy3)
        dummyTextFour = findViewById(R.id.text_dummy4)
        shuffleImage = findViewById(R.id.card_suffel)
        // Chooses the asset folder in getSpreadDetail; when a file for this language does not
        // exist, the English copy under Spreads/en is used.
        languageCode = SharedPrefUtil.getSelectedLanguage(activity)
        // Indexed by card index in requestBirthdayReading, so every drawn index must be a valid
        // position in this array.
        cardNames = activity.resources.getStringArray(R.array.cardnamearray)

        updateEmailEdit = findViewById(R.id.etUpdateEmail)
        val privacyTxtView = findViewById<TextView>(R.id.txtPolicyEula)
        updateEmailButton = findViewById(R.id.btnUpdateEmail)
        backButtonUpdateLayout = findViewById(R.id.backButtonUpdate)
        validEmailLayout = findViewById(R.id.llMainValidEmail)
        val errorMsgTxt = findViewById<TextView>(R.id.txtErrorMsg)
        supportMailText = findViewById(R.id.tvSupportMail)
        val mailIdText = findViewById<TextView>(R.id.txtMailIdShow)
        backImage.visibility = View.VISIBLE
        menuImage.visibility = View.GONE

        updateEmailButton.setOnClickListener(this)
        backButtonUpdateLayout.setOnClickListener(this)
        supportMailText.setOnClickListener(this)
        backImage.setOnClickListener(this)
        getResultButton.setOnClickListener(this)
        shuffleImage.setOnClickListener(this)

        loveCardOne.setOnClickListener(this)
        loveCardTwo.setOnClickListener(this)
        loveCardThree.setOnClickListener(this)
        loveCardFour.setOnClickListener(this)
        loveCardFive.setOnClickListener(this)
        loveCardSix.setOnClickListener(this)

        careerCardOne.setOnClickListener(this)
        careerCardTwo.setOnClickListener(this)
        careerCardThree.setOnClickListener(this)
        careerCardFour.setOnClickListener(this)
        careerCardFive.setOnClickListener(this)
        careerCardSix.setOnClickListener(this)
        careerCardSeven.setOnClickListener(this)

        financeCardOne.setOnClickListener(this)
        financeCardTwo.setOnClickListener(this)
        financeCardThree.setOnClickListener(this)
        financeCardFour.setOnClickListener(this)
        financeCardFive.setOnClickListener(this)

        birthdayCardOne.setOnClickListener(this)
        birthdayCardTwo.setOnClickListener(this)
        birthdayCardThree.setOnClickListener(this)
        birthdayCardFour.setOnClickListener(this)
        birthdayCardFive.setOnClickListener(this)

        TarotUtils.setEulaAndTermsNew(this, privacyTxtView, getString(R.string.login_bottom_content))
        adViewOneLayout.visibility = View.GONE

        // Prefills the birthday email from the signed-in user's email, or else from
        // sharedPrefUtil.guestEmail when only that is set.
        if (!TextUtils.isEmpty(SharedPrefUtil.getUserEmail(activity))) {
            birthdayEmailEdit.setText(
                SharedPrefUtil.getUserEmail(activity
                )
            )
        } else if (!TextUtils.isEmpty(sharedPrefUtil.guestEmail)) {
            birthdayEmailEdit.setText(sharedPrefUtil.guestEmail)
        }

        currencyCode = SharedPrefUtil.getInstance(activity).getGenericString("CURRENCY_CODE")

        try {
            TarotUtils.isNetworkAvailable(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SharedPrefUtil.getIpAddress(activity)
        if (SharedPrefUtil.getIpAddress(activity) == null) {
            runOnWorkerThread()
        }
        // Makes the spread's card layout and texts visible before the card views are sized below.
        setupSpreadUi(spreadType)
        val displayM = DisplayMetrics()
        // Screen size in pixels drives every card and tutorial dimension below; if the window
        // service is unavailable, both values stay 0 and all derived sizes and margins are 0.
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (wm != null) {
            wm.defaultDisplay.getMetrics(displayM)
        }
        screenHeight = displayM.heightPixels
        screenWidth = displayM.widthPixels

        // card Text Margin set
        val llp: LinearLayout.LayoutParams =
            loveCardOne.layoutParams as LinearLayout.LayoutParams
        // Only a screen exactly 1200 px wide and at least 1830 px tall gets the narrower 12% by
        // 14% cards: 1200x1920 gives 144x268 px cards with 19 px margins, while 1080x2340 takes
        // the else branch and gets 183x351 px with 23 px margins.
        if (screenWidth == 1200 && screenHeight >= 1830) {
            llp.width = screenWidth * 12 / 100
            llp.height = screenHeight * 14 / 100
            llp.setMargins(
                screenHeight / 100,
                screenHeight / 100,
                screenHeight / 100,
                screenHeight / 100
            )
        } else {
            llp.width = screenWidth * 17 / 100
            llp.height = screenHeight * 15 / 100
            llp.setMargins(
                screenHeight / 100,
                screenHeight / 100,
                screenHeight / 100,
                screenHeight / 100
            )
        }

        // Every card and dummy view gets the same LayoutParams instance, so a later change to llp
        // made for one of them applies to all of them.
        loveCardOne.layoutParams = llp
        loveCardTwo.layoutParams = llp
        loveCardThree.layoutParams = llp
        loveCardFour.layoutParams = llp
        loveCardFive.layoutParams = llp
        loveCardSix.layoutParams = llp

        careerCardOne.layoutParams = llp
        careerCardTwo.layoutParams = llp
        careerCardThree.layoutParams = llp
        careerCardFour.layoutParams = llp
        careerCardFive.layoutParams = llp
        careerCardSix.layoutParams = llp
        careerCardSeven.layoutParams = llp

        financeCardOne.layoutParams = llp
        financeCardTwo.layoutParams = llp
        financeCardThree.layoutParams = llp
        financeCardFour.layoutParams = llp
        financeCardFive.layoutParams = llp

        birthdayCardOne.layoutParams = llp
        birthdayCardTwo.layoutParams = llp
        birthdayCardThree.layoutParams = llp
        birthdayCardFour.layoutParams = llp
        birthdayCardFive.layoutParams = llp

        dummyTextOne.layoutParams = llp
        dummyTextTwo.layoutParams = llp
        dummyTextThree.layoutParams = llp
        dummyTextFour.layoutParams = llp

        // The tutorial runs while TUTORIAL_SHOW_SPREAD is false; the flag is saved as true right
        // after this block regardless of what happens inside, so it shows only once.
        if (!sharedPrefUtil.getGenericBoolean("TUTORIAL_SHOW_SPREAD")) {
            val tuto = TutoShowcase.from(activity)
            val i = R.layout.tuto_layout_spread
            tuto.setContentView(i)
            val id = R.id.card_suffel
            // Circles the shuffle image, so the first step the tutorial points at is shuffling.
            tuto.on(id)
                .addCircle()
                .show()
            handAnimImage = findViewById(R.id.hand_anim_img)
            cardImageOne = findViewById(R.id.card_img_one)
            val animatedImgTxt3 = findViewById<ImageView>(R.id.hand_anim_img3)
            // Tutorial sizes are screen-height percentages: on a 1920 px tall screen the sample
            // card is 499 px tall with 38 px top and bottom margins, and the hand is 192 px tall
            // with a 115 px left margin and a -96 px top margin.
            var lp = this.cardImageOne.layoutParams as RelativeLayout.LayoutParams
            lp.height = screenHeight * 26 / 100
            lp.setMargins(0, screenHeight * 2 / 100, 0, screenHeight * 2 / 100)
            cardImageOne.layoutParams = lp
            lp = handAnimImage.layoutParams as RelativeLayout.LayoutParams
            lp.height = screenHeight * 10 / 100
            lp.setMargins(screenHeight * 6 / 100, -screenHeight * 5 / 100, 0, 0)
            handAnimImage.layoutParams = lp
            // The hand moves 70 px right and 70 px up while fading in over 1000 ms, with each
            // child set to repeat in reverse forever; the whole set starts 1300 ms after
            // startAnimation.
            val handAnimTransYTypeAnimation =
                TranslateAnimation(0F, 70F, 0F, -70F)
            handAnimTransYTypeAnimation.duration = 1000
            handAnimTransYTypeAnimation.repeatCount = Animation.INFINITE
            handAnimTransYTypeAnimation.interpolator = LinearInterpolator()
            handAnimTransYTypeAnimation.repeatMode = Animation.REVERSE
            val animAlpha = AlphaAnimation(
                0f,
                1f
            )
            animAlpha.duration = 1000
            animAlpha.repeatCount = Animation.INFINITE
            animAlpha.interpolator = LinearInterpolator()
            animAlpha.repeatMode = Animation.REVERSE
            val animSetText = AnimationSet(true)
            animSetText.addAnimation(handAnimTransYTypeAnimation)
            animSetText.addAnimation(animAlpha)
            animSetText.startOffset = 1300
            animSetText.interpolator = LinearInterpolator()
            handAnimImage.startAnimation(animSetText)
            // The sample card switches between the card_front and card_back drawables every 2000
            // ms and keeps looping because setOneShot is false.
            val myAnim = AnimationDrawable()
            myAnim.addFrame(activity.resources.getDrawable(R.drawable.card_front), 2000)
            myAnim.addFrame(activity.resources.getDrawable(R.drawable.card_back), 2000)
            myAnim.setOneShot(false)
            cardImageOne.setImageDrawable(myAnim)
            myAnim.start()
        }
        sharedPrefUtil.saveGeneric("TUTORIAL_SHOW_SPREAD", true)

        // Handle show progress Dialog
        if (fromNotification && TarotUtils.isNetworkAvailable(activity)
            && !sharedPrefUtil.getGenericBoolean("is_ad_free") &&
            sharedPrefUtil.getGenericBoolean("tutorial_show")
        ) {
            // Shown for 3000 ms only when opened from a notification, online, not ad-free and with
            // tutorial_show set; onStop removes callbacks from handler, which also drops this
            // pending hide.
            findViewById<View>(R.id.progress_lay).visibility = View.VISIBLE
            handler?.postDelayed(Runnable
            {
                findViewById<View>(R.id.progress_lay).visibility = View.GONE
            }, 3000)
        }

        // Makes the first draw of card indexes; the parameter and the field carry the same key
        // here.
        clearSpreadTexts(spreadType)
    }

    /**
     * Each card tap reveals the index at that view's position in cardIndexes and then clears the
     * view's text, because empty text is what ifAllCardsSelected treats as a revealed card.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButtonUpdate, R.id.iv_back -> {
                onBackPressed()
            }
            R.id.llADFreeBuy -> {
                openAdFreeScreen(activity)
            }
            R.id.text_one -> {
                revealCard(loveCardOne, cardIndexes[0])
                loveCardOne.text = ""
                // postItemSelection is scheduled here and once more by revealCard when the flip
                // ends.
                postItemSelection()
            }
            R.id.text_two -> {
                revealCard(loveCardTwo, cardIndexes[1])
                loveCardTwo.text = ""
                postItemSelection()
            }
            R.id.text_three -> {
                revealCard(loveCardThree, cardIndexes[2])
                loveCardThree.text = ""
                postItemSelection()
            }
            R.id.text_four -> {
                revealCard(loveCardFour, cardIndexes[3])
                loveCardFour.text = ""
                postItemSelection()
            }
            R.id.text_five -> {
                revealCard(loveCardFive, cardIndexes[4])
                loveCardFive.text = ""
                postItemSelection()
            }
            R.id.text_six -> {
                // Only the sixth Love card checks the list size first; it reads cardIndexes[5],
                // which exists only when at least six indexes were drawn.
                if (cardIndexes.size > 5) {
                    revealCard(loveCardSix, cardIndexes[5])
                    loveCardSix.text = ""
                    postItemSelection()
                }
            }
            // Career cards read positions 0 to 6 of cardIndexes and rely on the seven-entry Career
            // draw; Finance and Birthday cards below read positions 0 to 4 of a five-entry draw.
            R.id.text_one_c -> {
                revealCard(careerCardOne, cardIndexes[0])
                careerCardOne.text = ""
                postItemSelection()
            }
            R.id.text_two_c -> {
                revealCard(careerCardTwo, cardIndexes[1])
                careerCardTwo.text = ""
                postItemSelection()
            }
            R.id.text_three_c -> {
                revealCard(careerCardThree, cardIndexes[2])
                careerCardThree.text = ""
                postItemSelection()
            }
            R.id.text_four_c -> {
                revealCard(careerCardFour, cardIndexes[3])
                careerCardFour.text = ""
                postItemSelection()
            }
            R.id.text_five_c -> {
                revealCard(careerCardFive, cardIndexes[4])
                careerCardFive.text = ""
                postItemSelection()
            }
            R.id.text_six_c -> {
                revealCard(careerCardSix, cardIndexes[5])
                careerCardSix.text = ""
                postItemSelection()
            }
            R.id.text_seven_c -> {
                revealCard(careerCardSeven, cardIndexes[6])
                careerCardSeven.text = ""
                postItemSelection()
            }
            R.id.text_one_f -> {
                revealCard(financeCardOne, cardIndexes[0])
                financeCardOne.text = ""
                postItemSelection()
            }
            R.id.text_two_f -> {
                revealCard(financeCardTwo, cardIndexes[1])
                financeCardTwo.text = ""
                postItemSelection()
            }
            R.id.text_three_f -> {
                revealCard(financeCardThree, cardIndexes[2])
                financeCardThree.text = ""
                postItemSelection()
            }
            R.id.text_four_f -> {
                revealCard(financeCardFour, cardIndexes[3])
                financeCardFour.text = ""
                postItemSelection()
            }
            R.id.text_five_f -> {
                revealCard(financeCardFive, cardIndexes[4])
                financeCardFive.text = ""
                postItemSelection()
            }
            R.id.text_one_b -> {
                revealCard(birthdayCardOne, cardIndexes[0])
                birthdayCardOne.text = ""
                postItemSelection()
            }
            R.id.text_two_b -> {
                revealCard(birthdayCardTwo, cardIndexes[1])
                birthdayCardTwo.text = ""
                postItemSelection()
            }
            R.id.text_three_b -> {
                revealCard(birthdayCardThree, cardIndexes[2])
                birthdayCardThree.text = ""
                postItemSelection()
            }
            R.id.text_four_b -> {
                revealCard(birthdayCardFour, cardIndexes[3])
                birthdayCardFour.text = ""
                postItemSelection()
            }
            R.id.text_five_b -> {
                revealCard(birthdayCardFive, cardIndexes[4])
                birthdayCardFive.text = ""
                postItemSelection()
            }
            R.id.card_suffel -> {

                // A shuffle within 3000 ms of the last accepted shuffle or get-result tap is
                // dropped, because both buttons share lastClickTime.
                if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Turns the current spread's cards face down and writes each card's reading order
                // on it; the labels mirror generateCardIndexes, for example Career's second view
                // is labelled 1 because selectedPositions[0] is cardIndexes[1].
                if (spreadType.equals("Love", ignoreCase = true)) {
                    loveCardOne.background = getCardDrawable("nmb_card")
                    loveCardTwo.background = getCardDrawable("nmb_card")
                    loveCardThree.background = getCardDrawable("nmb_card")
                    loveCardFour.background = getCardDrawable("nmb_card")
                    loveCardFive.background = getCardDrawable("nmb_card")
                    loveCardSix.background = getCardDrawable("nmb_card")
                    loveCardOne.text = "1"
                    loveCardTwo.text = "2"
                    loveCardThree.text = "3"
                    loveCardFour.text = "4"
                    loveCardFive.text = "5"
                    loveCardSix.text = "6"
                } else if (spreadType.equals("Career", ignoreCase = true)) {
                    careerCardOne.background = getCardDrawable("nmb_card")
                    careerCardTwo.background = getCardDrawable("nmb_card")
                    careerCardThree.background = getCardDrawable("nmb_card")
                    careerCardFour.background = getCardDrawable("nmb_card")
                    careerCardFive.background = getCardDrawable("nmb_card")
                    careerCardSix.background = getCardDrawable("nmb_card")
                    careerCardSeven.background = getCardDrawable("nmb_card")
                    // Career labels by view are 2,1,3,7,6,5,4, matching selectedPositions = [idx1,
                    // idx0, idx2, idx6, idx5, idx4, idx3]; for example the view labelled 4
                    // (careerCardSeven) reveals cardIndexes[6], which is selectedPositions[3].
                    careerCardOne.text = "2"
                    careerCardTwo.text = "1"
                    careerCardThree.text = "3"
                    careerCardFour.text = "7"
                    careerCardFive.text = "6"
                    careerCardSix.text = "5"
                    careerCardSeven.text = "4"
                } else if (spreadType.equals("Finance", ignoreCase = true)) {
                    setFinanceCardBackgrounds()

                } else if (spreadType.equals("Birthday", ignoreCase = true)) {
                    birthdayCardOne.background = getCardDrawable("nmb_card")
                    birthdayCardTwo.background = getCardDrawable("nmb_card")
                    birthdayCardThree.background = getCardDrawable("nmb_card")
                    birthdayCardFour.background = getCardDrawable("nmb_card")
                    birthdayCardFive.background = getCardDrawable("nmb_card")
                    // Birthday views get the same labels as Finance; the Birthday request itself
                    // sends cardIndexes in draw order, with the first view's card first.
                    birthdayCardOne.text = "4"
                    birthdayCardTwo.text = "2"
                    birthdayCardThree.text = "1"
                    birthdayCardFour.text = "3"
                    birthdayCardFive.text = "5"

                } else {
                    setFinanceCardBackgrounds()
                }

                // Re-applies the layout and texts and fires the free-reading tracking event again
                // on each accepted shuffle.
                setupSpreadUi(spreadType)

                // remove selection
                if (!selectedPositions.isEmpty()) {
                    selectedPositions.clear()
                }
                if (!cardIndexes.isEmpty()) {
                    cardIndexes.clear()
                }
                // The lists were just emptied; clearSpreadTexts now makes a fresh draw into new
                // lists through generateCardIndexes.
                clearSpreadTexts(spreadType)
                shuffleImage.visibility = View.GONE
                // Re-enables every card view of all four spreads, including views that were
                // revealed and disabled in the previous round.
                val cardsList = arrayOf(
                    loveCardOne,
                    loveCardTwo,
                    loveCardThree,
                    loveCardFour,
                    loveCardFive,
                    loveCardSix,
                    careerCardOne,
                    careerCardTwo,
                    careerCardThree,
                    careerCardFour,
                    careerCardFive,
                    careerCardSix,
                    careerCardSeven,
                    financeCardOne,
                    financeCardTwo,
                    financeCardThree,
                    financeCardFour,
                    financeCardFive,
                    birthdayCardOne,
                    birthdayCardTwo,
                    birthdayCardThree,
                    birthdayCardFour,
                    birthdayCardFive
                )
                for (cardTv in cardsList) {
                    cardTv.isEnabled = true
                }
                updateReadingButton()
            }

            // Does nothing while selectedPositions is empty; otherwise it builds the details, and
            // validateSpreadSelection, called inside buildReadingDetails, decides whether every
            // card has been revealed.
            R.id.btn_getresult -> {
                try {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (selectedPositions.isNotEmpty()) {
                        if (cardFilledFlag == 0) {
                            buildReadingDetails(selectedPositions)
                        } else {
                            showSnackbar(
                                scrollView,
                                getString(R.string.plese_select_all_card)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Resubmits the Birthday request with a corrected address: a blank field, an invalid
            // address or no network each stop with a message; otherwise isUpdatingEmail tells
            // requestBirthdayReading to use this field.
            R.id.btnUpdateEmail -> {
                if (SharedSteps.isBlank(updateEmailEdit)) {
                    showSnackbar(
                        validEmailLayout,
                        getString(R.string.str_enter_emial)
                    )
                } else {
                    if (!TarotUtils.isValidEmail(updateEmailEdit.text.toString())) {
                        showSnackbar(
                            validEmailLayout,
                            getString(R.string.str_enter_valid_email)
                        )
                    } else {
                        if (TarotUtils.isNetworkAvailable(activity)) {
                            isUpdatingEmail = true
                            requestBirthdayReading()
                        } else {
                            TarotUtils.showSnackbar(
                                findViewById(android.R.id.content),
                                getString(R.string.noConnectionError)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Not ad-free: the video icon is shown with a watch-ad label at _12sdp; ad-free: the icon is
     * hidden and a plain label is used at _13sdp, with report wording for Birthday in both cases.
     * The purchase row changes only for ad-free users (hidden when logged in, shown otherwise) and
     * is left as it is for everyone else.
     */
    fun updateReadingButton() {
        // Set Watch ad or Get Reading button
        if (!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
            videoImage.visibility = View.VISIBLE
            if (spreadType.equals("Birthday", ignoreCase = true)) {
                readingText.text = getString(R.string.watch_ad_to_get_free_report)
            } else {
                readingText.text = getString(R.string.watch_ad_to_get_reading)
            }
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // keep it from being scaled a second time.
            readingText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen._12sdp)
            )
        } else {
            videoImage.visibility = View.GONE
            if (spreadType.equals("Birthday", ignoreCase = true)) {
                readingText.text = getString(R.string.str_get_your_report_now)
            } else {
                readingText.text = getString(R.string.get_Result)
            }
            readingText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimension(R.dimen._13sdp)
            )
        }

        // Show Buy-Ad-free button to purchase ads
        if (SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
            if (SharedPrefUtil.instance.isLoggedIn) {
                adFreeBuyLayout.visibility = View.GONE
                orLayout.visibility = View.GONE
            } else {
                adFreeBuyLayout.visibility = View.VISIBLE
                orLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Walks a view tree depth-first and sets cardFilledFlag to 1 when any TextView has non-empty
     * text, which means a card still shows its label. It never lowers the flag, so the caller must
     * reset it; Button and EditText are TextView subclasses and count too if they hold text.
     */
    fun ifAllCardsSelected(view: View?) {
        try {
            if (view is ViewGroup) {
                val vg = view
                for (i in 0 until vg.childCount) {
                    val child = vg.getChildAt(i)
                    ifAllCardsSelected(child)
                }
            } else if (view is TextView) {
                if (view.text.toString().isNotEmpty()) {
                    cardFilledFlag = 1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans only the current spread's layout, so cards of other spreads do not count. Love, Career
     * and Finance go on to proceedWithReading once every card is revealed; Birthday first needs a
     * non-blank, valid email, saves it as guest_email and calls verifyEmailApi, whose answer
     * arrives in onEmailVerified. The flag is reset at the end for the next check.
     */
    fun validateSpreadSelection() {
        if (spreadType.equals("Love", ignoreCase = true)) {
            ifAllCardsSelected(cardsLoveLayout)
            if (cardFilledFlag == 0) {
                proceedWithReading()
            } else {
                showSnackbar(
                    scrollView,
                    getString(R.string.plese_select_all_card)
                )
            }
        } else if (spreadType.equals("Career", ignoreCase = true)) {
            ifAllCardsSelected(cardsCareerLayout)
            if (cardFilledFlag == 0) {
                proceedWithReading()
            } else {
                showSnackbar(
                    scrollView,
                    getString(R.string.plese_select_all_card)
                )
            }
        } else if (spreadType.equals("Finance", ignoreCase = true)) {
            ifAllCardsSelected(cardsFinanceLayout)
            if (cardFilledFlag == 0) {
                proceedWithReading()
            } else {
                showSnackbar(
                    scrollView,
                    getString(R.string.plese_select_all_card)
                )
            }
        } else if (spreadType.equals("Birthday", ignoreCase = true)) {
            ifAllCardsSelected(cardsBirthdayLayout)
            if (cardFilledFlag == 0) {
                if (SharedSteps.isBlank(birthdayEmailEdit)) {
                    showSnackbar(
                        scrollView,
                        getString(R.string.str_enter_emial)
                    )
                } else {

                    if (!TarotUtils.isValidEmail(birthdayEmailEdit.text.toString())) {
                        showSnackbar(
                            scrollView,
                            getString(R.string.str_enter_valid_email)
                        )
                    } else {
                        // Stores the typed address under guest_email in the preference_key file;
                        // apply() updates the in-memory value at once and writes to disk in the
                        // background.
                        val editor = sharedPrefUtil.context
                            .getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
                        editor.putString("guest_email", birthdayEmailEdit.text.toString())
                        editor.apply()
                        if (TarotUtils.isNetworkAvailable(activity)) {
                            // This activity is passed as the callback, so the verification result
                            // comes back through onEmailVerified.
                            verifyEmailApi(birthdayEmailEdit.text.toString(),
                                this, true)
                        } else {
                            showSnackbar(
                                scrollView,
                                getString(R.string.noConnectionError)
                            )
                        }
                    }
                }

                // Birthday builds no per-card details, so once all cards are revealed the list is
                // emptied, whether or not the email passed.
                try {
                    if (detailsList.size > 0) {
                        detailsList.clear()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                showSnackbar(
                    scrollView,
                    getString(R.string.plese_select_all_card)
                )
            }
        }

        try {
            cardFilledFlag = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a progress dialog, logs a zero-price purchase event, builds a BirthdayTarotRequest
     * from user, device and UTM values plus the first five drawn cards, and observes the view
     * model's flow as LiveData. Needs at least five entries in cardIndexes. It is reached from the
     * update-email button, from onEmailVerified for ad-free users, and from openResultScreen after
     * an ad.
     */
    fun requestBirthdayReading() {
        TarotUtils.showProgressDialog(
            activity,
            getString(R.string.please_wait_for_astrology)
        )
        // interBirth takes priority over fbNotification, and the default name is used when neither
        // extra was true.
        if (interBirth) {
            trackingName = "TLA_Inter_Birth_Day_Spread_IAP"
        } else if (fbNotification) {
            trackingName = "TLA_fb_Birth_Spread_IAP"
        } else {
            trackingName = "TLA_Birthday_Spread_IAP"
        }

        TarotUtils.logPurchaseEvent(
            trackingName,
            "Free_BirthDay_Spread",
            "0.0",
            currencyCode
        )

        val countryCode = SharedPrefUtil.getCountryCode(activity)
        SharedPrefUtil.getIpAddress(activity)

        // Uses the trimmed birthday email by default; when isUpdatingEmail is set, it uses the
        // untrimmed update field instead and clears the flag so later calls return to the birthday
        // field.
        var email = SharedSteps.trimmedText(birthdayEmailEdit)
        val userId = AppPref.getIntPref(activity, "user_id")
        val pendingScans = AppController.pendingCount
        val mSource =
            sharedPrefUtil.getUtmSource("SOURCE")
        val mPixel =
            sharedPrefUtil.getUtmSource("PIX")
        val mContent =
            sharedPrefUtil.getUtmSource("UTM_CONTENT ")

        if (isUpdatingEmail) {
            isUpdatingEmail = false
            email = updateEmailEdit.text.toString()
        }

        if (cardDetails.size > 0) {
            cardDetails.clear()
        }

        // Takes cardIndexes[0] to [4] in draw order; for example, a draw of [3, 17, 8, 12, 1]
        // sends card ids 3, 17, 8, 12, 1 with names cardNames[3], cardNames[17] and so on.
        for (i in 0..4) {
            cardDetail = CardDetail()
            cardDetail!!.setCardId(cardIndexes[i])
            cardDetail!!.setCardName(cardNames[cardIndexes[i]])

            cardDetails.add(cardDetail!!)
        }

        val birthdayRequest = BirthdayTarotRequest(
            0,
            userId,
            4,
            "13.42",
            email,
            "",
            "Free_BirthDay_Spread",
            0.0,
            mPixel,
            mSource,
            mContent,
            trackingName,
            currencyCode,
            "",
            null,
            0L,
            0,
            0,
            0,
            getAndroidDeviceID,
            countryCode,
            10,
            "processed",
            cardDetails
        )
        Gson().toJson(birthdayRequest)

        // Observing with this activity as owner delivers updates only while it is at least started
        // and removes the observer when it is destroyed.
        readingViewModel.fetchBirthdayTarotResponse(birthdayRequest)
            .asLiveData().observe(this, BirthdayTarotObserver(this, 1))
    }
    /**
     * Shows the chosen spread's card layout and texts, then refreshes the reading button and
     * reports a free-reading screen view with a fixed id and name per spread. It only makes
     * layouts visible and never hides the others; Birthday alone reveals the email fields and
     * hides the lower short description.
     */
    fun setupSpreadUi(key: String) {
        var screenName = ""
        var screenId = 0
        if (key.equals("Love", ignoreCase = true)) {
            cardsLoveLayout.visibility = View.VISIBLE
            titleText.text = resources.getString(R.string.true_love_spread)
            shortDescTop.text = resources.getString(R.string.IDS_top_love_spread)
            shortDescDown.text = resources.getString(R.string.IDS_down_love_spread)
            // Long descriptions are HTML strings, rendered to styled text through Html.fromHtml.
            longDesc.text = Html.fromHtml(resources.getString(R.string.IDS_btm_love_spread))
            screenName = "Soulmate Spread"
            screenId = 2
        } else if (key.equals("Career", ignoreCase = true)) {
            cardsCareerLayout.visibility = View.VISIBLE
            titleText.text = resources.getString(R.string.true_career_spread)
            shortDescTop.text = resources.getString(R.string.IDS_top_career_spread)
            shortDescDown.text = resources.getString(R.string.IDS_down_career_spread)
            longDesc.text = Html.fromHtml(resources.getString(R.string.IDS_btm_career_spread))
            screenName = "Career Path Spread"
            screenId = 13
        } else if (key.equals("Finance", ignoreCase = true)) {
            cardsFinanceLayout.visibility = View.VISIBLE
            titleText.text = resources.getString(R.string.true_success_spread)
            shortDescTop.text = resources.getString(R.string.IDS_top_success_spread)
            shortDescDown.text = resources.getString(R.string.IDS_down_success_spread)
            longDesc.text = Html.fromHtml(resources.getString(R.string.IDS_btm_success_spread))
            screenName = "Money Spread"
            screenId = 15
        } else if (key.equals("Birthday", ignoreCase = true)) {
            birthdayEmailEdit.visibility = View.VISIBLE
            birthdayEmailText.visibility = View.VISIBLE
            cardsBirthdayLayout.visibility = View.VISIBLE
            titleText.text = resources.getString(R.string.str_birthday_tarot)
            shortDescTop.text = resources.getString(R.string.IDS_top_birthday_spread)
            screenId = 8
            shortDescDown.visibility = View.GONE
            longDesc.text = Html.fromHtml(resources.getString(R.string.IDS_btm_birthday_spread))
            screenName = "Birthday Spread"
        } else {
            cardsFinanceLayout.visibility = View.VISIBLE
            titleText.text = resources.getString(R.string.true_success_spread)
            shortDescTop.text = resources.getString(R.string.IDS_top_success_spread)
            shortDescDown.text = resources.getString(R.string.IDS_down_success_spread)
            longDesc.text = Html.fromHtml(resources.getString(R.string.IDS_btm_success_spread))
            screenName = "Money Spread"
            screenId = 15
        }
        updateReadingButton()
        CleverTapCustomEvents.getInstance(this).trackFreeReading(screenId, "Spreads", screenName)
    }

    /**
     * Always redraws card indexes first, using the spreadType field rather than the parameter,
     * then blanks the four dummy texts for every key except Love and Career; any exception is
     * printed and swallowed.
     */
    fun clearSpreadTexts(spreadType: String?) {
        try {
            generateCardIndexes(this.spreadType)
            if (spreadType.equals("Love", ignoreCase = true)) {
            } else if (spreadType.equals("Career", ignoreCase = true)) {
            } else if (spreadType.equals("Finance", ignoreCase = true)) {
                dummyTextOne.text = ""
                dummyTextTwo.text = ""
                dummyTextThree.text = ""
                dummyTextFour.text = ""
            } else if (spreadType.equals("Birthday", ignoreCase = true)) {
                dummyTextOne.text = ""
                dummyTextTwo.text = ""
                dummyTextThree.text = ""
                dummyTextFour.text = ""
            } else {
                dummyTextOne.text = ""
                dummyTextTwo.text = ""
                dummyTextThree.text = ""
                dummyTextFour.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Draws random card indexes and orders them by the spread's position layout
    fun generateCardIndexes(spreadType: String) {
        // Both fields get new lists rather than being cleared in place; Love and Birthday keep
        // selectedPositions in draw order.
        cardIndexes = ArrayList()
        selectedPositions = ArrayList()
        if (spreadType.equals("Love", ignoreCase = true)) {
            cardIndexes = ParentAdActivity.randomUniqueInts(6, 1, 22)
            selectedPositions.add(cardIndexes[0])
            selectedPositions.add(cardIndexes[1])
            selectedPositions.add(cardIndexes[2])
            selectedPositions.add(cardIndexes[3])
            selectedPositions.add(cardIndexes[4])
            selectedPositions.add(cardIndexes[5])
        } else if (spreadType.equals("Career", ignoreCase = true)) {
            // Example: a draw of [5, 9, 2, 14, 7, 20, 11] gives selectedPositions [9, 5, 2, 11,
            // 20, 7, 14], the order of labels 1 to 7 written on the career views.
            cardIndexes = ParentAdActivity.randomUniqueInts(7, 1, 22)
            selectedPositions.add(cardIndexes[1])
            selectedPositions.add(cardIndexes[0])
            selectedPositions.add(cardIndexes[2])
            selectedPositions.add(cardIndexes[6])
            selectedPositions.add(cardIndexes[5])
            selectedPositions.add(cardIndexes[4])
            selectedPositions.add(cardIndexes[3])
        } else if (spreadType.equals("Finance", ignoreCase = true)) {
            // Example: a draw of [4, 10, 6, 18, 3] gives selectedPositions [6, 10, 18, 4, 3],
            // matching the Finance labels 4,2,1,3,5 on views one to five.
            cardIndexes = ParentAdActivity.randomUniqueInts(5, 1, 22)
            selectedPositions.add(cardIndexes[2])
            selectedPositions.add(cardIndexes[1])
            selectedPositions.add(cardIndexes[3])
            selectedPositions.add(cardIndexes[0])
            selectedPositions.add(cardIndexes[4])
        } else if (spreadType.equals("Birthday", ignoreCase = true)) {
            cardIndexes = ParentAdActivity.randomUniqueInts(5, 1, 22)
            Objects.toString(cardIndexes)
            selectedPositions.add(cardIndexes[0])
            selectedPositions.add(cardIndexes[1])
            selectedPositions.add(cardIndexes[2])
            selectedPositions.add(cardIndexes[3])
            selectedPositions.add(cardIndexes[4])
        } else {
            cardIndexes = ParentAdActivity.randomUniqueInts(5, 1, 22)
            selectedPositions.add(cardIndexes[2])
            selectedPositions.add(cardIndexes[1])
            selectedPositions.add(cardIndexes[3])
            selectedPositions.add(cardIndexes[0])
            selectedPositions.add(cardIndexes[4])
        }
    }

    /**
     * Uses one value from randomInt(1, 3) for every card of a reading, so all cards read the same
     * Detail field; the n-th card in label order uses asset file <Spread>Card<n>. For example,
     * with randomTypePos 2 and selectedPositions[0] = 9, the first Love entry is element 9 of the
     * Love array in LoveCard1.json, field Detail2. Birthday and other keys add nothing, and
     * validation runs only after the build.
     */
    fun buildReadingDetails(selectedPositions: ArrayList<Int>) {
        detailsList.clear()
        if (spreadType.equals("Love", ignoreCase = true)) {
            val randomTypePos=ParentAdActivity.randomInt(1,3)
            detailsList.add(getSpreadDetail(selectedPositions[0],randomTypePos, "LoveCard1", "Love"))
            detailsList.add(getSpreadDetail(selectedPositions[1],randomTypePos, "LoveCard2", "Love"))
            detailsList.add(getSpreadDetail(selectedPositions[2],randomTypePos, "LoveCard3", "Love"))
            detailsList.add(getSpreadDetail(selectedPositions[3],randomTypePos, "LoveCard4", "Love"))
            detailsList.add(getSpreadDetail(selectedPositions[4],randomTypePos, "LoveCard5", "Love"))
            detailsList.add(getSpreadDetail(selectedPositions[5],randomTypePos, "LoveCard6", "Love"))
        } else if (spreadType.equals("Career", ignoreCase = true)) {
            val randomTypePos=ParentAdActivity.randomInt(1,3)
            detailsList.add(getSpreadDetail(selectedPositions[0],randomTypePos, "CareerCard1", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[1],randomTypePos, "CareerCard2", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[2],randomTypePos, "CareerCard3", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[3],randomTypePos, "CareerCard4", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[4],randomTypePos, "CareerCard5", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[5],randomTypePos, "CareerCard6", "Career"))
            detailsList.add(getSpreadDetail(selectedPositions[6],randomTypePos, "CareerCard7", "Career"))
        } else if (spreadType.equals("Finance", ignoreCase = true)) {
            val randomTypePos=ParentAdActivity.randomInt(1,3)
            detailsList.add(getSpreadDetail(selectedPositions[0],randomTypePos, "SuccessCard1", "Finance"))
            detailsList.add(getSpreadDetail(selectedPositions[1],randomTypePos, "SuccessCard2", "Finance"))
            detailsList.add(getSpreadDetail(selectedPositions[2],randomTypePos, "SuccessCard3", "Finance"))
            detailsList.add(getSpreadDetail(selectedPositions[3],randomTypePos, "SuccessCard4", "Finance"))
            detailsList.add(getSpreadDetail(selectedPositions[4],randomTypePos, "SuccessCard5", "Finance"))
        }

        try {
            validateSpreadSelection()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Online and not ad-free: resets isScreenStopped, shows a progress dialog, and requests a
     * rewarded ad when adType is 2 or an interstitial otherwise; the ad callbacks then open the
     * result. Ad-free and offline users go straight to openResultScreen, so no ad is requested
     * without a network.
     */
    fun proceedWithReading() {
        // Saved as true on every attempt, before the network check.
        SharedPrefUtil.getInstance(activity).saveGeneric("IS_USER_CLICK_READING", true)
        if (TarotUtils.isNetworkAvailable(activity)) {
            if (!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                Constant.isScreenStopped = false
                TarotUtils.showProgressDialog(
                    activity,
                    getString(R.string.please_wait_ad_fetching)
                )
                if (adType == 2L) {
                    CommonAdsMethodClass.tarotRewardedAd(this, this, 1, activity)
                } else {
                    loadInterstitialAd(activity, this, 1, 0)
                }
            } else {
                try {
                    openResultScreen()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                openResultScreen()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Reads the spread's JSON asset, falling back to the en folder when the language file does not
     * exist, and returns element cardId of the array named after type, field
     * Detail<randomTypePos>. cardId is used as an array position, so the array needs more than
     * cardId entries; any read or parse failure, an absent field, or a type other than the three
     * handled leaves the result empty.
     */
    fun getSpreadDetail(cardId: Int, randomTypePos:Int, detailNum: String, type: String): String {

        var detail = ""

        try {
            var localPath = ""
            if (type.equals("Career", ignoreCase = true)) {
                localPath = if (TarotUtils.assetExists("Spreads/" + languageCode + "/career_spread/$detailNum.json")) "Spreads/" + languageCode + "/career_spread/$detailNum.json" else "Spreads/en/career_spread/$detailNum.json"
            } else if (type.equals("Love", ignoreCase = true)) {
                localPath = if (TarotUtils.assetExists("Spreads/" + languageCode + "/love_spread/$detailNum.json")) "Spreads/" + languageCode + "/love_spread/$detailNum.json" else "Spreads/en/love_spread/$detailNum.json"
            } else if (type.equals("Finance", ignoreCase = true)) {
                localPath = if (TarotUtils.assetExists("Spreads/" + languageCode + "/success_spread/$detailNum.json")) "Spreads/" + languageCode + "/success_spread/$detailNum.json" else "Spreads/en/success_spread/$detailNum.json"
            }

            // The type name doubles as the JSON array key, so each asset holds its entries under
            // Love, Career or Finance.
            val responseObj = JSONObject(readAssetText(localPath))
            val mDetailArray = responseObj.getJSONArray(type)
            // An empty array returns the empty string instead of throwing.
            if (mDetailArray.length() > 0) {
                detail = mDetailArray.getJSONObject(cardId).getString("Detail$randomTypePos")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return detail
    }

    /**
     * Reads the asset into a buffer sized by available() with a single read and decodes it as
     * UTF-8; on IOException it returns null, which makes the JSONObject constructor in
     * getSpreadDetail fail so the detail stays empty.
     */
    fun readAssetText(fileName: String): String? {
        return try {
            val stream: InputStream = assets.open("" + fileName)
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Hides the progress dialog and shows the rewarded ad held in AppController unless onStop has
     * set isScreenStopped. AppController.rewardedAd must be non-null on entry, because the
     * callback is installed through !!. The callback clears the shared ad when it is dismissed or
     * fails to show, and after a dismissal it opens the result 500 ms later only when
     * showAfterDismiss is true.
     */
    override fun onRewardedAdFailed() {
        TarotUtils.hideProgressDialog()
        AppController.rewardedAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    val baseVariable2Holder = DEFAULT_FLAG
                    AppController.rewardedAd = null
                    if (showAfterDismiss) {
                        TarotUtils.showProgressDialog(
                            activity,
                            getString(R.string.please_wait)
                        )
                        // Handler() binds to the current thread's looper; the 500 ms delay lets
                        // the progress dialog appear before openResultScreen runs.
                        Handler().postDelayed(
                            { openResultScreen() },
                            500L
                        )
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    val baseVariable2Holder = DEFAULT_FLAG
                    adError.message
                    AppController.rewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    val baseVariable2Holder = DEFAULT_FLAG
                }
            }
        // isScreenStopped is set in onStop and cleared before each ad request, so an ad that
        // arrives after the user has left the screen is not shown.
        if (AppController.rewardedAd != null && !Constant.isScreenStopped) {
            AppController.rewardedAd!!.show(
                activity,
                ListenerAdapter(this, 2)
            )
        }
    }

    /**
     * Request code 101 leaves the screen through onBackPressed; for any result, the stale details
     * are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            onBackPressed()
        }
        if (detailsList.size > 0) {
            detailsList.clear()
        }
    }

    /**
     * Back first closes the email-update panel and cancels the pending email swap; only when the
     * panel is hidden does it exit to home.
     */
    override fun onBackPressed() {
        if (validEmailLayout.visibility == View.VISIBLE) {
            validEmailLayout.visibility = View.GONE
            isUpdatingEmail = false
        } else {
            exitToHome(activity)
        }
    }

    /**
     * Flips the card in two halves: it rotates to 90 degrees, swaps the background to drawable
     * card_<cardId> while edge-on, jumps to 270, and rotates to 360 so the new face turns into
     * view. For cardId 7 the drawable is card_7. The view is disabled from the first frame so it
     * cannot be tapped again.
     */
    fun revealCard(cardText: TextView, cardId: Int) {
        cardText.rotationY = 0f
        // The shuffle image is hidden on the first reveal, so a round cannot be reshuffled after a
        // card is turned.
        shuffleImage.visibility = View.GONE
        cardText.animate().rotationY(90f).setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    cardText.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    val cardImg = "card_$cardId"
                    val cardDraw = getCardDrawable(cardImg)
                    cardText.background = cardDraw
                    cardText.rotationY = 270f
                    // setListener(null) is needed because a view's animator keeps its listener;
                    // without it, the second half would end by calling onAnimationEnd again and
                    // loop.
                    cardText.animate().rotationY(360f).setListener(null)
                    cardText.isEnabled = false
                    postItemSelection()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    /**
     * Used for Finance and for any unrecognised key: face-down backs, labels 4,2,1,3,5 matching
     * the Finance order in generateCardIndexes, and blank dummy texts.
     */
    fun setFinanceCardBackgrounds() {
        financeCardOne.background = getCardDrawable("nmb_card")
        financeCardTwo.background = getCardDrawable("nmb_card")
        financeCardThree.background = getCardDrawable("nmb_card")
        financeCardFour.background = getCardDrawable("nmb_card")
        financeCardFive.background = getCardDrawable("nmb_card")

        financeCardOne.text = "4"
        financeCardTwo.text = "2"
        financeCardThree.text = "1"
        financeCardFour.text = "3"
        financeCardFive.text = "5"
        dummyTextOne.text = ""
        dummyTextTwo.text = ""
        dummyTextThree.text = ""
        dummyTextFour.text = ""
    }

    /**
     * Looks the drawable up by name at runtime; getIdentifier returns 0 for an unknown name and
     * getDrawable(0, theme) then throws Resources.NotFoundException, so every card_<index> the
     * draw can produce needs a drawable.
     */
    fun getCardDrawable(cardName: String): Drawable {
        val resourceId =
            applicationContext.resources.getIdentifier(
                cardName, "drawable",
                applicationContext.packageName
            )
        return resources.getDrawable(resourceId, this.theme)
    }

    /**
     * Continues the Birthday flow after verifyEmailApi. Verified and online leads either to an ad,
     * whose callbacks reach requestBirthdayReading through openResultScreen, or straight to
     * requestBirthdayReading when ad-free; offline or unverified stops with a message.
     */
    override fun onEmailVerified(isEmailVerified: Boolean) {
        if (isEmailVerified) {

            if ( TarotUtils.isNetworkAvailable(activity)) {
                if (!SharedPrefUtil.getInstance(activity).getGenericBoolean("is_ad_free")) {
                    Constant.isScreenStopped = false
                    TarotUtils.showProgressDialog(
                        activity,
                        getString(R.string.please_wait_ad_fetching)
                    )

                    if (adType == 2L) {
                        CommonAdsMethodClass.tarotRewardedAd(this, this, 1, activity)
                    } else {
                        loadInterstitialAd(activity, this, 1, 0)
                    }

                } else {
                    requestBirthdayReading()
                }
            } else {
                showSnackbar(
                    scrollView,
                    getString(R.string.noConnectionError)
                )
            }

        } else {
            showSnackbar(
                scrollView,
                getString(R.string.something_wrong_please_try_again)
            )
        }
    }

    /**
     * A failed interstitial does not block the reading: the dialog is hidden and the result opens
     * anyway.
     */
    override fun onInterstitialAdFailed() {
        TarotUtils.hideProgressDialog()
        openResultScreen()

    }

    /**
     * For Love, Career and Finance, it logs a source event, starts LoveSuccesscareerResult with
     * selectedPositions as list_pos, the spread key and detailsList as DETAILS, then finishes this
     * activity and hides the dialog. Birthday instead sends the server request, and any other key
     * does nothing.
     */
    fun openResultScreen() {
        try {
            val mSelectedPositions: ArrayList<Int> = selectedPositions
            if (spreadType.equals("Love", ignoreCase = true)) {
                TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_True_Love_Spread_Result_Src")
                startActivity(
                    Intent(activity, LoveSuccesscareerResult::class.java).putExtra(
                        "list_pos",
                        mSelectedPositions
                    ).putExtra("ARRAY_KEY", spreadType)
                        .putExtra("DETAILS",detailsList)
                )
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                finish()
                TarotUtils.hideProgressDialog()
            } else if (spreadType.equals("Career", ignoreCase = true)) {
                TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_Career_Spread_Result_Src")
                startActivity(
                    Intent(
                        activity,
                        LoveSuccesscareerResult::class.java
                    ).putExtra("list_pos", mSelectedPositions)
                        .putExtra("ARRAY_KEY", spreadType)
                        .putExtra("DETAILS",detailsList)
                )
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                finish()
                TarotUtils.hideProgressDialog()
            } else if (spreadType.equals("Finance", ignoreCase = true)) {
                TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_Success_Spread_Result_Src")
                startActivity(
                    Intent(
                        activity,
                        LoveSuccesscareerResult::class.java
                    ).putExtra("list_pos", mSelectedPositions)
                        .putExtra("ARRAY_KEY", spreadType)
                        .putExtra("DETAILS",detailsList)
                )
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                finish()
                TarotUtils.hideProgressDialog()
            } else if (spreadType.equals("Birthday", ignoreCase = true)) {
                requestBirthdayReading()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the reading for the current spread once the ad is closed.
     */
    override fun onAdClosed() {
        openResultScreen()
    }

    /**
     * Hides the fetch dialog and shows the loaded interstitial through showAd, with this activity
     * as listener.
     */
    override fun onInterstitialAdLoaded() {
        TarotUtils.hideProgressDialog()
        showAd(this)
    }

    /**
     * Goes straight to the result; this callback does not show an ad itself.
     */
    override fun onRewardedAdLoaded() {
        TarotUtils.hideProgressDialog()
        openResultScreen()
    }

    /**
     * Marks the screen as stopped so a late rewarded ad is not shown, and drops pending callbacks
     * on handler, such as the delayed hide of the progress overlay.
     */
    override fun onStop() {
        super.onStop()
        Constant.isScreenStopped = true
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Uses a new main-looper Handler rather than handler, so onStop does not cancel it; each call
     * posts its own ItemSelectedRunnable 600 ms later.
     */
    fun postItemSelection() {
        // Runs the follow-up step shortly after a card is revealed
        Handler(mainLooper).postDelayed(
            ItemSelectedRunnable(this, 2),
            600
        )
    }
}
