package app.callbacks2;

import com.valmedor.fragments.PsychicFragment;
import com.valmedor.model.response.Items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks owned by {@link PsychicFragment}: {@code kind == 0} reports whether
 * the first displayed item is a first free consultation; otherwise the psychic
 * list is refreshed.
 */
public final class PsychicFragmentCallback implements Function0 {

    public final int kind;
    public final PsychicFragment fragment;

    public PsychicFragmentCallback(final PsychicFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Only the first entry of displayItems is checked. A null entry yields false
                // rather than throwing.
                Items items = (Items)fragment.displayItems.get(0);
                return (items != null && items.isFirstGarlaNix())
                        ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                fragment.refreshPsychicList();
                // Function0 needs a result, and the refresh produces none, so Unit is returned.
                return Unit.a;
        }
    }
}
