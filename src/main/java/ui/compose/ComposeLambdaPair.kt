/*
 * Packs 29 unrelated two-argument callbacks into one class, with the kind fixed at construction
 * picking the branch on each call. The branches cover text field states and form entries,
 * coroutine context folding, intrinsic measurement, thread context element counting, and
 * composable calls that take the Composer as p1. Any kind above 27 falls to the last composable
 * branch. A wrong argument type throws ClassCastException at the casts.
 */
package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.stripe.android.link.ui.LinkButtonKt
import com.stripe.android.link.ui.LinkContentKt
import com.stripe.android.link.ui.cardedit.CardEditScreenKt
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt
import com.stripe.android.link.ui.wallet.PaymentDetailsKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import com.stripe.android.uicore.elements.TextFieldState
import com.stripe.android.uicore.forms.FormFieldEntry
import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ComposeLambdaPair(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> with(p1 as TextFieldState) { b(p2 as Boolean) }
        // Kinds 1, 2 and 6 take the string second and the flag first, kind 4 takes them the other
        // way round, and only kind 2 accepts a null string.
        1 -> FormFieldEntry(p2 as String, p1 as Boolean)
        2 -> FormFieldEntry(p2 as String?, p1 as Boolean)
        3 -> (p2 as PhoneNumberFormatter).e(p1 as String)
        4 -> FormFieldEntry(p1 as String, p2 as Boolean)
        5 -> with(p1 as TextFieldState) { b(p2 as Boolean) }
        6 -> FormFieldEntry(p2 as String, p1 as Boolean)
        // Folds elements into a comma-separated string: an empty accumulator gives just the
        // element, so folding A then B yields "A" and then "A, B".
        7 -> with(p2 as CoroutineContext.Element) { p1 as String }.let { acc ->
            val e2 = p2 as CoroutineContext.Element
            if (acc.isEmpty()) e2.toString() else "$acc, $e2"
        }
        // Adds an element to the context, keeping any continuation interceptor outermost
        8 -> with(p2 as CoroutineContext.Element) { p1 as CoroutineContext }.let { ctx ->
            val e = p2 as CoroutineContext.Element
            // Removing the element's key first means an element with the same key is replaced
            // rather than duplicated.
            ctx.minusKey(e.key).let { removed ->
                when {
                    removed === kotlin.coroutines.EmptyCoroutineContext -> e
                    else -> {
                        val interceptor = removed[kotlin.coroutines.ContinuationInterceptor]
                        when {
                            // With no interceptor present, the new element is simply appended on
                            // the right.
                            interceptor == null -> CombinedContext(removed, e)
                            else -> {
                                val left = removed.minusKey(kotlin.coroutines.ContinuationInterceptor)
                                when {
                                    left === kotlin.coroutines.EmptyCoroutineContext -> CombinedContext(e, interceptor)
                                    else -> CombinedContext(CombinedContext(left, e), interceptor)
                                }
                            }
                        }
                    }
                }
            }
        }
        9 -> (p1 as IntrinsicMeasurable).c(p2 as Int)
        10 -> (p1 as IntrinsicMeasurable).B(p2 as Int)
        11 -> (p1 as IntrinsicMeasurable).v(p2 as Int)
        12 -> (p1 as IntrinsicMeasurable).E(p2 as Int)
        13 -> {
            LinkButtonKt.b(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        14 -> {
            LinkButtonKt.d(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        15 -> {
            LinkButtonKt.c(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        16 -> {
            LinkContentKt.b(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        17 -> {
            CardEditScreenKt.a(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        // Returns p1 unchanged and ignores p2.
        18 -> p1 as Boolean
        19 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        20 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        21 -> {
            LinkOptionalInlineSignupKt.b(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        // Uses equals, so two nulls compare as true.
        22 -> p1 == p2
        23 -> ((p1 as Int) + 1)
        // Counts thread context elements; a zero count yields the element itself
        24 -> if (p2 is ThreadContextElement<*>) {
            // After the first element, p1 holds that element rather than an Int, so it counts as
            // 1: folding from 0 over three thread elements gives the element, then 2, then 3.
            val count = p1 as? Int ?: 1
            if (count == 0) p2 else count + 1
        } else {
            // Elements that are not thread context elements leave the accumulator as it was.
            p1
        }
        // Keeps the first thread context element found
        25 -> ((p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>))
        26 -> {
            PaymentDetailsKt.c(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        27 -> {
            WalletScreenKt.j(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
        else -> {
            WalletScreenKt.d(p1 as Composer, RecomposeScopeImplKt.a(1))
            Unit
        }
    }
}
