/*
 * Handles the submit click of the free chat wizard for a LanguageFrag. It logs an analytics event,
 * tells the fragment's view model the wizard was submitted and saves the chosen culture. It then
 * either starts the chat or first loads psychic details. Every step reads state through the
 * fragment's getters, so the view model must hold a selected culture when the button is clicked.
 */
package com.valmedor.fragments.wizardFrags;

import android.view.View;

import com.valmedor.clevertaprelated.CleverTapRelated;
import com.valmedor.clevertaprelated.CleverTapTrackingEvent;
import com.valmedor.util.Constants;
import com.valmedor.viewmodel.EvneVikNewViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WizardSubmitClickListener implements View.OnClickListener {
    public final LanguageFrag languageFrag;

    public WizardSubmitClickListener(LanguageFrag languageFrag) {
        this.languageFrag = languageFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageFrag fragment = languageFrag;
        CleverTapTrackingEvent trackingEvent = fragment.getCleverTapTrackingEvent();
        // The expert id is sent as text, next to the event source taken from Constants.
        String expertId = String.valueOf(fragment.getEvneVikViewModel().getExpertId());
        CleverTapRelated cleverTapRelated = new CleverTapRelated(trackingEvent.getAppContext());
        String source = Constants.eventSource;
        cleverTapRelated.pushEvent("Free Chat Wizard Submit",
                MapsKt.mapOf(new Pair<>("Source", source), new Pair<>("Expert ID", expertId)));
        fragment.getEvneVikViewModel().onWizardSubmit();
        EvneVikNewViewModel viewModel = fragment.getEvneVikViewModel();
        int aliasCulture = viewModel.getSelectedCulture().getAliasCulture();
        // Note the argument order: the culture alias comes first and the preference key second.
        viewModel.preferences.putInt(aliasCulture, "WIZARD_AI_CULTURE_ID");
        // Continue directly when the psychic details are loaded, otherwise fetch them first
        if (fragment.getEvneVikViewModel().psychicDetails != null) {
            fragment.startChat();
        } else {
            fragment.getPsychicDetailsById();
        }
    }
}
