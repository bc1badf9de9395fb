/*
 * Handles long presses on history rows, with kind deciding the adapter type: 0 is call history, 1
 * is chat history and any other value is video call history. Each branch reads the row at position
 * and shows a yes/no confirmation dialog in the long-press handler's context, with an empty title
 * and the localized "sure to delete" message. A delete listener carrying that row's id is attached
 * to the dialog. The long press is always reported as consumed.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.fragments.DeletePopupAlertListener
import com.valmedor.fragments.ChatSessionDeletePopupAlert
import com.valmedor.fragments.DeleteSessionDialogListener
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CallReadingItem
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.model.response.VideoCallHistoryItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.CallHistoryAdapterNew
import com.valmedor.ui.ChatHistoryAdapterNew
import com.valmedor.ui.VideoCallHistoryAdapter

class HistoryItemLongClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> {
                // Indexes directly, without the emptiness check the other branches make, so
                // position must be valid for callHistoryItems.
                val callHistoryItem = (adapter as CallHistoryAdapterNew).callHistoryItems[position]

                val callSessionId = callHistoryItem.id.toString()

                // A call item with a null operationType is deleted as OperationType.CALL.value.
                val operationType = callHistoryItem.operationType ?: OperationType.CALL.value

                // The delete listener is built before the dialog is shown and carries the handler,
                // the session id as a string and the operation type.
                val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(
                    adapter.onLongPressItemClick.activityInstance.mContext,
                    DeletePopupAlertListener(adapter.onLongPressItemClick, callSessionId, operationType),
                )
                with(customOkayCancelAlertDialog) {
                    setOkayText(adapter.onLongPressItemClick.getString(R.string.yes))
                    setCancelText(adapter.onLongPressItemClick.getString(R.string.no))
                    showDialog("", adapter.onLongPressItemClick.getString(R.string.sure_to_delete))
                }
            }
            1 -> {
                val historyItems = (adapter as ChatHistoryAdapterNew).chatHistoryItems

                // An empty list skips the dialog; with a non-empty list, position must still be in
                // range.
                if (historyItems.isNotEmpty()) {
                    val chatId = historyItems[position].id

                    OperationType.CHAT.value
                    // The chat delete listener takes only the handler and the raw id, with no
                    // operation type.
                    val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(
                        adapter.onLongPressItemClick.activityInstance.mContext,
                        ChatSessionDeletePopupAlert(adapter.onLongPressItemClick, chatId),
                    )
                    with(customOkayCancelAlertDialog) {
                        setOkayText(adapter.onLongPressItemClick.getString(R.string.yes))
                        setCancelText(adapter.onLongPressItemClick.getString(R.string.no))
                        showDialog("", adapter.onLongPressItemClick.getString(R.string.sure_to_delete))
                    }
                }
            }
            else -> {
                // The video adapter's long-press listener is its VideoSessionFrag.
                val historyItems = (adapter as VideoCallHistoryAdapter).videoCallHistoryItems

                if (historyItems.isNotEmpty()) {
                    // The id is converted to a string, the same form the call branch passes.
                    val videoCallSessionID = historyItems[position].id.toString()

                    val operationType = OperationType.VIDEOCALL.value
                    val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(
                        adapter.onLongPressItemClick.activityInstance.mContext,
                        DeleteSessionDialogListener(adapter.onLongPressItemClick, videoCallSessionID, operationType),
                    )
                    with(customOkayCancelAlertDialog) {
                        setOkayText(adapter.onLongPressItemClick.getString(R.string.yes))
                        setCancelText(adapter.onLongPressItemClick.getString(R.string.no))
                        showDialog("", adapter.onLongPressItemClick.getString(R.string.sure_to_delete))
                    }
                }
            }
        }
        // Returning true tells Android the long click was consumed, even when an empty list meant
        // no dialog was shown.
        return true
    }

}
