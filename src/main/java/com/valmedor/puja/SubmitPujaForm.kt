/*
 * Builds a PujaFormModel from the form and sends it through the view model's response flow,
 * reacting to each state the flow emits. VIP bookings carry birth details and remarks. When the
 * puja requires shipping, they also carry a delivery address cut from the chosen city text. Group
 * bookings send only contact and address fields. A successful response opens a non-cancelable
 * thank-you dialog whose support note opens an in-app web page; loading shows the shared loading
 * dialog, and an error shows a toast. Being suspend, it must run in a coroutine and returns only
 * when the flow completes.
 */
package com.valmedor.puja

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valmedor.activities.WebInformation
import com.valmedor.api.ReqResponse
import com.valmedor.databinding.PujaBookSuccessDialogBinding
import com.valmedor.model.response.PujaFormModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import app.listeners.ClickActionHandler

suspend fun PujaFormActivity.submitPujaForm() {
	
	val viewModel = viewModel
	
	val binding = binding
	
	// Splits the city text on commas and trims each part. Fewer than three parts yields three
	// empty strings, so the indexing below stays in range. "A, B, C" gives addressLine1 A, country
	// B and addressLine2 C; with more parts only the last three are used.
	val addressList = selectedCity
		.split(",")
		.map { it.trim() }
		.let { if (it.size < 3) listOf("", "", "") else it }
	
	// A delivery address is built only for VIP bookings that require shipping; every other booking
	// sends null.
	val delivery: PujaFormModel.DeliveryAddress? =
		if (isFromVipPuja && pujaDetail.shippingRequired) {
			PujaFormModel.DeliveryAddress(
				name = binding.etDeliveryName.text.toString(),
				addressLine1 = addressList[addressList.size - 3],
				addressLine2 = addressList[addressList.size - 1],
				pinCode = binding.etDeliveryPinCode.text.toString(),
				cityGeoId = selectedCityGeoId,
				contactNumber = binding.etDeliveryContact.text.toString(),
				emailId = binding.etDeliveryEmail.text.toString(),
				mobile = accountViewModel?.getUser()?.contactMobile,
				landmark = binding.etLandmark.text.toString(),
				country = addressList[addressList.size - 2]
			)
		} else null
	
	val model = if (isFromVipPuja) {
		// The VIP model adds birth date, place, place id, time and remarks; dob is turned into
		// millis by Utils.parseDateToMillis.
		PujaFormModel(
			pujaId = pujaId,
			cartId = pujaDetail.cartId,
			name = binding.etName.text.toString(),
			deliveryAddressModel = delivery,
			dob = Utils.parseDateToMillis(binding.dob.text.toString()),
			contactMobile = binding.etMobile.text.toString(),
			addressLine1 = binding.etAddress.text.toString(),
			pinCode = binding.etPinCode.text.toString(),
			birthPlace = binding.pob.text.toString(),
			birthPlaceId = dobGeoId,
			remarks = binding.etRemarks.text.toString(),
			birthTime = when {
				// isFromVipPuja is always true inside this branch, so only the checkbox decides.
				// An unchecked box formats selectedDateMillis, and the !! throws if formatting
				// returns null. A checked box sends 00:00:00.
				!binding.cbDontKnowBirthTime.isChecked && isFromVipPuja -> Utils.formatTime24h(selectedDateMillis)!!
				else -> "00:00:00"
			},
			emailId = binding.etEmail.text.toString(),
			userId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
		)
	} else {
		// The group model leaves out birth details, remarks and delivery; the user id comes from
		// shared preferences and is 0 if missing.
		PujaFormModel(
			pujaId = pujaId,
			emailId = binding.etEmail.text.toString(),
			cartId = pujaDetail.cartId,
			name = binding.etName.text.toString(),
			contactMobile = binding.etMobile.text.toString(),
			addressLine1 = binding.etAddress.text.toString(),
			pinCode = binding.etPinCode.text.toString(),
			userId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
		)
	}
	
	// collect suspends until the flow completes and handles each emitted state in order.
	viewModel.submitPujaSankalpResponse(model)
		.collect { response ->
		when (response) {
			is ReqResponse.SUCCESS -> {
				loadingDialog.dismiss()
				
				val builder = AlertDialog.Builder(this)
				val dialogView = PujaBookSuccessDialogBinding.bind(
					layoutInflater.inflate(R.layout.puja_book_success_dialog, null)
				)
				builder.setView(dialogView.root)
				// The dialog cannot be dismissed by back or an outside touch; the transparent
				// window background lets the layout's own shape show.
				val dialog = builder.create().apply {
					this@submitPujaForm.window.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
					)
					setCancelable(false)
					window?.apply {
						setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					}
				}
				dialogView.titleTv.text = getString(
					R.string.str_thank_you
				)
				
				if (isFromVipPuja) {
					dialogView.messageTv.text = StringUtils.toDisplayText(
						getString(R.string.str_individual_puja_submitting_content)
					)
				} else {
					// With no scheduled time, messageTv is not set for group bookings.
					pujaDetail.scheduledTime?.let {
						val pujaDate =
							Utils.formatDateWithPattern(it, "dd MMM yyyy")
						val sTime =
							Utils.formatDateWithPattern(pujaDetail.scheduledTime ?: 0L, "hh:mm a")
						val finalTime = "$pujaDate at $sTime"
						dialogView.messageTv.text = StringUtils.toDisplayText(
							getString(R.string.str_group_puja_submitting_content, finalTime)
						)
					}
				}
				
				val fullText = getString(R.string.puja_payment_succ)
				
				val spannableString = SpannableString(fullText)
				
				val clickableText = getString(R.string.support)
				
				// All four spans cover the first occurrence of the support label inside the
				// payment-success text.
				val startIndex = fullText.indexOf(clickableText)
				val endIndex = startIndex + clickableText.length
				
				val pinkColor = ContextCompat.getColor(this, R.color.colorPink)
				
				spannableString.setSpan(
					ForegroundColorSpan(pinkColor),
					startIndex,
					endIndex,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE
				)
				
				spannableString.setSpan(
					UnderlineSpan(),
					startIndex,
					endIndex,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE
				)
				spannableString.setSpan(
					StyleSpan(Typeface.BOLD),
					startIndex,
					endIndex,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE
				)
				
				// Tapping the label opens WebInformation with the feedback page and the support
				// title.
				spannableString.setSpan(object : ClickableSpan() {
					override fun onClick(widget: View) {
						val intentHelp = Intent(this@submitPujaForm, WebInformation::class.java)
							.putExtra("url", "https://www.app-support.example/mobile/feedback?")
							.putExtra("title", getString(R.string.support))
						startActivity(intentHelp)
					}
				}, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				
				dialogView.noteSupport.text = spannableString
				// LinkMovementMethod is what makes the ClickableSpan respond to taps.
				dialogView.noteSupport.movementMethod = LinkMovementMethod.getInstance()
				
				dialogView.ok.setOnClickListener(
					ClickActionHandler(15, dialog, this)
				)
				dialog.show()
			}
			
			ReqResponse.LOADING -> {
				loadingDialog.show()
			}
			
			is ReqResponse.ERROR -> {
				loadingDialog.dismiss()
				// An error only dismisses the loading dialog and shows a toast; the form stays as
				// filled.
				Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
			}
		}
	}
}
