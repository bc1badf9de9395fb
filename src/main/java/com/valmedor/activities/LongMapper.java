/*
 * Adapts a Kotlin one-argument function to ToLongFunction by calling the function and taking the
 * long value of its result. The function must return a Number, or the cast throws
 * ClassCastException.
 */
package com.valmedor.activities;

import java.util.function.ToLongFunction;

import kotlin.jvm.functions.Function1;

public final class LongMapper implements ToLongFunction {
    public final Function1 function;

    public LongMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final long applyAsLong(Object obj) {
        int classInit = SettingsActivityNewUI.CLASS_INIT;
        return ((Number) this.function.invoke(obj)).longValue();
    }
}
