/*
 * Click handler for CityFrag, with its mode fixed at construction. Mode 0 builds an Intent for
 * SelectCityActivity, titled with the R.string.pob text and with isNoMatchAllowed set to false,
 * and launches it through the fragment's searchLauncher. Any other mode updates the birth-place
 * text in the fragment's view model and then navigates to the language step.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.valmedor.activities.SelectCityActivity;
import com.valmedor.fragments.wizardFrags.CityFrag;
import com.valmedor.tarot.card.reading.numerology.R;

public final class CityFragClickListener implements View.OnClickListener {

    // 0: open the city search, otherwise continue to the language step
    public final int action;

    public final CityFrag frag;

    public CityFragClickListener(CityFrag cityFrag, int action) {
        this.action = action;
        this.frag = cityFrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CityFrag cityFrag = this.frag;
                Intent intent = new Intent(cityFrag.getActivity(), (Class<?>) SelectCityActivity.class);
                intent.putExtra("Title", cityFrag.getString(R.string.pob));
                intent.putExtra("isNoMatchAllowed", false);
                intent.addFlags(131072);
                // The Intent goes through the fragment's launcher rather than startActivity, so
                // the chosen city comes back to whatever callback that launcher was registered
                // with.
                cityFrag.searchLauncher.b(intent, null);
                return;
            default:
                CityFrag cityFrag2 = this.frag;
                // The text is updated before navigating, so the view model already holds it when
                // the language step opens.
                cityFrag2.getViewModel().updateBirthPlaceText();
                FragmentKt.findNavController(cityFrag2).navigate(R.id.action_cityFrag_to_languageFrag);
                return;
        }
    }
}
