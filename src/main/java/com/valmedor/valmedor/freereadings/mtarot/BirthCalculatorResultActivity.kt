/*
 * Displays the result of a birth-card calculation: it receives two or three card indexes and names
 * as intent extras, shows the cards as images in either a two-card or a three-card layout, and
 * then fills rule, factor and conclusion texts from a matching entry in a JSON asset for the
 * selected language. All of the set-up happens in onCreate, in a fixed order: bind the views, size
 * the card images from the screen metrics, read the extras, choose the layout, then load and parse
 * the JSON. The parse depends on the indexes already being read, because they are the lookup key.
 * Clicks go through onClick: back goes to the inherited exitToHome, and the reading button or the
 * interlinking panel logs an event and finishes the activity.
 */
package com.valmedor.valmedor.freereadings.mtarot

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil

import java.io.IOException
import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for its own buttons, so onCreate registers `this` on each clickable
 * view instead of creating separate listener objects.
 */
class BirthCalculatorResultActivity : ParentAdActivity(), View.OnClickListener
 {
     // Holds `this`, assigned at the start of onCreate, and is used as the Context for resources,
     // drawables, preferences and asset access throughout the class.
     lateinit var activity            : BirthCalculatorResultActivity
     lateinit var backButton          : ImageView
     lateinit var menuButton          : ImageView
     lateinit var whatToAskButton     : ImageView
     // Only one of the three-card and two-card containers is visible at a time, chosen in onCreate
     // by whether thirdCardIndex is non-zero.
     lateinit var threeCardLayout     : LinearLayout
     lateinit var twoCardLayout       : LinearLayout
     lateinit var threeCardName1      : TextView
     lateinit var threeCardName2      : TextView
     lateinit var threeCardName3      : TextView
     lateinit var twoCardName1        : TextView
     lateinit var twoCardName2        : TextView
     lateinit var cardsDescText       : TextView
     lateinit var threeCardFirstImage : ImageView
     lateinit var threeCardSecondImage : ImageView
     lateinit var threeCardThirdImage : ImageView
     lateinit var firstCardImage : ImageView
     lateinit var secondCardImage : ImageView
     // The rule texts are filled from the FirstRule, SecondRule and ThirdRule strings of the
     // matched JSON entry. ThirdRule is read only in the three-card case.
     lateinit var firstRuleText : TextView
     lateinit var secondRuleText : TextView
     lateinit var thirdRuleText : TextView

     // Each factor group holds four text views, filled in order from elements 0 to 3 of the
     // FirstFactor, SecondFactor or ThirdFactor array of the matched entry.
     lateinit var firstFactorfirstDescText : TextView
     lateinit var firstFactorsecondDescText : TextView
     lateinit var firstFactorthirdDescText : TextView
     lateinit var firstFactorfourthDescText : TextView

     lateinit var secondFactorfirstDescText : TextView
     lateinit var secondFactorsecondDescText : TextView
     lateinit var secondFactorthirdDescText : TextView
     lateinit var secondFactorfourthDescText : TextView

     lateinit var thirdFactorfirstDescText : TextView
     lateinit var thirdFactorsecondDescText : TextView
     lateinit var thirdFactorthirdDescText : TextView
     lateinit var thirdFactorfourthDescText : TextView

     lateinit var conclusionDescText : TextView

     // Shown only for three-card results. In the two-card case it is hidden, and its text views
     // receive null, which a TextView shows as empty.
     lateinit var thirdFactorLayout : LinearLayout

     lateinit var interlinkingLayout : LinearLayout
     lateinit var getReadingButton : Button
     lateinit var numerologyAdImage : ImageView

     lateinit var prefUtil : SharedPrefUtil
     // The language code selects the asset subfolder, as in
     // BirthCalculator/<languageCode>/BirthCalculator.json.
     lateinit var languageCode: String

     // These indexes come from intent extras and default to 0. A thirdCardIndex of 0 means a
     // two-card result. Each index is used both as a position in cardDrawables and as a value
     // compared against the JSON "Number" arrays.
     var firstCardIndex: Int = 0
     var secondCardIndex: Int = 0
     var thirdCardIndex: Int = 0
     // The card names are shown exactly as passed in the extras. They stay null when an extra is
     // absent, which leaves the name label empty.
     var firstCardName: String? = null
     var secondCardName: String? = null
     var thirdCardName: String? = null

     // Full display size in pixels, taken once in onCreate and used to size the card and ad images
     // as percentages of the screen.
     var screenWidth3: Int = 0
     var screenHeight3: Int = 0

     // Position i holds drawable card_(i+1), so a card index must be in 0..21. Any other value
     // makes the array lookup throw an ArrayIndexOutOfBoundsException.
     val cardDrawables = arrayOf(
         R.drawable.card_1,
         R.drawable.card_2,
         R.drawable.card_3,
         R.drawable.card_4,
         R.drawable.card_5,
         R.drawable.card_6,
         R.drawable.card_7,
         R.drawable.card_8,
         R.drawable.card_9,
         R.drawable.card_10,
         R.drawable.card_11,
         R.drawable.card_12,
         R.drawable.card_13,
         R.drawable.card_14,
         R.drawable.card_15,
         R.drawable.card_16,
         R.drawable.card_17,
         R.drawable.card_18,
         R.drawable.card_19,
         R.drawable.card_20,
         R.drawable.card_21,
         R.drawable.card_22
     )

     // The asset root folder. The language subfolder and the file name are appended to it when the
     // JSON is loaded.
     private val calculatorAssetDir = "BirthCalculator"

     override fun onCreate(savedInstanceState: Bundle?)
     {
         super.onCreate(savedInstanceState)
         // The layout must be set before any findViewById call below, otherwise every lookup
         // returns null and the casts fail.
         setContentView(R.layout.activity_birth_chart_result)
         activity = this
         backButton = findViewById(R.id.iv_back) as ImageView
         menuButton = findViewById(R.id.menu) as ImageView
         whatToAskButton = findViewById(R.id.iv_what_to_ask) as ImageView
         threeCardLayout = findViewById(R.id.ll_three_card_lay) as LinearLayout
         twoCardLayout = findViewById(R.id.ll_two_card_lay) as LinearLayout
         val UIPageHeader: TextView = findViewById(com.razorpay.R.id.title) as TextView
         threeCardName1 = findViewById(R.id.tv_three_card_name1) as TextView
         threeCardName2 = findViewById(R.id.tv_three_card_name2) as TextView
         threeCardName3 = findViewById(R.id.tv_three_card_name3) as TextView
         twoCardName1 = findViewById(R.id.tv_two_card_name1) as TextView
         twoCardName2 = findViewById(R.id.tv_two_card_name2) as TextView
         cardsDescText = findViewById(R.id.tv_cards_desc) as TextView
         // The header text is set from a string resource right after the header view is found.
         UIPageHeader.setText(getString(R.string.str_birth_calculator))

         threeCardFirstImage = findViewById(R.id.iv_three_lay_first_card) as ImageView
         threeCardSecondImage = findViewById(R.id.iv_three_lay_second_card) as ImageView
         threeCardThirdImage = findViewById(R.id.iv_three_lay_third_card) as ImageView
         firstCardImage = findViewById(R.id.iv_first_card) as ImageView
         secondCardImage = findViewById(R.id.iv_second_card) as ImageView
         firstRuleText =  findViewById(R.id.tv_first_rule) as TextView
         secondRuleText =  findViewById(R.id.tv_second_rule) as TextView
         thirdRuleText =  findViewById(R.id.tv_third_rule) as TextView


         firstFactorfirstDescText = findViewById(R.id.tv_first_factor_first_desc) as TextView
         firstFactorsecondDescText = findViewById(R.id.tv_first_factor_second_desc) as TextView
         firstFactorthirdDescText = findViewById(R.id.tv_first_factor_third_desc) as TextView
         firstFactorfourthDescText = findViewById(R.id.tv_first_factor_fourth_desc) as TextView

         secondFactorfirstDescText = findViewById(R.id.tv_second_factor_first_desc) as TextView
         secondFactorsecondDescText = findViewById(R.id.tv_second_factor_second_desc) as TextView
         secondFactorthirdDescText = findViewById(R.id.tv_second_factor_third_desc) as TextView
         secondFactorfourthDescText = findViewById(R.id.tv_second_factor_fourth_desc) as TextView

         thirdFactorfirstDescText = findViewById(R.id.tv_third_factor_first_desc) as TextView
         thirdFactorsecondDescText = findViewById(R.id.tv_third_factor_second_desc) as TextView
         thirdFactorthirdDescText = findViewById(R.id.tv_third_factor_third_desc) as TextView
         thirdFactorfourthDescText = findViewById(R.id.tv_third_factor_fourth_desc) as TextView

         conclusionDescText = findViewById(R.id.tv_conclusion) as TextView
         thirdFactorLayout = findViewById(R.id.ll_third_factor) as LinearLayout
         val firstFactorLayout = findViewById(R.id.ll_first_factor) as LinearLayout
         val secondFactorLayout = findViewById(R.id.ll_second_factor) as LinearLayout
         getReadingButton = findViewById(R.id.btn_get_reading) as Button
         numerologyAdImage = findViewById(R.id.iv_numerology_ad) as ImageView
         val numerologyDesc : TextView = findViewById(R.id.tv_ad_desc) as TextView
         // The promotional description is stored as an HTML-formatted string resource, so it goes
         // through Html.fromHtml to render its markup rather than show raw tags.
         numerologyDesc.setText(Html.fromHtml(getString(R.string.str_interlink_birthday_desc)))




         interlinkingLayout = findViewById(R.id.ll_interlinking) as LinearLayout
         // Preferences are set up after the views are bound. languageCode must be known before the
         // asset path is built further down.
         prefUtil = SharedPrefUtil(activity)
         languageCode = SharedPrefUtil.getSelectedLanguage(activity)
         backButton.visibility = View.VISIBLE
         menuButton.visibility = View.GONE
         // The what-to-ask button, the reading button and the interlinking panel also report to
         // onClick, which dispatches on the view id.
         backButton.setOnClickListener(this)
         whatToAskButton.setOnClickListener(this)
         getReadingButton.setOnClickListener(this)
         interlinkingLayout.setOnClickListener(this)
         // If the window service is unavailable, the new DisplayMetrics keeps its default values,
         // and every size computed from them below becomes 0.
         val displaymetrics3 = DisplayMetrics()
         val windowManager3 = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
         if (windowManager3 != null) {
             windowManager3.defaultDisplay.getMetrics(displaymetrics3)
         }
         screenHeight3 = displaymetrics3.heightPixels
         screenWidth3 = displaymetrics3.widthPixels

         // Each card image is given 28% of the screen width and 28% of the screen height. On a
         // 1080x1920 screen that is (28*1080)/100 = 302 px wide and (28*1920)/100 = 537 px tall.
         var imageLayoutParams = threeCardFirstImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.width = (28 * screenWidth3) / 100
         imageLayoutParams.height = (28 * screenHeight3) / 100
         // The outer three-card images get a top margin of 10% of the height and a 5% side gap
         // toward the middle card. On 1080x1920 that is 192 px on top and 54 px on the side. The
         // second image keeps its existing margins.
         imageLayoutParams.setMargins(0, (10 * screenHeight3) / 100, (5 * screenWidth3) / 100, 0)
         threeCardFirstImage.layoutParams = imageLayoutParams

         imageLayoutParams = threeCardSecondImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.width = (28 * screenWidth3) / 100
         imageLayoutParams.height = (28 * screenHeight3) / 100
         threeCardSecondImage.layoutParams = imageLayoutParams

         imageLayoutParams = threeCardThirdImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.width = (28 * screenWidth3) / 100
         imageLayoutParams.height = (28 * screenHeight3) / 100
         imageLayoutParams.setMargins((5 * screenWidth3) / 100, (10 * screenHeight3) / 100, 0, 0)
         threeCardThirdImage.layoutParams = imageLayoutParams

         imageLayoutParams = firstCardImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.width = (28 * screenWidth3) / 100
         imageLayoutParams.height = (28 * screenHeight3) / 100
         firstCardImage.layoutParams = imageLayoutParams

         imageLayoutParams = secondCardImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.width = (28 * screenWidth3) / 100
         imageLayoutParams.height = (28 * screenHeight3) / 100
         secondCardImage.layoutParams = imageLayoutParams

         // Only the height of the ad image changes, to 20% of the screen height (384 px on a 1920
         // px screen). Its width stays as the layout declares it.
         imageLayoutParams = numerologyAdImage.layoutParams as LinearLayout.LayoutParams
         imageLayoutParams.height = (20 * screenHeight3) / 100
         numerologyAdImage.layoutParams = imageLayoutParams



         // Each extra is read only when present, so a missing index keeps 0 and a missing name
         // keeps null.
         if ((intent != null) && intent.hasExtra("birth_first_card"))
         {
             firstCardIndex = intent.getIntExtra("birth_first_card", 0)
         }

         if ((intent != null) && intent.hasExtra("birth_second_card"))
         {
             secondCardIndex = intent.getIntExtra("birth_second_card", 0)
         }

         if ((intent != null) && intent.hasExtra("birth_third_card"))
         {
             thirdCardIndex = intent.getIntExtra("birth_third_card", 0)
         }

         if ((intent != null) && intent.hasExtra("birth_first_card_name"))
         {
             firstCardName = intent.getStringExtra("birth_first_card_name")
         }

         if ((intent != null) && intent.hasExtra("birth_second_card_name"))
         {
             secondCardName = intent.getStringExtra("birth_second_card_name")
         }

         if ((intent != null) && intent.hasExtra("birth_third_card_name"))
         {
             thirdCardName = intent.getStringExtra("birth_third_card_name")
         }


         // A non-zero third index selects the three-card presentation and shows the third factor
         // block. Otherwise the two-card layout is used and the third index is ignored.
         if(thirdCardIndex != 0)
         {
             threeCardLayout.visibility = View.VISIBLE
             twoCardLayout.visibility = View.GONE
             thirdFactorLayout.visibility = View.VISIBLE

             threeCardName1.setText(firstCardName)
             threeCardName2.setText(secondCardName)
             threeCardName3.setText(thirdCardName)
             // Card indexes map straight to cardDrawables positions, so an index of 3 shows
             // card_4.
             threeCardFirstImage.setImageDrawable(ContextCompat.getDrawable(activity, cardDrawables[firstCardIndex]))
             threeCardSecondImage.setImageDrawable(ContextCompat.getDrawable(activity, cardDrawables[secondCardIndex]))
             threeCardThirdImage.setImageDrawable(ContextCompat.getDrawable(activity, cardDrawables[thirdCardIndex]))
         }else {
             threeCardLayout.visibility = View.GONE
             twoCardLayout.visibility = View.VISIBLE
             thirdFactorLayout.visibility = View.GONE

             twoCardName1.setText(firstCardName)
             twoCardName2.setText(secondCardName)
             firstCardImage.setImageDrawable(ContextCompat.getDrawable(activity, cardDrawables[firstCardIndex]))
             secondCardImage.setImageDrawable(ContextCompat.getDrawable(activity, cardDrawables[secondCardIndex]))
         }



         // json stays null if reading the asset fails, because the IOException is only printed and
         // execution continues to the parse below.
         var json: String? = null
         val fileName = "$calculatorAssetDir/$languageCode/BirthCalculator.json"
         // The localized file is checked first so that a language without its own asset falls back
         // to the English copy inside the try block.
         val exists = TarotUtils.assetExists(fileName)



         try {
             // Opening BirthCalculator.json file, falling back to English when the localized one is missing
             val fileName = if (exists) "$calculatorAssetDir/$languageCode/BirthCalculator.json" else "$calculatorAssetDir/en/BirthCalculator.json"
             val `is` = activity.assets.open(fileName)

             // Reading the file
             val size = `is`.available()
             // The buffer is sized from available() and filled by a single read before the bytes
             // are decoded as UTF-8.
             val buffer = ByteArray(size)
             `is`.read(buffer)
             `is`.close()
             json = String(buffer, Charset.forName("UTF-8"))

         } catch (ex: IOException) {
             ex.printStackTrace()
         }

         try {
             // Parsing Json file
             val mainObject = JSONObject(json)
             val birthObject: JSONArray
             birthObject = mainObject.getJSONArray("BirthTarot")
             // These locals stay null unless an entry matches. With no match, every text view
             // below is set to null and appears empty.
             var desc: String? = null
             var firstRuleDesc: String? = null
             var secondRuleDesc: String? = null
             var thirdRuleDesc: String? = null
             var firstFactorfirstDesc: String? = null
             var firstFactorsecondDesc: String? = null
             var firstFactorthirdDesc: String? = null
             var firstFactorfourthDesc: String? = null
             var secondFactorfirstDesc: String? = null
             var secondFactorsecondDesc: String? = null
             var secondFactorthirdDesc: String? = null
             var secondFactorfourthDesc: String? = null
             var thirdFactorfirstDesc: String? = null
             var thirdFactorsecondDesc: String? = null
             var thirdFactorthirdDesc: String? = null
             var thirdFactorfourthDesc: String? = null
             var conclusionDesc: String? = null
             var i = 0
             // The scan is linear, in array order, and stops at the first match through break.
             // Entries without "Number" are skipped.
             while (i < birthObject.length()) {
                 val dayObject = birthObject.getJSONObject(i)
                 if (dayObject.has("Number")) {
                     val cardsNumber = dayObject.getJSONArray("Number")
                     // Every entry with "Number" must hold at least two integers, or getInt throws
                     // a JSONException. That abandons the whole parse, and no text is set.
                     val index1 = cardsNumber.getInt(0)
                     val index2 = cardsNumber.getInt(1)
                     // The three-card case needs a "Number" array longer than two whose first
                     // three values equal the three indexes in order. With first=2, second=5,
                     // third=9, only an entry like [2,5,9,...] matches.
                     if (thirdCardIndex != 0) {


                         if (cardsNumber.length() > 2) {
                             val index3 = cardsNumber.getInt(2)
                             if ((index1 == firstCardIndex) && (index2 == secondCardIndex) && (index3 == thirdCardIndex)) {
                                 desc = dayObject.getString("Desc")
                                 firstRuleDesc = dayObject.getString("FirstRule")
                                 secondRuleDesc = dayObject.getString("SecondRule")
                                 thirdRuleDesc = dayObject.getString("ThirdRule")

                                 val firstFactorArray: JSONArray
                                 // getJSONArray and getString throw when a key or element is
                                 // missing, so a matched entry must have all four elements in each
                                 // factor array. Otherwise the catch below skips every setText.
                                 firstFactorArray = dayObject.getJSONArray("FirstFactor")
                                 firstFactorfirstDesc = firstFactorArray.getString(0)
                                 firstFactorsecondDesc = firstFactorArray.getString(1)
                                 firstFactorthirdDesc = firstFactorArray.getString(2)
                                 firstFactorfourthDesc = firstFactorArray.getString(3)


                                 val secondFactorArray: JSONArray
                                 secondFactorArray = dayObject.getJSONArray("SecondFactor")
                                 secondFactorfirstDesc = secondFactorArray.getString(0)
                                 secondFactorsecondDesc = secondFactorArray.getString(1)
                                 secondFactorthirdDesc = secondFactorArray.getString(2)
                                 secondFactorfourthDesc = secondFactorArray.getString(3)

                                 val thirdFactorArray: JSONArray
                                 thirdFactorArray = dayObject.getJSONArray("ThirdFactor")
                                 thirdFactorfirstDesc = thirdFactorArray.getString(0)
                                 thirdFactorsecondDesc = thirdFactorArray.getString(1)
                                 thirdFactorthirdDesc = thirdFactorArray.getString(2)
                                 thirdFactorfourthDesc = thirdFactorArray.getString(3)


                                 conclusionDesc   = dayObject.getString("Conclusion")


                                 break
                             }
                         }

                     } else {

                         // The two-card case compares only the first two numbers. With first=4 and
                         // second=7, the first entry whose Number starts with [4,7] is taken,
                         // whether or not it lists a third value.
                         if ((index1 == firstCardIndex) && (index2 == secondCardIndex)) {
                             desc = dayObject.getString("Desc")
                             firstRuleDesc = dayObject.getString("FirstRule")
                             secondRuleDesc = dayObject.getString("SecondRule")

                             val firstFactorArray: JSONArray
                             firstFactorArray = dayObject.getJSONArray("FirstFactor")
                             firstFactorfirstDesc = firstFactorArray.getString(0)
                             firstFactorsecondDesc = firstFactorArray.getString(1)
                             firstFactorthirdDesc = firstFactorArray.getString(2)
                             firstFactorfourthDesc = firstFactorArray.getString(3)


                             val secondFactorArray: JSONArray
                             secondFactorArray = dayObject.getJSONArray("SecondFactor")
                             secondFactorfirstDesc = secondFactorArray.getString(0)
                             secondFactorsecondDesc = secondFactorArray.getString(1)
                             secondFactorthirdDesc = secondFactorArray.getString(2)
                             secondFactorfourthDesc = secondFactorArray.getString(3)

                             // No ThirdRule or ThirdFactor is read here, so those locals stay null
                             // in the two-card case.
                             conclusionDesc  = dayObject.getString("Conclusion")


                             break
                         }
                     }

                 }
                 i++
             }

             // The texts are set only after the loop ends, and all inside the try block, so a
             // JSONException anywhere in the parse leaves every description view unchanged.
             cardsDescText.setText(desc)
             firstRuleText.setText(firstRuleDesc)
             firstFactorfirstDescText.setText(firstFactorfirstDesc)
             firstFactorsecondDescText.setText(firstFactorsecondDesc)
             firstFactorthirdDescText.setText(firstFactorthirdDesc)
             firstFactorfourthDescText.setText(firstFactorfourthDesc)
             secondRuleText.setText(secondRuleDesc)
             secondFactorfirstDescText.setText(secondFactorfirstDesc)
             secondFactorsecondDescText.setText(secondFactorsecondDesc)
             secondFactorthirdDescText.setText(secondFactorthirdDesc)
             secondFactorfourthDescText.setText(secondFactorfourthDesc)

             thirdRuleText.setText(thirdRuleDesc)
             thirdFactorfirstDescText.setText(thirdFactorfirstDesc)
             thirdFactorsecondDescText.setText(thirdFactorsecondDesc)
             thirdFactorthirdDescText.setText(thirdFactorthirdDesc)
             thirdFactorfourthDescText.setText(thirdFactorfourthDesc)
             conclusionDescText.setText(conclusionDesc)

         } catch (e: JSONException) {
             e.printStackTrace()
         }

         // The interlinking panel is hidden in both branches. What differs is the value written
         // back: the flag read from "preference_key" is stored inverted through SharedPrefUtil.
         if(activity.getSharedPreferences("preference_key", Context.MODE_PRIVATE).getBoolean("is_interlink_layout_visible", false))
         {
             interlinkingLayout.visibility = View.GONE
             SharedPrefUtil.setInterlinkLayoutVisible(activity, false)
         } else {
             interlinkingLayout.visibility = View.GONE
             SharedPrefUtil.setInterlinkLayoutVisible(activity, true)
         }

         // The reading-click flag is reset to false each time this screen is created.
         SharedPrefUtil.getInstance(activity).saveGenericBoolean("IS_USER_CLICK_READING", false)

     }

     // Back navigation is routed to the inherited exitToHome with this activity, both for the
     // system back action and for the header back button through onClick.
     override fun onBackPressed()
     {
         exitToHome(activity)
     }

     // The lint suppression allows a `when` over R.id values, which are not constant in library
     // modules.
     @SuppressLint("NonConstantResourceId")
     override fun onClick(view: View)
     {

         when (view.id)
         {
             R.id.iv_back ->
             {
                 onBackPressed()
             }

             // The reading button and the interlinking panel behave the same way: each logs the
             // named analytics event through TarotUtils and then closes this screen with finish.
             R.id.btn_get_reading, R.id.ll_interlinking -> {
                 TarotUtils.logCustomEvent(activity, "TLA_Inter_Birth_Day_Spread")
                 finish()
             }
         }

     }
}
