package choicelisteners

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.valmedor.activities.newdesign.AccountSettingsNew

/**
 * OK button of the picture-source choice (camera or file). Kind 5 is the profile screen
 * (AccountSettingsNew): item 0 opens the camera, item 1 picks an image file, whose result comes
 * back with request code 26.
 */
class CameraChoiceListener(private val host: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            5 -> {
                val activity = host as AccountSettingsNew
                val checked = (dialog as? AlertDialog)?.listView?.checkedItemPosition ?: 0
                if (checked == 1) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    activity.startActivityForResult(intent, 26)
                } else {
                    activity.openCamera()
                }
            }
        }
        dialog.dismiss()
    }
}
