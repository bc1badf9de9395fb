/*
 * Lets the user write and send a message to a psychic whose data arrives as JSON in the launching
 * intent. onCreate decodes that psychic, blocks briefly to read the category name and image path
 * part from the local database, fills the header, loads the photo with Glide and wires the cancel,
 * submit and text listeners. On submit, onClick checks the trimmed text, cleans it, shows a
 * loading dialog and asks ApiViewModel to send it, then observes sendMessagesResult with a single
 * ResponseObserver. showMessageSent swaps the form for the sent panel, and showMessage shows the
 * inline validation error that the next edit hides again.
 */
package com.valmedor.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivitySendMsgBinding
import com.valmedor.model.request.MessageEditorViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.MessageViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.StringUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class SendMsgActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val NO_VALUE: Int = 0
    }

    private lateinit var apiViewModel: ApiViewModel
    private lateinit var binding: ActivitySendMsgBinding
    private var psychicModel: Items? = null
    /**
     * One observer instance for the whole activity, so repeated submits re-observe with the same
     * object and LiveData does not register it twice for this owner.
     */
    private val observer = ResponseObserver(this, 13)


    //************************************
    //          Inherited Methods
    //************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before BaseActivity.onCreate and setContentView below, because Android rejects
        // window feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Only Android 8.0 (API 26) keeps the default orientation; every other version is locked
        // to portrait.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_msg)
        // Taps outside the window do not close the screen, so a half-written message is not lost
        // by accident.
        setFinishOnTouchOutside(false)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = this
        // A missing "psy_model" extra leaves psychicModel null, and the header step below then
        // throws on its non-null assertion.
        psychicModel = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        // Start state: the form and its header are visible, the sent panel and the error text are
        // hidden.
        binding.tvValidationError.visibility = View.GONE
        binding.llSendMsg.visibility = View.VISIBLE
        binding.llMsgSent.visibility = View.GONE
        binding.rlUpperSendMsg.visibility = View.VISIBLE
        binding.rlUpperMsgSent.visibility = View.GONE

        // Both values stay empty if their lookup throws, giving a blank category and no middle
        // part in the image URL.
        var tcat = ""
        var eipx_db = ""

        // Category name and image path prefix are read from the local database off the main thread
        runBlocking {
            try {
                tcat = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(applicationContext).database.categoryDao()
                            .getNameById(psychicModel!!.ctid)
                }.await()
            } catch (e: Exception) {

            }
            try {
                eipx_db = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(applicationContext).database.configDao()
                            .eipx
                }.await()
            } catch (e: Exception) {

            }
        }

        binding.name.text = psychicModel!!.edn
        binding.category.text = tcat
        val mSharedPrefUtil = SharedPrefUtil(this)
        val eprefix: String = mSharedPrefUtil.getGenericString("CDN_PREFIX")
        // The image URL is the CDN prefix from shared preferences, then the database part, then
        // the psychic's path; a null ep is appended as the text "null".
        val eurl = eprefix + eipx_db + psychicModel?.ep

        // The placeholder shows both while loading and when the load fails, with no fade-in.
        val ebuilder = Glide.with(applicationContext)
                .load(eurl)
                .placeholder(R.mipmap.photo_placeholder)
                .error(R.mipmap.photo_placeholder)
                .dontAnimate()
        ebuilder.into(binding.psyImg)
        binding.ivCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit clears any shown validation error and refreshes the character counter from
            // the current length.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvValidationError.visibility = View.GONE
                binding.tvChars.text = getString(R.string.char_out_of, s!!.length.toString())
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cancel -> {
                finish()
            }
            R.id.btn_submit -> {
                // Taps that the click guard reports as too soon do nothing at all.
                if (!CheckButtonClick.isClickTooSoon()) {
                    if (isNetworkAvailable(this)) {
                        // Blank input is checked before the length rule; for example " a " trims
                        // to "a", length 1, and gets the short-message warning.
                        if (TextUtils.isEmpty(binding.etMsg.text.toString().trim())) {
                            showMessage(getString(R.string.message_blank_warning))
                        } else if (binding.etMsg.text.toString().trim().length < 2) {
                            showMessage(getString(R.string.message_warning))
                        } else {

                            // The text is cleaned inside out: emoji are removed first, then runs
                            // of spaces collapsed, then HTML special characters escaped.
                            val messageEditorViewModel = MessageEditorViewModel(psychicModel!!.eid,
                                    StringUtils.escapeHtml(
                                            StringUtils.collapseSpaces(
                                                    StringUtils.removeEmoji(
                                                            binding.etMsg.text.toString().trim()
                                                    )
                                            )
                                    )
                            )
                            // The loading dialog is created on the first submit and reused
                            // afterwards.
                            if (dialog == null) {
                                dialog = LoadingDialog(this)
                            }
                            dialog!!.setMessage(getString(R.string.please_wait))
                            dialog!!.show()
                            apiViewModel.sendMessages(messageEditorViewModel)

                            try {
                                // When an observer is already attached from an earlier submit, the
                                // previous result's content is printed to standard output.
                                if (apiViewModel.sendMessagesResult.hasObservers()) {
                                    val messageBoxResponse = (apiViewModel.sendMessagesResult.value) as MessageViewModel?
                                    println("val======" + (messageBoxResponse?.content))
                                }
                            } catch (e: Exception) {

                            }
                            apiViewModel.sendMessagesResult.observe(this, observer)
                        }
                    } else {
                        showTitledMessageDialog(
                                this, getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc)
                        )
                    }
                }
            }
        }
    }

    /**
     * The message went through: the form and its header give way to the sent panel, whose OK
     * button closes the screen.
     */
    fun showMessageSent() {
        // The OK button's listener is attached here, so it only closes the screen once this panel
        // is shown.
        binding.rlUpperSendMsg.visibility = View.GONE
        binding.llSendMsg.visibility = View.GONE
        binding.rlUpperMsgSent.visibility = View.VISIBLE
        binding.llMsgSent.visibility = View.VISIBLE
        binding.btnOk.setOnClickListener { finish() }
    }

    /**
     * Errors appear inline rather than as a dialog, and stay until the user edits the text.
     */
    private fun showMessage(message: String) {
        binding.tvValidationError.visibility = View.VISIBLE
        binding.tvValidationError.text = message
    }
}
