/*
 * Runs one of three actions against an AutocompleteViewModel, chosen by the mode fixed at
 * construction, and returns Unit as a Kotlin zero-argument function. Modes 0 and 1 both end by
 * calling c with an AddressDetails built from the String held in r. Mode 1 first records
 * force_expanded_form as true, and mode 0 may pass null instead. Any mode other than 0 or 1 takes
 * the default branch.
 */
package app.payment.ui;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.AddressDetails;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AddressAutocompleteAction implements Function0 {

    public final AutocompleteViewModel viewModel;

    public final int mode;

    public AddressAutocompleteAction(AutocompleteViewModel autocompleteViewModel, int i) {
        this.mode = i;
        this.viewModel = autocompleteViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AutocompleteViewModel autocompleteViewModel = this.viewModel;
                final boolean isBlank = StringsKt.v((CharSequence) autocompleteViewModel.r.getValue());
                AddressDetails addressDetails = null;
                // When StringsKt.v reports true for r's value, c receives null rather than an
                // address.
                if (!isBlank) {
                    addressDetails = new AddressDetails(13, new PaymentSheet.Address((String) autocompleteViewModel.r.getValue(),
                            59), null, null);
                }
                autocompleteViewModel.c(addressDetails);
                return Unit.INSTANCE;
            case 1:
                AutocompleteViewModel autocompleteViewModel2 = this.viewModel;
                autocompleteViewModel2.b.a(Boolean.TRUE, "force_expanded_form");
                // Unlike mode 0, the address is built unconditionally, so c is never given null
                // here.
                autocompleteViewModel2.c(new AddressDetails(13, new PaymentSheet.Address((String) autocompleteViewModel2.r.getValue(),
                        59), null, null));
                return Unit.INSTANCE;
            default:
                AutocompleteViewModel autocompleteViewModel3 = this.viewModel;
                autocompleteViewModel3.n.t("");
                autocompleteViewModel3.e.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
