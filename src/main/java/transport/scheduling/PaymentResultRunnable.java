/*
 * Runs one of two unrelated jobs picked by its constructor: an upload attempt for a transport
 * context, or cleanup and notification after a payment gateway response. The upload path first
 * runs a guarded store task, then either uploads when a network is connected or schedules the next
 * attempt, and in every outcome runs a completion Runnable. The payment path dismisses a pending
 * dialog, reports an int to the response callback and shows a short toast.
 */
package transport.scheduling;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse;

import sync.GuardedTask;

public final class PaymentResultRunnable implements Runnable {

  // 0: upload run for a transport context, 1: payment result handling
  public final int mode;
  public final Object attempts;
  public final Object context;
  public final int contextInt;
  public final Object uploader;

  public PaymentResultRunnable(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
    this.mode = 0;
    this.uploader = uploader;
    this.context = transportContext;
    this.contextInt = i;
    this.attempts = runnable;
  }

  @Override
  public final void run() {
    Object extra = this.attempts;
    int value = this.contextInt;
    Object target = this.context;
    Object owner = this.uploader;
    switch (this.mode) {
      case 0:
        TransportContext transportContext = (TransportContext) target;
        Runnable runnable = (Runnable) extra;
        Uploader uploader = (Uploader) owner;
        SynchronizationGuard synchronizationGuard = uploader.f;
        // Whatever happens inside the try, including the early return after an upload, the finally
        // block runs the completion Runnable exactly once.
        try {
          ((SQLiteEventStore) synchronizationGuard).h(new GuardedTask(uploader.c, 27));
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
          // Uploads only with an active, connected network. With no network info at all, the
          // device is treated as offline.
          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            uploader.a(transportContext, value);
            return;
          }
          ((SQLiteEventStore) synchronizationGuard).h(new RetryScheduleAction(uploader, transportContext, value));
        } catch (SynchronizationException unused) {
          ((JobInfoScheduler) uploader.d).a(transportContext, value + 1, false);
        } finally {
          runnable.run();
        }
        return;
      default:
        ParentAdActivity parentAdActivity = (ParentAdActivity) owner;
        // The dialog is dismissed only while the activity is not finishing and the dialog is
        // showing.
        if (!parentAdActivity.isFinishing()) {
          Dialog dialog = parentAdActivity.pendingDialog;
          if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = parentAdActivity.pendingDialog;
            if (dialog2 != null) {
              dialog2.dismiss();
            }
          }
        }
        RazorPayGatewayResponse razorPayGatewayResponse = (RazorPayGatewayResponse) target;
        if (razorPayGatewayResponse != null) {
          razorPayGatewayResponse.onPaymentError2(value);
        }
        Context context = (Context) extra;
        Toast.makeText(context, context.getResources().getString(R.string.your_payment_successfull), Toast.LENGTH_SHORT).show();
        return;
    }
  }

  public PaymentResultRunnable(ParentAdActivity parentAdActivity, RazorPayGatewayResponse razorPayGatewayResponse, int i, Context context) {
    this.mode = 1;
    this.uploader = parentAdActivity;
    this.context = razorPayGatewayResponse;
    this.contextInt = i;
    this.attempts = context;
  }
}
