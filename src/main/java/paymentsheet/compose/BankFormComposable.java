/*
 * Captures every argument of one call to USBankAccountFormKt.c, so that each invoke repeats that
 * call with the Composer supplied at that moment. The constructor stores the screen state, form
 * arguments, three booleans, the name, email and phone controllers, the address controller,
 * identifier, same-as-shipping and save-for-future-use elements, modifier, click callback and two
 * change-flag ints. invoke passes them back unchanged and in a fixed order, followed by the
 * Composer and the two adjusted flag values.
 */
package paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.ui.core.elements.SaveForFutureUseElement;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.SimpleTextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BankFormComposable implements Function2 {

  public final SaveForFutureUseElement saveForFutureUse;
  public final Function0 onClick;
  public final boolean enabled;
  public final Modifier modifier;
  public final int changed2;
  public final SameAsShippingElement sameAsShipping;
  public final BankFormScreenState formState;
  public final int changed;
  public final SimpleTextFieldController emailField;
  public final boolean showMandate;
  public final SimpleTextFieldController nameField;
  public final PhoneNumberController phoneController;
  public final AddressController addressController;
  public final FormArguments formArguments;
  public final boolean saveEnabled;
  public final IdentifierSpec identifier;

  /**
   * Parameter order differs from field declaration order. Each argument is stored in the field
   * that invoke later passes at the same position, so reordering either side silently misroutes
   * controllers of the same type, such as the name and email fields.
   */
  public BankFormComposable(BankFormScreenState bankFormScreenState, FormArguments formArguments, boolean enabled, boolean saveEnabled, boolean showMandate, SimpleTextFieldController nameController, SimpleTextFieldController emailController, PhoneNumberController phoneNumberController, AddressController addressController, IdentifierSpec identifierSpec, SameAsShippingElement sameAsShippingElement, SaveForFutureUseElement saveForFutureUseElement, Modifier modifier, Function0 function0, int changed, int changed2) {
    this.formState = bankFormScreenState;
    this.formArguments = formArguments;
    this.enabled = enabled;
    this.saveEnabled = saveEnabled;
    this.showMandate = showMandate;
    this.nameField = nameController;
    this.emailField = emailController;
    this.phoneController = phoneNumberController;
    this.addressController = addressController;
    this.identifier = identifierSpec;
    this.sameAsShipping = sameAsShippingElement;
    this.saveForFutureUse = saveForFutureUseElement;
    this.modifier = modifier;
    this.onClick = function0;
    this.changed = changed;
    this.changed2 = changed2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The stored changed value has its lowest bit forced on (for example 4 becomes 5) before going
    // through RecomposeScopeImplKt.a. changed2 on the next line goes through the same call without
    // that bit.
    int changedFlags = RecomposeScopeImplKt.a(this.changed | 1);
    int defaultFlags = RecomposeScopeImplKt.a(this.changed2);
    Modifier modifier = this.modifier;
    Function0 function0 = this.onClick;
    USBankAccountFormKt.c(this.formState, formArguments, this.enabled, saveEnabled, showMandate, nameField, emailField, phoneController, addressController, identifier, sameAsShipping, saveForFutureUse, modifier, function0, composer, changedFlags, defaultFlags);
    return Unit.a;
  }
}
