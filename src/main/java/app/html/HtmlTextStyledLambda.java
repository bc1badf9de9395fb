/*
 * Re-runs HtmlKt.c with the text, modifier, link map, color, styles, maxLines and link callback
 * captured at construction, and returns Unit. There is a single path: the Composer argument is
 * passed straight through. The boxed Integer is dereferenced only so that a null throws
 * NullPointerException, and its value is otherwise ignored.
 */
package app.html;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.uicore.text.HtmlKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HtmlTextStyledLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Map linkMap;
    public final long color;
    public final TextStyle style;
    public final SpanStyle linkStyle;
    public final int maxLines;
    public final Function1 onLinkClick;
    public final int changed;

    public HtmlTextStyledLambda(String text, Modifier modifier, Map linkMap, long color, TextStyle style, SpanStyle linkStyle, int maxLines, Function1 onLinkClick, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.linkMap = linkMap;
        this.color = color;
        this.style = style;
        this.linkStyle = linkStyle;
        this.maxLines = maxLines;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is set on the stored changed before updateChangedFlags, so 8 becomes 9. The result
        // is the last argument to HtmlKt.c.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int maxLines = this.maxLines;
        Function1 onLinkClick = this.onLinkClick;
        HtmlKt.c(this.text, this.modifier, this.linkMap, this.color, this.style, this.linkStyle, maxLines, onLinkClick, composer, flags);
        return Unit.INSTANCE;
    }
}
