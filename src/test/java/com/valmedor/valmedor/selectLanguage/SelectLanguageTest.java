package com.valmedor.valmedor.selectLanguage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode;
import com.valmedor.valmedor.tarotutil.TarotUtils;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Language: the settings' language picker stores the tapped language when the user continues. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

    @Test
    public void tappedLanguageIsStoredOnContinue() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            SelectLanguageActivity picker = (SelectLanguageActivity) AppRun.open(
                    new Intent(app, SelectLanguageActivity.class).putExtra("isShowToolbar", true));
            RecyclerView list = picker.findViewById(R.id.rv_language_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            List<AppLanguageCode> languages = TarotUtils.Companion.getAppLanguages();
            View row = list.getChildAt(list.getChildCount() - 1);
            int last = list.getChildAdapterPosition(row);
            row.performClick();
            AppRun.settle(1);
            picker.findViewById(R.id.btn_continue_language).performClick();
            AppRun.settle(1);
            assertEquals(languages.get(last).getLangCode(), app.getSharedPreferences("generic_data", Context.MODE_PRIVATE)
                    .getString("Locale.Helper.Selected.Language", null));
        } finally {
            server.stop();
        }
    }
}
