/*
 * Dispatches PujaFormActivity actions by the code fixed at construction. Code 0 opens a date
 * picker capped at today, 1 opens a 24-hour time picker seeded from the time field, 2 runs the
 * back-press callback, and 3 launches city selection. Any other code reads the value as a
 * ReqResponse from loading the saved form: it toggles the loading dialog and, on success, copies
 * the first PujaFormModel into the inputs and the activity's fields. Birth time, date and place
 * are restored only for VIP puja forms.
 */
package app.ui.callbacks

import android.app.TimePickerDialog
import android.content.Intent
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.PujaFormModel
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.PujaFormDatePickerCallback
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.DatePickerHelper
import com.valmedor.util.Utils
import app.calrolix.vimshottari.TimePickerListener
import java.util.Calendar
import java.util.Date

class PujaFormClickHandler(
    val activity: PujaFormActivity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(
        value: Any?
    ) {
        when (action) {
            0 -> {
                // The picker opens on today, and setMaxDate(Date()) blocks later dates; the month
                // passed on is Calendar's zero-based value, in day, month, year order.
                val currentDate = Calendar.getInstance()
                val year = currentDate.get(Calendar.YEAR)
                val month = currentDate.get(Calendar.MONTH)
                val date = currentDate.get(Calendar.DATE)
                DatePickerHelper(activity).apply {
                    setMaxDate(Date())
                }.showDatePicker(
                    date,
                    month,
                    year,
                    PujaFormDatePickerCallback(
                        activity
                    )
                )
            }
            1 -> {
                val calendar = Calendar.getInstance()
                val existingTimeText = activity.binding.tobInput.text.toString()
                // A blank field opens the picker at the current time; otherwise it opens at the
                // parsed earlier entry.
                if (!existingTimeText.isBlank()) {
                    calendar.timeInMillis =
                        Utils.parseTimeToMillis(existingTimeText)
                }
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // The final true selects 24-hour mode, and the TimePickerListener built with code
                // 1 receives the chosen hour and minute.
                TimePickerDialog(
                    activity,
                    R.style.CalenderTheme,
                    TimePickerListener(
                        activity,
                        1
                    ),
                    hour,
                    minute,
                    true
                ).show()
            }
            2 -> activity.backPressedCallback.handleOnBackPressed()
            3 -> {
                val title: CharSequence? = activity.binding.pobInput.hint
                val intent = Intent(
                    activity,
                    SelectCityActivity::class.java
                )
                // The field hint travels as the Title extra, and a null hint becomes the text
                // "null". REORDER_TO_FRONT brings an existing SelectCityActivity forward rather
                // than stacking a new one; request code 100 tags the result.
                intent.putExtra("Title", title.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivityForResult(intent, 100)
            }
            else -> when (value) {
                is ReqResponse.ERROR -> activity.loadingDialog.hide()
                // LOADING is matched as a single object by equality, while ERROR and SUCCESS are
                // matched by type.
                ReqResponse.LOADING -> activity.loadingDialog.show()
                is ReqResponse.SUCCESS<*> -> {
                    activity.loadingDialog.hide()
                    activity.logger.writeLog(
                        activity.className,
                        value.response.toString()
                    )
                    // The response must be a list of PujaFormModel for these casts to hold; an
                    // empty list leaves every field unchanged, and only element 0 is read.
                    if ((value.response as Collection<*>).isNotEmpty()) {
                        val model: PujaFormModel = (value.response as List<*>)[0] as PujaFormModel
                        activity.binding.apply {
                            // Null text values become empty strings, and a missing id sets pujaId
                            // to 0.
                            participantInput.setText(model.participantName ?: "")
                            emailInput.setText(model.email ?: "")
                            gotraInput.setText(model.gotra ?: "")

                            activity.pujaId = model.id ?: 0
                            addressInput.setText(model.currentAddress ?: "")
                            // Birth details are filled in only for VIP puja forms.
                            if (activity.isFromVipPuja) {
                                model.tob?.let {
                                    // A stored 00:00:00 is handled apart: it checks switchCheckBox
                                    // and writes the fixed text 00:00 AM instead of parsing.
                                    if (it.trim() == "00:00:00") {
                                        switchCheckBox.isChecked = true
                                        tobInput.setText("00:00 AM")
                                    } else {
                                        // Other times are parsed to millis, kept in
                                        // selectedDateMillis, and shown through formatTime12h.
                                        val timeMillis =
                                            Utils.parseTimeAutoToMillis(
                                                it
                                            )
                                        activity.selectedDateMillis = timeMillis

                                        val formatted =
                                            Utils.formatTime12h(
                                                timeMillis
                                            )
                                        tobInput.setText(formatted)
                                    }
                                }

                                // Same day/month/year form the date picker writes.
                                val selectedDate: String? =
                                    model.dob?.let {
                                        Utils.formatDateWithPattern(it, "d/MM/yyyy")
                                    }
                                // A null dob passes null to setText, which leaves the field empty.
                                dobInput.setText(selectedDate)
                                pobInput.setText(model.pob ?: "")

                                // selectedCity is read back from the field.
                                activity.selectedCity = pobInput.text.toString()

                                // Missing geo ids default to 0.
                                activity.selectedCityGeoId = model.addressGeoId ?: 0
                                activity.dobGeoId = model.pobGeoId ?: 0
                            }
                        }
                    }
                }
            }
        }
    }
}
