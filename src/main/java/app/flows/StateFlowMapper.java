/*
 * Applies a mapper to a StateFlow's current value on each invoke; kind 0 returns the mapped value,
 * and any other kind expects the mapper to return another StateFlow and returns that flow's
 * current value.
 */
package app.flows;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowMapper implements Function0 {

    public final int kind;
    public final StateFlow stateFlow;
    public final Function1 mapper;

    public StateFlowMapper(
            final Function1 mapper,
            final StateFlow stateFlow,
            final int kind
    ) {
        this.kind = kind;
        this.mapper = mapper;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object currentValue = this.stateFlow.getValue();
                return this.mapper.invoke(currentValue);
            default:
                // the mapper yields a StateFlow whose current value is returned
                currentValue = this.stateFlow.getValue();
                Object mappedFlow = this.mapper.invoke(currentValue);
                // A non-StateFlow result throws ClassCastException here; a null result passes the
                // cast and then throws NullPointerException.
                return ((StateFlow) mappedFlow).getValue();
        }
    }
}
