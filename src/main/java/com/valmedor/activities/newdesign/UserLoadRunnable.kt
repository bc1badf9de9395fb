/*
 * Loads the logged-in user's row from the local Room database and fills the account form with it.
 * The query runs on whatever thread runs this Runnable, and the row is kept in activity.dbUser,
 * which showTimePicker reads later. All view updates are posted through runOnUiThread, since views
 * may only be changed on the UI thread.
 */
package com.valmedor.activities.newdesign

import android.view.View
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.enums.GenderType
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import java.text.ParseException
import java.text.SimpleDateFormat

class UserLoadRunnable(private val activity: AccountSettingsNew) : Runnable {
    override fun run() {
        val userId = activity.userInfo!!.user.userId
        activity.dbUser = DatabaseClient.getInstance(activity)
            .database
            .userDao()!!
            .findUserById(userId)

        activity.runOnUiThread(object : Runnable {
            override fun run() {
                activity.nameEdit.setText(activity.dbUser!!.displayName)
                activity.emailEdit.setText(activity.dbUser!!.email)

                activity.nameLabel.setText(activity.dbUser!!.displayName)
                activity.emailLabel.setText(activity.dbUser!!.email)

                activity.firstNameEdit.setText(activity.dbUser!!.firstName)
                activity.lastNameEdit.setText(activity.dbUser!!.lastName)
                activity.currentAddressEdit.setText(activity.dbUser!!.currentAddress)

                activity.mobileEdit.setText(activity.dbUser!!.contactMobile)
                // Without a stored mobile code the code label is hidden and the country picker row
                // is shown instead.
                if (!activity.dbUser!!.mobCode.isNullOrEmpty()) {
                    activity.mobileCodeLabel.setText(activity.dbUser!!.mobCode)
                } else {
                    activity.mobileCodeLabel.setVisibility(View.GONE)
                    activity.countryCodeLayout.setVisibility(View.VISIBLE)
                }


                // A positive birth date is formatted and then read back as year, month and day to
                // seed the date picker; the month drops by one for Calendar, so a month field of
                // 05 becomes 4. A value of zero or less clears the field.
                if (activity.dbUser!!.dob > 0) {
                    val dob = Utils.formatDateUtc(activity.dbUser!!.dob)
                    activity.dobYear = dob.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0].toInt()
                    activity.dobMonth = dob.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1].toInt() - 1
                    activity.dobDay = dob.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[2].toInt()
                    activity.dobText.setText(dob)
                } else {
                    activity.dobText.setText("")
                }

                val tobStr = activity.dbUser!!.tob ?: ""
                // A value that is empty, contains '-' or equals "0" counts as no time and clears the field.
                if (tobStr.isNotEmpty() && !tobStr.contains("-") && !tobStr.equals("0", ignoreCase = true)) {
                    Logger.writeDebugLog(activity.tag, "tobStr: $tobStr")
                    // The stored time is parsed as HH:mm:ss and shown in 12-hour form; if parsing
                    // fails tobLong stays 0, and that 0 is what gets formatted.
                    val dateFormat = SimpleDateFormat("HH:mm:ss")
                    var tobLong: Long = 0
                    try {
                        tobLong = dateFormat.parse(tobStr).getTime()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    Logger.writeDebugLog(activity.tag, "tobLong: $tobLong")
                    val tobStrForDisplay = Utils.formatTime12h(tobLong)
                    Logger.writeDebugLog(
                        activity.tag,
                        "tobStrForDisplay: $tobStrForDisplay"
                    )
                    activity.timeText.setText(tobStrForDisplay)
                } else {
                    activity.timeText.setText("")
                }

                val maritalStatus = activity.dbUser!!.maritalStatus
                val gender = activity.dbUser!!.gender
                // Gender codes map to the rows built in setupGenderSpinner: male to 1, female to
                // 2, other to 3, and anything else to the placeholder.
                if (gender == GenderType.Female.value) {
                    activity.genderSpinner.setSelection(2)
                } else if (gender == GenderType.Male.value) {
                    activity.genderSpinner.setSelection(1)
                } else if (gender == GenderType.Other.value) {
                    activity.genderSpinner.setSelection(3)
                } else {
                    activity.genderSpinner.setSelection(0)
                }
                // The marital code is used directly as the row index, with negative values raised
                // to 0.
                activity.maritalSpinner.setSelection(Math.max(maritalStatus, 0))
                activity.pincodeEdit.setText(activity.dbUser!!.pinCode)
                activity.cityAddressText.setText(activity.dbUser!!.currentPlace)
                activity.birthPlaceText.setText(activity.dbUser!!.pob)
            }
        })
    }
}
