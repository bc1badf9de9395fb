/*
 * Snapshots five flows and merges them into one value on each invoke. The first, fourth and fifth
 * flows are read by invoking their b, the second and third by getValue, and all five go to the
 * combiner's combine in constructor order. Nothing is cached, so every call reads fresh values.
 */
package app.flows;

import app.paymentui2.FieldStateCombiner;

import com.stripe.android.uicore.utils.FlowToStateFlow;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public final class FlowStateCombiner implements Function0 {

    public final FieldStateCombiner stateCombiner;
    public final FlowToStateFlow firstFlow;
    public final StateFlow secondFlow;
    public final StateFlow thirdFlow;
    public final FlowToStateFlow fourthFlow;
    public final FlowToStateFlow fifthFlow;

    public FlowStateCombiner(
            final FieldStateCombiner stateCombiner,
            final FlowToStateFlow firstFlow,
            final StateFlow secondFlow,
            final StateFlow thirdFlow,
            final FlowToStateFlow fourthFlow,
            final FlowToStateFlow fifthFlow
    ) {
        this.stateCombiner = stateCombiner;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
        this.fourthFlow = fourthFlow;
        this.fifthFlow = fifthFlow;
    }

    @Override
    public final Object invoke() {
        Object mapperResult = this.firstFlow.b.invoke();
        Object d = this.secondFlow.getValue();
        Object llval = this.thirdFlow.getValue();
        Object value = this.fourthFlow.b.invoke();
        Object d2 = this.fifthFlow.b.invoke();
        // Arguments are positional: swapping two same-typed constructor arguments compiles but
        // feeds combine the wrong slot.
        Object result = this.stateCombiner.combine(mapperResult, d, llval, value, d2);
        return result;
    }
}
