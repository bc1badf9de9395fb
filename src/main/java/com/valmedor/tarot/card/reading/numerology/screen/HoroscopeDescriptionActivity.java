/*
 * Builds the horoscope description screen by inflating its layout by hand, binding the required
 * layoutReadingHoroscope child and keeping both in a BindingHolder. Once the content view is set,
 * it titles the bound header and attaches a ClickListener to its price3View; if the child cannot
 * be found it throws instead.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

import handlers.ClickListener;
import holders.BindingHolder;
import layouts.LayoutAdFreePriceItemBinding2;
import lookup.ViewLookup;

public final class HoroscopeDescriptionActivity extends ParentAdActivity {
    public BindingHolder binding;
    public static final int defaultState;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View rootView = getLayoutInflater().inflate(R.layout.activity_horoscope_description, null, false);
        int i = R.id.layoutReadingHoroscope;
        View viewDh = ViewLookup.findChildView(R.id.layoutReadingHoroscope, rootView);
        if (viewDh != null) {
            // The holder is created with code 21 and keeps the root and the header binding; the
            // null checks below read the binding back from it.
            LayoutAdFreePriceItemBinding2 headerBinding = LayoutAdFreePriceItemBinding2.bind(viewDh);
            this.binding = new BindingHolder(21, (RelativeLayout) rootView, headerBinding);
            setContentView((RelativeLayout) rootView);


            BindingHolder holder = this.binding;
            View clickView = null;
            LayoutAdFreePriceItemBinding2 content;
            TextView textView2 = (holder == null || (content = (LayoutAdFreePriceItemBinding2) holder.content) == null) ? null : content.rootLayout;
            if (textView2 != null) {
                textView2.setText(getString(R.string.zodiac_readings));
            }
            BindingHolder holder2 = this.binding;
            if (holder2 != null) {
                content = (LayoutAdFreePriceItemBinding2) holder2.content;
                if (content != null) {
                    clickView = content.price3View;
                }
            }
            if (clickView != null) {
                // ClickListener is created with this activity and action code 24.
                clickView.setOnClickListener(new ClickListener(this, 24));
            }


            return;
        }
        // Reached only when the child lookup returned null; the message names the missing view by
        // its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    static {
        defaultState = 0;
    }
}
