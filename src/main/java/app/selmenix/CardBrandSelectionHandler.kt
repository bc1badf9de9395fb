/*
 * Reports a card brand choice in the Stripe customer sheet: id 0 builds a ShowPaymentOptionBrands
 * event and any other id builds a HidePaymentOptionBrands event, each carrying the card brand
 * passed to invoke. Both branches take the view model's n, cast it to
 * DefaultCustomerSheetEventReporter, and hand the event to its a.
 */
package app.selmenix

import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.customersheet.analytics.CustomerSheetEvent
import com.stripe.android.customersheet.analytics.CustomerSheetEventReporter
import com.stripe.android.customersheet.analytics.DefaultCustomerSheetEventReporter
import com.stripe.android.model.CardBrand

class CardBrandSelectionHandler(
    private val viewModel: CustomerSheetViewModel,
    private val taskId: Int
) : (CardBrand) -> Unit {

    override fun invoke(cardBrand: CardBrand) {

        when (taskId) {

            0 -> {
                // The cast throws ClassCastException if n holds any other type.
                val reporter = viewModel.n as DefaultCustomerSheetEventReporter
                val source = CustomerSheetEventReporter.CardBrandChoiceEventSource.Edit
                // Because source is fixed to Edit, the event's source is always the Edit value of
                // its own Source enum.
                val eventSource = when (source) {
                    CustomerSheetEventReporter.CardBrandChoiceEventSource.Add ->
                        CustomerSheetEvent.ShowPaymentOptionBrands.Source.Add

                    CustomerSheetEventReporter.CardBrandChoiceEventSource.Edit ->
                        CustomerSheetEvent.ShowPaymentOptionBrands.Source.Edit
                }
                reporter.a(CustomerSheetEvent.ShowPaymentOptionBrands(eventSource, cardBrand))
            }

            else -> {
                val reporter = viewModel.n as DefaultCustomerSheetEventReporter
                val source = CustomerSheetEventReporter.CardBrandChoiceEventSource.Edit
                val eventSource = when (source) {
                    CustomerSheetEventReporter.CardBrandChoiceEventSource.Add ->
                        CustomerSheetEvent.HidePaymentOptionBrands.Source.Add

                    CustomerSheetEventReporter.CardBrandChoiceEventSource.Edit ->
                        CustomerSheetEvent.HidePaymentOptionBrands.Source.Edit
                }
                // Same flow as step 0, but with the hide event.
                reporter.a(CustomerSheetEvent.HidePaymentOptionBrands(eventSource, cardBrand))
            }
        }
    }
}
