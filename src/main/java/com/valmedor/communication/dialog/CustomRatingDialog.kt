/*
 * Shows a rating dialog for a named psychic with a profile picture, a star bar, a review field and
 * an anonymity switch. When the review button is tapped, it hands a ReviewEditorViewModel to the
 * RatingDialogListener. Two generic boolean flags from SharedPrefUtil decide whether the
 * write-review section is visible. The picture URL joins three parts: a CDN prefix from
 * preferences, a value read from the local Room config table, and the given profile path. The URL
 * is then loaded with Glide. Because the database read runs inside runBlocking, show blocks its
 * calling thread until that read finishes.
 */
package com.valmedor.communication.dialog

import com.valmedor.model.request.ReviewEditorViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.DialogRatingBinding
import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**************************************************************************************
 * this dialog shows to rate astrologer
 *************************************************************************************/
class CustomRatingDialog(
    val context: Context,
    private val psychicName: String,
    private val profileImagePath: String?,
    private val psychicId: Int,
    val listener: RatingDialogListener
) {

    fun show() {
        val sharedPrefUtil = SharedPrefUtil(context)
        val blShowInternalSurveyDialog = sharedPrefUtil.getGenericBoolean("show_review_with_survey")
        val blShouldShowGooglePlayReview =
            sharedPrefUtil.getGenericBoolean("show_google_play_in_app_review")
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null)
        builder.setView(view)
        val binding = DialogRatingBinding.bind(view)
        val alertDialog = builder.create()
        alertDialog.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Pan mode shifts the window so the focused review field stays visible above the soft
        // keyboard.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Only outside touches are blocked; setCancelable is left at its default, so back press
        // can still close the dialog.
        alertDialog.setCanceledOnTouchOutside(false)

        alertDialog.show()
        loadProfilePicture(binding.imgAstroProfile)

        binding.tvAstroName.text = psychicName
        binding.imgClose.setOnClickListener { alertDialog.dismiss() }

        AppController.getInstance().logger.writeLog(
            "CustomRatingDialog",
            "blShowInternalSurveyDialog: $blShowInternalSurveyDialog"
        )
        AppController.getInstance().logger.writeLog(
            "CustomRatingDialog",
            "blShouldShowGooglePlayReview: $blShouldShowGooglePlayReview"
        )
        // Cases: survey flag true shows the section and button; survey false with Play review
        // false also shows them; survey false with Play review true hides the section and leaves
        // the button at its layout visibility.
        if (blShowInternalSurveyDialog) {
            binding.flWriteReview.visibility = View.VISIBLE
            binding.btnReview.visibility = View.VISIBLE
        } else if (!blShouldShowGooglePlayReview) {
            binding.flWriteReview.visibility = View.VISIBLE
            binding.btnReview.visibility = View.VISIBLE
        } else {
            binding.flWriteReview.visibility = View.GONE
        }

        binding.btnReview.setOnClickListener {
            // The float rating is truncated toward zero, so 3.5 stars becomes 3.
            val rateStar = binding.ratingBar.rating.toInt()
            val message: String = binding.etReview.text.toString()
            val isAnonymous: Boolean = binding.switchNameOnReview.isChecked
            listener.onRatingSubmitted(
                ReviewEditorViewModel(message, rateStar, if (isAnonymous) 1 else 0)
            )
            // Apart from the close icon and back press, this submit path is the only way the
            // dialog closes.
            alertDialog.dismiss()
        }
    }

    // blocks until the picture path prefix is read from the database, then starts the image load
    private fun loadProfilePicture(imgAstroProfile: AppCompatImageView) {
        val imgPrefix =
            SharedPrefUtil(context).getString("CDN_PREFIX")
        // Stays empty if the database read throws, so the URL then becomes just the prefix
        // followed by the profile path.
        var picUrlHolder = ""
        runBlocking {
            // The query runs on the IO dispatcher, while runBlocking holds the caller until await
            // returns or throws.
            val picUrl = CoroutineScope(Dispatchers.IO).async {
                return@async DatabaseClient.getInstance(context).database.configDao()
                    .getEipx()
            }
            try {
                picUrlHolder = picUrl.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The application context ties the Glide request to the app rather than the dialog.
            // The placeholder shows while the image loads and again on error, and circleCrop crops
            // the result to a circle.
            Glide.with(context.applicationContext).load(
                imgPrefix + picUrlHolder + profileImagePath
            )
                .placeholder(R.drawable.ic_placeholder_new)
                .error(R.drawable.ic_placeholder_new)
                .circleCrop()
                .into(imgAstroProfile)
        }
    }
}
