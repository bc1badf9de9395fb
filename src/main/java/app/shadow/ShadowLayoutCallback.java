/*
 * Routes property-change notifications into a ShadowLayout. Kinds 0 and 1 pass a Float to the
 * layout's static change handlers and return their result. Every other kind expects a Boolean,
 * ignores its value, rebuilds the shadow and then refreshes the view.
 */
package app.shadow;

import com.valmedor.util.shadowlayout.ShadowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ShadowLayoutCallback implements Function1 {

    /**
     * Values 2, 3 and any higher value all share the Boolean path.
     */
    public final int kind;
    public final ShadowLayout layout;

    public ShadowLayoutCallback(ShadowLayout shadowLayout, int i) {
        this.kind = i;
        this.layout = shadowLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Float, so a non-Float throws ClassCastException before
                // the layout is touched.
                return ShadowLayout.onPrimaryFloatChanged(this.layout, (Float) obj);
            case 1:
                return ShadowLayout.onSecondaryFloatChanged(this.layout, (Float) obj);
            // A null or non-Boolean argument throws at the unboxing step, before the layout
            // changes.
            case 2:
                ((Boolean) obj).booleanValue();
                KProperty[] kPropertyArr = ShadowLayout.delegatedProperties;
                // UpdateShadow runs before refreshView in every Boolean branch. Keep that order
                // when editing one branch so the three stay alike.
                this.layout.updateShadow();
                this.layout.refreshView();
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                KProperty[] kPropertyArr2 = ShadowLayout.delegatedProperties;
                this.layout.updateShadow();
                this.layout.refreshView();
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                KProperty[] kPropertyArr3 = ShadowLayout.delegatedProperties;
                this.layout.updateShadow();
                this.layout.refreshView();
                return Unit.INSTANCE;
        }
    }
}
