/*
 * Supplies a factory function that builds a WalletViewModel from objects taken from a
 * NativeLinkComponent, plus the account and three callbacks fixed at construction. The
 * CreationExtras passed to invoke are never read.
 */
package app.wallet.ui

import androidx.lifecycle.viewmodel.CreationExtras
import com.stripe.android.core.Logger
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.account.LinkAccountManager
import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler
import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.wallet.WalletViewModel
import com.stripe.android.paymentelement.confirmation.DefaultConfirmationHandler

internal class WalletViewModelInitializer(
    private val linkComponent: NativeLinkComponent,
    private val linkAccount: LinkAccount,
    private val onLinkSuccess: Function1<*, *>,
    private val onNavigateBack: Function1<*, *>,
    private val onError: Function1<*, *>
) : Function1<CreationExtras, WalletViewModel> {
    /**
     * Each call builds a new model: it takes values from linkComponent, wraps the component's
     * confirmation handler in a new DefaultLinkConfirmationHandler, and passes everything with the
     * stored callbacks to WalletViewModel.
     */
    override fun invoke(receiver: CreationExtras): WalletViewModel {
        val configuration: LinkConfiguration = linkComponent.f()
        val linkAccountManager: LinkAccountManager = linkComponent.c()
        // If the component returns any other factory type, this cast throws ClassCastException.
        val factory = linkComponent.d() as DefaultLinkConfirmationHandler.Factory
        val confirmationHandler: DefaultConfirmationHandler = linkComponent.a().d
        // Builds the link confirmation handler on top of the shared confirmation handler
        val linkConfirmationHandler = DefaultLinkConfirmationHandler(factory.a, factory.b, confirmationHandler)
        val logger: Logger = linkComponent.b()
        return WalletViewModel(
            configuration,
            this.linkAccount,
            linkAccountManager,
            linkConfirmationHandler,
            logger,
            onLinkSuccess,
            onNavigateBack,
            onError,
        )
    }
}
