/*
 * Marks every row of the saved-card adapter in the listener's activity as changed, from position 0
 * across the list's current size.
 */
package com.valmedor.valmedor.askquestion;

public final class AdapterRefreshRunnable implements Runnable {
   public final SavedCardSelectionListener callback;

   public AdapterRefreshRunnable(SavedCardSelectionListener callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      NewChatActivity activity = this.callback.activity;
      activity.savedCardAdapter.notifyItemRangeChanged(0, activity.savedCardItems.size());
   }
}
