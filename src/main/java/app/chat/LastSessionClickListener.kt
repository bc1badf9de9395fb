/*
 * Handles a tap on a last-session row, using the session and the adapter's listener, which is the
 * dashboard that opens screens. A mode of 0, which the two-argument constructor sets, acts on the
 * session's operation type, while any other mode opens the expert's detail screen.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.ui.MyLastSessionsAdapter
import com.valmedor.util.Constants

class LastSessionClickListener private constructor(
    private val session: LastSessionDataModel,
    private val adapter: MyLastSessionsAdapter,
    private val mode: Int
) : View.OnClickListener {

    constructor(session: LastSessionDataModel, adapter: MyLastSessionsAdapter) : this(session, adapter, 0)

    constructor(adapter: MyLastSessionsAdapter, session: LastSessionDataModel, mode: Int) : this(session, adapter, mode)

    override fun onClick(view: View) {
        // psychicId falls back to 0 when null, and the shared selection index is reset to -1
        // before the detail screen starts.
        if (mode != 0) {
            val psychicId = session.psychicId ?: 0
            val dashboard = adapter.listener
            Constants.noSelectionIndex = -1
            val intent = Intent(dashboard.requireActivity(), PsyDetailActivity::class.java)
            intent.putExtra("psy_id", psychicId)
            dashboard.requireActivity().startActivity(intent)
            return
        }

        val opType = session.opType
        val dashboard = adapter.listener

        // For a chat, the host's progress dialog is shown first, then the view model is asked for
        // the chat summary, using an empty id when chatId is null.
        if (opType == OperationType.CHAT.value) {
            val chatId = session.chatId ?: ""
            val activityInstance = dashboard.activityInstance
            activityInstance.dialog.show()
            val apiViewModel = dashboard.apiViewModel
            apiViewModel.chatCustomerSummary(chatId)
        } else if (opType == OperationType.AUDIOCALL.value) {
            val value = OperationType.AUDIOCALL.value
            val bundle = Bundle()
            bundle.putInt("set_tab_selected", value)
            dashboard.openLastSessions(bundle)
        } else if (opType == OperationType.VIDEOCALL.value) {
            val value = OperationType.VIDEOCALL.value
            val bundle = Bundle()
            bundle.putInt("set_tab_selected", value)
            dashboard.openLastSessions(bundle)
        } else {
            val value = OperationType.CALL.value
            val bundle = Bundle()
            bundle.putInt("set_tab_selected", value)
            dashboard.openLastSessions(bundle)
        }
    }
}
