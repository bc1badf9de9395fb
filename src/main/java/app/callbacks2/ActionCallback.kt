/*
 * Packs several lambda bodies into one Function1, with the branch chosen by selector and up to
 * four captured values held in first through fourth. Selector 0 handles a Boolean result for
 * queueing an archived expert. Selector 1 opens a vertical-mode payment form, 2 builds a
 * VerificationViewModel, and any other value sends a wallet menu item to one of four callbacks.
 * Each branch casts its slots without checks, so the captured values must match the types that the
 * chosen branch expects.
 */
package app.callbacks2

import com.stripe.android.link.injection.NativeLinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.valmedor.AppController
import com.valmedor.fragments.PsychicFragment
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.model.response.Items
import com.valmedor.util.UtilsKotlin

@Suppress("UNCHECKED_CAST")
class ActionCallback : Function1<Any?, Any?> {
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(fragment: PsychicFragment, expertId: Int?, items: Items, operationType: Int?) {
        // The typed constructor fixes selector 0 and stores operationType in third and items in
        // fourth, which is where branch 0 reads them back.
        selector = 0
        first = fragment
        second = expertId
        fourth = items
        third = operationType
    }

    /**
     * Slot meaning depends only on selector. For example, any selector above 2 expects four
     * no-argument callbacks for edit, set-default, remove and cancel, in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Every branch returns Unit except selector 2, whose result is the new view model.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.selector) {
            // Result of the customer offer request for an archived expert
            0 -> {
                // True queues the expert and updates the wait time, while false only dismisses and
                // clears the shared loading dialog.
                if (p1 as Boolean) {
                    val fragment = first as PsychicFragment
                    AppController.getInstance().logger.write(fragment.TAG, "onSuccess customerOfferDataResponse: add archived expert to queue")
                    val act = fragment.activityInstance
                    val expertId = second as Int
                    val operationType = third as Int?
                    val items = fourth as Items
                    UtilsKotlin.addArchivedExpertToQueue(act, act.userInfo, expertId, items, QueueReachOut.ArchiveReachoutByCustomer.value, operationType ?: 0)
                    // The rate field follows the operation type: VIDEOCALL reads vclrt, AUDIOCALL
                    // reads aclrt, and anything else, null included, reads crt. A missing field
                    // becomes 0.0, so an audio call with aclrt null gives a rate of 0f.
                    var crt = 0.0
                    if (operationType != null && operationType == OperationType.VIDEOCALL.value) {
                        crt = items.vclrt ?: 0.0
                    } else if (operationType != null && operationType == OperationType.AUDIOCALL.value) {
                        crt = items.aclrt ?: 0.0
                    } else {
                        crt = items.crt ?: 0.0
                    }
                    val rate = crt.toFloat()
                    fragment.apiViewModel.getUpdateWaitTime(expertId, fragment.activityInstance.userSessionQueueHelper.calculateWaitTime(rate))
                    val lc = fragment.activityInstance
                    lc.cleverTapTrackingEvent.trackExpertEvent(lc, "Join WaitList", items, items.wt.toLong(), "Chat")
                } else {
                    UtilsKotlin.LoadingDialogHelper.dialog?.dismiss()
                    UtilsKotlin.LoadingDialogHelper.dialog = null
                }
                return Unit
            }
            // Opens the vertical mode form for the selected payment method
            1 -> {
                val selectedPaymentMethodCode = p1 as String
                val viewModel = first as BaseSheetViewModel
                // The interactor is built from the picked code and the metadata, customer state
                // and bank form interactor held in second through fourth, and the sheet then moves
                // to the new form screen.
                val interactor = DefaultVerticalModeFormInteractor.create(
                    selectedPaymentMethodCode,
                    viewModel,
                    second as PaymentMethodMetadata,
                    third as CustomerStateHolder,
                    fourth as BankFormInteractor
                )
                val form = PaymentSheetScreen.VerticalModeForm(interactor, false)
                viewModel.navigationHandler.transitionTo(form)
                return Unit
            }
            // View model initializer for the verification screen
            2 -> {
                // The manager, reporter and logger all come from the captured component, and third
                // and fourth go through as the view model's two callbacks.
                val component = second as NativeLinkComponent
                val manager = component.linkAccountManager
                val reporter = component.linkEventsReporter
                val logger = component.logger
                return VerificationViewModel(
                    first as LinkAccount,
                    manager,
                    reporter,
                    logger,
                    third as () -> Unit,
                    fourth as (LinkAccount) -> Unit
                )
            }
            else -> {
                val e = p1 as LinkMenuItem
                // Each wallet menu item type runs its own captured callback, and any other
                // LinkMenuItem runs none.
                if (e is WalletPaymentMethodMenuItem.EditCard) {
                    (first as () -> Any?).invoke()
                } else if (e is WalletPaymentMethodMenuItem.SetAsDefault) {
                    (second as () -> Any?).invoke()
                } else if (e is WalletPaymentMethodMenuItem.RemoveItem) {
                    (third as () -> Any?).invoke()
                } else if (e is WalletPaymentMethodMenuItem.Cancel) {
                    (fourth as () -> Any?).invoke()
                }
                return Unit
            }
        }
    }
}
