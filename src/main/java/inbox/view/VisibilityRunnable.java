/*
 * Hides one of two views of a CleverTap inbox message view holder when run, choosing which by
 * kind.
 */
package inbox.view;

import com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder;

public final class VisibilityRunnable implements Runnable {
   // Selects which view of the holder run() hides.
   public final int kind;
   public final CTInboxBaseMessageViewHolder holder;

   public VisibilityRunnable(CTInboxBaseMessageViewHolder holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override // java.lang.Runnable
   public final void run() {
      // kind 0 hides h, and every other value (not just 1) hides l; setVisibility(8) is View.GONE,
      // so the view also gives up its layout space.
      switch (this.kind) {
         case 0:
            this.holder.h.setVisibility(8);
            return;
         default:
            this.holder.l.setVisibility(8);
            return;
      }
   }
}
