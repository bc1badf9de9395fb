/*
 * Replays one of three captured composable calls with the Composer passed to invoke: a
 * bank-account form section, an inline signup, or an optional inline signup. Each constructor
 * fixes its own mode (0, 1 or 2) and stores its arguments in shared Object and boolean slots whose
 * names match only some of their contents. invoke casts each slot back according to that mode, so
 * a constructor's slot assignments and its matching switch case must stay paired for arguments to
 * land in place.
 */
package paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.stripe.android.link.ui.ErrorMessage;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.link.ui.signup.SignUpState;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.SameAsShippingElement;
import com.stripe.android.uicore.elements.SectionController;
import com.stripe.android.uicore.elements.SimpleTextFieldController;
import com.stripe.android.uicore.elements.TextFieldController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InlineSignupComposable implements Function2 {

  // Selects which composable is recomposed
  public final int mode;
  public final int changed;
  public final boolean enabled;
  /**
   * Slot contents by mode 0, 1 and 2 are as follows. errorMessage holds an IdentifierSpec, a
   * second TextFieldController or an ErrorMessage. field holds a SimpleTextFieldController, an
   * ErrorMessage or a TextFieldController. modifier holds a SameAsShippingElement, a
   * FocusRequester or a Modifier.
   */
  public final Object errorMessage;
  public final Object field;
  public final Object modifier;
  public final PhoneNumberController phoneController;
  /**
   * By mode, section holds FormArguments, SignUpState or a SectionController. signUpState holds an
   * AddressController, a TextFieldController or a SignUpState. nameField holds a
   * SimpleTextFieldController, a SectionController or a TextFieldController.
   */
  public final Object section;
  public final Object signUpState;
  public final boolean showOptional;
  public final boolean focused;
  public final Object nameField;


  /**
   * Sets mode 1 for the inline signup call. The SignUpState goes into section and the
   * SectionController into nameField, matching the casts in case 1.
   */
  public InlineSignupComposable(boolean enabled, boolean showOptional, SignUpState signUpState, boolean focused, ErrorMessage errorMessage, SectionController sectionController, TextFieldController textFieldController, PhoneNumberController phoneNumberController, TextFieldController otherTextFieldController, FocusRequester focusRequester, int changed) {
    this.mode = 1;
    this.enabled = enabled;
    this.showOptional = showOptional;
    section = signUpState;
    this.focused = focused;
    field = errorMessage;
    nameField = sectionController;
    this.signUpState = textFieldController;
    this.phoneController = phoneNumberController;
    this.errorMessage = otherTextFieldController;
    this.modifier = focusRequester;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {

    Composer composer = (Composer) obj;
    Integer num = (Integer) obj2;
    // Computed once for all three cases: the stored flags with the lowest bit forced on, passed
    // through RecomposeScopeImplKt.a.
    int changedFlags = RecomposeScopeImplKt.a(changed | 1);
    int i = mode;

    switch (i) {
      case 0:

        num.getClass();
        IdentifierSpec identifierSpec = (IdentifierSpec) this.errorMessage;
        SameAsShippingElement sameAsShippingElement = (SameAsShippingElement) this.modifier;
        USBankAccountFormKt.d(enabled, (FormArguments) section, showOptional, focused, (SimpleTextFieldController) field, (SimpleTextFieldController) nameField, phoneController, (AddressController) signUpState, identifierSpec, sameAsShippingElement, composer, changedFlags);
        break;
      case 1:
        num.intValue();
        LinkInlineSignupKt.b(enabled, showOptional, (SignUpState) section, focused, (ErrorMessage) field, (SectionController) nameField, (TextFieldController) signUpState, phoneController, (TextFieldController) errorMessage, (FocusRequester) modifier, composer, changedFlags);
        break;
      // default covers mode 2, the only other value any constructor assigns.
      default:
        num.getClass();
        LinkOptionalInlineSignupKt.d((SectionController) section, (TextFieldController) field, phoneController, (TextFieldController) nameField, enabled, (SignUpState) signUpState, showOptional, focused, (ErrorMessage) errorMessage, (Modifier) modifier, composer, changedFlags);
        break;
    }
    return Unit.a;
  }

  /**
   * Sets mode 0 for the bank-account form call, with FormArguments in section and the
   * AddressController in signUpState.
   */
  public InlineSignupComposable(boolean enabled, FormArguments formArguments, boolean showOptional, boolean focused, SimpleTextFieldController simpleTextFieldController, SimpleTextFieldController nameTextFieldController, PhoneNumberController phoneNumberController, AddressController addressController, IdentifierSpec identifierSpec, SameAsShippingElement sameAsShippingElement, int changed) {
    this.mode = 0;
    this.enabled = enabled;
    section = formArguments;
    this.showOptional = showOptional;
    this.focused = focused;
    field = simpleTextFieldController;
    nameField = nameTextFieldController;
    this.phoneController = phoneNumberController;
    this.signUpState = addressController;
    this.errorMessage = identifierSpec;
    this.modifier = sameAsShippingElement;
    this.changed = changed;
  }

  /**
   * Sets mode 2, the only constructor whose slot names largely match their contents, such as
   * signUpState, errorMessage and modifier.
   */
  public InlineSignupComposable(SectionController sectionController, TextFieldController textFieldController, PhoneNumberController phoneNumberController, TextFieldController otherTextFieldController, boolean enabled, SignUpState signUpState, boolean showOptional, boolean focused, ErrorMessage errorMessage, Modifier modifier, int changed) {
    this.mode = 2;
    section = sectionController;
    field = textFieldController;
    phoneController = phoneNumberController;
    nameField = otherTextFieldController;
    this.enabled = enabled;
    this.signUpState = signUpState;
    this.showOptional = showOptional;
    this.focused = focused;
    this.errorMessage = errorMessage;
    this.modifier = modifier;
    this.changed = changed;
  }
}
