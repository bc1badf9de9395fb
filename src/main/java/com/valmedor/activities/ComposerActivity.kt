/*
 * Lets a user write a message to one expert, attach cropped images uploaded to Firebase Storage,
 * pick a budget and send it through ApiViewModel. The expert arrives as JSON in the "psy_model"
 * extra and fills the profile header. Budgets come from the local database or the server and fill
 * a spinner whose index selects the budget id that is sent. An attachment goes from the camera or
 * document picker to the cropper, then to PickiT for a local path, then to an upload whose
 * download URL becomes a list row. Results come back through LiveData observers, which are removed
 * and re-added before each request.
 */
package com.valmedor.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.util.SharedSteps
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.jaredrummler.materialspinner.MaterialSpinner
import com.theartofdev.edmodo.cropper.CropImage
import com.valmedor.AppController
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.EmailEditorViewModel
import androidx.lifecycle.LiveData
import com.valmedor.model.response.AttachmentViewModel
import com.valmedor.model.response.EmailViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.ResultEmailBudget
import com.valmedor.util.Logger
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.AttachmentsAdapter
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.FileUtils
import com.valmedor.util.StringUtils
import com.valmedor.util.buildPsychicSummary
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbar
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.util.supportedMimeTypes
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class ComposerActivity : BaseActivity(), PickiTCallbacks {

    /**
     * Spinner labels, kept index-aligned with budgets so that budgetSpinner.selectedIndex picks
     * the matching entry; populateBudgets rebuilds both together.
     */
    private var budgetLabels: ArrayList<String>? = null
    /**
     * Multiplier read from the local database in onCreate and applied to the expert's charge
     * before it is shown; it is set only once that lookup returns.
     */
    private var ratingValue: Float? = null
    /**
     * Expert shown and addressed. It is built in onCreate from the intent extra and dereferenced
     * with !! when sending and uploading, so those paths need it to be non-null.
     */
    private var psySummary: PsychicSummaryViewModel? = null
    /**
     * Waiting dialog shown by PickiTonUriReturned and cancelled in PickiTonStartListener.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * URI that moves through the attachment flow: first the camera or picked file, then the
     * cropped output, which is the one finally uploaded.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Budgets in spinner order. An empty list makes sendEmail send budget id 0.
     */
    private var budgets: ArrayList<ResultEmailBudget>? = null
    private lateinit var emailNameText: TextView
    private lateinit var ratingCountText: TextView
    private lateinit var reviewCountText: TextView
    private lateinit var subjectHeading: TextView
    private lateinit var profileImage: ImageView
    private lateinit var chargeText: TextView
    private lateinit var attachmentList: RecyclerView
    private lateinit var composeLayout: LinearLayout
    private lateinit var profileLayout: LinearLayout
    private lateinit var ratingBar: RatingBar
    private lateinit var attachmentButton: ImageView
    private lateinit var subjectInput: EditText
    private lateinit var contentInput: EditText
    private lateinit var apiModel: ApiViewModel
    private lateinit var prefUtil: SharedPrefUtil
    private lateinit var progressBar: ProgressBar
    private lateinit var percentText: TextView
    private lateinit var budgetSpinner: MaterialSpinner
    private var attachmentsAdapter: AttachmentsAdapter? = null
    // Set once the storage and camera permissions are known to be granted.
    private var isPermissionGranted = false
    /**
     * Where the camera writes its photo. It is set just before the capture intent starts and read
     * back when request code 1 returns.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Resolves a content URI to a local file path and reports back through this activity's
     * PickiTCallbacks overrides.
     */
    private var pickiT: PickiT? = null
    /**
     * Shared by the PickiT progress dialog and the send-success dialog; whichever was created last
     * is the one cancelled or dismissed.
     */
    var alertDialog: AlertDialog? = null
    private var psyItems: Items? = null
    private val className = ComposerActivity::class.java.name

    /**
     * Parses the expert, binds the views, then starts the loads for the charge display, the
     * profile image and the budget list. Each local lookup answers through a callback, so views
     * filled there stay blank until it returns.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.compose_email)
        menuImg.visibility = View.GONE
        title = getString(R.string.compose)
        budgetLabels = ArrayList()
        prefUtil = SharedPrefUtil(this)
        budgets = ArrayList()
        // The same JSON may describe either shape. It is read as Items first; when that has an eid
        // above 0, buildPsychicSummary converts it for an email. Otherwise it is re-read directly
        // as PsychicSummaryViewModel. A missing extra gives null from Gson, so psySummary stays
        // null.
        psyItems = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        psySummary = when {
            psyItems != null && psyItems!!.eid > 0 -> buildPsychicSummary(this, psyItems!!, OperationType.EMAIL.value)
            else -> Gson().fromJson(intent.getStringExtra("psy_model"), PsychicSummaryViewModel::class.java)
        }

        // The view model needs this activity as context and the user id for its requests; userId
        // stays unset when there is no userInfo.
        apiModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiModel.context = this
        if (userInfo != null) {
            apiModel.userId = userInfo!!.user.userId
        }
        profileImage = findViewById(R.id.profile_img)
        attachmentList = findViewById(R.id.attachment_list)
        chargeText = findViewById(R.id.charge)
        ratingBar = findViewById(R.id.psy_rating)
        emailNameText = findViewById(R.id.email_name)
        ratingCountText = findViewById(R.id.rating_count)
        reviewCountText = findViewById(R.id.review_count)
        attachmentButton = findViewById(R.id.attachment)
        subjectInput = findViewById(R.id.subject)
        contentInput = findViewById(R.id.content)
        composeLayout = findViewById(R.id.compose_linear)
        profileLayout = findViewById(R.id.profile_linear)
        subjectHeading = findViewById(R.id.txtSubjectHeading)
        budgetSpinner = findViewById(R.id.budgetSpinner)

        // The result arrives as an untyped object and is parsed as a float through its string
        // form.
        GetFromLocalDb(this, 1, 4, 0, AsyncCompleteListener { result ->
            ratingValue = result.toString().toFloat()
            if (userInfo != null) {
                psySummary?.let {
                    // Stays empty when the expert has no charge. Otherwise it is the multiplier
                    // times the charge, for example 1.5 × 2.0 = 3.0, passed to chargeForRate and
                    // then formatted in the user's currency.
                    var displayCharge = ""
                    it.charge?.let { mCharges ->
                        displayCharge = StringUtils.chargeForRate(this, ratingValue!! * mCharges)
                    }
                    chargeText.text = getString(R.string.charges_min, StringUtils.formatPrice(this, userInfo!!.user.currencyId, displayCharge))
                    reviewCountText.text = it.reviewCount.toString()
                    ratingCountText.text = it.rating.toString()
                    // A null rating shows as zero stars.
                    ratingBar.rating = it.rating ?: 0f
                    emailNameText.text = it.displayName
                }
            }
        }).execute()

        // Logs the tap, then opens the expert's detail screen with already_open set. The
        // release-log write is wrapped so that a logger failure cannot stop the navigation.
        profileLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                psySummary?.let {
                    callTrackEvent(apiModel, this::class.java.simpleName, "Profile-click", "profile_show_from_send_email ", "expert_profile_open_${it.displayName}")
                    try {
                        AppController.getInstance().logger.writeReleaseLog(className, "Action: profile_show_from_send_email , ${"expert_profile_open_${it.displayName}"}")
                    } catch (ex: Exception) {
                        ex.message
                    }
                    // Request code 854 ties this to the onActivityResult branch that closes this
                    // screen with RESULT_OK when the profile returns OK.
                    startActivityForResult(Intent(this@ComposerActivity, PsyDetailActivity::class.java)
                            .putExtra("already_open", true)
                            .putExtra("psy_id", it.psychicId)
                            .putExtra("cat_id", it.category.id), 854)
                }
            }
        })

        // The image URL is three strings joined as they are: the CDN_PREFIX preference, the
        // locally stored value, then the expert's picture. For "p/", "q/" and "r.jpg", Glide loads
        // "p/q/r.jpg", with the placeholder shown while loading and on failure, cropped to a
        // circle.
        GetFromLocalDb(this, 1, 3, 0, AsyncCompleteListener { result ->
            val mURL = prefUtil.getGenericString("CDN_PREFIX") + result.toString() + psySummary?.picture
            Glide.with(applicationContext).load(mURL).placeholder(R.mipmap.photo_placeholder)
                    .error(R.mipmap.photo_placeholder).circleCrop().into(profileImage)
        }).execute()

        // Attachments need the network, since each file is uploaded straight away, and they need
        // both the storage and camera permissions.
        attachmentButton.setOnClickListener {
            if (isNetworkAvailable(mActivity)) {
                // Before API 23 permissions are granted at install, so the flag is set directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val mPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    val allGranted = mPermissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
                    if (!allGranted) {
                        // The user's answer comes back in onRequestPermissionsResult, which opens
                        // the picker itself.
                        ActivityCompat.requestPermissions(this, mPermissions, REQUEST_CODE)
                    } else {
                        isPermissionGranted = true
                    }
                } else {
                    isPermissionGranted = true
                }
                if (isPermissionGranted) {
                    showFilePicker()
                }
            } else {
                showTitledMessageDialog(mActivity, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            }
        }
        // The activity serves as both the context and the listener for PickiT's callbacks.
        pickiT = PickiT(this, this, this)
        subjectHeading.setOnClickListener { }

        // The SYNC_REQUIRED_EMAIL_BUDGET preference forces a server fetch. Otherwise the locally
        // stored budgets are used, and the server is asked only when that list is null or empty.
        // Offline, no budgets load and a message is shown.
        if (isNetworkAvailable(this)) {
            when {
                prefUtil.getGenericBoolean("SYNC_REQUIRED_EMAIL_BUDGET") -> {
                    fetchEmailBudgets()
                }
                else -> {
                    GetFromLocalDb(this, 3, 1, 0, AsyncCompleteListener { result ->
                        val list = result as List<ResultEmailBudget>?
                        when {
                            list != null && list.isNotEmpty() -> {
                                populateBudgets(list)
                            }
                            else -> {
                                fetchEmailBudgets()
                            }
                        }
                    }).execute()
                }
            }
        } else {
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
        }
    }

    /**
     * Runs after PickiTonUriReturned, whose dialog it dereferences with !!. It must also run
     * before any PickiTonProgressUpdate, which writes to the percentText and progressBar assigned
     * here. It swaps the waiting dialog for one showing PickiT's progress.
     */
    override fun PickiTonStartListener() {
        if (progressDialog!!.isShowing) {
            progressDialog?.cancel()
        }

        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        val inflater = LayoutInflater.from(this)
        val mLayout = inflater.inflate(R.layout.dialog_layout, null)

        percentText = mLayout.findViewById(R.id.percentText)
        // Tapping the percentage aborts PickiT's work and closes the dialog.
        percentText.setOnClickListener {
            pickiT?.cancelTask()
            if (alertDialog?.isShowing == true) {
                alertDialog?.cancel()
            }
        }
        progressBar = mLayout.findViewById(R.id.mProgressBar)
        // Progress arrives as a percent, so the bar runs from 0 to 100.
        progressBar.max = 100
        builder.setView(mLayout)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Offers camera or file picking as a single-choice list. The OK handler reads the checked row,
     * and Cancel does nothing.
     */
    private fun showFilePicker() {
        // NO_VALUE is 0, so the camera row starts selected and pressing OK without changing it
        // picks the camera.
        var checked = NO_VALUE
        val builder = AlertDialog.Builder(this)
        builder.setSingleChoiceItems(arrayOf(getString(R.string.camera), getString(R.string.pick_file)), checked, null)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            // The list view keeps its checked position after dismiss, so reading it here still
            // gives 0 for camera or 1 for file.
            checked = (dialog as AlertDialog).listView.checkedItemPosition
            when (checked) {
                0 -> {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If no camera app can handle the intent, or no file could be created, nothing
                    // starts and no message is shown.
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                        } catch (ex: IOException) {
                            // Without a file there is nothing to capture into
                        }
                        photoFile?.let {
                            // The photo file is shared with the camera app through this
                            // FileProvider authority, which has to match the provider declared for
                            // the app. The URI is kept so that request code 1 can crop it.
                            cameraImageUri = FileProvider.getUriForFile(this, "com.valmedor.android.fileprovider", it)
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                            startActivityForResult(takePictureIntent, 1)
                        }
                    }
                }
                1 -> {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
                    intent.putExtra("return-data", true)
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_image)), 26)
                }
            }
        }
        builder.setNegativeButton(getString(android.R.string.cancel), null)
        builder.show()
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory. Its name is "JPEG_", a
     * yyyyMMdd_HHmmss timestamp and "_", to which createTempFile adds random digits, so two
     * captures in the same second still differ. If the directory is null, createTempFile uses the
     * system temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_$timeStamp" + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        val mCurrentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Shows the shared wait dialog, starts the request, then swaps in budgetObserver. Removing
     * earlier observers owned by this activity keeps a repeated call from delivering each result
     * twice. The dialog is dismissed in budgetObserver.
     */
    private fun fetchEmailBudgets() {
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()

        apiModel.getEmailBudgetData()
        try {
            if (apiModel.emailBudgetsLiveData.hasActiveObservers())
                apiModel.emailBudgetsLiveData.removeObservers(this)
        } catch (iex: java.lang.Exception) {
            iex.message
        }
        (apiModel.emailBudgetsLiveData as LiveData<List<ResultEmailBudget>>).observe(this, budgetObserver)
    }

    /**
     * Sends the subject, the given content, the current attachments and the selected budget, then
     * waits on emailObserver. The wait dialog stays up until a result with a status other than
     * unauthorized is handled.
     */
    private fun sendEmail(content: String) {
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()

        // The spinner index maps straight into budgets. When no budgets are loaded, as when only
        // the "Negotiable" placeholder label was added, the id sent is 0.
        val budget = when {
            budgets != null && budgets!!.isNotEmpty() -> {
                budgets!![budgetSpinner.selectedIndex].id
            }
            else -> 0
        }
        // A null adapter means nothing was ever uploaded, so an empty attachment list is sent.
        val emailEditorViewModel = EmailEditorViewModel(psySummary!!.psychicId,
                SharedSteps.trimmedText(subjectInput), content, attachmentsAdapter?.items as List<AttachmentViewModel>?
                ?: ArrayList<AttachmentViewModel>(), budget!!)

        // Uses the same re-observe order as fetchEmailBudgets, so a resend after a token refresh
        // leaves a single emailObserver registered.
        apiModel.sendEmails(emailEditorViewModel)
        try {
            if (apiModel.emailResult.hasActiveObservers())
                apiModel.emailResult.removeObservers(this)
        } catch (iex: java.lang.Exception) {
            iex.message
        }
        (apiModel.emailResult as LiveData<EmailViewModel?>).observe(this, emailObserver)
    }

    /**
     * For progress 42 the label reads "42%" and the bar stands at 42 of 100.
     */
    override fun PickiTonProgressUpdate(progress: Int) {
        percentText.text = progress.toString() + "%"
        progressBar.progress = progress
    }

    /**
     * The first PickiT callback handled here. It shows a non-cancelable waiting dialog until
     * PickiTonStartListener replaces it.
     */
    override fun PickiTonUriReturned() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(resources.getString(R.string.waithingfor))
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Drives the attachment chain from camera or picker to cropper to PickiT, and closes this
     * screen after the profile screen returns OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and a crop error are handled. A cancelled camera, picker, crop or profile
        // screen leaves the state unchanged.
        when (resultCode) {
            Activity.RESULT_OK, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                // On RESULT_OK the request code picks the branch. On a crop error the result code
                // itself is the selector, so it lands in the CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE
                // branch whatever the request was.
                when (if (resultCode == Activity.RESULT_OK) requestCode else resultCode) {
                    // Camera capture
                    1 -> {
                        if (cameraImageUri != null) {
                            selectedFileUri = cameraImageUri
                            val cropImage = CropImage.activity(cameraImageUri)
                            cropImage.start(this)
                        } else {
                            Toast.makeText(this, getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Picked document
                    26 -> {
                        // A picker result without a data URI is ignored with no message.
                        if (data?.data != null) {
                            selectedFileUri = data.data
                            val cropImage = CropImage.activity(selectedFileUri)
                            cropImage.start(this)
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                        val result = CropImage.getActivityResult(data)
                        // From here on, selectedFileUri is the cropped image, and that URI is
                        // uploaded once PickiT reports a path in PickiTonCompleteListener.
                        selectedFileUri = result.uri
                        selectedFileUri?.let {
                            pickiT?.getPath(it, Build.VERSION.SDK_INT)
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        // Reading the crop error is wrapped so that a missing result or error only
                        // prints a stack trace.
                        try {
                            val result = CropImage.getActivityResult(data)
                            val error = result.error
                            error.printStackTrace()
                            AppController.getInstance().logger.writeDebugLog(className, "CropError: ${error.message}")
                            Toast.makeText(this, getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Back from the expert profile
                    854 -> {
                        // Passes the profile screen's OK back to the caller and leaves the
                        // composer.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both Back and onDestroy remove any temporary copy PickiT may have made.
        pickiT?.deleteTemporaryFile()
    }

    /**
     * Checks run in order and stop at the first failure: network, a blank subject, a trimmed
     * subject under 2 characters, then trimmed content under 2 characters. For example, a subject
     * of " a " trims to "a", which has length 1 and is rejected.
     */
    fun onComposeClick(view: View?) {
        when {
            !isNetworkAvailable(this) -> {
                showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            }
            TextUtils.isEmpty(subjectInput.text.toString().trim()) -> {
                showMessageDialog(this, getString(R.string.subject_blank_warning))
                subjectInput.requestFocus()
            }
            subjectInput.text.toString().trim().length < 2 -> {
                showMessageDialog(this, getString(R.string.subject_length_warning))
                subjectInput.requestFocus()
            }
            contentInput.text.toString().trim().length < 2 -> {
                showMessageDialog(this, getString(R.string.message_warning))
                contentInput.requestFocus()
            }
            else -> {
                // Without wallet balance the user is sent to the wallet first
                when {
                    // The balance is read from a stored float preference; a value of 0 or less
                    // counts as no balance.
                    AppPref.getFloatPref(mActivity, "wallet_balance") > 0f -> {
                        // The content is transformed from the inside out: trimmed, stripped of
                        // newlines, escaped, then encoded for submission, before sendEmail
                        // receives it.
                        sendEmail(StringUtils.encodeForSubmit(StringUtils.escapeText(StringUtils.stripNewlines(contentInput.text.toString().trim()))))
                    }
                    else -> {
                        startActivityForResult(Intent(mActivity, WalletActivityNewUI::class.java)
                                .putExtra("from_navigation", FromNavigation.FromBlockCheckEmail.value)
                                .putExtra("during_chat", false),
                                WALLET_CODE)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds budgets and budgetLabels from scratch, so repeated loads never duplicate rows. A
     * null result leaves budgets empty with a single "Negotiable" label; the spinner then shows a
     * choice, but sendEmail sends id 0.
     */
    private fun populateBudgets(result: List<ResultEmailBudget>?) {
        budgets?.apply {
            if (this.isNotEmpty()) {
                this.clear()
            }
        }
        budgetLabels?.apply {
            if (this.isNotEmpty()) {
                this.clear()
            }
        }
        if (result == null) {
            budgetLabels?.add("Negotiable")
        } else {
            result.forEach {
                budgets?.add(it)
                budgetLabels?.apply {
                    when {
                        // userInfo must be non-null here. Currency id 1 selects amountINR and any
                        // other id selects amountUsd. An amount of exactly 0 is labelled
                        // "Negotiable". Any other amount is rounded to whole units, so 149.6
                        // becomes "150" before formatPrice, and the label is "Up to " plus the
                        // formatted price. A null amount is rounded as 0 and still gets an "Up to"
                        // label.
                        userInfo!!.user.currencyId == 1 -> {
                            when {
                                it.amountINR == 0f -> {
                                    this.add("Negotiable")
                                }
                                else -> {
                                    this.add("Up to ${StringUtils.formatPrice(this@ComposerActivity, userInfo!!.user.currencyId, Math.round(it.amountINR ?: 0f).toString())}")
                                }
                            }
                        }
                        else -> {
                            when {
                                it.amountUsd == 0f -> {
                                    this.add("Negotiable")
                                }
                                else -> {
                                    this.add("Up to ${StringUtils.formatPrice(this@ComposerActivity, userInfo!!.user.currencyId, Math.round(it.amountUsd ?: 0f).toString())}")
                                }
                            }
                        }
                    }
                }
            }
        }
        budgetLabels?.let { budgetSpinner.setItems(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        pickiT?.deleteTemporaryFile()
    }

    /**
     * Opens the picker only when both results were granted: storage at index 0 and camera at index
     * 1, the order they were requested in. A denial leaves the screen with no message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE) {
            if (grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showFilePicker()
            }
        }
    }

    /**
     * The last PickiT callback. It closes the progress dialog. Files over 5 × 1024 × 1024 =
     * 5242880 bytes are rejected and PickiT's temporary copy is deleted. Other files are uploaded
     * to Firebase Storage from the cropped URI. The local file only supplies the size, name,
     * extension and MIME type.
     */
    @SuppressLint("SetTextI18n")
    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, reason: String?) {
        if (alertDialog?.isShowing == true) {
            alertDialog?.cancel()
        }
        if (wasSuccessful) {
            val file = File(path)
            when {
                file.length() > 5242880 -> {
                    showMessageDialog(this, getString(R.string.file_size_exceeds))
                    pickiT?.deleteTemporaryFile()
                    return
                }
                else -> {
                    if (isNetworkAvailable(mActivity)) {
                        val uri = selectedFileUri
                        AppController.getInstance().logger.apply {
                            this.writeDebugLog(className, "Mime type===${FileUtils.getMimeType(file)}")
                        }
                        val tmpReferenceName: String = UUID.randomUUID().toString()
                        // Each upload is stored under the expert's id, named with a random UUID
                        // followed by the file's extension, so two files with the same name do not
                        // overwrite each other. The UUID is also kept as the attachment's ref.
                        val filePathRef: StorageReference = AppController.getInstance().customersStorageReference.child(psySummary!!.psychicId.toString()).child("$tmpReferenceName${FileUtils.getFileExtension(file.name)}")

                        val fileUploadProgress = filePathRef.putFile(uri!!)
                        val progressDialog = ProgressBarDialog(this@ComposerActivity)
                        progressDialog.updateTitle(getString(R.string.uploading))
                        val fileSize = file.length()
                        with(progressDialog.mProgressDialog) {
                            // The bar is measured in bytes, so its maximum is the file size. That
                            // size fits an Int because it is at most 5242880.
                            this.max = fileSize.toInt()
                            this.show()
                        }
                        // The progress listener adds the bytes sent since the bar's current
                        // position, so the bar tracks the total transferred: at 1000 with 4096 now
                        // sent, it is incremented by 3096 to 4096.
                        progressDialog.mMaxProgress = fileSize
                        fileUploadProgress.addOnFailureListener { exception ->
                            exception.printStackTrace()
                            progressDialog.dismiss()
                        }.addOnSuccessListener { taskSnapshot ->
                            taskSnapshot.metadata!!.reference!!.downloadUrl.addOnSuccessListener { uri ->
                                progressDialog.dismiss()
                                // The attachment records the UUID ref, file name, MIME type, size
                                // in bytes, the download URL and its last path segment. The
                                // adapter is created on first use and attached to the list.
                                val attachment = AttachmentViewModel(tmpReferenceName, file.name, FileUtils.getMimeType(file), file.length(),
                                        uri.toString(), uri.lastPathSegment)
                                if (attachmentsAdapter == null) {
                                    attachmentsAdapter = AttachmentsAdapter(this@ComposerActivity)
                                    attachmentList.adapter = attachmentsAdapter
                                }
                                attachmentsAdapter?.apply {
                                    this.items.add(attachment)
                                    try {
                                        this.notifyDataSetChanged()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                    // The click listener is reassigned on every upload with the
                                    // same behaviour. It receives the tapped position and asks for
                                    // confirmation before deleting.
                                    this.itemClickListener = object : OnItemClick<Int> {
                                        override fun onItemClick(data: Int?) {
                                            CustomOkayCancelAlertDialog(this@ComposerActivity, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                                                override fun okay() {
                                                    dialog.show()
                                                    val mItem = this@ComposerActivity.attachmentsAdapter!!.items[data!!] as AttachmentViewModel
                                                    // The storage object is deleted first and the row is
                                                    // removed only on success, so a failed delete keeps
                                                    // the row and still closes the wait dialog. The
                                                    // position captured at tap time is used for both the
                                                    // read and the removal.
                                                    AppController.getInstance().firebaseStorage.getReference(mItem.ref).delete().addOnSuccessListener {
                                                        dialog.dismiss()
                                                        this@ComposerActivity.attachmentsAdapter!!.items.removeAt(data)
                                                        try {
                                                            this@ComposerActivity.attachmentsAdapter!!.notifyDataSetChanged()
                                                        } catch (ex: Exception) {
                                                            ex.printStackTrace()
                                                        }
                                                    }.addOnFailureListener(OnFailureListener { exception ->
                                                        dialog.dismiss()
                                                        exception.printStackTrace()
                                                    })
                                                }

                                                override fun cancel() {
                                                }
                                            }).apply {
                                                this.setOkayText(getString(R.string.yes))
                                                this.setCancelText(getString(R.string.no))
                                                this.showDialog("", getString(R.string.del_warning))
                                            }
                                        }
                                    }
                                }
                            }.addOnFailureListener { progressDialog.dismiss() }
                        }.addOnProgressListener { taskSnapShot ->
                            progressDialog.incrementProgress(taskSnapShot.bytesTransferred - progressDialog.mProgressDialog.progress)
                        }.addOnFailureListener { exception ->
                            Logger.logException(className, exception)
                            progressDialog.dismiss()
                        }
                    } else {
                        showTitledMessageDialog(mActivity, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
                    }
                }
            }
        } else {
            // A failed path lookup is only logged, with PickiT's reason; the user sees no message.
            SharedSteps.logValue("There is some error while selecting file ", reason, AppController.getInstance().logger, className)
        }
    }

    /**
     * Handles each send result. AppController.pendingCount carries the status of the last call, so
     * it is checked before emailData. An unauthorized status refreshes the token and resends, an
     * expired token logs the user out, and any other status closes the wait dialog.
     */
    private val emailObserver = object : Observer<EmailViewModel?> {
        override fun onChanged(emailData: EmailViewModel?) {
            when {
                AppController.pendingCount == StatusCode.Unauthorized.value -> {
                    val mTokenStatus = AccessTokenStatus(this@ComposerActivity)
                    mTokenStatus.refreshToken(object : AccessTokenStatus.Proceed {
                        override fun expired() {
                            userInfo?.let {
                                MainActivity.logOut(it.user.userId, this@ComposerActivity)
                            }
                        }

                        // After a successful refresh, the content field is read again and sent;
                        // sendEmail's re-observe step then replaces this observer.
                        override fun onCall() {
                            val content = SharedSteps.trimmedText(contentInput)
                            sendEmail(content)
                        }
                    })
                }
                else -> {
                    dialog.dismiss()
                    when (emailData) {
                        null -> {
                            // A null result with a status other than unauthorized means the send
                            // failed. The status is recorded in both the tracking event and the
                            // release log.
                            showSnackbar(composeLayout, getString(R.string.something_wrong))
                            callTrackEvent(apiModel, this::class.java.simpleName, "Email-click", "send_email_button_click  ", "send_email_api_response==${StatusCode.forValue(AppController.pendingCount)}", "Email:${AppPref.getStringPref(this@ComposerActivity, "EMAIL_PREF")}")
                            try {
                                AppController.getInstance().logger.writeReleaseLog(className, "Action: send_email_button_click , send_email_api_response==${StatusCode.forValue(AppController.pendingCount)}")
                            } catch (ex: Exception) {
                                ex.message
                            }
                        }
                        else -> {
                            val builder = AlertDialog.Builder(ContextThemeWrapper(this@ComposerActivity, R.style.myDialog))
                            val inflater = LayoutInflater.from(this@ComposerActivity)
                            val mLayout = inflater.inflate(R.layout.dialog_ask_submit_success, null)
                            val askOkCV = mLayout.findViewById<CardView>(R.id.askOkCV)
                            val txtTitleDialog = mLayout.findViewById<TextView>(R.id.txtTitleDialog)
                            val txtTitleDialogMsg = mLayout.findViewById<TextView>(R.id.txtTitleDialogMsg)
                            txtTitleDialog.text = resources.getString(R.string.email_submit_success, psySummary!!.displayName)
                            txtTitleDialogMsg.text = resources.getString(R.string.email_submit_success_msg, psySummary!!.displayName)
                            askOkCV.setOnClickListener {
                                alertDialog?.dismiss()
                                finish()
                            }
                            builder.setView(mLayout)
                            alertDialog = builder.create()
                            // The success dialog cannot be cancelled by Back or an outside tap, so
                            // the only way out is its OK card, which closes this screen.
                            alertDialog?.setCancelable(false)
                            alertDialog?.show()
                            callTrackEvent(apiModel, this::class.java.simpleName, "Email-click", "send_email_button_click  ", "send_email_success_api")
                            try {
                                AppController.getInstance().logger.writeReleaseLog(className, "Action: send_email_button_click , send_email_success_api")
                            } catch (ex: Exception) {
                                ex.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismisses the wait dialog shown by fetchEmailBudgets and fills the spinner. Any exception
     * while doing so is printed and swallowed.
     */
    private val budgetObserver = Observer<List<ResultEmailBudget>> { result ->
        try {
            dialog.dismiss()
            populateBudgets(result)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * Initial checked row of showFilePicker's list, which is the camera entry.
         */
        private const val NO_VALUE = 0
    }
}
