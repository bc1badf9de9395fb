/*
 * Base fragment that, once its view exists, loads stored referral info into utmParams and reads
 * the standard UTM values. The referral string is parsed as a JSON map of strings and merged into
 * utmParams; each of utm_source, utm_content, utm_campaign, utm_medium and utm_term is then read
 * with "" as the fallback. It also reads the IS_USER_FROM_FACEBOOK flag from the
 * "default_utm_source_sp" preference file.
 */
package com.valmedor.valmedor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valmedor.util.SharedSteps;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.google.gson.reflect.TypeToken;
import com.valmedor.tracking.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {

    /**
     * Created once per fragment instance, so entries persist and accumulate across view
     * recreations; a reparsed key overwrites its old value.
     */
    public final HashMap<String, String> utmParams;
    public SharedPrefUtil sharedPrefUtil;
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    public Context context;

    public BaseFragment() {
        new ArrayList();

        utmParams = new HashMap<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sharedPrefUtil = SharedPrefUtil.getInstance(getContext());

        String referInfo = sharedPrefUtil.getUtmSource("REFER_INFO");
        if (!TarotUtils.Companion.isNullOrBlank(referInfo)) {
            // The TypeToken subclass supplies the full generic type, so parsing yields String keys
            // and values rather than raw objects.
            utmParams.putAll((Map<? extends String, ? extends String>) SharedSteps.fromJson(referInfo, new StringMapType().getType()));
        }
        // Mode 0 is private mode; the flag defaults to false when it was never stored.
        boolean isUserFromFacebook = sharedPrefUtil.context.getSharedPreferences("default_utm_source_sp", 0).getBoolean("IS_USER_FROM_FACEBOOK", false);
        String utmSource = "";
        // Example: if utm_source is missing or is "  ", it is blank, so utmSource stays "".
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_source"))) {
            utmSource = utmParams.get("utm_source");
        }
        String utmContent = "";
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_content"))) {
            utmContent = utmParams.get("utm_content");
        }
        String utmCampaign = "";
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_campaign"))) {
            utmCampaign = utmParams.get("utm_campaign");
        }
        String campaignName = "";
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_campaign"))) {
            campaignName = utmParams.get("utm_campaign");
        }
        String utmMedium = "";
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_medium"))) {
            utmMedium = utmParams.get("utm_medium");
        }
        String utmTerm = "";
        if (!TarotUtils.Companion.isNullOrBlank(utmParams.get("utm_term"))) {
            utmTerm = utmParams.get("utm_term");
        }
    }

    /**
     * Subclassing TypeToken keeps HashMap<String, String> as the superclass type argument, which
     * survives erasure and can be read at runtime.
     */
    static class StringMapType extends TypeToken<HashMap<String, String>> {
        public StringMapType() {
        }
    }
}
