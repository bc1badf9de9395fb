/*
 * Turns an integer bitmask into a comma-separated list of language names on a background thread.
 * Every language id from the database that is even and at least 2 is treated as a flag. The name
 * of each language whose flag bits are all set in the mask is appended to the list. When the
 * stored culture code equals Culture.HI_IN, names come from the localized lookup instead.
 */
package com.valmedor.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.interfaces.AsyncCompleteListener;
import com.valmedor.model.enums.Culture;
import com.valmedor.model.response.Language;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetLanguageFromBitwise extends AsyncTask<Integer, Void, String> {

    public final AsyncCompleteListener listener;
    public final Context context;

    public GetLanguageFromBitwise(Context context, AsyncCompleteListener listener) {

        this.context = context;
        this.listener = listener;

    }

    @Override
    public final String doInBackground(Integer... integers) {
        // The first execute argument is required; it is unboxed here, so a missing argument
        // throws.
        int bitwise = integers[0];
        String returnLanguage = "";

        List<Language> lst_languages = DatabaseClient.getInstance(this.context).appDatabase.languagesDao().getAllLanguages();
        // Masks below 2 skip all lookups and return the empty string.
        if(bitwise >= 2){
            StringBuilder builder = new StringBuilder();
            ArrayList<Integer> bitCombinations = new ArrayList<>();
            for(Language lang : lst_languages){
                bitCombinations.add(lang.getId());
            }
            Objects.toString(bitCombinations);
            int count = 0;
            for(int lang : bitCombinations){
                // For example, with mask 6 and ids 2, 4 and 8, 6&2 is 2 and 6&4 is 4, so both
                // match, while 6&8 is 0, so 8 is skipped.
                if(lang >= 2 && lang%2 == 0){
                    String parts = "";
                    if((bitwise&lang) == lang){
                        // The culture code is read again for each matching language and selects
                        // plain or localized name lookup.
                        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this.context);
                        int cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE");
                        if(cultureCode != Culture.HI_IN.getValue()) {
                            parts = DatabaseClient.getInstance(this.context).appDatabase.languagesDao().getLangById(lang);
                        }
                        else{
                            parts = DatabaseClient.getInstance(this.context).appDatabase.languagesDao().getLocaleTxt(lang, cultureCode);
                        }
                    }
                    // A separator is added only before a non-empty part when text already exists;
                    // non-matching ids append "", so names 2 and 4 give "A, B".
                    if(!parts.isEmpty() && builder.length() > 0){
                        builder.append(", ");
                    }
                    builder.append(parts);
                    count++;
                }
            }
            returnLanguage = builder.toString();
        }
        return returnLanguage;
    }
    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.listener.onAsyncComplete(result);
    }
}
