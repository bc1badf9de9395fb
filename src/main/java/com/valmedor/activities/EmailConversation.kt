/*
 * Shows one email conversation in a RecyclerView and lets the user reply and pay for offers posted
 * in it. onCreate resolves the chain id from the launching intent, starts a background lookup that
 * builds the adapter, and calls loadEmailChain, which asks ApiViewModel for page pageNumber and
 * hands the result to mailsObserver. Scrolling to the last row requests the next page, and its
 * mails are inserted ahead of the rows already shown, while broadcast emails and sent replies are
 * appended at the end. Each observer first checks AppController.pendingCount, so an Unauthorized
 * status refreshes the token and retries. selectedOffer and selectedPosition carry a purchase from
 * hireOffer, through the wallet screen or confirmation dialog, to hireObserver.
 */
package com.valmedor.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.communication.dialog.CustomConfirmationDialog
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.EmailDetailResponse
import com.valmedor.model.response.EmailDetailViewModel
import com.valmedor.model.response.EmailNotificationData
import com.valmedor.model.response.EmailViewModel
import com.valmedor.model.response.HireTransactionViewModel
import com.valmedor.model.response.Mails
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.EmailConversationAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick

class EmailConversation : BaseActivity(), EmailConversationAdapter.OnItemClick {

    /**
     * The broadcast carries a single email id. The fetched email is appended to mails by
     * emailObserver.
     */
    val emailChainReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            if (intent == null)
                return
            val action = intent.action

