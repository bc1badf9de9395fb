/*
 * Adapts one untyped argument to a typed callback: kind picks how the argument is cast and wrapped
 * before forwarding, and the callback's return value is dropped in favor of Unit.
 */
package app.payment

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.stripe.android.customersheet.CustomerSheetViewAction
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction

class ViewActionDispatcher(
    val kind: Int,
    val callback: (action: Any) -> Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kind 0 forwards the string unwrapped; every cast throws ClassCastException on an
            // argument of another type.
            0 -> callback(p1 as String)
            1 -> callback(CvcRecollectionViewAction.OnCvcChanged(p1 as String))
            // Kinds 2 and 5 accept null because they cast to nullable types.
            2 -> callback(CustomerSheetViewAction.OnItemSelected(p1 as PaymentSelection?))
            3 -> callback(CustomerSheetViewAction.OnModifyItem(p1 as DisplayableSavedPaymentMethod))
            4 -> callback(CustomerSheetViewAction.OnAddPaymentMethodItemChanged(p1 as SupportedPaymentMethod))
            5 -> callback(CustomerSheetViewAction.OnFormFieldValuesCompleted(p1 as FormFieldValues?))
            else -> {
                // Any other kind expects an ActivityResult; a result with no data Intent triggers
                // no callback.
                val data: Intent? = (p1 as ActivityResult).data
                if (data != null) {
                    callback(data)
                }
            }
        }
        return Unit
    }


}
