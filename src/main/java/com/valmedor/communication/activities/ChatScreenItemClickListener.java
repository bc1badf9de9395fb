package com.valmedor.communication.activities;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public final class ChatScreenItemClickListener implements AdapterView.OnItemClickListener {
   public final ChatScreen screen;

   public ChatScreenItemClickListener(ChatScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      ChatScreen screen = this.screen;
      long sinceLastClick = SystemClock.elapsedRealtime() - screen.lastClickTime;
      // The time is recorded even for ignored clicks. For taps at 0, 400 and 800 ms, both later
      // taps are ignored because each gap is 400 ms.
      screen.lastClickTime = SystemClock.elapsedRealtime();
      // Ignore clicks that come within 600 ms of the previous one
      if (sinceLastClick >= 600L) {
         FeatureCoverFlow coverFlow = screen.getBinding().includeCardBottomSheet.coverFlow;
         coverFlow.scrollToPosition(coverFlow.getSelectedItemPosition());
         screen.getBinding().includeCardBottomSheet.coverFlow.scrollTo(0, 0);
         // The card selection is posted so it runs after the cover flow calls above have been
         // queued.
         screen.getBinding().includeCardBottomSheet.coverFlow.post(() -> ChatScreen.confirmCardSelection(screen));
      }
   }
}
