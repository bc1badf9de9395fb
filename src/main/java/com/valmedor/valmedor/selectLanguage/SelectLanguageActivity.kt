/*
 * Lets the user pick an app language from a two-column grid and applies the choice. onCreate asks
 * for notification access when it is missing, reads the saved language code, culture code and list
 * position from preferences, and hands them to SelectLanguageListAdapter. The adapter writes the
 * highlighted row's code, culture and position back into selectedLanguageCode, selectedCultureCode
 * and selectedPosition, so a row must be bound before Continue has values to act on. On Continue,
 * onClick saves those values. If the position is unchanged it opens MainActivity. Otherwise it
 * switches the locale, logs the change, stores a new culture code with locale-change flags, and
 * restarts from the splash screen.
 */
package com.valmedor.valmedor.selectLanguage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.databinding.ActivitySelectLanguageBinding
import com.valmedor.model.enums.Culture
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.LocaleHelper

import java.util.Locale

/**
 * Acts both as the screen and as the click listener for the Continue button and the toolbar back
 * icon; onClick tells them apart by comparing the view with the binding's views.
 */
class SelectLanguageActivity : ParentAdActivity(), View.OnClickListener {

    lateinit var binding: ActivitySelectLanguageBinding
    /**
     * Filled by the adapter whenever a selected row is bound; stays null if no row has been bound
     * as selected.
     */
    var selectedLanguageCode: String? = null
    var selectedCultureCode: String? = null
    var savedLanguageCode: String = ""
    var savedCultureCode: String = ""
    /**
     * Stays null when no language was ever saved; it is -1 when a language was saved but no
     * position was stored.
     */
    var savedLanguagePosition: Int? = null
    var selectedPosition: Int? = null
    var apiViewModel8: ApiViewModel? = null

    /**
     * Reads a launch counter from the "generic_data" preferences; at 0 or 1 the screen just
     * finishes, and at 2 or more the parent class's back handling runs.
     */
    override fun onBackPressed() {
        val pref = getSharedPreferences("generic_data", MODE_PRIVATE)
        val numberOfTimesActivityLaunched = pref.getInt("dashboard_first_launch_window", 0)
        if (numberOfTimesActivityLaunched > 1)
            super.onBackPressed()
        else
            finish()
    }

