/*
 * Lets the user write a reply to one email chain, attach files, and send the reply. The chain id,
 * a folder id (psy_id) and the subject come from the launching intent. Each attachment follows one
 * path: camera or document picker, then the crop screen, then PickiT resolves a local copy, then a
 * size check, then an upload to storage, and finally an entry in the attachments adapter. fileUri
 * is shared across these steps: onActivityResult sets it and PickiTonCompleteListener uploads it.
 * Sending posts the body and the adapter's items through ApiViewModel and observes replyResult. A
 * success hands the new email back to the caller with RESULT_OK.
 */
package com.valmedor.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.EmailReplyEditorViewModel
import com.valmedor.model.response.AttachmentViewModel
import com.valmedor.model.response.EmailViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.AttachmentsAdapter
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.FileUtils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.util.supportedMimeTypes
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * The PickiT callbacks share waitingDialog, alertDialog, percentText and progressBar. The first
 * two callbacks create these views and the later callbacks only read them, so the callbacks must
 * arrive in that order.
 */
class ReplyActivity : BaseActivity(), PickiTCallbacks {
    private lateinit var progressBar : ProgressBar
    private lateinit var waitingDialog : ProgressDialog
    private lateinit var percentText : TextView
    private lateinit var replyEditText: EditText
    private lateinit var attachmentList: RecyclerView

    /**
     * Content URI from FileProvider for the camera's output file. It is set just before the camera
     * starts and read back under request code 1 in onActivityResult.
     */
    private var cameraUri: Uri? = null
    /**
     * Names the first storage folder for uploads. It stays 0 when the intent has no psy_id extra.
     */
    private var psyId = 0
    /**
     * Chain that postReply answers. It stays 0 when the intent has no email_chain_id extra.
     */
    private var emailChainId : Long = 0
    private val TAG = ReplyActivity::class.java.name
    private lateinit var apiViewModel: ApiViewModel
    /**
     * The image currently in progress. onActivityResult overwrites it at each stage: the camera
     * URI or picked URI first, then the cropped URI.
     */
    private var fileUri: Uri? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Stays null until the first upload succeeds. Until then postReply sends an empty attachment
     * list.
     */
    private var attachmentsAdapter : AttachmentsAdapter? = null
    private lateinit var pickiT : PickiT
    private lateinit var subjectText: TextView
    companion object {
        const val defaultCode = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses the BaseActivity overload that inflates the given layout.
        onCreate(savedInstanceState, R.layout.activity_reply)
        hasMenuHome = true

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        // The user id is only set when userInfo is non-null.
        userInfo?.let { apiViewModel.userId = it.user.userId }

        menuImg.setVisibility(View.GONE)

        val replyLinearLayout: LinearLayout = findViewById(R.id.reply_linear)
        replyEditText = findViewById(R.id.reply_edit)
        attachmentList = findViewById(R.id.attachment_list)
        subjectText = findViewById(R.id.sub_txt)
        psyId = intent.getIntExtra("psy_id", 0)
        emailChainId = intent.getLongExtra("email_chain_id", 0)
        setTitle(getString(R.string.reply_email))
        val subject = intent.getStringExtra("subject")
        // The activity serves as the context, the callback receiver and the activity for PickiT.
        pickiT = PickiT(this,this,this)
        subjectText.text = getString(R.string.reply_subject, subject)
    }

    /**
     * Click handler for sending. In order, it drops double taps, stops with a dialog when offline,
     * and refocuses the body when it is blank. It calls postReply only when all three checks pass.
     */
    fun onReplyMsg(view: View?) {
        if (CheckButtonClick.isClickTooSoon()) return
        if (!isNetworkAvailable(this)) {
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            return
        }
        if(SharedSteps.isBlank(replyEditText)){
            showMessageDialog(this, getString(R.string.reply_body_blank_warning))
            replyEditText.requestFocus()
        }else
            postReply()
    }

    override fun PickiTonStartListener(){
        // waitingDialog is lateinit, so this line needs PickiTonUriReturned to have run first.
        if(waitingDialog.isShowing) waitingDialog.cancel()

        // Builds the copy-progress dialog that PickiTonProgressUpdate updates and that
        // PickiTonCompleteListener closes.
        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null)
        percentText = view.findViewById(R.id.percentText)

        // Tapping the percentage cancels the running copy held by pickiT, if there is one, and
        // closes the dialog.
        percentText.setOnClickListener {
            pickiT.cancelTask()
            pickiT.deleteTemporaryFile()
            if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.cancel()
        }

