/*
 * Tests one value for null. Kind 0 checks a String input itself. Any other kind checks a
 * Map.Entry's key, and a null entry throws NullPointerException.
 */
package app.network2;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NotNullPredicate implements Predicate {
    public final int kind;

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((String) input) != null;
            default:
                return ((Map.Entry) input).getKey() != null;
        }
    }
}
