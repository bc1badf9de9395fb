/*
 * Runs one of two deferred tasks, chosen by task id, with an untyped payload and a boolean flag.
 * Task 0 treats the payload as a PsychicFragment: it dismisses the shared loading dialog, reloads
 * the wait list, and rebuilds the wait list sheet's adapter, bottom sheet behavior and drop-down
 * arrow on that fragment. There, the flag decides whether the sheet's state is matched to the
 * list. Any other task id passes the flag to an audio event dispatcher as the skip-silence
 * setting.
 */
package app.callbacks2

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valmedor.adapter.ChatWaitListAdapter
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.ChatWaitListBottomSheetItemClick
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin

class PsychicWaitListRunnable(
    private val taskId: Int,
    private val payload: Any?,
    private val flag: Boolean
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // The loading dialog is dismissed and cleared even if the binding turns out to be
                // null below.
                UtilsKotlin.LoadingDialogHelper.dialog?.dismiss()
                UtilsKotlin.LoadingDialogHelper.dialog = null

                // A payload of any other type throws ClassCastException here.
                val fragment = payload as PsychicFragment

                // In case it's already displayed, clear it prior to overwriting it
                fragment.waitList.clear()

                // The field is reassigned with fresh data, so the clear above empties only the old
                // list object.
                fragment.waitList = UtilsKotlin.getWaitListData(fragment.activityInstance)

                val binding = fragment.binding
                if (binding != null){

                    val waitListBottomSheet = binding.waitListExpertBottomSheet.rootView

                    fragment.dropDownArrow = waitListBottomSheet.findViewById(R.id.iv_drop_down)

                    // The sheet is hidden entirely when the wait list is empty.
                    if (fragment.waitList.isEmpty()){
                        waitListBottomSheet.visibility = View.GONE
                    }
                    else{
                        waitListBottomSheet.visibility = View.VISIBLE
                    }

                    fragment.rvExpertWaitList = waitListBottomSheet.findViewById(R.id.rv_wait_list_experts)

                    if (Constants.isPujaEnabled){
                        fragment.rvExpertWaitList.background = ContextCompat.getDrawable(fragment.activityInstance.mContext, R.drawable.chat_archive_bg)
                    } else {
                        fragment.rvExpertWaitList.background = ContextCompat.getDrawable(
                            fragment.activityInstance.mContext,
                            R.drawable.chat_wait_list_bg
                        )
                    }

                    fragment.chatWaitListAdapter = ChatWaitListAdapter(
                        fragment.activityInstance, fragment.waitList,
                        fragment.cachedImageBaseUrl,
                        fragment.cdnPrefix,
                        ChatWaitListBottomSheetItemClick(fragment)
                    )

                    fragment.rvExpertWaitList.adapter = fragment.chatWaitListAdapter
                    // A new behavior is made on each run, and dragging is turned off, so the sheet
                    // moves only through the arrow and code.
                    fragment.waitListBottomSheetBehavior = BottomSheetBehavior.from(waitListBottomSheet)
                    fragment.waitListBottomSheetBehavior?.isDraggable = false

                    // One entry hides the arrow; two or more show it.
                    if (fragment.waitList.size > 0x1) {
                        fragment.dropDownArrow.visibility = View.VISIBLE
                    } else {
                        fragment.dropDownArrow.visibility = View.GONE
                    }

                    // Any state other than collapsed, such as expanded or settling, makes a click
                    // collapse the sheet.
                    fragment.dropDownArrow.setOnClickListener {
                        if (fragment.waitListBottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) fragment.expandWaitList()
                        else fragment.collapseWaitList()
                    }

                    // Update the sheet state only when requested
                    if (flag) {
                        // A non-empty list opens the sheet and an empty one closes it; with the
                        // flag false, the state is left as it was.
                        if (fragment.waitList.isNotEmpty()) {
                            fragment.expandWaitList()
                        } else {
                            fragment.collapseWaitList()
                        }
                    }
                }
            }
            else -> {
                (payload as AudioRendererEventListener.EventDispatcher).skipSilenceEnabledChanged(flag)
            }
        }
    }
}
