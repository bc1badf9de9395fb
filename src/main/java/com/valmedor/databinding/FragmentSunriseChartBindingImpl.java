/*
 * Concrete binding for fragment_sunrise_chart. The public constructor has mapBindings fill a
 * 102-slot array using the id table built in the static block. The private constructor keeps four
 * of those slots as fields before tagging the root and scheduling a rebind. The table covers two
 * charts mapped the same way, each with its own set of house views. No variables exist, so
 * dirtyFlags only marks a rebind as pending between invalidateAll and executeBindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.syradex.dashakundli.calrolix.kundaliactivites.SquareLinear;
import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentSunriseChartBindingImpl extends FragmentSunriseChartBinding  {

    /**
     * Maps view ids to binding slots; each slot number must be unique and below the array size
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes chartLayout in the private constructor.
        sViewsWithIds.put(R.id.ll_chart, 1);
        // Slot 2 is the first chart container, kept as lagnaChart; the 49 ids that follow fill
        // slots 3 to 51 with that chart's house views.
        sViewsWithIds.put(R.id.sl_lagna, 2);
        // The house views are mapped so mapBindings records them, but no field keeps them.
        // Exposing one needs a new field and constructor parameter in the abstract class and a
        // matching cast of its slot in the private constructor here.
        sViewsWithIds.put(R.id.third_house_pl_tv, 3);
        sViewsWithIds.put(R.id.five_house_pl_tv, 4);
        sViewsWithIds.put(R.id.second_house_pl_tv, 5);
        sViewsWithIds.put(R.id.second_house_pl_2, 6);
        sViewsWithIds.put(R.id.second_house_pl_4, 7);
        sViewsWithIds.put(R.id.second_house_pl_3, 8);
        sViewsWithIds.put(R.id.twelve_house_pl_2, 9);
        sViewsWithIds.put(R.id.twelve_house_pl_tv, 10);
        sViewsWithIds.put(R.id.twelve_house_pl_4, 11);
        sViewsWithIds.put(R.id.twelve_house_pl_3, 12);
        sViewsWithIds.put(R.id.second_house_num_tv, 13);
        sViewsWithIds.put(R.id.first_house_pl_1, 14);
        sViewsWithIds.put(R.id.twelve_house_num_tv, 15);
        sViewsWithIds.put(R.id.third_house_num_tv, 16);
        sViewsWithIds.put(R.id.first_house_pl_tv, 17);
        sViewsWithIds.put(R.id.first_house_pl_2, 18);
        sViewsWithIds.put(R.id.eleven_house_num_tv, 19);
        sViewsWithIds.put(R.id.fourth_house_pl_1, 20);
        sViewsWithIds.put(R.id.first_house_num_tv, 21);
        sViewsWithIds.put(R.id.ten_house_pl_1, 22);
        sViewsWithIds.put(R.id.first_house_pl_3, 23);
        sViewsWithIds.put(R.id.fourth_house_pl_tv, 24);
        sViewsWithIds.put(R.id.fourth_house_num_tv, 25);
        sViewsWithIds.put(R.id.ten_house_num_tv, 26);
        sViewsWithIds.put(R.id.ten_house_pl_tv, 27);
        sViewsWithIds.put(R.id.fourth_house_pl_2, 28);
        sViewsWithIds.put(R.id.fourth_house_pl_3, 29);
        sViewsWithIds.put(R.id.fourth_house_pl_4, 30);
        sViewsWithIds.put(R.id.seven_house_pl_tv, 31);
        sViewsWithIds.put(R.id.ten_house_pl_2, 32);
        sViewsWithIds.put(R.id.ten_house_pl_3, 33);
        sViewsWithIds.put(R.id.ten_house_pl_4, 34);
        sViewsWithIds.put(R.id.five_house_num_tv, 35);
        sViewsWithIds.put(R.id.seven_house_num_tv, 36);
        sViewsWithIds.put(R.id.seven_house_pl_1, 37);
        sViewsWithIds.put(R.id.seven_house_pl_2, 38);
        sViewsWithIds.put(R.id.nine_house_num_tv, 39);
        sViewsWithIds.put(R.id.six_house_pl_tv, 40);
        sViewsWithIds.put(R.id.seven_house_pl_3, 41);
        sViewsWithIds.put(R.id.seven_house_pl_4, 42);
        sViewsWithIds.put(R.id.eight_house_pl_tv, 43);
        sViewsWithIds.put(R.id.six_house_num_tv, 44);
        sViewsWithIds.put(R.id.six_house_pl_1, 45);
        sViewsWithIds.put(R.id.six_house_pl_2, 46);
        sViewsWithIds.put(R.id.eight_house_num_tv, 47);
        sViewsWithIds.put(R.id.eight_house_pl_1, 48);
        sViewsWithIds.put(R.id.eight_house_pl_2, 49);
        sViewsWithIds.put(R.id.eleven_house_pl_tv, 50);
        sViewsWithIds.put(R.id.nine_house_pl_tv, 51);
        // Slot 52 is the second chart container, kept as moonChart. Slots 53 to 101 repeat the
        // first chart's ids with an _m suffix, each exactly 50 above its counterpart: for example,
        // first_house_num_tv at 21 pairs with first_house_num_tv_m at 71.
        sViewsWithIds.put(R.id.sl_moon, 52);
        sViewsWithIds.put(R.id.third_house_pl_tv_m, 53);
        sViewsWithIds.put(R.id.five_house_pl_tv_m, 54);
        sViewsWithIds.put(R.id.second_house_pl_tv_m, 55);
        sViewsWithIds.put(R.id.second_house_pl_2_m, 56);
        sViewsWithIds.put(R.id.second_house_pl_4_m, 57);
        sViewsWithIds.put(R.id.second_house_pl_3_m, 58);
        sViewsWithIds.put(R.id.twelve_house_pl_2_m, 59);
        sViewsWithIds.put(R.id.twelve_house_pl_tv_m, 60);
        sViewsWithIds.put(R.id.twelve_house_pl_4_m, 61);
        sViewsWithIds.put(R.id.twelve_house_pl_3_m, 62);
        sViewsWithIds.put(R.id.second_house_num_tv_m, 63);
        sViewsWithIds.put(R.id.first_house_pl_1_m, 64);
        sViewsWithIds.put(R.id.twelve_house_num_tv_m, 65);
        sViewsWithIds.put(R.id.third_house_num_tv_m, 66);
        sViewsWithIds.put(R.id.first_house_pl_tv_m, 67);
        sViewsWithIds.put(R.id.first_house_pl_2_m, 68);
        sViewsWithIds.put(R.id.eleven_house_num_tv_m, 69);
        sViewsWithIds.put(R.id.fourth_house_pl_1_m, 70);
        sViewsWithIds.put(R.id.first_house_num_tv_m, 71);
        sViewsWithIds.put(R.id.ten_house_pl_1_m, 72);
        sViewsWithIds.put(R.id.first_house_pl_3_m, 73);
        sViewsWithIds.put(R.id.fourth_house_pl_tv_m, 74);
        sViewsWithIds.put(R.id.fourth_house_num_tv_m, 75);
        sViewsWithIds.put(R.id.ten_house_num_tv_m, 76);
        sViewsWithIds.put(R.id.ten_house_pl_tv_m, 77);
        sViewsWithIds.put(R.id.fourth_house_pl_2_m, 78);
        sViewsWithIds.put(R.id.fourth_house_pl_3_m, 79);
        sViewsWithIds.put(R.id.fourth_house_pl_4_m, 80);
        sViewsWithIds.put(R.id.seven_house_pl_tv_m, 81);
        sViewsWithIds.put(R.id.ten_house_pl_2_m, 82);
        sViewsWithIds.put(R.id.ten_house_pl_3_m, 83);
        sViewsWithIds.put(R.id.ten_house_pl_4_m, 84);
        sViewsWithIds.put(R.id.five_house_num_tv_m, 85);
        sViewsWithIds.put(R.id.seven_house_num_tv_m, 86);
        sViewsWithIds.put(R.id.seven_house_pl_1_m, 87);
        sViewsWithIds.put(R.id.seven_house_pl_2_m, 88);
        sViewsWithIds.put(R.id.nine_house_num_tv_m, 89);
        sViewsWithIds.put(R.id.six_house_pl_tv_m, 90);
        sViewsWithIds.put(R.id.seven_house_pl_3_m, 91);
        sViewsWithIds.put(R.id.seven_house_pl_4_m, 92);
        sViewsWithIds.put(R.id.eight_house_pl_tv_m, 93);
        sViewsWithIds.put(R.id.six_house_num_tv_m, 94);
        sViewsWithIds.put(R.id.six_house_pl_1_m, 95);
        sViewsWithIds.put(R.id.six_house_pl_2_m, 96);
        sViewsWithIds.put(R.id.eight_house_num_tv_m, 97);
        sViewsWithIds.put(R.id.eight_house_pl_1_m, 98);
        sViewsWithIds.put(R.id.eight_house_pl_2_m, 99);
        sViewsWithIds.put(R.id.eleven_house_pl_tv_m, 100);
        // 101 is the highest slot, which is why the array size passed to mapBindings is 102; an
        // entry at 102 would need that size raised.
        sViewsWithIds.put(R.id.nine_house_pl_tv_m, 101);
    }

    public long dirtyFlags;
    public FragmentSunriseChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null is passed for included layouts, so no slot here holds a nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, null, sViewsWithIds));
    }

    private FragmentSunriseChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not in sViewsWithIds, so mapBindings must place the ScrollView there by other
        // means for this cast to hold; slots 1, 2 and 52 come from the table. The arguments follow
        // the constructor order chartLayout, scrollContainer, lagnaChart, moonChart, not slot
        // order.
        this(bindingComponent, root, (LinearLayout) bindings[1], (ScrollView) bindings[0], (SquareLinear) bindings[2], (SquareLinear) bindings[52]);
        // Tagging the root lets a later bind on the same view find this binding instead of
        // building a new one.
        setRootTag(root);
        // Sets the pending mark and schedules a first rebind once the fields are in place.
        invalidateAll();
    }

    public FragmentSunriseChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout chartLayout,
            ScrollView scrollContainer, SquareLinear lagnaChart, SquareLinear moonChart) {
        super(bindingComponent, root,  chartLayout, scrollContainer, lagnaChart, moonChart);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the work is only clearing the mark.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value only needs to be nonzero for hasPendingBindings to report true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requires a rebind.
        return false;
    }
}
