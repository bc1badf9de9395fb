package com.valmedor.calrolix;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedor.calrolix.model.HouseModelClass;
import com.valmedor.calrolix.myapplication.MyApplication;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

/**
 * Holds the header views of one screen, plus static helpers that turn planet and sign codes into
 * indexes and names.
 */
public class CalrolixUtils {
    public final ImageView backImage;
    public final TextView titleText;
    public final LinearLayout shareLayout;
    public final ImageView infoImage;
    public static int counter = 0;

    /**
     * rootView must contain these ids; a field is null for any id it lacks.
     */
    public CalrolixUtils(View rootView) {
        backImage = rootView.findViewById(R.id.iv_back);
        titleText = rootView.findViewById(R.id.colored_title);
        shareLayout = rootView.findViewById(R.id.ll_share);
        infoImage = rootView.findViewById(R.id.iv_info);
    }

    /**
     * Method to fetch the indexes of the planets.
     *
     * @param s the planets string like "Ma Ra"
     * @return the indexes of the planets from there short names.
     */
    public static ArrayList getPlanetIndexes(String s) {
        // s must be non-null. Tokens missing from MyApplication.shortPlanetNames are skipped, and
        // a repeated token adds its index twice. For example, "Ma Ra" gives the indexes of "Ma"
        // and "Ra" in that list.
        ArrayList<Integer> indexesList = new ArrayList<>();
        if (!s.isEmpty()) {
            String[] sArr = s.split(" ");

            for (String value : sArr) {
                if (MyApplication.shortPlanetNames.contains(value))
                    indexesList.add(MyApplication.shortPlanetNames.indexOf(value));
            }
        }
        return indexesList;
    }

    /**
     * Method to find the new position of the house if a planet is in some other house.
     *
     * @param num         the index of the planet
     * @param houseModels the List of houses
     * @return the position of the house.
     */
    public static int findHousePosition(int num, ArrayList<HouseModelClass> houseModels) {
        // 0 means no match, so a house with position 0 never ends the search. The first house
        // listing num with a non-zero position wins.
        int position = 0;
        for (HouseModelClass object : houseModels) {
            if (!object.planet_name.isEmpty() && getPlanetIndexes(object.planet_name).contains(num)) {
                position = object.position;
            }
            if (position != 0)
                break;
        }
        // houseModels must be non-empty. If the first house has names, at least one must be a
        // known short name, or get(0) throws.
        if (position == 0) {
            if (!houseModels.get(0).planet_name.isEmpty())
                return ((int) getPlanetIndexes(houseModels.get(0).planet_name).get(0));
            else
                return 0;
        }
        return position;
    }



    /**
     * Returns the zodiac names according to the given zodiac sign numbers
     *
     * @param context Application's context for accessing the string from the resources.
     * @param signs   string containing zodiac sign numbers.
     * @return zodiac names corresponding to the given zodiac sign numbers in string list.
     */
    public static ArrayList getZodiacNames(Context context, String signs) {
        // Each character is one base-12 digit: '0' to '9' and then 'a', 'b' select the 12 signs.
        // For example, "0ab" gives the IDS_ari, IDS_aqu and IDS_pis strings. Any other character,
        // including uppercase, is skipped.
        ArrayList<String> signNumberList = new ArrayList<>();
        for (char number : signs.toCharArray()) {
            switch (number) {
                case '0':
                    signNumberList.add(context.getString(R.string.IDS_ari));
                    break;
                case '1':
                    signNumberList.add(context.getString(R.string.IDS_tau));
                    break;
                case '2':
                    signNumberList.add(context.getString(R.string.IDS_gem));
                    break;
                case '3':
                    signNumberList.add(context.getString(R.string.IDS_can));
                    break;
                case '4':
                    signNumberList.add(context.getString(R.string.IDS_leo));
                    break;
                case '5':
                    signNumberList.add(context.getString(R.string.IDS_vir));
                    break;
                case '6':
                    signNumberList.add(context.getString(R.string.IDS_lib));
                    break;
                case '7':
                    signNumberList.add(context.getString(R.string.IDS_sco));
                    break;
                case '8':
                    signNumberList.add(context.getString(R.string.IDS_sag));
                    break;
                case '9':
                    signNumberList.add(context.getString(R.string.IDS_cap));
                    break;
                case 'a':
                    signNumberList.add(context.getString(R.string.IDS_aqu));
                    break;
                case 'b':
                    signNumberList.add(context.getString(R.string.IDS_pis));
                    break;
            }
        }
        return signNumberList;
    }
}
