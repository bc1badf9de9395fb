/*
 * Runnable that dismisses the loading dialog of a UserBlockCheckingOptimized screen. Every
 * caseIndex, including values outside 0 to 7, runs the same steps: fetch the dialog from
 * getLoadingDialog and dismiss it if one exists. The index therefore does not change the effect.
 */
package app.click;

import com.valmedor.communication.ui.UserBlockCheckingOptimized;
import com.valmedor.ui.LoadingDialog;

public final class LoadingDialogDismisser implements Runnable {

    public final int caseIndex;
    /**
     * The screen is held rather than the dialog itself, so the dialog is looked up when run
     * executes, not when the runnable is built.
     */
    public final UserBlockCheckingOptimized optimized;

    public LoadingDialogDismisser(UserBlockCheckingOptimized optimized, int caseIndex) {
        this.caseIndex = caseIndex;
        this.optimized = optimized;
    }

    @Override
    public final void run() {
        switch(this.caseIndex) {
            case 0:
                final LoadingDialog mainloadingDialog = this.optimized.getLoadingDialog();
                // The null check means running with no dialog does nothing rather than failing;
                // the same check repeats in each branch.
                if(mainloadingDialog != null) {
                    mainloadingDialog.dismiss();
                }
                return;
            case 1:
                final LoadingDialog loadingDialog2 = this.optimized.getLoadingDialog();
                if(loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                return;
            case 2:
                final LoadingDialog loadingDialog3 = this.optimized.getLoadingDialog();
                if(loadingDialog3 != null) {
                    loadingDialog3.dismiss();
                }
                return;
            case 3:
                final LoadingDialog loadingDialog4 = this.optimized.getLoadingDialog();
                if(loadingDialog4 != null) {
                    loadingDialog4.dismiss();
                }
                return;
            case 4:
                final LoadingDialog loadingDialog5 = this.optimized.getLoadingDialog();
                if(loadingDialog5 != null) {
                    loadingDialog5.dismiss();
                }
                return;
            case 5:
                final LoadingDialog loadingDialog6 = this.optimized.getLoadingDialog();
                if(loadingDialog6 != null) {
                    loadingDialog6.dismiss();
                }
                return;
            case 6:
                final LoadingDialog loadingDialog7 = this.optimized.getLoadingDialog();
                if(loadingDialog7 != null) {
                    loadingDialog7.dismiss();
                }
                return;
            case 7:
                final LoadingDialog loadingDialog8 = this.optimized.getLoadingDialog();
                if(loadingDialog8 != null) {
                    loadingDialog8.dismiss();
                }
                return;
            // Default covers negative indices and any above 7 with the same dismissal.
            default:
                final LoadingDialog loadingDialog9 = this.optimized.getLoadingDialog();
                if(loadingDialog9 != null) {
                    loadingDialog9.dismiss();
                }
        }
    }
}
