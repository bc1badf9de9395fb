/*
 * Fills one row per position with a heading, a sign line and two texts built from string resources
 * whose names are put together at run time. The constructor clears the shared static list
 * MyApplication.shownEntries and refills it with nine localized planet labels in a fixed order;
 * onBindViewHolder later uses that order to choose the report text, so the constructor must run
 * before any binding. For each row, the binder turns the house's stored number into a sign name,
 * maps that sign to a planet and searches every house for that planet. It then replaces @zodiac,
 * @planet, @index and @mplanetindex in the looked-up template.
 */
package com.valmedor.calrolix.kundliadapter;

import app.support.CommonHelpers;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.calrolix.custom.DetermineTextSize;
import com.valmedor.calrolix.model.HouseModelClass;
import com.valmedor.calrolix.myapplication.MyApplication;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * The row count comes from planetNames, while signNames and houses are read at the same position,
 * so all three lists are expected to line up by index.
 */
public class PridictionAdapter extends RecyclerView.Adapter<PridictionAdapter.ViewHolder> {
    public final Context context;
    public final String[] planetNames;
    public final String[] signNames;
    public final ArrayList houses;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView houseName, detailsTwo, detailsThree, detailsFour;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PridictionAdapter(Context context, ArrayList houseModelClasses, String[] planetNames, String[] signNames) {
        this.context = context;
        this.planetNames = planetNames;
        this.signNames = signNames;
        this.houses = houseModelClasses;
        // The list is static and shared, so building a second adapter resets the labels the first
        // one relies on; position k in this list (0-based) becomes suffix k+1 in the report
        // resource name.
        MyApplication.shownEntries.clear();
        MyApplication.shownEntries.add(context.getString(R.string.IDS_Su));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_mo));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_ma));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_me));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_ju));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_ve));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_sa));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_ra));
        MyApplication.shownEntries.add(context.getString(R.string.IDS_ke));
    }
    // get string resource by name
    public final String getStringByName(String aString) {
        System.out.println("aString = [" + aString + "]");
        Context mContext = this.context;
        Resources resources = mContext.getResources();
        int resId = resources.getIdentifier(aString, "string", mContext.getPackageName());
        if (resId == 0) {
            return "";
        }
        try {
            return mContext.getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * Numbers 1 to 12 map to the twelve sign labels in order; any other value, including 0 or a
     * negative number, returns "".
     */
    public final String getSignName(int i) {
        if (i == 1) {
            return this.context.getResources().getString(R.string.IDS_ari);
        }
        if (i == 2) {
            return this.context.getResources().getString(R.string.IDS_tau);
        }
        if (i == 3) {
            return this.context.getResources().getString(R.string.IDS_gem);
        }
        if (i == 4) {
            return this.context.getResources().getString(R.string.IDS_can);
        }
        if (i == 5) {
            return this.context.getResources().getString(R.string.IDS_leo);
        }
        if (i == 6) {
            return this.context.getResources().getString(R.string.IDS_vir);
        }
        if (i == 7) {
            return this.context.getResources().getString(R.string.IDS_lib);
        }
        if (i == 8) {
            return this.context.getResources().getString(R.string.IDS_sco);
        }
        if (i == 9) {
            return this.context.getResources().getString(R.string.IDS_sag);
        }
        if (i == 10) {
            return this.context.getResources().getString(R.string.IDS_cap);
        }
        if (i == 11) {
            return this.context.getResources().getString(R.string.IDS_aqu);
        }
        if (i != 12) {
            return "";
        }
        return this.context.getResources().getString(R.string.IDS_pis);
    }
    @Override
    public final int getItemCount() {
        return this.planetNames.length;
    }
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The 1-based house number forms resource names and fills @index; for example, position 0
        // gives "1" and the key "IDS_Kundali_House_Detail_of_Planet_1".
        String valueOf = String.valueOf(position + 1);

        ViewHolder viewHolder = holder;
        viewHolder.houseName.setText(this.planetNames[position]);
        String planetDetailsTwo = this.signNames[position];
        viewHolder.detailsTwo.setText(planetDetailsTwo);


        String stringByName = getStringByName("IDS_Kundali_House_Detail_of_Planet_" + valueOf);
        HouseModelClass houseModelClass = (HouseModelClass) this.houses.get(position);




        // The template's @zodiac is replaced with the sign for this house's planet_no; an
        // out-of-range number leaves it as an empty string.
        String replace = stringByName.replace("@zodiac", getSignName(houseModelClass.planet_no));
        String sign = getSignName(houseModelClass.planet_no);
        // replace the sign with its ruling planet
        if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_ari))) {
            sign = context.getResources().getString(R.string.str_mars);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_tau))) {
            sign = context.getResources().getString(R.string.str_venus);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_gem))) {
            sign = context.getResources().getString(R.string.str_mercury);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_can))) {
            sign = context.getResources().getString(R.string.str_moon);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_leo))) {
            sign = context.getResources().getString(R.string.str_sun);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_vir))) {
            sign = context.getResources().getString(R.string.str_mercury);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_lib))) {
            sign = context.getResources().getString(R.string.str_venus);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_sco))) {
            sign = context.getResources().getString(R.string.str_ketu);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_sag))) {
            sign = context.getResources().getString(R.string.str_jupiter);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_cap))) {
            sign = context.getResources().getString(R.string.str_saturn);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_aqu))) {
            sign = context.getResources().getString(R.string.rahu);
        } else if (sign.equalsIgnoreCase(context.getResources().getString(R.string.IDS_pis))) {
            sign = context.getResources().getString(R.string.str_jupiter);
        }



        // Houses are matched by planet index rather than by label text, so different wordings of
        // the same planet still count as a match.
        int planetIndex = MyApplication.findPlanetIndex(context, sign);

        // 1-based number of the last house holding that planet
        int index = 0;

        // The scan covers every house, not just this row, and each hit overwrites index; indexOf
        // gives the position of the first element equal to the house, and 1 is added to make it
        // 1-based. If no house holds the planet, index stays 0.
        for (HouseModelClass houseModelClassNew : (ArrayList<HouseModelClass>) this.houses){
            if(!TextUtils.isEmpty(houseModelClassNew.planet_name)) {
                String[] housePlanets = houseModelClassNew.planet_name.split(" ");
                for (String planetName : housePlanets) {
                    if (planetIndex == MyApplication.findPlanetIndex(context, planetName)){
                        index = houses.indexOf(houseModelClassNew)+1;
                    }
                }
            }
        }

        // The suffix for @mplanetindex is chosen from index alone: 1 takes "st", 2 takes "nd", 3
        // takes "rd", and every other value, including 0, 11 and 12, takes "th". Both the suffix
        // and the index are passed to CommonHelpers.prependInt.
        String replace2 = "" + replace.replace("@planet", sign).replace("@index", "" + valueOf).replace("@mplanetindex", "" + (index == 1 ? CommonHelpers.prependInt(index, "st") : (index == 2 ? CommonHelpers.prependInt(index, "nd") : (index == 3 ? CommonHelpers.prependInt(index, "rd") : CommonHelpers.prependInt(index, "th")))));
        viewHolder.detailsThree.setText(replace2);


        // Only the first space-separated planet name in this house chooses the report text.
        String planet_name = houseModelClass.planet_name;
        String item = "";
        if (!TextUtils.isEmpty(planet_name)) {
            String[] housePlanets = planet_name.split(" ");
            if (housePlanets.length > 0) {
                item = housePlanets[0];
            }
        }
        // The key suffix is 1 plus the label's position in shownEntries. For house 3 whose first
        // planet is the second label, the key is "IDS_Kundali_Report_House_3_2". An empty house or
        // an unknown label gives indexOf -1 and so suffix 0.
        String stringByName2 = getStringByName("IDS_Kundali_Report_House_" + valueOf + "_" + (MyApplication.shownEntries.indexOf(item) + 1));
        viewHolder.detailsFour.setText(stringByName2);
    }
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_row_items_house, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // 4.5% of the screen height in pixels becomes the size input; for example, a
        // 2000-pixel-high screen gives 90.
        int i = (int) ((((float) displayMetrics.heightPixels) * 4.5f) / 100.0f);
        TextView textView = (TextView) inflate.findViewById(R.id.house_name_one);
        viewHolder.houseName = textView;
        viewHolder.detailsTwo = (TextView) inflate.findViewById(R.id.house_details_two);
        viewHolder.detailsThree = (TextView) inflate.findViewById(R.id.house_details_three);
        viewHolder.detailsFour = (TextView) inflate.findViewById(R.id.house_details_four);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the fitted value is applied in raw pixels, and
        // only the house name view is resized.
        textView.setTextSize(0, DetermineTextSize.fitTextSize(textView.getTypeface(), i));
        return viewHolder;
    }
}
