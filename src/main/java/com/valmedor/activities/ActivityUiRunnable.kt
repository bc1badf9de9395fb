/*
 * Performs one task on the activity it was built with, picked by the mode value each time run is
 * called. Every branch casts the activity to one specific activity class, so a mode paired with a
 * different activity fails with a ClassCastException. Mode 0 fills the shared expert badge map in
 * BaseActivity from Room for the saved culture. The other branches act only on views, dialogs and
 * navigation of their activity, and any mode outside 0 to 6 runs the wallet text animation.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.dao.ExpertBadgesDao_Impl
import com.valmedor.data.local.roomdb.entity.ExpertBadgesEntity
import com.valmedor.model.enums.Culture
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils

class ActivityUiRunnable(val activity : AppCompatActivity, val mode: Int) : Runnable {

    override fun run() {

        when (mode) {
            0 -> {
                val baseActivity = activity as BaseActivity
                var cultureCode = SharedPrefUtil(baseActivity).getGenericInt("CULTURE_CODE")
                // USA_US is looked up under the EN_US value; every other culture code is used as
                // saved.
                cultureCode = if (cultureCode == Culture.USA_US.value) Culture.EN_US.value else cultureCode

                // Reads the expert badges of the current locale straight from the Room database
                val dao = DatabaseClient.getInstance(baseActivity).database.expertBadgesDao() as ExpertBadgesDao_Impl
                // Room query with one bind argument, which the next line fills with the culture
                // code.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM ExpertBadgesEntity WHERE localeId = ?", 1)
                query.bindLong(1, cultureCode.toLong())
                val db = dao.database
                // Room's guard that this blocking read is not made inside a suspending
                // transaction.
                db.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(db, query, false)
                val expertBadgesEntities = try {
                    // Each column lookup throws if the column is absent; the finally block still
                    // closes the cursor and releases the query.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val badgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "badge")
                    val languageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageId")
                    val localeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localeId")
                    val localeTxtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localeTxt")
                    val list = ArrayList<ExpertBadgesEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val entity = ExpertBadgesEntity()
                        entity.id = cursor.getInt(idIndex)
                        // Text columns keep SQL NULL as null, while id and languageId are read as
                        // plain ints.
                        entity.badge = if (cursor.isNull(badgeIndex)) null else cursor.getString(badgeIndex)
                        entity.languageId = cursor.getInt(languageIdIndex)
                        entity.localeId = if (cursor.isNull(localeIdIndex)) null else cursor.getString(localeIdIndex)
                        entity.localeTxt = if (cursor.isNull(localeTxtIndex)) null else cursor.getString(localeTxtIndex)
                        list.add(entity)
                    }
                    list
                } finally {
                    // This runs whether mapping succeeds or throws, handing the query object back
                    // to Room's pool.
                    cursor.close()
                    query.release()
                }
                for (entityClass in expertBadgesEntities) {
                    // Entries are keyed by badge id and overwrite any earlier value for that id,
                    // and a null localeTxt is stored as an empty string. Keys not in this result
                    // stay in the map.
                    BaseActivity.getExpertBadgesHashMap[entityClass.id] = entityClass.localeTxt ?: ""
                }
            }
            1 -> {
                val evneVikActivity = activity as EvneVikActivity
                // Bottom edge of the last child in contentLayout, which marks the end of the
                // content.
                val bottom =
                    evneVikActivity.binding.contentLayout.getChildAt(evneVikActivity.binding.contentLayout.childCount - 1).bottom
                val scrollView = evneVikActivity.binding.nestedScrollContainer
                // The deltas move the scroll to x 0 and y equal to bottom; for example, with
                // bottom 1200 and scrollY 400 it scrolls down by 800.
                scrollView.smoothScrollBy(0 - scrollView.scrollX, bottom - scrollView.scrollY)
            }
            2 -> {
                val chatSummaryActivity = activity as ChatSummaryActivity
                // The dialog is dismissed only while the activity is not finishing. MainActivity
                // is then started, and finishAffinity closes this activity and the ones below it
                // in the task that share its affinity.
                if (!chatSummaryActivity.isFinishing) {
                    chatSummaryActivity.dialog?.dismiss()
                }
                val intent = Intent(chatSummaryActivity, MainActivity::class.java)
                chatSummaryActivity.startActivity(intent)
                chatSummaryActivity.finishAffinity()
            }
            3 -> {
                val otpVerifyActivity = activity as OtpVerifyActivity
                (otpVerifyActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    otpVerifyActivity.binding.otpView,
                    0
                )
            }
            4 -> {
                val audioActivity = activity as PsyAudioCallActivity

                // The menu layout is set again on each run. Then the report row is shown, the exit
                // row is hidden, and report clicks go to the activity's own click listener.
                audioActivity.bottomSheetBinding.setContentView(R.layout.bottom_sheet_menu_dialog)

                val videoMenu = audioActivity.bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_video)
                val voiceMenu = audioActivity.bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_voice)
                val reportMenu = audioActivity.bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_report)
                val exitMenu = audioActivity.bottomSheetBinding.findViewById<LinearLayout>(R.id.ll_exit)

                reportMenu?.setVisibility(View.VISIBLE)
                exitMenu?.setVisibility(View.GONE)

                reportMenu?.setOnClickListener(audioActivity)

                audioActivity.bottomSheetBinding.show()
            }
            5 -> {
                val psyDetailActivity = activity as PsyDetailActivity
                val alertListener = LoginPopupAlertListener(psyDetailActivity)

                // The dialog has yes and cancel buttons and an empty title and asks the guest to
                // log in; LoginPopupAlertListener is passed as its listener.
                val dialog = CustomOkayCancelAlertDialog(activity, alertListener)
                dialog.setOkayText(activity.getString(R.string.yes))
                dialog.setCancelText(activity.getString(R.string.cancel))
                dialog.showDialog("", activity.getString(R.string.guest_user_needs_to_login_first))
            }
            6 -> {
                val pujaDetailActivity = activity as PujaDetailActivity
                // Shows the wallet_balance preference in the toolbar's right text, formatted first
                // and then combined with the activity's currencyId.
                pujaDetailActivity.binding.tbPuja.rightText.setText(
                    StringUtils.getAmountWithCurrency(
                        activity,
                        pujaDetailActivity.currencyId,
                        StringUtils.formatAmount(
                            AppPref.getFloatPref(activity, "wallet_balance")
                        )
                    )
                )
            }
            else -> {
                val walletActivityNewUI = activity as WalletActivityNewUI
                // The text is made visible at scale 0 and grows to full size over 300 ms, using
                // the activity's overshootInterpolator.
                walletActivityNewUI.dynamicText.visibility = View.VISIBLE

                // Animate the text in when it appears
                walletActivityNewUI.dynamicText.scaleX = 0f
                walletActivityNewUI.dynamicText.scaleY = 0f

                walletActivityNewUI.dynamicText.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(walletActivityNewUI.overshootInterpolator)
                    .start()
            }
        }
    }
}
