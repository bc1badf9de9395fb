// Stand-in for RoundedBottomSheet (com.deishelon.roundedbottomsheet, not served by the registries here): the
// Material BottomSheetDialog itself; the rounded top corners are left to the content's own background.
package com.deishelon.roundedbottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RoundedBottomSheetDialog extends BottomSheetDialog {
    public RoundedBottomSheetDialog(Context context) {
        super(context);
    }

    public RoundedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
