/*
 * Handles the delete confirmation dialog. Okay shows the loading dialog, asks for the record at
 * position to be deleted, and attaches the fragment's delete observer. Cancel does nothing.
 */
package com.valmedor.calrolix.kundlifragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class DeleteConfirmListener(private val savedKundaliFragment: SavedKundaliFrag, private val position: Int) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        savedKundaliFragment.loadingDialog.show()
        // The Id is read at confirm time from calrolixList, which is the shown and possibly
        // filtered list.
        val transactionId = savedKundaliFragment.calrolixList[position].Id
        val context = savedKundaliFragment.context
        if (context != null)
            savedKundaliFragment.apiViewModel.deleteTransactionResult(transactionId, context)

        savedKundaliFragment.deletePosition = position
        savedKundaliFragment.apiViewModel.prastharaData.observe(savedKundaliFragment.viewLifecycleOwner, savedKundaliFragment.deleteResultObserver)
    }

    override fun cancel() {}
}