            if (action == "email_chain_action") {
                // A missing email_id extra yields 0, and that value is still passed to
                // getEmailChain.
                val emailId = intent.getLongExtra("email_id", 0)
                apiViewModel!!.getEmailChain(emailId)
                if (apiViewModel!!.emailChainLiveData.hasObservers()) {
                    // existing observers stay registered
                }
                // LiveData ignores a repeat observe call with the same observer and owner, so each
                // broadcast re-registers emailObserver without stacking duplicates; delivery
                // happens only while this activity is at least started.
                apiViewModel!!.emailChainLiveData.observe(this@EmailConversation, emailObserver as Observer<Any>)
            }

        }
    }

    var prefUtil: SharedPrefUtil? = null
    var apiViewModel: ApiViewModel? = null
    /**
     * Set once in onCreate from either the email_chain_id or the data extra; it stays 0 when
     * neither is present and is sent to every request as is.
     */
    var emailChainId: Long = 0
    var subjectView: TextView? = null
    lateinit var conversationList: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: EmailConversationAdapter
    var replyButton: TextView? = null
    var selectedOffer: PsychicOfferViewModel? = null

    var emailDetailViewModel: EmailDetailViewModel? = null
    /**
     * Filled only by emailDetailObserver; the adapter is given mails, not this list.
     */
    val emails = ArrayList<EmailViewModel>()

    /**
     * Index into mails of the row whose offer is being bought; hireObserver marks that row after a
     * successful purchase.
     */
    var selectedPosition: Int = 0

    /**
     * Holds the first page response from mailsObserver, and later pages never replace it.
     * onReplyClick and hireOffer read its fields with !!, so they rely on the first page having
     * arrived.
     */
    var emailDetailResponse: EmailDetailResponse? = null
    /**
     * List assigned to adapter.mails. Pages are inserted at the front, while broadcast emails and
     * replies go to the end.
     */
    val mails = ArrayList<Mails>()
    /**
     * Next page to request, starting at 1; the page observers increment it only after a non-empty
     * page.
     */
    var pageNumber = 1
    /**
     * Set by the scroll listener when it requests a page and cleared only after a non-empty page.
     * An empty page leaves it true, so scrolling requests nothing more.
     */
    var loadingMore = false

    /**
     * Read only on the email_chain_id path. When true, the reply button stays hidden, an error
     * text is shown and onReplyClick does nothing.
     */
    var isBlockedUser = false

    val emailObserver: Observer<EmailViewModel?> = Observer { emailViewModel ->
        if (emailViewModel != null) {
            // Appended at the end, unlike paged results, which are prepended.
            // Copied through Gson: body, bdy and attachments are lateinit and unset when absent.
            mails.add(Gson().fromJson(Gson().toJson(emailViewModel), Mails::class.java))
            try {
                // The adapter is lateinit and built in the GetFromLocalDb callback. If an email
                // arrives first, this access throws and the catch swallows it; the row still shows
                // once that callback attaches the adapter with this list.
                adapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Pages through getEmailsChain into the emails list, with the same first-response and prepend
     * rules as mailsObserver. Because the property is lazy, it is built on first access, and the
     * retry in onCall hands this same instance back to observe.
     */
    val emailDetailObserver: Observer<EmailDetailViewModel?> by lazy { Observer { detailViewModel ->

        if (AppController.pendingCount==StatusCode.Unauthorized.getValue()) {
            val mAccessTokenStatus = AccessTokenStatus(this)
            val proceed: AccessTokenStatus.Proceed = object : AccessTokenStatus.Proceed {
                override fun onCall() {
                    dialog.showLoader()
                    apiViewModel?.getEmailsChain(emailChainId, pageNumber)
                    try {
                        if (apiViewModel?.emailsChainLiveData!!.hasObservers()) {
                            // existing observers stay registered
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    apiViewModel?.emailsChainLiveData!!.observe(this@EmailConversation, this@EmailConversation.emailDetailObserver as Observer<Any>)
                }

                override fun expired() {
                    userInfo?.let { MainActivity.logOut(it.user.userId,this@EmailConversation) }

                }
            }
            mAccessTokenStatus.refreshToken(proceed)

        } else {
            detailViewModel?.let {
                try {
                    // Only the first response sets the subject and the other party's name and
                    // picture on the adapter.
                    if (emailDetailViewModel == null) {
                        emailDetailViewModel = it
                        subjectView!!.text = getString(R.string.subject_message, it.summary.subject)
                        subjectView!!.visibility = View.VISIBLE
                        adapter.otherName = emailDetailViewModel!!.summary.user.displayName
                        adapter.otherImagePath = emailDetailViewModel!!.summary.user.picture
                    }
                    replyButton!!.visibility = if (isBlockedUser) View.GONE else View.VISIBLE
                    // The null check reads the stored first response, but the size check reads the
                    // current one. The early return still runs the finally block, so the loader
                    // hides while loadingMore and pageNumber stay unchanged.
                    if (emailDetailViewModel!!.mails == null || it.mails.size == 0) {
                        return@Observer
                    }
                    val fetchedData = it.mails
                    for (i in fetchedData.indices) {
                        emails.add(i, fetchedData[i])
                    }
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (emails.size <= 10)
                        layoutManager.scrollToPositionWithOffset(emails.size - 1, DEFAULT_VALUE)
                    loadingMore = false
                    pageNumber++
                } finally {
                    dialog.hideLoader()
                }
              } ?: dialog.hideLoader()
        }


    } }

    /**
     * Requests page pageNumber and attaches mailsObserver; the loader shown here is hidden in that
     * observer's finally block or its null branch. pageNumber advances only in the observer, so a
     * second call before a response arrives asks for the same page again.
     */
    public fun loadEmailChain(){
        dialog.showLoader()
        apiViewModel!!.getEmailsChainOptimized(emailChainId, pageNumber)
        try {
            if (apiViewModel!!.emailsChainOptimizedLiveData.hasObservers()) {
                // existing observers stay registered
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Re-observing with the same observer and owner is a no-op in LiveData, so repeated calls
        // keep a single registration.
        apiViewModel!!.emailsChainOptimizedLiveData.observe(this@EmailConversation, mailsObserver as Observer<Any>)
    }

    val mailsObserver: Observer<EmailDetailResponse?> = Observer { response ->
        if (AppController.pendingCount==StatusCode.Unauthorized.getValue()) {
            val mAccessTokenStatus = AccessTokenStatus(this)
            val proceed: AccessTokenStatus.Proceed = object : AccessTokenStatus.Proceed {
                override fun onCall() {
                    loadEmailChain()
                }

                override fun expired() {
                    userInfo?.let { MainActivity.logOut(it.user.userId,this@EmailConversation) }

                }
            }
            mAccessTokenStatus.refreshToken(proceed)

        } else {
            response?.let {
                try {
                    // Only the first response is stored; a null subject hides the subject line
                    // rather than showing an empty label.
                    if (emailDetailResponse == null) {
                        emailDetailResponse = it
                        it.subject?.let {
                            subjectView!!.visibility = View.VISIBLE
                            subjectView!!.text = getString(R.string.subject_message, it)
                        } ?: run {
                            subjectView!!.visibility = View.GONE
                        }
                        // The adapter may not exist yet. The GetFromLocalDb callback copies
                        // displayName and img from emailDetailResponse itself, so whichever of the
                        // two finishes second sets the names.
                        if (::adapter.isInitialized) {
                            adapter.otherName = emailDetailResponse!!.displayName
                            adapter.otherImagePath = emailDetailResponse!!.img
                        }
                    }

                    // The reply button starts hidden in onCreate and is first shown here, after
                    // emailDetailResponse is stored. That order is what lets onReplyClick read it
                    // with !!.
                    replyButton!!.visibility = if (isBlockedUser)
                        View.GONE
                    else
                        View.VISIBLE

                    // Same empty-page rule as in emailDetailObserver: the loader hides, but paging
                    // stops because loadingMore stays set.
                    if (emailDetailResponse!!.mails == null || it.mails.size == 0) {
                        return@Observer
                    }
                    val fetchedData = it.mails
                    // Inserting each item at index i keeps the page in its own order ahead of
                    // existing rows. Example: existing [C, D] with fetched [A, B] becomes [A, C,
                    // D], then [A, B, C, D].
                    for (i in fetchedData.indices) {
                        mails.add(i, fetchedData[i])
                    }
                    try {
                        // This throws UninitializedPropertyAccessException while the adapter is
                        // not built; the catch absorbs it.
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The view jumps to the last row only while the list holds at most 10 rows. A
                    // first page of 8 scrolls to index 7, but a second page that brings the total
                    // to 18 causes no scroll.
                    if (mails.size <= 10)
                        layoutManager.scrollToPositionWithOffset(mails.size - 1, DEFAULT_VALUE)
                    loadingMore = false
                    pageNumber++
                } finally {
                    dialog.hideLoader()
                }
            } ?: dialog.hideLoader()
        }

    }

    override fun onBackPressed() {
        // A data extra means the screen was opened with a notification payload. Back then goes to
        // EmailReadingActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an
        // existing instance, instead of popping the stack.
        if (intent.hasExtra("data")) {
            val intent = Intent(this@EmailConversation, EmailReadingActivity::class.java)
                    .putExtra("intent", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.activity_email_conversation)
        // Stores this class's name in AppController's currentUserId; onDestroy sets it back to
        // null.
        AppController.getInstance().currentUserId = EmailConversation::class.java.name
        prefUtil = SharedPrefUtil(this)
        hasMenuHome = true
        if (intent.hasExtra("email_chain_id")) {
            // The id is read as an Int extra and widened to Long. email_chain_id wins when both
            // extras are present.
            emailChainId = intent.getIntExtra("email_chain_id", 0).toLong()
            isBlockedUser = intent.getBooleanExtra("isBlockedUser", false)
        } else if (intent.hasExtra("data")) {
            // The data extra is JSON parsed into EmailNotificationData; isBlockedUser stays false
            // on this path.
            val notificationData = SharedSteps.fromJson(intent.getStringExtra("data"), object : TypeToken<EmailNotificationData>() {}.type) as EmailNotificationData
            emailChainId = notificationData.emailChainId
        }


        menuImg.visibility = View.GONE

        title = getString(R.string.email_readings)

        //Get ViewModel Instance & Set Callback
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel!!.context = this

        // userId is copied only when userInfo is present.
        userInfo?.let { apiViewModel!!.userId =it.user.userId }

        subjectView = findViewById(R.id.subjet)
        conversationList = findViewById(R.id.email_conversation_list)
        // The adapter is created only in this callback, which can run after the first page has
        // arrived; the observers above tolerate that. The response's string form is appended to
        // the CDN_PREFIX preference and passed to the adapter constructor.
        GetFromLocalDb(this@EmailConversation, 1, 3, 0, object : AsyncCompleteListener {
            override fun onAsyncComplete(response: Any?) {
                adapter = EmailConversationAdapter(this@EmailConversation, this@EmailConversation, currencyId, prefUtil!!.getGenericString("CDN_PREFIX") + response.toString())
                adapter.mails = mails
                emailDetailResponse?.let {
                    adapter.otherName = it.displayName
                    adapter.otherImagePath = it.img
                }
                // The current user's id, name and picture are set only when userInfo is present,
                // but the adapter is attached to the list either way.
                userInfo?.let {
                    adapter.currentUserId = it.user.userId
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                        adapter.myName = userInfo!!.user.displayName
                        adapter.myImagePath = userInfo!!.user.picture
                }
                conversationList.adapter=adapter
            }
        }).execute()
        // The cast needs a LinearLayoutManager already set on the RecyclerView. It is read here,
        // before the first request, because both page observers scroll through it.
        layoutManager = conversationList.getLayoutManager() as LinearLayoutManager
        replyButton = findViewById(R.id.replyEmailBtn)
        val errorMessageTv = findViewById<TextView>(R.id.errorMessageTv)
        // The subject and reply button start hidden until mailsObserver receives the first page.
        subjectView!!.visibility = View.GONE
        replyButton!!.visibility = View.GONE
        if (isBlockedUser) {
            errorMessageTv.visibility = View.VISIBLE
            errorMessageTv.text = getString(R.string.user_block_email)
        } else
            errorMessageTv.visibility = View.GONE
        loadEmailChain()
        conversationList!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager?
                if (!loadingMore && dy > dx) { // Check if scrolling down
                    // A page is requested only when the last row is fully visible, for example
                    // position 19 of 20 rows. Setting loadingMore afterwards blocks further
                    // requests until a non-empty page clears it.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == mails.size - 1) {
                        loadEmailChain()
                        loadingMore = true
                    }
                }
            }
        })
        try {
            val sdk = Build.VERSION.SDK_INT
            // On API 33 and above, a runtime receiver must declare its export state, and
            // RECEIVER_NOT_EXPORTED limits it to this app's broadcasts. A failed registration is
            // swallowed, so broadcast emails then never arrive.
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    emailChainReceiver,
                    IntentFilter("email_chain_action"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(emailChainReceiver, IntentFilter("email_chain_action"))
            }
        } catch (ignored: Exception) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AppController.getInstance()
            .currentUserId = null
        try {
            // Unregistering throws if registration failed in onCreate; the catch absorbs that.
            unregisterReceiver(emailChainReceiver)
        } catch (ignored: Exception) {
        }
    }

    fun onReplyClick(view: View?) {
        // isClickTooSoon drops taps that follow a previous tap too closely.
        if (CheckButtonClick.isClickTooSoon())
            return
        if (!isBlockedUser) {
            // Request code 658; onActivityResult appends the returned reply. eid and subject come
            // from the first page response.
            val intent = Intent(this@EmailConversation, ReplyActivity::class.java)
                    .putExtra("email_chain_id", emailChainId)
                    .putExtra("psy_id", emailDetailResponse!!.eid)
                    .putExtra("subject", emailDetailResponse!!.subject)
            startActivityForResult(intent, 658)
        }
    }

    /**
     * Decides between topping up the wallet and confirming payment. The offer and position are
     * saved first, so the wallet return and hireObserver can use them.
     */
    fun hireOffer(offer: PsychicOfferViewModel, position: Int) {
        if (CheckButtonClick.isClickTooSoon())
            return
        selectedOffer = offer
        selectedPosition = position

        // Reads the balance that hireObserver overwrites after each successful purchase. Example:
        // a balance of 5.0 with a charge of 7.5 opens the wallet screen, while a charge of 3.0
        // opens the confirmation dialog.
        val walletBalance = AppPref.getFloatPref(this@EmailConversation, "wallet_balance")
        val name = emailDetailResponse!!.displayName
        val charge = offer.chg

        // A null charge fails this test and then returns in the else branch, so an offer without a
        // charge does nothing.
        if (charge != null && charge > walletBalance) {

            callTrackEvent(
                apiViewModel,
                javaClass.simpleName,
                "Email-click",
                "hire_button_click ",
                "insufficiant_balance_payment_screen_open"
            );
            try {
                AppController.getInstance().logger.writeReleaseLog(
                    javaClass.simpleName,
                    "Action: hire_button_click , insufficiant_balance_payment_screen_open"
                );
            } catch (e: Exception) {
                e.printStackTrace();
            }


            val walletIntent = Intent(this@EmailConversation, WalletActivityNewUI::class.java)
                    .putExtra("from_navigation", FromNavigation.FromEmailNavigation.getValue())
                    .putExtra("psy_charge", charge)
                    .putExtra("name", name)
                    .putExtra("insu_tit", getString(R.string.insufficient_title))
                    .putExtra("insu_desc", getString(R.string.insufficient_desc_reading))

            // Request code 757. On RESULT_OK, onActivityResult calls hireOffer again with the
            // saved offer, so the balance check runs afresh.
            startActivityForResult(walletIntent, 757)
        } else {

            if (charge == null)
                return
            // currencyId 2 selects hire_pay_dollar_desc; any other value selects
            // hire_pay_inr_desc.
            @SuppressLint("StringFormatMatches") val toShow = if (currencyId == 2)
                getString(R.string.hire_pay_dollar_desc, charge!!.toString(), name)
            else
                getString(R.string.hire_pay_inr_desc, charge!!.toString(), name)

            val id = offer.id

            val dialog = CustomConfirmationDialog(this, object : CustomConfirmationDialog.AlertDialogListener {
                override fun okay() {
                    this@EmailConversation.dialog.setMessage(getString(R.string.please_wait))
                    this@EmailConversation.dialog.showLoader()
                    apiViewModel!!.hirePsyOptimized(id)
                    try {
                        if (apiViewModel!!.hirePsyOptimizedResult.hasObservers()) {
                            // existing observers stay registered
                        }
                    } catch (e: Exception) {
                    }
                    apiViewModel!!.hirePsyOptimizedResult.observe(this@EmailConversation, hireObserver as Observer<Any>)
                }
            })
            dialog.iconResId = R.drawable.ic_pay_icon
            dialog.showDialog(getString(R.string.confirm_payment), toShow)
        }
    }

    /**
     * The adapter's hire-me button; a row without an offer does nothing.
     */
    fun onHireMeClicked(offer: PsychicOfferViewModel?, position: Int) {
        if (offer != null)
            hireOffer(offer, position)
    }

    /**
     * Hides the loader shown in the confirmation's okay. A null result counts as failure and is
     * only tracked and logged with the status derived from pendingCount. The failure path reads
     * selectedOffer with !!, which hireOffer set before the request.
     */
    val hireObserver: Observer<HireTransactionViewModel?> = Observer { hireTransactionViewModel ->
        dialog.hideLoader()
        if (hireTransactionViewModel == null) {
            callTrackEvent(
                apiViewModel,
                javaClass.simpleName,
                "Email-click",
                "hire_proceed_button_click",
                "hired_api_response==" + StatusCode.forValue(AppController.pendingCount),
                "Email:" + AppPref.getStringPref(this@EmailConversation, "EMAIL_PREF") + " | OfferId:" + selectedOffer!!.id
            )
            try {
                AppController.getInstance().logger.writeReleaseLog(
                    javaClass.simpleName,
                    "Action: hire_proceed_button_click , hired_api_response==" + StatusCode.forValue(AppController.pendingCount)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {

            // Stores the returned balance so the next hireOffer check uses it.
            AppPref.putFloatPref(
                this@EmailConversation,
                "wallet_balance",
                hireTransactionViewModel.balance
            )

            AppController.getInstance().logger.writeDebugLog("offerId", selectedOffer!!.id.toString() + " ")
            // selectedPosition indexes mails. The row's offer and ofr are marked hired in place,
            // and ofr also gets setOfstToThree before the adapter redraws.
            val item = mails[selectedPosition]
            if (item.offer != null)
                item.offer!!.markHired()
            if (item.ofr != null) {
                item.ofr!!.markHired()
                item.ofr!!.setOfstToThree()
            }
            mails[selectedPosition] = item
            try {
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The success dialog shows only the confirm button because hideSecondary is set, and
            // its okay does nothing.
            val dialog: CustomConfirmationDialog =
                CustomConfirmationDialog(
                    this@EmailConversation,
                    object : CustomConfirmationDialog.AlertDialogListener {
                        override fun okay() {
                        }
                    })

            dialog.confirmText = this@EmailConversation.getString(R.string.ok)
            dialog.iconResId = R.drawable.ic_done_tickk
            dialog.hideSecondary = true
            dialog.showDialog(
                this@EmailConversation.getString(R.string.str_toolbar_payment_success),
                this@EmailConversation.getString(R.string.pay_email)
            )

            callTrackEvent(
                apiViewModel,
                javaClass.simpleName,
                "Email-click",
                "hire_proceed_button_click",
                "hired_successfully"
            )
            try {
                AppController.getInstance().logger.writeReleaseLog(
                    javaClass.simpleName,
                    "Action: hire_proceed_button_click , hired_successfully"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled reply or wallet screen changes nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                658 -> {
                    if (data == null)
                        return
                    // reply_model must be a Serializable EmailViewModel. It is copied field by
                    // field into a Mails and appended at the end of the thread.
                    val replyModel =
                        data.getSerializableExtra("reply_model") as EmailViewModel
                    val mail = Mails(
                        replyModel.from,
                        replyModel.id,
                        replyModel.body,
                        replyModel.timestamp,
                        replyModel.isSeen,
                        replyModel.seenTimestamp,
                        replyModel.attachments,
                        replyModel.offer,
                        replyModel.frm,
                        replyModel.bdy,
                        replyModel.tm,
                        replyModel.isn,
                        replyModel.stm,
                        replyModel.ofr
                    )
                    mails.add(mail)
                    adapter.mails=mails
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                757 -> {
                    // Retries the purchase using selectedOffer and selectedPosition, which
                    // hireOffer set before opening the wallet screen.
                    hireOffer(selectedOffer!!, selectedPosition)
                }
            }
        }
    }





    companion object {
        /**
         * Offset passed to scrollToPositionWithOffset; 0 aligns the target row's start with the
         * list's start edge.
         */
        private const val DEFAULT_VALUE = 0
    }
}