    override fun onClick(v: View?) {
        if (v == binding.continueButton) {
            /* save language selected in the shared prefs */

            val pref = getSharedPreferences("generic_data", MODE_PRIVATE).edit()
            // If no row was selected, selectedLanguageCode is null, and putString with null
            // removes the key from SharedPreferences.
            pref.putString("Locale.Helper.Selected.Language", selectedLanguageCode)
            pref.apply()

            val cultureEditor = getSharedPreferences("generic_data", MODE_PRIVATE).edit()
            cultureEditor.putString("GET_SELECTED_CULTURE_CODE", selectedCultureCode)
            cultureEditor.apply()

            // The position is written only when a row has been selected, so an earlier stored
            // position is kept otherwise.
            selectedPosition?.let { position ->
                val positionEditor = getSharedPreferences("generic_data", MODE_PRIVATE).edit()
                positionEditor.putInt("Get_Selected_Language_Position", position)
                positionEditor.apply()
            }


            // For example, with saved position 3 and row 3 tapped again, the app goes straight to
            // MainActivity with no restart; saved -1 against selection 1 takes the restart path.
            // Two nulls also count as equal.
            if (savedLanguagePosition == selectedPosition) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                CleverTapCustomEvents.getInstance(this).updatePreferredLanguage()

                // Falls back to "en" when no language code was picked.
                val lang = selectedLanguageCode ?: Locale.ENGLISH.language

                LocaleHelper.setLocale(this, lang)

                // Only "en" and "hi" send a tracking event and a debug log line; other languages
                // send neither.
                try {
                    if (lang.equals("en")) {
                        callTrackEvent(
                            apiViewModel8,
                            "SelectLanguageActivity",
                            "locale_setting-click",
                            "change_locale_button_click",
                            "Change_English_Lang"
                        )
                        try {
                            AppController.getInstance().logger.writeDebugLog(
                                "SelectLanguageActivity",
                                "Action: change_locale_button_click, Change_English_Lang"
                            )
                        } catch (e: java.lang.Exception) {
                            e.message
                        }
                    } else if (lang.equals("hi")) {
                        callTrackEvent(
                            apiViewModel8,
                            "SelectLanguageActivity",
                            "locale_setting-click",
                            "change_locale_button_click",
                            "Change_Hindi_Lang"
                        )
                        try {
                            AppController.getInstance().logger.writeDebugLog(
                                "SelectLanguageActivity",
                                "Action: change_locale_button_click, Change_Hindi_Lang"
                            )
                        } catch (e: java.lang.Exception) {
                            e.message
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Copies the current culture code to CULTURE_CODE_LAST before it is replaced
                // further down.
                var cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                sharedPrefUtil.saveGenericInt(cultureCode, "CULTURE_CODE_LAST")
                // These flags are written before the restart below, so they are already in
                // preferences when the splash screen starts.
                sharedPrefUtil.saveGenericBoolean(
                    "is_go_to_dashboard_on_locale_change",
                    true
                )
                sharedPrefUtil.saveGenericBoolean("is_locale_changed", true)
                sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", true)

                // Maps the language code to a culture value; for example "ja" gives
                // Culture.JAPAN_JP.value, and any code not listed, such as "es", falls back to
                // Culture.EN_US.value.
                cultureCode = when (lang) {
                    "en" -> {
                        Culture.EN_US.value
                    }

                    "hi" -> {
                        Culture.HI_IN.value
                    }

                    "ru" -> {
                        Culture.RUSSIAN_RU.value
                    }

                    "fr" -> {
                        Culture.FRENCH_FR.value
                    }

                    "ja" -> {
                        Culture.JAPAN_JP.value
                    }

                    "de" -> {
                        Culture.GERMAN_DE.value
                    }

                    else -> {
                        Culture.EN_US.value
                    }
                }

                sharedPrefUtil.saveGenericInt(cultureCode, "CULTURE_CODE")
                // Empties the static badge map on BaseActivity before the restart, so no entries
                // built under the previous language remain.
                BaseActivity.getExpertBadgesHashMap.clear()

                val intent = Intent(this, SplashActivityKtNew::class.java)
                startActivity(intent)
                // finishAffinity closes every activity in this task, so no earlier screen stays on
                // the back stack with the old locale.
                finishAffinity()
            }

        } else if (v == binding.toolbar.leftIcon) {
            onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_select_language
            )

        // Acts only when the permission is not granted and notifications are also disabled for the
        // app.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && !NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            // On Android 13 and above, both branches ask for the runtime permission. Below 13, the
            // settings screen opens only when no rationale is due, and nothing happens when one
            // is.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        notificationRequestCode
                    )
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        notificationRequestCode
                    )
                } else {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package is passed under both the older "app_package"/"app_uid" extras
                    // and Settings.EXTRA_APP_PACKAGE, so the notification settings screen can find
                    // the app on both older and newer systems.
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    startActivity(intent)
                }
            }
        }
        if (intent != null && intent.hasExtra("isShowToolbar")) {
            intent.getBooleanExtra("isShowToolbar", false)
        }

        /* initialize the apiViewModel */
        apiViewModel8 = ViewModelProvider(this).get(ApiViewModel::class.java)
        // Gives the view model a reference to this activity; it is the same view model that later
        // goes to callTrackEvent.
        apiViewModel8!!.activity = this

        binding.toolbar.titleText.text = getString(R.string.language)
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        binding.toolbar.firstIcon.visibility = View.GONE
        binding.continueButton.setOnClickListener(this)
        binding.toolbar.leftIcon.setOnClickListener(this)

        val layoutManager = GridLayoutManager( /*context=*/this, 2)

        // savedLanguagePosition is read only when a language code is saved, with -1 when no
        // position was stored.
        if ((SharedPrefUtil.getSelectedLanguage(this) != null)) {
            savedLanguageCode = SharedPrefUtil.getSelectedLanguage(this)
            savedLanguagePosition = getSharedPreferences("generic_data", MODE_PRIVATE)
                .getInt("Get_Selected_Language_Position", -1)
        }

        if ((SharedPrefUtil.getSelectedCultureCode(this) != null)) {
            savedCultureCode = SharedPrefUtil.getSelectedCultureCode(this)
        }

        binding.languageList.layoutManager = layoutManager

        val appLanguageList: List<AppLanguageCode> = TarotUtils.getAppLanguages()

        // The activity is passed twice: once as the context for resources and preferences, and
        // once as the object the adapter writes the current selection into.
        val adapterLang = SelectLanguageListAdapter(
            this,
            appLanguageList,
            savedLanguageCode,
            savedCultureCode,
            this
        )

        binding.languageList.adapter = adapterLang
    }

}
