/*
 * Turns one encoded chart string into twelve house models and reads chart strings from the shared
 * GetCalrolixResult. Each character holds a value from 0 to 11, written as a digit or as 'a' for
 * 10 and 'b' for 11. The first character picks the number of the first house, and every character
 * is placed in a house by its offset from that number. The result of getCalrolix is the usual
 * input to buildHouses.
 */
package com.valmedor.calrolix.model;

import com.valmedor.calrolix.calrolixInterface.FeatchingData;
import com.valmedor.calrolix.myapplication.MyApplication;

import java.util.ArrayList;

public class FetchDataClass
        implements FeatchingData {

    /**
     * Holds the process-wide singleton, so this class reads whatever other code has stored in it.
     */
    private GetCalrolixResult calrolixInfoResult = GetCalrolixResult.getInstance();



    // Builds the twelve houses counted on from the sign in the first character
    // and writes the names of the planets found in each house.
    public final ArrayList<HouseModelClass> buildHouses(String calrolix) {
        // An empty input string makes charAt(0) throw StringIndexOutOfBoundsException.
        ArrayList arrayList = new ArrayList( );
        char c = calrolix.charAt( 0 );
        int position = 0;
        switch (c) {
            case 'a': {
                position = 10;
                break;
            }
            case 'b': {
                position = 11;
                break;
            }
            default: {
                position = Character.getNumericValue( c );
                break;
            }
        }
        int plaNo = 0;
        // House k gets planet_no (first value + 1 + k), wrapping from 12 back to 1. For example,
        // with first char '3' the houses get 4, 5, …, 12, 1, 2, 3. After twelve steps, position is
        // back where it started.
        for (int index = 0; index < 12; index++) {
            HouseModelClass houses = new HouseModelClass( );
            if (position != 12) {
                plaNo = position + 1;
                houses.planet_no = plaNo;
                position = plaNo;
            } else {
                plaNo = 1;
                houses.planet_no = plaNo;
                position = plaNo;
            }
            houses.position = index;
            arrayList.add( houses );
        }
        char[] charArray = calrolix.toCharArray( );
        // plano is the planet_no of house 0. For '3' it is 4. For '0', position ends at 12, so
        // plano is 13, and the wrap below still maps value 0 to house 0.
        int plano = position + 1;
        for (int i = 0; i < charArray.length; i++) {
            char planetsChar = charArray[ i ];
            int planetNumber = 0;
            switch (planetsChar) {
                case 'a': {
                    planetNumber = 10;
                    break;
                }
                case 'b': {
                    planetNumber = 11;
                    break;
                }
                default: {
                    planetNumber = Character.getNumericValue( planetsChar );
                    break;
                }
            }
            planetNumber++;
            // The house index is the distance from plano, wrapped by 12. With plano 4, char '5'
            // gives 6 - 4 = 2, so house 2. Char '1' gives 2 - 4 < 0, so 12 - 4 + 2 = 10.
            int dif = planetNumber - plano;
            if (dif < 0) {
                dif = 12 - plano + planetNumber;
            }
            HouseModelClass hc = (HouseModelClass) arrayList.get( dif );
            // indexOf returns the first position of this character, so the difference is 0 only at
            // its first occurrence and negative after. Each distinct character is therefore
            // handled once, together with all its later positions.
            int alreadyHas = calrolix.indexOf( planetsChar ) - i;
            if (alreadyHas >= 0) {
                ArrayList<Integer> indexList = new ArrayList<>( );
                indexList.add( i );
                for (int j = i + 1; j < charArray.length; j++) {
                    if (planetsChar == charArray[ j ]) {
                        indexList.add( j );
                    }
                }
                // When the flag is set, each position is shifted by 2. A result above 12 becomes
                // the original position minus 11, so 11 becomes 0 and 10 becomes 12.
                if (MyApplication.enabledFlag) {
                    for (int idx = 0; idx < indexList.size( ); idx++) {
                        int index = indexList.get( idx );
                        index = index + 2;
                        if (index > 12) {
                            index = indexList.get( idx ) - 11;
                        }
                        indexList.set( idx, index );
                    }
                }
                StringBuffer stringBuffer = new StringBuffer( );
                for (int k = 0; k < indexList.size( ); k++) {
                    stringBuffer.append( MyApplication.shortPlanetNames.get( indexList.get( k ) ) + " " );
                }
                // Replaces the house's name text with the short names for all collected positions,
                // each followed by a space.
                hc.planet_name = stringBuffer.toString( );
            }
        }

        return arrayList;
    }

    public final GetCalrolixResult getCalrolixInfoResult() {
        return calrolixInfoResult;
    }

    /**
     * Gets the chart string at calrolixIndex from the shared result's kundlis list.
     */
    @Override
    public final String getCalrolix(int calrolixIndex) {
        String subStr = null;
        if (calrolixInfoResult != null) {
            // Throws IndexOutOfBoundsException when calrolixIndex is outside kundlis. getBasicResult
            // never returns null.
            subStr = calrolixInfoResult.getBasicResult().kundlis.get(calrolixIndex);
        } else {
            calrolixInfoResult = GetCalrolixResult.getInstance();
            if (calrolixInfoResult.getBasicResult() != null) {
                subStr = calrolixInfoResult.getBasicResult().kundlis.get(calrolixIndex);
            }
        }
        return subStr;
    }
}
