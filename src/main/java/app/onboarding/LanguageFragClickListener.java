/*
 * Click handler for the language choice in LanguageFrag. Mode 0 sets the profile's alias culture
 * to the value of Culture.HI_IN, and any other mode sets it to the value of Culture.EN_US. Both
 * modes then call updateLanguageSelection on the fragment.
 */
package app.onboarding;

import android.view.View;

import com.valmedor.fragments.wizardFrags.LanguageFrag;
import com.valmedor.model.enums.Culture;

public final class LanguageFragClickListener implements View.OnClickListener {

    // 0: select Hindi, otherwise select English
    public final int action;

    public final LanguageFrag frag;

    public LanguageFragClickListener(LanguageFrag languageFrag, int action) {
        this.action = action;
        this.frag = languageFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LanguageFrag languageFrag = this.frag;
                languageFrag.getEvneVikViewModel().getProfile().setAliasCulture(Culture.HI_IN.getValue());
                // updateLanguageSelection runs after setAliasCulture, so it sees the culture that
                // was just chosen on the profile.
                languageFrag.updateLanguageSelection();
                return;
            default:
                LanguageFrag languageFrag2 = this.frag;
                languageFrag2.getEvneVikViewModel().getProfile().setAliasCulture(Culture.EN_US.getValue());
                languageFrag2.updateLanguageSelection();
                return;
        }
    }
}
