package com.valmedor.fragments.wizardFrags;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valmedor.clevertaprelated.CleverTapRelated;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.util.Constants;
import com.valmedor.viewmodel.EvneVikNewViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Submit handler for the language step. It records the event, tells the view model, stores the
 * chosen culture, and then continues.
 */
public final class WizardSubmitClickListener implements View.OnClickListener {
    public final LanguageFrag languageFrag;

    public WizardSubmitClickListener(LanguageFrag languageFrag) {
        this.languageFrag = languageFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageFrag fragment = languageFrag;
        CleverTapTrackingEvent trackingEvent = (CleverTapTrackingEvent) fragment.cleverTapTrackingEventLazy.getValue();
        String expertId = String.valueOf(fragment.getEvneVikViewModel().getExpertId());
        CleverTapRelated cleverTapRelated = new CleverTapRelated(trackingEvent.context);
        String source = Constants.eventSource;
        // The event is pushed before the view model hears of the submit, whichever branch follows.
        cleverTapRelated.pushEvent("Free Chat Wizard Submit",
                MapsKt.k(new Pair<>("Source", source), new Pair<>("Expert ID", expertId)));
        fragment.getEvneVikViewModel().onWizardSubmit();
        EvneVikNewViewModel viewModel = fragment.getEvneVikViewModel();
        int aliasCulture = viewModel.getSelectedCulture().getAliasCulture();
        // The argument order is value first, then key.
        viewModel.preferences.putInt(aliasCulture, "WIZARD_AI_CULTURE_ID");
        // Continue directly when the psychic details are loaded, otherwise fetch them first
        if (fragment.getEvneVikViewModel().psychicDetails != null) {
            fragment.onPsychicDetailsReady();
        } else {
            // This runs in the fragment's lifecycle scope, so the fetch is cancelled if the
            // fragment is destroyed first.
            BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new LanguageFrag$getPsychicDetailsById$1(fragment, null), 3);
        }
    }
}
