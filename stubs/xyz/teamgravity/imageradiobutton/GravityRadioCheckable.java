// Stand-in for the image radio button library (xyz.teamgravity:imageradiobutton, not served by the registries
// here): the checkable contract the app's own GravityImageRadioButton/GravityRadioGroup build on. The app's
// listener implements no method, so the one callback has an empty default.
package xyz.teamgravity.imageradiobutton;

import android.view.View;
import android.widget.Checkable;

public interface GravityRadioCheckable extends Checkable {
    interface OnCheckedChangeListener {
        default void onCheckedChanged(View radioGroup, boolean isChecked) {
        }
    }
}
