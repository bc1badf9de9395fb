/*
 * Wraps one of two WorkSpecDao_Impl methods that take a HashMap as a Kotlin Function1 returning
 * Unit: kind 0 calls b and any other kind calls a.
 */
package app.work.mapping;

import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecMapFunction implements Function1 {
    public final int kind;
    public final WorkSpecDao_Impl dao;

    public WorkSpecMapFunction(WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.kind = i;
        this.dao = workSpecDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a HashMap or the cast throws, although null passes the cast
                // and reaches the dao as is.
                this.dao.b((HashMap) obj);
                return Unit.a;
            default:
                this.dao.a((HashMap) obj);
                return Unit.a;
        }
    }
}
