/*
 * Shows a kundali match result inside MatchCalrolixResultActivity and a list of recommended
 * experts beneath it. onCreateView binds the layout, takes the host activity and its match data,
 * and wires the click listeners. onStart fills in names, manglik status, the summed points and a
 * verdict, then builds the adapter. It either reuses a cached expert response or requests one
 * through the activity's view model, and in both cases updateCardList feeds topExperts and
 * adapterValues to that adapter. Tapping an expert card runs onInitiateChat, which needs config
 * from a successful update; the share button renders the result view to a JPEG and sends it
 * through a chooser.
 */
package com.valmedor.calrolix.kundlifragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.lifecycle.Observer
import com.syradex.dashakundli.databinding.FragmentResultBinding
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikActivity
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.model.KM
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.support.CommonHelpers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

@AndroidEntryPoint
class ResultFrag : Hilt_ResultFrag(), View.OnClickListener, InitiateChatPsychicCardList,
    InitiateVideoPsychicCardList {
    val TAG = ResultFrag::class.simpleName
    val matchTitle = "Kundali Match"
    /**
     * Holds one display entry per non-null expert in topExperts, in the same order;
     * populateAdapterValues rebuilds it and the adapter reads it alongside topExperts.
     */
    val adapterValues = ArrayList<PsychicAdapterValue?>()
    /**
     * Capped copy of the cached free-service expert list; it is the same list object handed to the
     * adapter, so it is cleared and refilled in place rather than replaced.
     */
    val topExperts = ArrayList<Items?>()
    val firebaseUtil = PsychicFirebaseDatabaseUtil()
    /**
     * Any emitted value that is not a GetPsychicCardListAsyncResponse is ignored; a matching one
     * is passed to updateCardList and its result code is dropped.
     */
    val expertListObserver = Observer<Any?> { result ->
        (result as? GetPsychicCardListAsyncResponse)?.let { updateCardList(it) }
    }
    internal var adapter: RecommendedPsychicAdapter? = null
    /**
     * Assigned only when updateCardList gets past its item checks, so a chat started before that
     * throws UninitializedPropertyAccessException when checkBalance reads it.
     */
    internal lateinit var config: Config
    internal lateinit var binding: FragmentResultBinding
    internal lateinit var activityInstance: MatchCalrolixResultActivity
    /**
     * Sum of MatchedPoints over all guna details, recomputed from zero on every onStart and shown
     * out of 36.
     */
    internal var matchScore = 0.0f
    internal var sharedPrefUtil: SharedPrefUtil? = null
    internal lateinit var calrolixModel : KM
    /**
     * Set by onInitiateChat and reused inside its balance-check callback.
     */
    internal lateinit var psyModelCard: Items

    /**
     * The view must already be laid out; a zero width or height makes createBitmap throw
     * IllegalArgumentException.
     */
    private fun viewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves the chosen expert, then sends a logged-out user to login, or tracks the pick and runs
     * a balance check before opening the chat intake screen.
     */
    override fun onInitiateChat(value: Items) {
        psyModelCard = value

        // The chosen expert is kept in preferences as JSON whether or not the user is logged in.
        AppPref.putStringPref(
            activityInstance,
            "psy_module",
            Gson().toJson(psyModelCard)
        )

        // A null userInfo on the host activity counts as not logged in.
        if (activityInstance.userInfo == null) {
            try {
                val logger = AppController.getInstance().logger
                Logger.writeReleaseLog(
                    TAG,
                    "user is not logged in and navigate to login activity"
                )
            } catch (e: Exception) {
                e.message
            }

            // The login intent carries the expert JSON so the chat can resume after login.
            val intent = TarotUtils.getLoginIntent(requireActivity())
            intent.putExtra("psy_model", Gson().toJson(psyModelCard))
            startActivity(intent)
        } else {
            val mTrackingEventManager = activityInstance.cleverTapTrackingEvent
            mTrackingEventManager?.trackExpertSelected(
                value,
                OperationType.CHAT.value,
                matchTitle,
                value.ost
            )

            // The intent is built before the balance check, but its psy_model extra is overwritten
            // in the callback.
            val tempIntent = Intent(activityInstance, EvneVikActivity::class.java)
                .putExtra(
                    "psy_model",
                Gson().toJson(psyModelCard)
            )
                .putExtra("extra_intake_from", 1771)
                .putExtra("extra_operation_type_for_intake", OperationType.CHAT.value)

            // checkBalance reports back through onCheckComplete; only then is the intake screen
            // started.
            UserBlockCheck(requireActivity(),
                object : UserBlockCheck.UserBlockCheckListener {
                    // A positive chatChr replaces the card's chchr, so the extra is serialized
                    // again; zero or a negative value keeps the card's own rate.
                    override fun onCheckComplete(chatChr: Float) {
                        if (chatChr > 0) psyModelCard.chchr = chatChr
                        tempIntent.putExtra(
                            "psy_model",
                            Gson().toJson(psyModelCard)
                        )
                        startActivity(tempIntent)
                    }
                }).checkBalance(
                value.eid.toInt(),
                psyModelCard,
                1,
                FromNavigation.FromBlockCheckChat.value.toInt(),
                OperationType.CHAT.value,
                config
            )

        }
    }

    /**
     * 0 and 1 both count as non-manglik; null and every other value show manglik.
     */
    fun getManglikText(manglik: Int?) = when (manglik) {
        0, 1 -> {
            activityInstance.getString(R.string.str_non_manglik)
        }

        else -> {
            activityInstance.getString(R.string.str_manglik)
        }
    }

    override fun onInitiateVideo(model: Items) {

    }

    // Returns 0 when the expert list could be shown, 1 otherwise.
    fun updateCardList(response: GetPsychicCardListAsyncResponse): Int {

        // The lambda parameter shadows the firebaseUtil field but refers to the same object.
        firebaseUtil.let { firebaseUtil ->

            try {

                // Progress views are hidden and the list shown before the item checks, so an empty
                // response still leaves the list visible.
                binding.llPbTopAstro.visibility = View.GONE
                binding.pbTopAstro.visibility = View.GONE
                binding.topListAstro.visibility = View.VISIBLE

                // Either a null or an empty item list reports failure with 1 and leaves
                // topExperts, config and the adapter values untouched.
                if (response.card.items == null) return 1
                if (response.card.items.isEmpty()) return 1
                // A null required config value throws NullPointerException here, which the catch
                // turns into a return of 1.
                ensureResponseFields(response)
                // Old per-expert listeners go before the list is rebuilt; populateAdapterValues
                // removes them again before registering.
                firebaseUtil.removeAllListeners()
            } catch (e: Exception) {
                e.printStackTrace()
                return 1
            }

            try {

                topExperts.let { topExperts ->

                    topExperts.clear()

                    val SINGLE_PSYCHIC_FETCH_COUNT = 10

                    // For example, 5 cached experts give start 0 and end 5, so subList(0, 5) is
                    // copied. 20 experts cap end at 10. An empty cache gives -1 and 0, and
                    // nothing is added.
                    val start = if (BaseActivity.topExpertsListForFreeService!!.size > 0) 0 else -1
                    var end = BaseActivity.topExpertsListForFreeService!!.size
                    // The displayed list is capped at ten entries from the cached list, not at the
                    // response's own items.
                    end = if (end > SINGLE_PSYCHIC_FETCH_COUNT) SINGLE_PSYCHIC_FETCH_COUNT else end

                    // With no cached experts, refreshCardList is skipped, but config and adapter
                    // values are still updated.
                    if (start != -1) {
                        topExperts.addAll(
                            BaseActivity.topExpertsListForFreeService!!.subList(
                                start, end
                            )
                        )
                        firebaseUtil.refreshCardList(topExperts)
                    }

                    // The response supplies config for chat balance checks and the image path for
                    // each expert.
                    config = response.config

                    // Must run after topExperts is refilled, since it builds one value per expert
                    // in that list.
                    populateAdapterValues(response)

                    try {
                        // Redraws every row, because both lists were replaced wholesale.
                        adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return 0

                }
            } catch (e: Exception) {
                e.printStackTrace()
                return 1
            }
        }
    }

    /**
     * Builds a display entry for each expert in topExperts, with an image URL, a shown rate and an
     * optional second rate, and registers each expert for live updates when that is enabled.
     */
    fun populateAdapterValues(response: GetPsychicCardListAsyncResponse) {
        // These throw NullPointerException when the image store path or sharedPrefUtil is missing;
        // updateCardList's outer catch then returns 1.
        val expertImageStore = response.config.eipx!!
        val cdnPrefix = sharedPrefUtil!!.getGenericString("CDN_PREFIX")
        val isListening = Utils.isExpertListListenerEnabled()

        // adapterValues is rebuilt from scratch, and listeners are reset so none is registered
        // twice.
        adapterValues.clear()
        firebaseUtil.removeAllListeners()

        for (item in topExperts) {
            item?.let {

                if (isListening) firebaseUtil.registerPsychicForListeners(it, adapter)
                val adapterValue = PsychicAdapterValue()

                // Under this offer type, both fm and clfm on the expert are zeroed before display.
                if (Constants.previousOfferType
                    == OfferType.GarlaNixOffer.value
                ) {
                    it.fm = 0
                    it.clfm = 0
                }

                // ifree is forced to 0 here, so the later ifree check always passes.
                it.ifree = 0
                // A blank ep leaves detail unset; otherwise the URL is CDN prefix, then the image
                // store path, then ep.
                if (it.ep.trim().toString().length > 0) {
                    adapterValue.detail = cdnPrefix + expertImageStore + it.ep
                }

                // Discounted experts show their base rate, the others their current rate
                val rate = if ((item.dnt ?: 0.0) > 0 || (item.overrideRateFactor ?: 0.0) > 0) item.brt ?: 0.0 else item.crt ?: 0.0
                // Example: dnt 20, brt 30 and crt 24 give a description of 30 and a subtitle of
                // 24; with no discount and no override factor, only crt 24 is shown.
                adapterValue.description =
                    StringUtils.formatCurrency(requireActivity(), rate)

                // A subtitle appears only when a discount or a positive override factor is
                // present; missing values count as 0.0.
                if ((item.dnt ?: 0.0) > 0 || (item.overrideRateFactor ?: 0.0) > 0) {
                    if (item.ifree == 0) {
                        val text = StringUtils.formatCurrency(
                            requireActivity(),
                            item.crt ?: 0.0
                        )
                        adapterValue.subtitle = text
                    }
                }
                adapterValues.add(adapterValue)
            }
        }

    }

    // Only checks that the config carries the values the adapter relies on.
    fun ensureResponseFields(response: GetPsychicCardListAsyncResponse) {
        // With no adapter, nothing is checked; otherwise each of the four config values must be
        // non-null or NullPointerException is thrown.
        if (adapter != null) {
            if (adapter != null) response.config.eipx!!
            if (adapter != null) response.config.uc!!
            if (adapter != null) response.config.cusybl!!
            if (adapter != null) response.config.ucr!!
        }
    }

    /**
     * Each id is tested on its own; a view matching none does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_calrolix_b) {
            openJanamCalrolix(activityInstance.boyDetail)
        }
        if (v.id == R.id.btn_calrolix_g) {
            openJanamCalrolix(activityInstance.girlDetail)
        }
        if (v.id == R.id.ll_share) {
            // Sharing needs both a connection and the calrolix AppController being active. Otherwise
            // the no-internet dialog is shown.
            if (com.valmedor.calrolix.Constants.isInternetAvailable(activityInstance) && com.valmedor.calrolix.custom.AppController.active) {

                // The timestamp names the file, so shares made in different seconds never
                // overwrite each other.
                val timeStamp = DateFormat.format("yyyy-MM-dd_hh:mm:ss", Date())
                try {
                    var rootPath = activityInstance.filesDir.absolutePath
                    try {
                        // Prefers the app's external documents directory when storage is mounted,
                        // and falls back to internal files on a null directory or an exception.
                        rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            activityInstance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath ?: activityInstance.filesDir.absolutePath
                        } else {
                            activityInstance.filesDir.absolutePath
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Example name: Match_Kundali_img-<timestamp>.jpeg under the chosen root.
                    val path = rootPath + "/" + "Match_Kundali_img-" + timeStamp + ".jpeg"
                    // Captures the screenshot container as it is currently drawn.
                    val bitmap = viewToBitmap(binding.llScreenshotView)
                    val imageFile = File(path)
                    val fout = FileOutputStream(imageFile)
                    // JPEG at quality 50; only IOException is caught, so other failures propagate.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fout)
                    fout.flush()
                    fout.close()
                    shareImage(imageFile)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                // The title is empty; only the no-internet text is shown.
                val alert = CustomMessageAlertDialog(activityInstance)
                val desc = activityInstance.getString(R.string.no_internet_desc)
                val title = ""
                alert.showMessageDialog(title, desc)
            }
        }
        if (v.id == R.id.tv_view) {
            // Both branches open the chat feature and differ only in the log text; a click that
            // comes too soon is dropped.
            val countryCode = SharedPrefUtil(context).getGenericString("COUNTRY_CODE")
            if (countryCode == "IN") {
                val logger = AppController.getInstance().logger
                Logger.writeDebugLog(TAG, "Floating type Talk with Astrologer clicked")
                if (CheckButtonClick.isClickTooSoon()) return
                activityInstance.openExpertFeature(ExpertFeatureType.CHAT.value)
            } else {

                val logger = AppController.getInstance().logger
                Logger.writeDebugLog(TAG, "Chat with Astrologer clicked")
                if (CheckButtonClick.isClickTooSoon()) return
                activityInstance.openExpertFeature(ExpertFeatureType.CHAT.value)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.fragment_result, container, false)
        return view.let {
            binding = FragmentResultBinding.bind(
                it
            )
            // The host must be MatchCalrolixResultActivity, or this cast throws ClassCastException.
            activityInstance = requireActivity() as MatchCalrolixResultActivity
            binding.btnCalrolixB.setOnClickListener(this)
            binding.btnCalrolixG.setOnClickListener(this)
            activityInstance.calrolixUtil.shareLayout?.setOnClickListener(this)
            binding.tvView.setOnClickListener(this)
            // Preferences set up here are used by populateAdapterValues for the CDN prefix.
            sharedPrefUtil = SharedPrefUtil(getActivity())
            // Match data is read once per view; onStart renders from it.
            calrolixModel = activityInstance.matchData
            binding.root
        }
    }

    /**
     * Redraws the whole result each time the fragment starts, then reuses or requests the expert
     * list and observes later results.
     */
    override fun onStart() {
        super.onStart()

        binding.tvBoyName.text = calrolixModel.bName
        binding.tvGirlName.text = calrolixModel.gName
        binding.tvMangalDoshaB.text = getManglikText(calrolixModel.mangalDosh_B)
        binding.tvMangalDoshaG.text = getManglikText(calrolixModel.mangalDosh_G)

        // A null MatchedPoints on any detail throws NullPointerException here.
        matchScore = 0f
        for (kundaliMilanDetail in calrolixModel.kundaliMilanDetails) {
            matchScore += kundaliMilanDetail.MatchedPoints!!;
        }
        // Example: 28.0 gives 2800 % 100 == 0, so the integer 28 goes through prependInt with
        // "/36"; 24.5 gives 2450 % 100 == 50 and shows "24.5/36".
        val matchText = if ((matchScore * 100).toInt() % 100 == 0) {
            CommonHelpers.prependInt(matchScore.toInt(), "/36")
        } else {
            matchScore.toString() + "/36"
        }

        binding.tvMatchPoints.text = matchText


        // Counts up to four conditions: equal manglik values, a total of at least 18, Bhakuta
        // points of 7 and Nadi points of 8.
        var matchCount = 0
        var bhakutaPoints = 0f;
        var nadiPoints = 0f;
        // If a guna name appears more than once, the last match wins; a missing guna leaves 0.
        for (detail in calrolixModel.kundaliMilanDetails) {
            if (detail.Guna?.Name == "Bhakuta") {
                bhakutaPoints = detail.MatchedPoints!!
            }
            if (detail.Guna?.Name == "Nadi") {
                nadiPoints = detail.MatchedPoints!!
            }
        }

        // Equal manglik values count even when both are null.
        if (calrolixModel.mangalDosh_B == calrolixModel.mangalDosh_G) {
            matchCount++
        }
        if (matchScore >= 18) {
            matchCount++
        }
        if (bhakutaPoints.toInt() == 7) {
            matchCount++
        }
        if (nadiPoints.toInt() == 8) {
            matchCount++
        }

        // A count of 0 matches no branch, so both description views keep their layout text.
        when (matchCount) {
            1 -> {
                binding.tvDescriptionTop.text = activityInstance.getString(R.string.IDS_CALROLIX_MATHCH_NOT_PREFER)
                val first = getString(R.string.ID_MTCH_1)
                val second = activityInstance.getString(R.string.str_consult_an_astrologer)
                setAstroString(ExpertFeatureType.CHAT.value, first, second)
            }

            2 -> {
                binding.tvDescriptionTop.text = activityInstance.getString(R.string.IDS_CALROLIX_MATHCH_PREFER)
                val first = getString(R.string.ID_MTCH_2)
                val second = activityInstance.getString(R.string.str_consult_an_astrologer)
                setAstroString(ExpertFeatureType.CHAT.value, first, second)
            }

            3 -> {
                binding.tvDescriptionTop.text = activityInstance.getString(R.string.IDS_CALROLIX_MATHCH_PREFER)
                val first = getString(R.string.ID_MTCH_3)
                val second = activityInstance.getString(R.string.str_consult_an_astrologer)
                setAstroString(ExpertFeatureType.CHAT.value, first, second)
            }

            4 -> {
                binding.tvDescriptionTop.text = activityInstance.getString(R.string.IDS_CALROLIX_MATHCH_PREFER)
                val first = getString(R.string.ID_MTCH_4)
                val second = activityInstance.getString(R.string.str_talk_to_an_astrologer)
                setAstroString(ExpertFeatureType.CALL.value, first, second)
            }
        }

        // The result is made visible only after all texts are set.
        binding.llResult.visibility = View.VISIBLE

        try {
            if (getActivity() != null) {
                // The adapter holds topExperts and adapterValues by reference; later updates only
                // refill those lists.
                adapter = RecommendedPsychicAdapter(
                    activityInstance,
                    topExperts,
                    adapterValues, this, this
                )
                // The cast throws ClassCastException if the list's animator is not a
                // SimpleItemAnimator; the outer catch swallows it, so the adapter stays unset.
                val itemAnimator = binding.topListAstro.itemAnimator
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                    false

                try {
                    binding.topListAstro.adapter = adapter
                } catch (ex: Exception) {
                    ex.message
                }
            }
        } catch (ex: Exception) {
            ex.message
        }

        // A request is sent only when there is no cached response or updating from it returned 1.
        if (!(BaseActivity.topExpertsResponse != null
                    && updateCardList(BaseActivity.topExpertsResponse!!) == 0)
        ) {
            // pendingSave takes the stored IS_TEST_USER flag, and the request carries it in that
            // position.
            activityInstance.pendingSave = activityInstance.getSharedPreferences("Dashaspeaks", 0)
                .getBoolean("IS_TEST_USER", false)
            val userId = activityInstance.getSharedPreferences(
                "Dashaspeaks"
                , Context.MODE_PRIVATE
            ).getInt("user_id", 0)
            val cultureCode = activityInstance.sharedPrefUtil!!.getGenericInt("CULTURE_CODE")
            val request =
                GetPsychicCardListAsyncRequest(
                    0,
                    activityInstance
                        .initialTab, activityInstance.resultLimit, activityInstance.pendingSave, userId,
                    cultureCode, "", false,
                    ExpertFeatureType.CHAT.value, activityInstance.referInfoAndTracking.getUtmSource(),
                    isAi = activityInstance
                        .sharedPrefUtil.getGenericBoolean("IS_AI_CHAT_ENABLED")
                )
            // The answer arrives through psychicCardListResult and goes to expertListObserver.
            activityInstance.apiViewModelDasha.psychicCardListAsyncResponse(request)
        }
        // Observed with the view lifecycle, so delivery stops when the view is destroyed.
        activityInstance.apiViewModelDasha.psychicCardListResult
            .observe(
                getViewLifecycleOwner(),
                expertListObserver
            )

    }

    override fun onStop() {
        // onStart attaches the listeners again through updateCardList.
        firebaseUtil.removeAllListeners()
        super.onStop()
    }

    /**
     * Precondition: linkText must occur in text; otherwise startIndex is -1 and setSpan throws
     * IndexOutOfBoundsException. Only the first occurrence is styled.
     */
    fun setAstroString(featureType: Int, text: String, linkText: String) {
        val spanString = SpannableString(text)
        val startIndex = text.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        spanString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_INTERMEDIATE
        )
        val color = ContextCompat.getColor(
            activityInstance
            ,
            R.color.text_color
        )
        spanString.setSpan(
            ForegroundColorSpan(color), startIndex,
            endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Tapping the span opens the given feature type: chat for counts 1 to 3, call for 4.
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activityInstance.openExpertFeature(featureType)
            }
        }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDescriptionBottom.text = spanString
        // Without LinkMovementMethod, taps on the ClickableSpan would not be delivered.
        binding.tvDescriptionBottom.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Wraps the saved screenshot in a FileProvider URI and offers it with a share message through
     * a system chooser.
     */
    fun shareImage(file: File) {
        val uri: Uri =
            FileProvider.getUriForFile(
                activityInstance
                ,
                "com.valmedor.android.fileprovider", file
            )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        var message = getString(R.string.ID_SHARE_FREE_MATHCK)
        // The @url placeholder in the message becomes a share link ending in the match's
        // transactionId.
        message = message.replace(
            "@url",
            "https://astro-share.example/astrology/kundali-milan-transaction/" + calrolixModel.transactionId
        )
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Kundali Milan")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        val chooser = Intent.createChooser(intent, null)
        // Each activity the chooser resolves to gets read and write access to the URI.
        val resInfoList = activityInstance.packageManager.queryIntentActivities(
                chooser,
                PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            activityInstance.grantUriPermission(
                packageName, uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        startActivity(chooser)
    }
    /**
     * Opens the single-chart result for one partner when online; otherwise it shows the
     * no-internet dialog.
     */
    fun openJanamCalrolix(models: CalrolixDetailModel) {
        if (com.valmedor.calrolix.Constants.isInternetAvailable(activityInstance)) {
            val resultIntent = Intent(activityInstance, JanamCalrolixResultActivity::class.java)
            // Tells the result screen not to save this record.
            resultIntent.putExtra("SaveRecord", false)
            resultIntent.putExtra("userDetails", models)
            startActivity(resultIntent)
            activityInstance.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            val alert = CustomMessageAlertDialog(activityInstance)
            val title = ""
            val desc = activityInstance.getString(R.string.no_internet_desc)
            alert.showMessageDialog(title, desc)
        }
    }

}
