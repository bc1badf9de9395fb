/*
 * A Runnable that scrolls part of the chat screen's card bottom sheet to a stored position. Mode 0
 * jumps the cover flow straight there. Any other mode smooth-scrolls the card info list and then
 * redraws it.
 */
package com.valmedor.communication.activities;

public final class ChatCoverFlowUpdater implements Runnable {
   public final int mode;
   public final ChatScreen screen;
   public final int position;

   public ChatCoverFlowUpdater(ChatScreen screen, int position, int mode) {
      this.mode = mode;
      this.screen = screen;
      this.position = position;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         this.screen.getBinding().includeCardBottomSheet.coverFlow.scrollToPosition(this.position);
         break;
      default:
         ChatScreen chatScreen = this.screen;
         // Without an adapter the list has nothing to scroll or refresh, so the whole step is
         // skipped.
         if (chatScreen.getBinding().includeCardBottomSheet.txtCardInfoTv.getAdapter() != null) {
            chatScreen.getBinding().includeCardBottomSheet.txtCardInfoTv.smoothScrollToPosition(this.position);
            chatScreen.getBinding().includeCardBottomSheet.txtCardInfoTv.getAdapter().notifyDataSetChanged();
         }

      }

   }
}