        progressBar = view.findViewById(R.id.mProgressBar)
        // A max of 100 lets PickiTonProgressUpdate write the percent straight into the bar.
        progressBar.max = 100

        builder.setView(view)
        alertDialog = builder.create()
        alertDialog!!.show()
    }
    /**
     * Offers two choices with none preselected (-1) and no item listener. The OK handler reads the
     * list's checked position instead. If the user taps OK without choosing, the position is -1,
     * no branch matches, and the dialog simply closes.
     */
    private fun showAttachmentPicker() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setSingleChoiceItems(arrayOf(getString(R.string.camera),getString(R.string.pick_file)), -1, null)
        dialogBuilder.setPositiveButton(android.R.string.ok) { dialog, which ->
            dialog.dismiss()
            val checkedPosition = (dialog as AlertDialog).listView
            val checkedItemPosition = checkedPosition.checkedItemPosition
            when (checkedItemPosition) {
                // Position 0 is the camera and position 1 is the document picker.
                0 -> dispatchTakePictureIntent()

                1 -> {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes)
                    intent.putExtra("return-data", true)
                    val chooserIntent = Intent.createChooser(intent, this@ReplyActivity.getString(R.string.choose_image))
                    // Request code 26 routes the picked document to the matching branch in
                    // onActivityResult.
                    startActivityForResult(chooserIntent, 26)
                }
            }
        }
        dialogBuilder.setNegativeButton(getString(android.R.string.cancel), null)
        dialogBuilder.show()
    }

    /**
     * Creates an empty JPEG file to receive the camera photo. createTempFile adds a unique part
     * between the timestamped prefix and ".jpg". When the app's external Pictures directory is
     * unavailable (null), the file goes to the default temp directory. An IOException propagates
     * to dispatchTakePictureIntent, which then skips the camera.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        );
        image.absolutePath
        return image
    }

    /**
     * Also called again from emailObserver after a token refresh succeeds. The shared wait dialog
     * shown here stays up until emailObserver reaches its non-Unauthorized branch.
     */
    private fun postReply(){

        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        // The body is sent as typed, with the adapter's uploaded items or an empty list.
        apiViewModel.postReply(emailChainId, EmailReplyEditorViewModel(replyEditText.text.toString(),(attachmentsAdapter?.items?:ArrayList<AttachmentViewModel>()) as List<AttachmentViewModel>))

        try{
            apiViewModel.replyResult.hasObservers()
        }catch (ignore: Exception){}

        // The observer is bound to this activity's lifecycle, so results stop arriving after it is
        // destroyed.
        apiViewModel.replyResult.observe(this, emailObserver as Observer<Any>)
    }

    /**
     * Chooses its branch from AppController.pendingCount, not from the model. An Unauthorized
     * value refreshes the token, then either retries postReply or logs the user out when the token
     * has expired. Any other value treats a non-null model as success and a null model as failure.
     */
    private val emailObserver = object : Observer<EmailViewModel?> {
        override fun onChanged(model: EmailViewModel?) {
            when (AppController.pendingCount) {
                StatusCode.Unauthorized.value -> {
                    AccessTokenStatus(this@ReplyActivity).refreshToken(object : AccessTokenStatus.Proceed {
                        override fun onCall() {
                            postReply()
                        }
                        override fun expired() {
                            userInfo?.let { MainActivity.logOut(it.user.userId, this@ReplyActivity) }
                        }
                    })
                }
                else -> {
                    model?.let {
                        dialog.dismiss()
                        // The success dialog shows only an OK button. Pressing it returns the
                        // model under "reply_model" with RESULT_OK and closes the screen.
                        val emailSentAlertDialog = CustomOkayCancelAlertDialog(this@ReplyActivity, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                            override fun okay() {
                                setResult(RESULT_OK, Intent().putExtra("reply_model", model))
                                finish()
                            }
                            override fun cancel() { /* nothing to do */
                            }
                        })
                        emailSentAlertDialog.setOkayText(getString(R.string.ok))
                        emailSentAlertDialog.hideCancelButton = true
                        emailSentAlertDialog.showDialog("", getString(R.string.email_sent))

                        callTrackEvent(apiViewModel, javaClass.simpleName, " Email-click", "email_reply_button_click ", "email_reply_success_api")
                    } ?: run {
                        // On failure, shows a generic message and records a tracking event. The
                        // event carries the stored EMAIL_PREF value and the StatusCode that
                        // matches pendingCount.
                        dialog.dismiss()
                        showMessageDialog(this@ReplyActivity, getString(R.string.something_wrong))
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("Email:").append(AppPref.getStringPref(this@ReplyActivity, "EMAIL_PREF"))
                        callTrackEvent(apiViewModel, javaClass.simpleName, " Email-click", "email_reply_button_click ", "email_reply_api_response==" + StatusCode.forValue(AppController.pendingCount),stringBuilder.toString())
                    }
                }
            }
        }
    }

    /**
     * Starts the camera only if some app handles ACTION_IMAGE_CAPTURE and the output file could be
     * created. Otherwise it does nothing.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match the FileProvider configured for the app, or
                    // getUriForFile throws.
                    cameraUri = FileProvider.getUriForFile(this, "com.valmedor.android.fileprovider",  it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    // Request code 1 routes the photo to the matching branch in onActivityResult.
                    startActivityForResult(takePictureIntent, 1)
                }
            }
        }
    }

    /**
     * Shows a non-cancelable wait while PickiT prepares the file. PickiTonStartListener cancels
     * this dialog when the copy begins.
     */
    override fun PickiTonUriReturned() {
        waitingDialog = ProgressDialog(this) //pass the context of the activity
        waitingDialog.setMessage("Waiting to receive file...")
        waitingDialog.setCancelable(false)
        waitingDialog.show() //show the dialog
    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, error: String?) {
        // Closes the progress dialog opened in PickiTonStartListener, whether or not the file arrived.
        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.cancel()

        if (wasSuccessful) {
            val file = File(path!!)
            // 5242880 is 5 × 1024 × 1024 bytes. A larger file is rejected, and PickiT's temporary
            // copy is deleted.
            if (file.length() > 5242880L) { //5mb
                showMessageDialog(this, getString(R.string.file_size_exceeds))
                pickiT.deleteTemporaryFile()
                return
            }

            val fileUri = fileUri
            val fileNamOnly = file.name

            //Get Extension
            val fileId = UUID.randomUUID().toString()
            // The storage path is psyId, then a random UUID joined with the extension that
            // FileUtils derives from the local file name. The UUID keeps repeated names from
            // colliding.
            val ref = AppController.getInstance().customersStorageReference
                .child(psyId.toString())
                .child(fileId + FileUtils.getFileExtension(fileNamOnly))

            // The bytes come from fileUri, the cropped image set in onActivityResult before
            // pickiT.getPath was called; path is only used for the size check and the file name.
            val uploadTask = ref.putFile(fileUri!!)
            val progressBarDialog = ProgressBarDialog(this)
            progressBarDialog.updateTitle(getString(R.string.uploading))

            val fileLength = file.length()
            val progressDialog = progressBarDialog.mProgressDialog
            // The bar's max is the file size as an Int, while mMaxProgress keeps the full Long.
            progressDialog.max = fileLength.toInt()
            progressDialog.show()
            progressBarDialog.mMaxProgress = fileLength

            uploadTask.addOnFailureListener {
                it.printStackTrace()
                progressBarDialog.dismiss()
            }
                .addOnSuccessListener { taskSnapshot ->
                    val urlTask = taskSnapshot.metadata!!.reference!!.downloadUrl
                    urlTask.addOnSuccessListener {
                        progressBarDialog.dismiss()

                        val attModel = AttachmentViewModel(
                            fileId,
                            file.name,
                            FileUtils.getMimeType(file),
                            file.length(),
                            it.toString(),
                            it.lastPathSegment
                        )

                        // Created lazily, so the list gets an adapter on the first successful
                        // upload.
                        if (attachmentsAdapter == null) {
                            attachmentsAdapter = AttachmentsAdapter(this)
                            attachmentList.adapter = attachmentsAdapter
                        }

                        val adapter = attachmentsAdapter!!
                        adapter.items.add(attModel)
                        try {
                            adapter.notifyDataSetChanged()
                        }catch (ignore: Exception){ ignore.printStackTrace()}

                        // Reassigned after every upload with the same behavior. A tap asks for
                        // confirmation, then deletes the storage object at item.ref. The item is
                        // removed from the list only when that delete succeeds; on failure it
                        // stays in place.
                        adapter.itemClickListener = object : OnItemClick<Int>{
                            override fun onItemClick(position: Int?) {
                                val deleteDialog = CustomOkayCancelAlertDialog(this@ReplyActivity, object: CustomOkayCancelAlertDialog.AlertDialogListener{
                                    override fun okay() {
                                        dialog.show()
                                        val item = adapter.items[position!!] as AttachmentViewModel
                                        AppController.getInstance().firebaseStorage.getReference(item.ref).delete().addOnSuccessListener {
                                            dialog.dismiss()
                                            adapter.items.removeAt(position)
                                            try {
                                                adapter.notifyDataSetChanged()
                                            }catch (ignore: Exception){ ignore.printStackTrace()}
                                        }.addOnFailureListener {
                                            dialog.dismiss()
                                            it.printStackTrace()
                                        }
                                    }
                                    override fun cancel() { /* nothing to do */ }
                                })

                                deleteDialog.setOkayText(getString(R.string.yes))
                                deleteDialog.setCancelText(getString(R.string.no))
                                deleteDialog.showDialog("", getString(R.string.del_warning))
                            }
                        }
                    }
                        .addOnFailureListener {
                            progressBarDialog.dismiss()

                        }
                }
                .addOnProgressListener { taskSnapshot -> progressBarDialog.incrementProgress(taskSnapshot.bytesTransferred - progressBarDialog.mProgressDialog.progress) }
                .addOnFailureListener { e ->
                    com.valmedor.util.Logger.logException(
                        TAG,
                        e
                    )
                    progressBarDialog.dismiss()
                }
        } else {
            // A failed resolve is only logged. No dialog tells the user.
            SharedSteps.logValue(
                "There is some error while selecting file ",
                error,
                AppController.getInstance().logger, "ReplyActivity"
            )
        }
    }

    /**
     * Writes the percent to the label and the bar, e.g. 42 becomes "42%". It needs
     * PickiTonStartListener to have created both views.
     */
    override fun PickiTonProgressUpdate(percent: Int) {
        val progress = "$percent%"
        percentText.text = progress
        progressBar.progress = percent
    }
    /**
     * Asks for storage and camera permission through BaseActivity. If both are already granted,
     * the picker opens at once. Otherwise onRequestPermissionsResult opens it once the user grants
     * them.
     */
    fun onAttachmentClick(view: View) {
        permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (isPermissionGranted()) showAttachmentPicker()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // an interrupted request delivers empty result arrays
        if (requestCode == REQUEST_CODE && grantResults.size >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            showAttachmentPicker()
        }
    }

    /**
     * Drives the attachment chain. Camera (1) and picker (26) results go to the crop screen, and
     * the crop result goes to pickiT.getPath, which starts the PickiT callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK || (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)) {
            // On RESULT_OK the branch is chosen by requestCode. Otherwise only a crop error gets
            // this far, and it is dispatched by its result code, reaching the
            // CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE branch.
            when (if (resultCode == RESULT_OK) requestCode else resultCode) {
                // A missing cameraUri shows a toast instead of cropping.
                1 -> if (cameraUri != null) {
                    fileUri = cameraUri
                    val cardViewResult = fileUri
                    // start cropping activity for pre-acquired image source
                    CropImage.ActivityBuilder(cardViewResult).start(this)
                }else
                    Toast.makeText(this, getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show()
                26 -> {
                    // Returns without touching fileUri when the picker gave no URI.
                    data?.data?: return; fileUri = data.data

                    CropImage.ActivityBuilder(fileUri)
                        .start(this)
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val attachment = CropImage.getActivityResult(data).uri
                    // fileUri must hold the cropped URI before the hand-off, because the upload in
                    // PickiTonCompleteListener reads it.
                    fileUri = attachment
                    // A null crop URI stops the chain here.
                    attachment?.let { pickiT.getPath(it, Build.VERSION.SDK_INT) }
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // Any exception while reading or logging the crop error is caught and printed.
                    try {
                        val error = CropImage.getActivityResult(data).error
                        error.printStackTrace()
                        AppController.getInstance().logger.writeDebugLog(TAG, "CropError: " + error.message)
                        Toast.makeText(this, getString(R.string.there_is_something_wrong), Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }
    /**
     * Both exit paths delete PickiT's temporary copy after the superclass handling. Leaving with
     * back runs this step and then onDestroy runs it again.
     */
    override fun onBackPressed() {
        super.onBackPressed(); pickiT.deleteTemporaryFile()
    }
    override fun onDestroy() {
        super.onDestroy(); pickiT.deleteTemporaryFile()
    }
}
