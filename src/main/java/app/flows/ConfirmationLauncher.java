/*
 * Defers one of two actions behind a no-argument invoke, chosen by kind and fed from five untyped
 * slots. Kind 0 treats payload as a four-argument function and arg1 to arg4 as StateFlows, and
 * returns what the function gives for their current values. Any other kind treats payload as a
 * ConfirmationMediator, builds mediator parameters from the option, the definition parameters and
 * the launch action, then makes two calls on the mediator and returns Unit. Slots are cast only
 * when invoke runs, so a wrong type fails there with ClassCastException, not at construction.
 */
package app.flows;

import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator;
import com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

public final class ConfirmationLauncher implements Function0 {

    public final int kind;
    public final Object payload;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public ConfirmationLauncher(
            final Object payload,
            final Object arg1,
            final Object arg2,
            final Object arg3,
            final Object arg4,
            final int kind
    ) {
        this.kind = kind;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke() {
        final Object arg4 = this.arg4;
        final Object payload = this.payload;
        final Object arg2 = this.arg2;
        final Object arg1 = this.arg1;
        final Object arg3 = this.arg3;
        // Only 0 is matched; every other kind, negative ones included, takes the mediator path.
        switch (this.kind) {
            case 0:
                Object stateFlow = ((StateFlow) arg1).getValue();
                Object stateFlow2 = ((StateFlow) arg2).getValue();
                Object stateFlow3 = ((StateFlow) arg3).getValue();
                Object stateFlow4 = ((StateFlow) arg4).getValue();
                // Flows are read in order arg1 to arg4 and passed in that order; with flows
                // holding 1, 2, 3 and 4 the result is payload.invoke(1, 2, 3, 4).
                Object result = ((Function4) payload).invoke(stateFlow, stateFlow2, stateFlow3, stateFlow4);
                return result;
            default:
                // Only forces ConfirmationMediator's class initialization.
                int t = ConfirmationMediator.f;
                ConfirmationDefinition.Action.Launch launch = (ConfirmationDefinition.Action.Launch) arg3;
                DeferredIntentConfirmationType confirmationType = launch.c;
                ConfirmationHandler.Option option = (ConfirmationHandler.Option) arg1;
                ConfirmationDefinition.Parameters params = (ConfirmationDefinition.Parameters) arg2;
                // The confirmation type is the launch action's c, read after arg3 is cast to
                // Launch.
                ConfirmationMediator.Parameters parameters = new ConfirmationMediator.Parameters(option, params, confirmationType);
                ConfirmationMediator mediator = (ConfirmationMediator) payload;
                mediator.a_2.d(parameters, mediator.d);
                // Runs after the call on a_2, so the parameters built above are handed on first;
                // arg4 is passed through without a cast.
                mediator.b.g(arg4, launch.a, option, params);
                return Unit.INSTANCE;
        }
    }
}
