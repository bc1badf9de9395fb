/*
 * Captures the arguments of one of two composable calls so the call can be made later with only a
 * Composer. Variant 0 calls PaymentSheetScreenKt.c with a BaseSheetViewModel and its sheet values.
 * Variant 1 calls LinkContentKt.a with a LinkActivityViewModel and its navigation, app bar and
 * bottom sheet values. The constructor used fixes the variant, and six Object fields are shared by
 * both variants, each holding a different type in each. invoke casts every field back to the type
 * its variant stored, so the constructor assignments and the invoke casts must stay in step.
 */
package app.paymentsheet.compose;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.LinkActivityViewModel;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LinkOrPaymentSheetLambda implements Function2 {

    /**
     * 0 when built from a BaseSheetViewModel, 1 when built from a LinkActivityViewModel; invoke
     * treats any value other than 0 as the second branch.
     */
    public final int variant;

    public final ViewModel viewModel;

    /**
     * Holds the title ResolvableString in variant 0 and the NavHostController in variant 1. The
     * other shared Object fields below follow the same two-type pattern set by the constructors.
     */
    public final Object navOrTitle;

    public final Object appBarOrSubtitle;

    public final Object sheetStateOrWallets;

    public final Object processingOrContent;

    public final Object screenOrSheetContent;

    public final Object onCloseOrMandate;

    /**
     * Flag value from the caller, stored as given; invoke sends it on with the lowest bit set.
     */
    public final int changed;

    public LinkOrPaymentSheetLambda(BaseSheetViewModel baseSheetViewModel, ResolvableString title, WalletsState walletsState, WalletsProcessingState walletsProcessingState, ResolvableString subtitle, PaymentSheetScreen paymentSheetScreen, MandateText mandateText, int changedFlags) {
        this.variant = 0;
        this.viewModel = baseSheetViewModel;
        this.navOrTitle = title;
        this.sheetStateOrWallets = walletsState;
        this.processingOrContent = walletsProcessingState;
        // The subtitle goes into appBarOrSubtitle rather than beside the title, and invoke reads
        // it back as the fifth argument to match.
        this.appBarOrSubtitle = subtitle;
        this.screenOrSheetContent = paymentSheetScreen;
        this.onCloseOrMandate = mandateText;
        this.changed = changedFlags;
    }

    public LinkOrPaymentSheetLambda(LinkActivityViewModel linkActivityViewModel, NavHostController navHostController, LinkAppBarState linkAppBarState, ModalBottomSheetState modalBottomSheetState, Function3 sheetContent, Function1 onUpdate, Function0 onDismiss, int changedFlags) {
        this.variant = 1;
        this.viewModel = linkActivityViewModel;
        this.navOrTitle = navHostController;
        this.appBarOrSubtitle = linkAppBarState;
        this.sheetStateOrWallets = modalBottomSheetState;
        this.processingOrContent = sheetContent;
        this.screenOrSheetContent = onUpdate;
        this.onCloseOrMandate = onDismiss;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // OR with 1 turns the lowest bit on before RecomposeScopeImplKt.a, so a stored 6
                // becomes 7 and 7 stays 7. The incoming Integer feeds no call: the cast above
                // throws ClassCastException for a non-Integer, and the unboxing throws
                // NullPointerException for null.
                int sheetChanged = RecomposeScopeImplKt.a(this.changed | 1);
                PaymentSheetScreenKt.c((BaseSheetViewModel) this.viewModel, (ResolvableString) this.navOrTitle, (WalletsState) this.sheetStateOrWallets, (WalletsProcessingState) this.processingOrContent, (ResolvableString) this.appBarOrSubtitle, (PaymentSheetScreen) this.screenOrSheetContent, (MandateText) this.onCloseOrMandate, composer, sheetChanged);
                return Unit.a;
            default:
                Composer linkComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int linkChanged = RecomposeScopeImplKt.a(this.changed | 1);
                // Fields go out here in declaration order, whereas variant 0 reorders them.
                LinkContentKt.a((LinkActivityViewModel) this.viewModel, (NavHostController) this.navOrTitle, (LinkAppBarState) this.appBarOrSubtitle, (ModalBottomSheetState) this.sheetStateOrWallets, (Function3) this.processingOrContent, (Function1) this.screenOrSheetContent, (Function0) this.onCloseOrMandate, linkComposer, linkChanged);
                return Unit.a;
        }
    }
}
