/*
 * Re-runs one of two HTML text composables from HtmlKt with arguments captured at construction.
 * The String constructor sets kind 0 and leads to HtmlKt.b. The AnnotatedString constructor sets
 * kind 1 and leads to HtmlKt.a. Fields are typed broadly (CharSequence, Object, Function) so that
 * one class can hold either argument set, and invoke casts them back by kind. The casts match
 * because each constructor fixes kind together with its types: String, Map, SpanStyle and
 * Function0 for kind 0, and AnnotatedString, Map and two Function1 values for kind 1.
 */
package app.html;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.uicore.text.HtmlKt;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextLambda implements Function2 {
    public final int kind;
    public final CharSequence text;
    public final long color;
    public final TextStyle style;
    public final Modifier modifier;
    public final Object linkMap;
    public final boolean enabled;
    public final int overflow;
    public final int maxLines;
    /**
     * Holds a SpanStyle in kind 0 but a Function1 in kind 1, so any new reader must cast according
     * to kind.
     */
    public final Object linkStyle;
    /**
     * Holds a Function0 in kind 0 and a Function1 in kind 1, and invoke casts it the same way.
     */
    public final Function onLinkClick;
    public final int changed;

    public HtmlTextLambda(String text, Modifier modifier, Map linkMap, long color, TextStyle style, boolean enabled, SpanStyle linkStyle, int overflow, Function0 onLinkClick, int maxLines, int changed) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
        this.linkMap = linkMap;
        this.color = color;
        this.style = style;
        this.enabled = enabled;
        this.linkStyle = linkStyle;
        this.overflow = overflow;
        this.onLinkClick = onLinkClick;
        this.maxLines = maxLines;
        this.changed = changed;
    }

    public HtmlTextLambda(AnnotatedString text, long color, TextStyle style, Modifier modifier, Map linkMap, boolean enabled, int overflow, int maxLines, Function1 linkStyle, Function1 onLinkClick, int changed) {
        this.kind = 1;
        this.text = text;
        this.color = color;
        this.style = style;
        this.modifier = modifier;
        this.linkMap = linkMap;
        this.enabled = enabled;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.linkStyle = linkStyle;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // In this kind, the value stored as maxLines is the one that gets bit 0 set and
                // goes through updateChangedFlags, so 4 becomes 5. changed is passed on untouched,
                // and HtmlKt.b receives no separate line count.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
                Function0 linkClick = (Function0) this.onLinkClick;
                int changed = this.changed;
                HtmlKt.b((String) this.text, this.modifier, (Map) this.linkMap, this.color, this.style, this.enabled, (SpanStyle) this.linkStyle, this.overflow, linkClick, composer, flags, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Kind 1 derives the flags from changed instead, and it forwards maxLines to
                // HtmlKt.a as an ordinary argument.
                int annotatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Object links = this.linkMap;
                Function1 linkStyleCallback = (Function1) this.linkStyle;
                Function1 linkClickCallback = (Function1) this.onLinkClick;
                HtmlKt.a(annotatedString, this.color, this.style, this.modifier, (Map) links, this.enabled, this.overflow, this.maxLines, linkStyleCallback, linkClickCallback, composer2, annotatedFlags);
                return Unit.INSTANCE;
        }
    }
}
