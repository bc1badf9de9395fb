/*
 * Wraps one of two composable calls, depending on the constructor used. The first constructor sets
 * kind 0 and stores the list, the selected item, two flags, three callbacks, a modifier and a
 * LazyListState for SavedPaymentMethodTabLayoutUIKt.h. The second constructor sets kind 1 and
 * stores the values for OTPElementUIKt.b. Both reuse the same untyped fields, so each branch of
 * invoke casts them back by position to the types its constructor stored.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.OTPElementColors;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabLayoutOrOtpContent implements Function2 {

    public final int kind; // 0 = saved payment method tab layout, 1 = OTP element

    // common
    public final Modifier modifier;
    /**
     * Kind 0 turns this into the Composer mask. Kind 1 passes it to OTPElementUIKt.b as an
     * ordinary int argument right after the OTPElement.
     */
    public final int changedFlags;
    public final boolean isInteractive;
    public final boolean isReadOnly;

    // typed per kind
    public final Object content; // List for kind==0, String for kind==1
    /**
     * Kind 0 stores the selected PaymentOptionsItem here.
     */
    public final Object item; // TextStyle for kind==1
    /**
     * Kind 0 keeps the Function0 callback here.
     */
    public final Object callback; // OTPElement for kind==1
    /**
     * Kind 0 keeps the first Function1 callback here.
     */
    public final Object secondCallback; // FocusManager for kind==1
    /**
     * Kind 0 keeps the second Function1 callback here.
     */
    public final Object colors; // OTPElementColors for kind==1
    /**
     * Kind 0 keeps the LazyListState here, passed to h as its last argument before the Composer.
     */
    public final Object text; // String for kind==1

    public TabLayoutOrOtpContent(
            List<PaymentOptionsItem> content,
            PaymentOptionsItem item,
            boolean isInteractive,
            boolean isReadOnly,
            Function0 callback,
            Function1 secondCallback,
            Function1 colors,
            Modifier modifier,
            LazyListState text,
            int changedFlags
    ) {
        this.kind = 0;
        this.content = content;
        this.item = item;
        this.isInteractive = isInteractive;
        this.isReadOnly = isReadOnly;
        this.callback = callback;
        this.secondCallback = secondCallback;
        this.colors = colors;
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public TabLayoutOrOtpContent(
            String content,
            boolean isInteractive,
            TextStyle item,
            OTPElement callback,
            int changedFlags,
            FocusManager secondCallback,
            Modifier modifier,
            boolean isReadOnly,
            OTPElementColors colors,
            String text,
            int changedFlags2
    ) {
        // The trailing changedFlags2 parameter is not stored. Kind 1 always uses
        // updateChangedFlags(1) as its Composer mask.
        this.kind = 1;
        this.content = content;
        this.isInteractive = isInteractive;
        this.item = item;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
        this.isReadOnly = isReadOnly;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Each constructor sets kind to 0 or 1, so every instance that skips this branch is kind
        // 1.
        if (kind == 0) {
            Composer composer0 = (Composer) composer;
            ((Number) num).intValue();

            List<PaymentOptionsItem> items = (List<PaymentOptionsItem>) this.content;
            PaymentOptionsItem selectedItem = (PaymentOptionsItem) this.item;
            boolean isInteractive = this.isInteractive;
            boolean isReadOnly = this.isReadOnly;
            Function0<Unit> onClick = (Function0<Unit>) this.callback;
            Function1 onCustomClick = (Function1) this.secondCallback;
            Function1<PaymentOptionsItem, Unit> onCardBrandChoiceClick = (Function1<PaymentOptionsItem, Unit>) this.colors;
            Modifier modifier = this.modifier;
            LazyListState listState = (LazyListState) this.text;
            // Bit 0 is set before updateChangedFlags, so a stored 2 goes in as 3.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            SavedPaymentMethodTabLayoutUIKt.h(
                    items,
                    selectedItem,
                    isInteractive,
                    isReadOnly,
                    onClick,
                    onCustomClick,
                    onCardBrandChoiceClick,
                    modifier,
                    listState,
                    composer0,
                    changed
            );
            return Unit.INSTANCE;
        } else {
            // getClass() only makes a null argument throw; the number is never read.
            Composer composer0 = (Composer) composer;
            ((Number) num).getClass();

            // The locals here line up with the fields by position, not by their names. type holds
            // the String content, index holds the TextStyle, loading holds the OTPElement,
            // labelTextStyle holds the FocusManager, focusManager holds the Modifier, onSelect
            // holds the read-only flag, onChange holds the colors and modifier holds the text
            // string.
            String type = (String) this.content;
            boolean showDivider = this.isInteractive;
            TextStyle index = (TextStyle) this.item;
            OTPElement loading = (OTPElement) this.callback;
            int i = this.changedFlags;
            FocusManager labelTextStyle = (FocusManager) this.secondCallback;
            Modifier focusManager = this.modifier;
            boolean onSelect = this.isReadOnly;
            OTPElementColors onChange = (OTPElementColors) this.colors;
            String modifier = (String) this.text;
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            OTPElementUIKt.b(
                    type,
                    showDivider,
                    index,
                    loading,
                    i,
                    labelTextStyle,
                    focusManager,
                    onSelect,
                    onChange,
                    modifier,
                    composer0,
                    changed);
            return Unit.INSTANCE;
        }
    }
}
