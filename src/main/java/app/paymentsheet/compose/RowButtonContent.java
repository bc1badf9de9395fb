/*
 * Stores every argument of RowButtonKt.a and, when invoked with a Composer and an int, makes that
 * single call and returns Unit. The enabled, loading and selected states, the click callback, the
 * padding, the top vertical arrangement, the modifier and the composable content are passed in the
 * same order as the constructor takes them.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.RowButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowButtonContent implements Function2 {

    public final ComposableLambdaImpl content;
    public final Function0 onClick;
    public final Modifier modifier;
    public final PaddingValuesImpl contentPadding;
    public final int changedFlags;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Arrangement$Top$1 verticalArrangement;


    public RowButtonContent(
            boolean isEnabled,
            boolean isLoading,
            boolean isSelected,
            Function0 onClick,
            PaddingValuesImpl contentPadding,
            Arrangement$Top$1 verticalArrangement,
            Modifier modifier,
            ComposableLambdaImpl content,
            int changedFlags
    ) {
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Fails with ClassCastException or NullPointerException unless the second argument is a
        // non-null Number; the number itself is not used.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        // changedFlags with bit 0 set, so 4 becomes 5, goes through updateChangedFlags before
        // being handed over as the Composer mask.
        RowButtonKt.a(
                isEnabled,
                isLoading,
                isSelected,
                onClick,
                contentPadding,
                verticalArrangement,
                modifier,
                content,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
