/*
 * Click handlers for two dialogs shown by NewChatActivity; both dismiss their dialog first and
 * then may start another screen in a new task. The first handler moves only a user who is not
 * logged in or has no profile, after resetting ASK_TXN_ID_DL to 0 and IS_COME_FROM_ASK_DL to
 * false. The second always clears cardNames and returns to MainActivity.
 */
package app.chat.dialog

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.valmedor.activities.MainActivity
import com.valmedor.activities.newdesign.ProfileActivityNew
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref

class ChatDialogClickListener(private val dialog: Dialog, private val chatActivity: NewChatActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        try {
            // A logged-in user with a profile only sees the dialog close, and any exception here
            // is printed rather than thrown.
            if (!AppPref.getBooleanPref(chatActivity, "is_logged_in") ||
                !SharedPrefUtil.isProfileIn(
                    chatActivity
                )
            ) {
                SharedPrefUtil.getInstance(chatActivity).saveGenericLong(0L, "ASK_TXN_ID_DL")
                SharedPrefUtil.getInstance(chatActivity).saveGenericBoolean("IS_COME_FROM_ASK_DL", false)
               chatActivity.startActivity(Intent(
                chatActivity, ProfileActivityNew::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK))
                // finishAffinity finishes this activity and those below it with the same affinity,
                // so Back does not return to the chat.
                chatActivity.finishAffinity()
            }
        }catch (e: Exception){e.printStackTrace()}
    }
}
class ChatDialogClickListener1(private val chatActivity: NewChatActivity, private val dialog : Dialog): View.OnClickListener {
    override fun onClick(view: View?) {
        chatActivity.cardNames = ""
        dialog.dismiss()
        chatActivity.startActivity(
            Intent(
                chatActivity.context,
                MainActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        chatActivity.finish()
    }

}
