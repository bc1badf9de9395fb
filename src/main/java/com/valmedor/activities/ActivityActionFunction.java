/*
 * Wraps a PsyDetailActivity, an Items value and an operation type into a no-argument Kotlin
 * function so the action can run later. When invoked, it checks through UtilsKotlin whether the
 * item is already queued, then starts the operation or closes the screen.
 */
package com.valmedor.activities;

import com.valmedor.model.enums.OperationType;
import com.valmedor.model.response.Items;
import com.valmedor.util.UtilsKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action run once the happy-hour check of the expert profile passes. kind decides how
 * firstArg, secondArg and intArg are cast in invoke().
 */
public final class ActivityActionFunction implements Function0 {
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    // Selects which of the three actions invoke() performs
    public final int kind;

    /**
     * The only constructor sets kind to 0, so invoke() always takes the detail-screen branch;
     * operationType is compared against OperationType values.
     */
    public ActivityActionFunction(PsyDetailActivity psyDetailActivity, Items items, int operationType) {
        this.kind = 0;
        this.firstArg = psyDetailActivity;
        this.secondArg = items;
        this.intArg = operationType;
    }

    @Override
    public final Object invoke() {
        // Unit.INSTANCE is returned on every path because a Function0 must return a value to
        // Kotlin callers.
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        int number = this.intArg;
        switch (this.kind) {
            case 0:
                PsyDetailActivity psyDetailActivity = (PsyDetailActivity) first;
                Items items = (Items) second;
                UtilsKotlin.Companion.getClass();
                boolean isAlreadyInQueue = UtilsKotlin.Companion.isAlreadyInQueue(psyDetailActivity, items);
                int operationType = number;
                // If UtilsKotlin reports the item as already in queue, nothing is started or
                // closed and only Unit is returned.
                if (!isAlreadyInQueue) {
                    // Chat operations always start. Any other type starts only when
                    // getAlreadyOpen() is false; otherwise the screen finishes and back is pressed
                    // instead.
                    if (operationType != OperationType.CHAT.getValue()) {
                        if (!psyDetailActivity.getAlreadyOpen()) {
                            psyDetailActivity.startOperation(items, operationType);
                        } else {
                            psyDetailActivity.finish();
                            psyDetailActivity.onBackPressed();
                        }
                    } else {
                        psyDetailActivity.startOperation(items, operationType);
                    }
                }
                return unit;
            default:
                return unit;
        }
    }
}
