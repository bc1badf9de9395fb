/*
 * Fills two twelve-house chart grids from the first string in the host activity's chartList: one
 * uses the string as given, the other uses it with its first two characters moved to the end.
 * onCreateView binds the layout, records the screen size and makes each chart container as tall as
 * the screen is wide. onResume registers the fragment as the activity's data callback and calls
 * refreshCharts, which onDataReady also calls. refreshCharts draws only when both activity lists
 * are non-empty, runs the sunrise draw before the moon draw, then shows the chart layout. Each
 * draw builds house models from the string, writes each house's number and spreads its
 * space-separated planet text over that house's text views.
 */
package com.valmedor.tormedor.fragment

import app.callbacks.RunnableDispatcher
import app.ui.AppUiHelpers
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.valmedor.databinding.FragmentSunriseChartBinding
import com.valmedor.calrolix.custom.DetermineTextSize
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.model.HouseModelClass
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.activity.TormeDorDataCallBack

/**
 * Implements TormeDorDataCallBack so the host activity can call onDataReady once this instance is
 * stored as its dataCallBack in onResume.
 */
class SunriseChartFrag : Fragment(), TormeDorDataCallBack {

    /**
     * Null until onCreateView binds the inflated view. Every use goes through ?., so a refresh
     * before binding draws nothing and leaves the chart layout's visibility unchanged.
     */
    var binding: FragmentSunriseChartBinding? = null
    /**
     * Assigned in onCreateView. onDataReady, refreshCharts and onResume all read it, so calling
     * any of them before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var activityInstance: TormeDorActivity
    /**
     * Pixel size of the default display, read in onCreateView. Before that it is 0, so the draw
     * methods would compute a base text size of 0.
     */
    var screenHeight = 0
    var screenWidth = 0

    /**
     * A single instance builds the house list for both charts, once per draw call.
     */
    val dataFetcher = FetchDataClass()

    /**
     * Runs when the activity reports new data. refreshCharts does its own emptiness check, so this
     * call is harmless if the data is still missing.
     */
    override fun onDataReady() {
        refreshCharts()
    }

    /**
     * Fills the views without the _m suffix from chartList[0] unchanged. For each house index 0–11
     * it writes planet_no to the number label and spreads planet_name over that house's text
     * views, choosing the layout by token count. Text sizes come from
     * DetermineTextSize.fitTextSize with a base of 2.8% of the screen height. After the loop it
     * posts a delayed RunnableDispatcher.
     */
    fun drawSunriseChart(view: View) {
        // The base size in pixels is truncated to an Int. For example, a 1920 px tall screen gives
        // 1920 × 2.8 / 100 = 53.76, so 53. This same value is passed to fitTextSize for every view
        // in this chart.
        var textSize = (screenHeight * 2.8f / 100f).toInt()
        // These shared application fields are set before buildHouses runs. drawMoonChart sets
        // enabledFlag back to true, so after refreshCharts (sunrise first, then moon) the flag is
        // left true.
        MyApplication.enabledFlag = false
        MyApplication.shortPlanetNames = null
        // The field is cleared to null and then loaded again from the current context, so each
        // sunrise draw reloads the names. drawMoonChart does not reload them.
        MyApplication.loadShortPlanetNames(context)

        // refreshCharts only guarantees that the list is non-empty.
        val calrolixData = activityInstance.chartList[0]

        // buildHouses is given the raw string. Only list positions 0–11 are used below, and a
        // shorter list simply leaves the later houses' views untouched.
        val houseList = dataFetcher.buildHouses(calrolixData)

        // Each index is matched to a fixed house block in the layout. The when has no else branch,
        // so any index of 12 or more is skipped silently.
        for (houses in houseList.indices) {

            // One model per house. Only its planet_no and planet_name fields are read.
            val mHouseModelClass: HouseModelClass = houseList[houses]

            // Houses 0, 1, 3, 5, 6, 7, 9 and 11 split the planet text over several views. Houses
            // 2, 4, 8 and 10 put the whole text into a single view.
            when {
                houses == 0 -> {
                    // Every id looked up here must exist in the bound layout. findViewById returns
                    // null for an absent id, and the number-label calls after the try block are
                    // not guarded.
                    val first_house_num_tv =
                        view.findViewById<TextView>(R.id.first_house_num_tv)
                    val first_house_pl_tv = view.findViewById<TextView>(R.id.first_house_pl_tv)
                    val first_house_pl_1 = view.findViewById<TextView>(R.id.first_house_pl_1)
                    val first_house_pl_2 = view.findViewById<TextView>(R.id.first_house_pl_2)
                    val first_house_pl_3 = view.findViewById<TextView>(R.id.first_house_pl_3)

                    // The order of this list, not the view names, decides placement when there are
                    // four tokens or fewer: token 0 goes to pl_tv, 1 to pl_2, 2 to pl_1 and 3 to
                    // pl_3.
                    val list = ArrayList<TextView>()
                    list.add(first_house_pl_tv)
                    list.add(first_house_pl_2)
                    list.add(first_house_pl_1)
                    list.add(first_house_pl_3)
                    // Any exception while splitting or writing is caught per house. The house
                    // number below is still sized and written, and later houses still render.
                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        // An empty name skips all planet views. They are not cleared, so they keep
                        // the text they held before.
                        if (html_planet_name.isNotEmpty()) {
                            // The split is on single spaces and keeps empty tokens. "a  b" gives
                            // ["a", "", "b"], and a trailing space adds a final "", so extra
                            // spaces raise the token count and can change which branch runs.
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // With up to four tokens each one fills one view in list order. For
                            // example, "a b" sets pl_tv="a" and pl_2="b", then clears pl_1 and
                            // pl_3. Only the filled views get a new size here.
                            if (arr.size <= 4) {
                                for (i in list.indices) {
                                    if (i < arr.size) {
                                        list[i].text = arr[i] + ""
                                        list[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                first_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        // Clearing the unused slots stops a shorter name from
                                        // leaving words from an earlier, longer one on screen.
                                        list[i].text = ""
                                    }
                                }
                            } else {
                                // Five tokens "a b c d e" become pl_2="a b", pl_tv="c", pl_1="d"
                                // and pl_3="e". The first view takes two tokens so the rest fit
                                // one per view.
                                if (arr.size == 5) {
                                    first_house_pl_2.text = arr[0] + " " + arr[1]
                                    first_house_pl_tv.text = arr[2]
                                    first_house_pl_1.text = "" + arr[3]
                                    first_house_pl_3.text = "" + arr[4]
                                }
                                // Six tokens put tokens 3 and 4 together in pl_1. For "a b c d e
                                // f": pl_2="a b", pl_tv="c", pl_1="d e", pl_3="f".
                                if (arr.size == 6) {
                                    first_house_pl_2.text =
                                        arr[0] + " " + arr[1]
                                    first_house_pl_1.text = arr[3] + " " + arr[4]
                                    first_house_pl_tv.text = arr[2]
                                    first_house_pl_3.text =
                                        "" + arr[5]
                                }
                                // Seven tokens give pl_2 three tokens. For "a b c d e f g":
                                // pl_2="a b c", pl_1="d e", pl_tv="f", pl_3="g".
                                if (arr.size == 7) {
                                    first_house_pl_2.text =
                                        arr[0] + " " + arr[1] + " " + arr[2]
                                    first_house_pl_1.text = arr[3] + " " + arr[4]
                                    first_house_pl_tv.text = "" + arr[5]
                                    first_house_pl_3.text = "" + arr[6]
                                }
                                // Past seven tokens the whole unsplit text goes into pl_2. The
                                // other three views are not written and keep their earlier text.
                                if (arr.size > 7) {
                                    first_house_pl_2.text = "" + html_planet_name
                                }

                                // In every branch with more than four tokens, all four views are
                                // resized, including any that were not written. The typeface of
                                // pl_1 is what is passed to fitTextSize here.
                                for (i in list.indices) {
                                    list[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            first_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // The exception is only printed. No fallback text is set.
                        e.printStackTrace()
                    }

                    // The number label is sized and filled outside the try block, so it is updated
                    // even when the planet text fails.
                    first_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(first_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(first_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 1 -> {
                    val second_house_num_tv =
                        view.findViewById<TextView>(R.id.second_house_num_tv)
                    val second_house_pl_tv = view.findViewById<TextView>(R.id.second_house_pl_tv)
                    // The variable names are shifted from the ids they hold: second_house_pl_1
                    // holds the view with id second_house_pl_2, pl_2 holds id pl_3, and pl_3 holds
                    // id pl_4. All comments below use the variable names.
                    val second_house_pl_1 = view.findViewById<TextView>(R.id.second_house_pl_2)
                    val second_house_pl_2 = view.findViewById<TextView>(R.id.second_house_pl_3)
                    val second_house_pl_3 = view.findViewById<TextView>(R.id.second_house_pl_4)

                    // The order here is pl_2, pl_tv, pl_1, pl_3, so the first token lands in pl_2,
                    // unlike house 0 where it lands in pl_tv.
                    val liste = ArrayList<TextView>()
                    liste.add(second_house_pl_2)
                    liste.add(second_house_pl_tv)
                    liste.add(second_house_pl_1)
                    liste.add(second_house_pl_3)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to four tokens, "a b c" sets pl_2="a", pl_tv="b", pl_1="c"
                            // and clears pl_3. The filled views are sized using the typeface of
                            // pl_3.
                            if (arr.size <= 4) {
                                for (i in liste.indices) {
                                    if (i < arr.size) {
                                        liste[i].text = arr[i] + ""
                                        liste[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                second_house_pl_3.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        liste[i].text = ""
                                    }
                                }
                            } else {
                                // Five tokens "a b c d e" become pl_tv="a b", pl_2="c", pl_1="d"
                                // and pl_3="e".
                                if (arr.size == 5) {
                                    second_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2]
                                    second_house_pl_1.text =  arr[3]
                                    second_house_pl_3.text =  arr[4]
                                }
                                // Six tokens attach the last token to token 2. For "a b c d e f":
                                // pl_tv="a b", pl_2="c f", pl_1="d", pl_3="e". The displayed order
                                // is therefore not the source order.
                                if (arr.size == 6) {
                                    second_house_pl_tv.text = arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2] + " " + arr[5]
                                    second_house_pl_1.text =  arr[3]
                                    second_house_pl_3.text = arr[4]
                                }
                                // Seven tokens also attach token 6 to pl_1. For "a b c d e f g":
                                // pl_tv="a b", pl_2="c f", pl_1="d g", pl_3="e".
                                if (arr.size == 7) {
                                    second_house_pl_tv.text = arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2] + " " + arr[5]
                                    second_house_pl_1.text = arr[3] + " " + arr[6]
                                    second_house_pl_3.text = arr[4]
                                }
                                // Past seven tokens the whole text goes into pl_tv. The other
                                // views keep their earlier text.
                                if (arr.size > 7) {
                                    second_house_pl_tv.text = "" + html_planet_name
                                }

                                for (i in liste.indices) {
                                    liste[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            second_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    second_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(second_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(second_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 2 -> {
                    // House index 2 has one planet view. The full planet_name is shown without
                    // splitting, whatever its length.
                    val third_house_num_tv = view.findViewById<TextView>(R.id.third_house_num_tv)
                    val third_house_pl_tv = view.findViewById<TextView>(R.id.third_house_pl_tv)

                    third_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(third_house_num_tv.typeface, textSize)
                    )
                    third_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(third_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(third_house_num_tv,mHouseModelClass.planet_no)
                    // Unlike the split houses, an empty name is written here too, which clears the
                    // view.
                    third_house_pl_tv.text = mHouseModelClass.planet_name
                }
                houses == 3 -> {
                    val fourth_house_num_tv = view.findViewById<TextView>(R.id.fourth_house_num_tv)
                    val fourth_house_pl_tv = view.findViewById<TextView>(R.id.fourth_house_pl_tv)
                    val fourth_house_pl_1 = view.findViewById<TextView>(R.id.fourth_house_pl_1)
                    val fourth_house_pl_2 = view.findViewById<TextView>(R.id.fourth_house_pl_2)
                    val fourth_house_pl_3 = view.findViewById<TextView>(R.id.fourth_house_pl_3)
                    val fourth_house_pl_4 = view.findViewById<TextView>(R.id.fourth_house_pl_4)


                    // The list order here is pl_tv, pl_2, pl_3, pl_1, pl_4. This house has five
                    // slots, so it fills one token per view up to five tokens.
                    val listef = ArrayList<TextView>()
                    listef.add(fourth_house_pl_tv)
                    listef.add(fourth_house_pl_2)
                    listef.add(fourth_house_pl_3)
                    listef.add(fourth_house_pl_1)
                    listef.add(fourth_house_pl_4)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to five tokens, "a b c d" sets pl_tv="a", pl_2="b", pl_3="c",
                            // pl_1="d" and clears pl_4.
                            if (arr.size <= 5) {
                                for (i in listef.indices) {
                                    if (i < arr.size) {
                                        listef[i].text = arr[i] + ""
                                        listef[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                fourth_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listef[i].text = ""
                                    }
                                }
                            } else {
                                // Six tokens "a b c d e f" become pl_tv="a b", pl_2="c", pl_3="d",
                                // pl_1="e" and pl_4="f".
                                if (arr.size == 6) {
                                    fourth_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    fourth_house_pl_2.text = arr[2]
                                    fourth_house_pl_3.text = arr[3]
                                    fourth_house_pl_1.text = arr[4]
                                    fourth_house_pl_4.text = "" + arr[5]
                                }


                                // Seven tokens add the last token to pl_2. For "a b c d e f g":
                                // pl_tv="a b", pl_2="c g", pl_3="d", pl_1="e", pl_4="f".
                                if (arr.size == 7) {
                                    fourth_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    fourth_house_pl_2.text = arr[2] + " " + arr[6]
                                    fourth_house_pl_3.text = arr[3]
                                    fourth_house_pl_1.text = arr[4]
                                    fourth_house_pl_4.text = "" + arr[5]
                                }

                                // Past seven tokens pl_tv gets the whole text and the other four
                                // views keep their earlier content.
                                if (arr.size > 7) {
                                    fourth_house_pl_tv.text = "" + html_planet_name
                                }



                                // All five views are resized with the typeface of pl_1, written or
                                // not.
                                for (i in listef.indices) {
                                    listef[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            fourth_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }


                    fourth_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(fourth_house_num_tv.typeface, textSize))
                    // Only this house's number label is sized after the try block. Its planet
                    // views were sized inside it.
                    AppUiHelpers.setTextInt(fourth_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 4 -> {
                    val five_house_num_tv = view.findViewById<TextView>(R.id.five_house_num_tv)
                    val five_house_pl_tv = view.findViewById<TextView>(R.id.five_house_pl_tv)
                    // House index 4 writes the number by string concatenation, not through
                    // AppUiHelpers.setTextInt like the other houses.
                    five_house_num_tv.text = "" + mHouseModelClass.planet_no

                    five_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(five_house_num_tv.typeface, textSize)
                    )
                    five_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(five_house_pl_tv.typeface, textSize)
                    )
                    // The single planet view gets the whole name unsplit.
                    five_house_pl_tv.text = mHouseModelClass.planet_name
                }
                houses == 5 -> {
                    val six_house_num_tv = view.findViewById<TextView>(R.id.six_house_num_tv)
                    val six_house_pl_tv = view.findViewById<TextView>(R.id.six_house_pl_tv)
                    val six_house_pl_1 = view.findViewById<TextView>(R.id.six_house_pl_1)
                    val six_house_pl_2 = view.findViewById<TextView>(R.id.six_house_pl_2)

                    // The list order is pl_1, pl_2, pl_tv. Three slots means the multi-token
                    // layouts start at four tokens.
                    val listsx = ArrayList<TextView>()
                    listsx.add(six_house_pl_1)
                    listsx.add(six_house_pl_2)
                    listsx.add(six_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.length != 0) {

                            // Splitting on a plain string delimiter returns a List instead of an
                            // array, but it yields the same tokens as the regex split used
                            // elsewhere, including empty ones.
                            val arr = html_planet_name.split(" ")

                            // For up to three tokens, "a b" sets pl_1="a", pl_2="b" and clears
                            // pl_tv.
                            if (arr.size <= 3) {
                                for (i in listsx.indices) {
                                    if (i < arr.size) {
                                        listsx[i].text = arr[i] + ""
                                        listsx[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                six_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listsx[i].text = ""
                                    }
                                }

                            } else {
                                // Four tokens "a b c d" become pl_1="a b", pl_2="c" and pl_tv="d".
                                if (arr.size == 4) {
                                    six_house_pl_1.text =  arr[0] + " " + arr[1]
                                    six_house_pl_2.text = arr[2]
                                    six_house_pl_tv.text = arr[3]
                                }
                                // Five tokens attach the last token to pl_2. For "a b c d e":
                                // pl_1="a b", pl_2="c e", pl_tv="d".
                                if (arr.size == 5) {
                                    six_house_pl_1.text = arr[0] + " " + arr[1]
                                    six_house_pl_2.text = arr[2] + " " + arr[4]
                                    six_house_pl_tv.text = arr[3]
                                }

                                // Past five tokens pl_1 holds the whole text. The other two views
                                // keep their earlier text.
                                if (arr.size > 5) {
                                    six_house_pl_1.text = "" + html_planet_name
                                }



                                for (i in listsx.indices) {
                                    listsx[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            six_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    // The catch above is empty, so any exception in this house's planet text
                    // leaves no trace. The number label is still sized and written.
                    six_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(six_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(six_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 6 -> {
                    val seven_house_num_tv = view.findViewById<TextView>(R.id.seven_house_num_tv)
                    val seven_house_pl_tv = view.findViewById<TextView>(R.id.seven_house_pl_tv)
                    val seven_house_pl_1 = view.findViewById<TextView>(R.id.seven_house_pl_1)
                    val seven_house_pl_2 = view.findViewById<TextView>(R.id.seven_house_pl_2)
                    val seven_house_pl_3 = view.findViewById<TextView>(R.id.seven_house_pl_3)
                    val seven_house_pl_4 = view.findViewById<TextView>(R.id.seven_house_pl_4)

                    // The list order is pl_1, pl_2, pl_3, pl_4, pl_tv, giving five single-token
                    // slots.
                    val listes = ArrayList<TextView>()
                    listes.add(seven_house_pl_1)
                    listes.add(seven_house_pl_2)
                    listes.add(seven_house_pl_3)
                    listes.add(seven_house_pl_4)
                    listes.add(seven_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to five tokens, "a b c" sets pl_1="a", pl_2="b", pl_3="c" and
                            // clears pl_4 and pl_tv.
                            if (arr.size <= 5) {
                                for (i in listes.indices) {
                                    if (i < arr.size) {
                                        listes[i].text = arr[i] + ""
                                        listes[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                seven_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listes[i].text = ""
                                    }
                                }
                            } else {
                                // Six tokens "a b c d e f" become pl_2="a b", pl_1="c", pl_3="d",
                                // pl_4="e" and pl_tv="f". The first two tokens move to pl_2, ahead
                                // of pl_1.
                                if (arr.size == 6) {
                                    seven_house_pl_2.text =  arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2]
                                    seven_house_pl_3.text = arr[3]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }

                                // Seven tokens add token 6 to pl_1. For "a b c d e f g": pl_1="c
                                // g", with the other views as in the six-token case.
                                if (arr.size == 7) {
                                    seven_house_pl_2.text =  arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2] + " " + arr[6]
                                    seven_house_pl_3.text = arr[3]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }

                                // Eight tokens also add token 7 to pl_3. For "a b c d e f g h":
                                // pl_2="a b", pl_1="c g", pl_3="d h", pl_4="e", pl_tv="f".
                                if (arr.size == 8) {
                                    seven_house_pl_2.text = arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2] + " " + arr[6]
                                    seven_house_pl_3.text = arr[3] + " " + arr[7]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }


                                // There is no branch for more than eight tokens. Such a name
                                // writes no text, but this loop still resizes all five views with
                                // the typeface of pl_tv.
                                for (i in listes.indices) {
                                    listes[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            seven_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }

                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    seven_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(seven_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(seven_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 7 -> {
                    val eight_house_num_tv = view.findViewById<TextView>(R.id.eight_house_num_tv)
                    val eight_house_pl_tv = view.findViewById<TextView>(R.id.eight_house_pl_tv)
                    val eight_house_pl_1 = view.findViewById<TextView>(R.id.eight_house_pl_1)
                    val eight_house_pl_2 = view.findViewById<TextView>(R.id.eight_house_pl_2)

                    // The list order is pl_1, pl_2, pl_tv, giving three single-token slots.
                    val listese = ArrayList<TextView>()
                    listese.add(eight_house_pl_1)
                    listese.add(eight_house_pl_2)
                    listese.add(eight_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to three tokens, "a b c" sets pl_1="a", pl_2="b", pl_tv="c".
                            // Fewer tokens clear the remaining views.
                            if (arr.size <= 3) {
                                for (i in listese.indices) {
                                    if (i < arr.size) {
                                        listese[i].text = arr[i] + ""
                                        listese[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                eight_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listese[i].text = ""
                                    }
                                }
                            } else {
                                // Four tokens "a b c d" become pl_2="a b", pl_1="c", pl_tv="d".
                                if (arr.size == 4) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1]
                                    eight_house_pl_1.text = arr[2]
                                    eight_house_pl_tv.text = arr[3]
                                }

                                // Five tokens "a b c d e" become pl_2="a b", pl_1="c d",
                                // pl_tv="e". Source order is kept across the three views.
                                if (arr.size == 5) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1]
                                    eight_house_pl_1.text = arr[2] + " " + arr[3]
                                    eight_house_pl_tv.text = arr[4]
                                }

                                // Six tokens put three into pl_2. For "a b c d e f": pl_2="a b c",
                                // pl_1="d e", pl_tv="f".
                                if (arr.size == 6) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1] + " " + arr[2]
                                    eight_house_pl_1.text = arr[3] + " " + arr[4]
                                    eight_house_pl_tv.text = arr[5]
                                }

                                // Past six tokens the whole text goes into pl_2, and pl_1 and
                                // pl_tv keep their earlier content.
                                if (arr.size > 6) {
                                    eight_house_pl_2.text = "" + html_planet_name
                                }

                                for (i in listese.indices) {
                                    listese[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            eight_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    eight_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eight_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(eight_house_num_tv,mHouseModelClass.planet_no)
                }
                houses == 8 -> {
                    // House index 8 has a single planet view, filled with the unsplit name.
                    val nine_house_num_tv = view.findViewById<TextView>(R.id.nine_house_num_tv)
                    val nine_house_pl_tv = view.findViewById<TextView>(R.id.nine_house_pl_tv)

                    nine_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(nine_house_num_tv.typeface, textSize)
                    )
                    nine_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(nine_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(nine_house_num_tv,mHouseModelClass.planet_no)
                    nine_house_pl_tv.text = mHouseModelClass.planet_name
                }
                houses == 9 -> {
                    val ten_house_num_tv = view.findViewById<TextView>(R.id.ten_house_num_tv)
                    val ten_house_pl_tv = view.findViewById<TextView>(R.id.ten_house_pl_tv)
                    val ten_house_pl_1 = view.findViewById<TextView>(R.id.ten_house_pl_1)
                    val ten_house_pl_2 = view.findViewById<TextView>(R.id.ten_house_pl_2)
                    val ten_house_pl_3 = view.findViewById<TextView>(R.id.ten_house_pl_3)
                    val ten_house_pl_4 = view.findViewById<TextView>(R.id.ten_house_pl_4)

                    // The list order is pl_4, pl_2, pl_3, pl_1, pl_tv. drawMoonChart uses a
                    // different order for the matching house, so the two charts place short names
                    // differently.
                    val listest = ArrayList<TextView>()
                    listest.add(ten_house_pl_4)
                    listest.add(ten_house_pl_2)
                    listest.add(ten_house_pl_3)
                    listest.add(ten_house_pl_1)
                    listest.add(ten_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to five tokens, "a b c d e" sets pl_4="a", pl_2="b",
                            // pl_3="c", pl_1="d", pl_tv="e".
                            if (arr.size <= 5) {
                                for (i in listest.indices) {
                                    if (i < arr.size) {
                                        listest[i].text = arr[i] + ""
                                        listest[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                ten_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listest[i].text = ""
                                    }
                                }
                            } else {
                                // Six tokens do not follow source order. For "a b c d e f":
                                // pl_4="a b", pl_2="c", pl_tv="d", pl_3="e", pl_1="f".
                                if (arr.size == 6) {
                                    ten_house_pl_4.text =  arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3]
                                }

                                // Seven tokens add token 6 to pl_2. For "a b c d e f g": pl_2="c
                                // g", with the other views as in the six-token case.
                                if (arr.size == 7) {
                                    ten_house_pl_4.text =  arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2] + " " + arr[6]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3]
                                }

                                // Eight tokens also add token 7 to pl_tv, giving pl_tv="d h" for
                                // "a b c d e f g h".
                                if (arr.size == 8) {
                                    ten_house_pl_4.text = arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2] + " " + arr[6]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3] + " " + arr[7]
                                }

                                // There is no branch for more than eight tokens. Such a name
                                // writes nothing, but all five views are still resized.
                                for (i in listest.indices) {
                                    listest[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            ten_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }



                    ten_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(ten_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(ten_house_num_tv,mHouseModelClass.planet_no)

                }
                houses == 10 -> {
                    // House index 10 is another single-view house showing the full name.
                    val eleven_house_num_tv = view.findViewById<TextView>(R.id.eleven_house_num_tv)
                    val eleven_house_pl_tv = view.findViewById<TextView>(R.id.eleven_house_pl_tv)

                    eleven_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eleven_house_num_tv.typeface, textSize)
                    )
                    eleven_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eleven_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(eleven_house_num_tv,mHouseModelClass.planet_no)
                    eleven_house_pl_tv.text = mHouseModelClass.planet_name
                }
                houses == 11 -> {
                    val twelve_house_num_tv = view.findViewById<TextView>(R.id.twelve_house_num_tv)
                    val twelve_house_pl_tv = view.findViewById<TextView>(R.id.twelve_house_pl_tv)
                    // As in house 1, the variables are shifted from their ids: pl_1 holds id
                    // twelve_house_pl_2, pl_2 holds id pl_3, and pl_3 holds id pl_4.
                    val twelve_house_pl_1 = view.findViewById<TextView>(R.id.twelve_house_pl_2)
                    val twelve_house_pl_2 = view.findViewById<TextView>(R.id.twelve_house_pl_3)
                    val twelve_house_pl_3 = view.findViewById<TextView>(R.id.twelve_house_pl_4)

                    // The list order is pl_1, pl_2, pl_tv, pl_3, which gives four single-token
                    // slots.
                    val listetw = ArrayList<TextView>()
                    listetw.add(twelve_house_pl_1)
                    listetw.add(twelve_house_pl_2)
                    listetw.add(twelve_house_pl_tv)
                    listetw.add(twelve_house_pl_3)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.length != 0) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            // For up to four tokens, "a b c" sets pl_1="a", pl_2="b", pl_tv="c"
                            // and clears pl_3.
                            if (arr.size <= 4) {
                                for (i in listetw.indices) {
                                    if (i < arr.size) {
                                        listetw[i].text = arr[i] + ""
                                        listetw[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                twelve_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listetw[i].text = ""
                                    }
                                }
                            } else {
                                // Five tokens "a b c d e" become pl_tv="a b", pl_2="c", pl_3="d"
                                // and pl_1="e", so the last token shows in pl_1.
                                if (arr.size == 5) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2]
                                    twelve_house_pl_3.text = "" + arr[3]
                                }


                                // Six tokens attach token 5 to pl_3. For "a b c d e f": pl_tv="a
                                // b", pl_1="e", pl_2="c", pl_3="d f".
                                if (arr.size == 6) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2]
                                    twelve_house_pl_3.text = arr[3] + " " + arr[5]
                                }

                                // Seven tokens also attach token 6 to pl_2. For "a b c d e f g":
                                // pl_tv="a b", pl_1="e", pl_2="c g", pl_3="d f".
                                if (arr.size == 7) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2] + " " + arr[6]
                                    twelve_house_pl_3.text = arr[3] + " " + arr[5]
                                }


                                // There is no branch for more than seven tokens. Such names write
                                // no text, but this loop still sizes all four views.
                                for (i in listetw.indices) {
                                    listetw[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            twelve_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )

                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // The exception's message is read and discarded. Nothing is printed, and
                        // the number label below is still set.
                        e.message
                    }

                    twelve_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(twelve_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(twelve_house_num_tv,mHouseModelClass.planet_no)
                }
            }
        }

        // Runs after all houses are written: a RunnableDispatcher built from this fragment and the
        // value 22 is queued on the calling thread's looper, to run 70 ms later.
        Handler().postDelayed(RunnableDispatcher(this, 22), 70)
    }

    /**
     * Fills the views with the _m suffix using the same per-house mapping as drawSunriseChart,
     * with two differences. Its input string is rotated left by two characters, and its base text
     * size is 2.5% of the screen height. Afterwards it posts a delayed RunnableDispatcher with the
     * scroll view.
     */
    fun drawMoonChart(view: View) {
        // For a 1920 px tall screen: 1920 × 2.5 / 100 = 48, slightly smaller than the sunrise
        // chart's 53.
        val textSize = (screenHeight * 2.5f / 100f).toInt()
        // The short planet names are not reloaded here. This method uses whatever drawSunriseChart
        // just loaded, since refreshCharts always calls that first.
        MyApplication.enabledFlag = true
        val calrolixData = activityInstance.chartList[0]
        // Requires a string of at least two characters. A shorter string makes substring throw
        // StringIndexOutOfBoundsException, which nothing in this method catches.
        val calrolixDataPart1 = calrolixData.substring(2, calrolixData.length)
        val calrolixDataPart2 = calrolixData.substring(0, 2)
        // The first two characters move to the end, so "abcdef" becomes "cdefab". Because of this
        // rotation the houses are built in a shifted order compared with the sunrise chart.
        val finalkundliData = calrolixDataPart1 + calrolixDataPart2

        // The same FetchDataClass instance is used as for the sunrise chart, now with the rotated
        // string.
        val houseList = dataFetcher.buildHouses(finalkundliData)

        // As in the sunrise chart, only indices 0–11 are handled and any extra entries are
        // ignored.
        for (houses in houseList.indices) {

            val mHouseModelClass: HouseModelClass = houseList[houses]


            when {
                // Same token layout as sunrise house 0, but it writes the _m views. Five tokens "a
                // b c d e" still give pl_2="a b", pl_tv="c", pl_1="d", pl_3="e".
                houses == 0 -> {
                    val first_house_num_tv =
                        view.findViewById<TextView>(R.id.first_house_num_tv_m)
                    val first_house_pl_tv = view.findViewById<TextView>(R.id.first_house_pl_tv_m)
                    val first_house_pl_1 = view.findViewById<TextView>(R.id.first_house_pl_1_m)
                    val first_house_pl_2 = view.findViewById<TextView>(R.id.first_house_pl_2_m)
                    val first_house_pl_3 = view.findViewById<TextView>(R.id.first_house_pl_3_m)

                    val list = ArrayList<TextView>()
                    list.add(first_house_pl_tv)
                    list.add(first_house_pl_2)
                    list.add(first_house_pl_1)
                    list.add(first_house_pl_3)
                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            // Single-space split keeps empty tokens, so a double space in the
                            // rotated data's names shifts the branch, just as it does in the
                            // sunrise chart.
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 4) {
                                for (i in list.indices) {
                                    if (i < arr.size) {
                                        list[i].text = arr[i] + ""
                                        list[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                first_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        list[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 5) {
                                    first_house_pl_2.text = arr[0] + " " + arr[1]
                                    first_house_pl_tv.text = arr[2]
                                    first_house_pl_1.text = "" + arr[3]
                                    first_house_pl_3.text = "" + arr[4]
                                }
                                if (arr.size == 6) {
                                    first_house_pl_2.text =
                                        arr[0] + " " + arr[1]
                                    first_house_pl_1.text = arr[3] + " " + arr[4]
                                    first_house_pl_tv.text = arr[2]
                                    first_house_pl_3.text =
                                        "" + arr[5]
                                }
                                if (arr.size == 7) {
                                    first_house_pl_2.text =
                                        arr[0] + " " + arr[1] + " " + arr[2]
                                    first_house_pl_1.text = arr[3] + " " + arr[4]
                                    first_house_pl_tv.text = "" + arr[5]
                                    first_house_pl_3.text = "" + arr[6]
                                }
                                if (arr.size > 7) {
                                    first_house_pl_2.text = "" + html_planet_name
                                }

                                for (i in list.indices) {
                                    list[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            first_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    first_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(first_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(first_house_num_tv,mHouseModelClass.planet_no)
                }
                // Mirrors sunrise house 1, including the variable-to-id shift (pl_1 is id
                // second_house_pl_2_m). Six tokens "a b c d e f" give pl_tv="a b", pl_2="c f",
                // pl_1="d", pl_3="e".
                houses == 1 -> {
                    val second_house_num_tv =
                        view.findViewById<TextView>(R.id.second_house_num_tv_m)
                    val second_house_pl_tv = view.findViewById<TextView>(R.id.second_house_pl_tv_m)
                    val second_house_pl_1 = view.findViewById<TextView>(R.id.second_house_pl_2_m)
                    val second_house_pl_2 = view.findViewById<TextView>(R.id.second_house_pl_3_m)
                    val second_house_pl_3 = view.findViewById<TextView>(R.id.second_house_pl_4_m)

                    val liste = ArrayList<TextView>()
                    liste.add(second_house_pl_2)
                    liste.add(second_house_pl_tv)
                    liste.add(second_house_pl_1)
                    liste.add(second_house_pl_3)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 4) {
                                for (i in liste.indices) {
                                    if (i < arr.size) {
                                        liste[i].text = arr[i] + ""
                                        liste[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                second_house_pl_3.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        liste[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 5) {
                                    second_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2]
                                    second_house_pl_1.text =  arr[3]
                                    second_house_pl_3.text =  arr[4]
                                }
                                if (arr.size == 6) {
                                    second_house_pl_tv.text = arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2] + " " + arr[5]
                                    second_house_pl_1.text =  arr[3]
                                    second_house_pl_3.text = arr[4]
                                }
                                if (arr.size == 7) {
                                    second_house_pl_tv.text = arr[0] + " " + arr[1]
                                    second_house_pl_2.text = arr[2] + " " + arr[5]
                                    second_house_pl_1.text = arr[3] + " " + arr[6]
                                    second_house_pl_3.text = arr[4]
                                }
                                if (arr.size > 7) {
                                    second_house_pl_tv.text = "" + html_planet_name
                                }

                                for (i in liste.indices) {
                                    liste[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            second_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    second_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(second_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(second_house_num_tv,mHouseModelClass.planet_no)
                }
                // Single-view house: number plus the unsplit name, with no token handling.
                houses == 2 -> {
                    val third_house_num_tv = view.findViewById<TextView>(R.id.third_house_num_tv_m)
                    val third_house_pl_tv = view.findViewById<TextView>(R.id.third_house_pl_tv_m)

                    third_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(third_house_num_tv.typeface, textSize)
                    )
                    third_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(third_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(third_house_num_tv,mHouseModelClass.planet_no)
                    third_house_pl_tv.text = mHouseModelClass.planet_name
                }
                // Mirrors sunrise house 3 with five slots. Seven tokens "a b c d e f g" give
                // pl_tv="a b", pl_2="c g", pl_3="d", pl_1="e", pl_4="f".
                houses == 3 -> {
                    val fourth_house_num_tv = view.findViewById<TextView>(R.id.fourth_house_num_tv_m)
                    val fourth_house_pl_tv = view.findViewById<TextView>(R.id.fourth_house_pl_tv_m)
                    val fourth_house_pl_1 = view.findViewById<TextView>(R.id.fourth_house_pl_1_m)
                    val fourth_house_pl_2 = view.findViewById<TextView>(R.id.fourth_house_pl_2_m)
                    val fourth_house_pl_3 = view.findViewById<TextView>(R.id.fourth_house_pl_3_m)
                    val fourth_house_pl_4 = view.findViewById<TextView>(R.id.fourth_house_pl_4_m)


                    val listef = ArrayList<TextView>()
                    listef.add(fourth_house_pl_tv)
                    listef.add(fourth_house_pl_2)
                    listef.add(fourth_house_pl_3)
                    listef.add(fourth_house_pl_1)
                    listef.add(fourth_house_pl_4)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 5) {
                                for (i in listef.indices) {
                                    if (i < arr.size) {
                                        listef[i].text = arr[i] + ""
                                        listef[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                fourth_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listef[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 6) {
                                    fourth_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    fourth_house_pl_2.text = arr[2]
                                    fourth_house_pl_3.text = arr[3]
                                    fourth_house_pl_1.text = arr[4]
                                    fourth_house_pl_4.text = "" + arr[5]
                                }


                                if (arr.size == 7) {
                                    fourth_house_pl_tv.text =  arr[0] + " " + arr[1]
                                    fourth_house_pl_2.text = arr[2] + " " + arr[6]
                                    fourth_house_pl_3.text = arr[3]
                                    fourth_house_pl_1.text = arr[4]
                                    fourth_house_pl_4.text = "" + arr[5]
                                }

                                if (arr.size > 7) {
                                    fourth_house_pl_tv.text = "" + html_planet_name
                                }



                                for (i in listef.indices) {
                                    listef[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            fourth_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }


                    fourth_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(fourth_house_num_tv.typeface, textSize))
                    AppUiHelpers.setTextInt(fourth_house_num_tv,mHouseModelClass.planet_no)
                }
                // As in sunrise house 4, the number is written by concatenation instead of
                // AppUiHelpers.setTextInt.
                houses == 4 -> {
                    val five_house_num_tv = view.findViewById<TextView>(R.id.five_house_num_tv_m)
                    val five_house_pl_tv = view.findViewById<TextView>(R.id.five_house_pl_tv_m)
                    five_house_num_tv.text = "" + mHouseModelClass.planet_no

                    five_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(five_house_num_tv.typeface, textSize)
                    )
                    five_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(five_house_pl_tv.typeface, textSize)
                    )
                    five_house_pl_tv.text = mHouseModelClass.planet_name
                }
                // Mirrors sunrise house 5. It splits with a plain string delimiter, and its catch
                // block is empty, so failures here are not reported.
                houses == 5 -> {
                    val six_house_num_tv = view.findViewById<TextView>(R.id.six_house_num_tv_m)
                    val six_house_pl_tv = view.findViewById<TextView>(R.id.six_house_pl_tv_m)
                    val six_house_pl_1 = view.findViewById<TextView>(R.id.six_house_pl_1_m)
                    val six_house_pl_2 = view.findViewById<TextView>(R.id.six_house_pl_2_m)

                    val listsx = ArrayList<TextView>()
                    listsx.add(six_house_pl_1)
                    listsx.add(six_house_pl_2)
                    listsx.add(six_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.length != 0) {

                            val arr = html_planet_name.split(" ")

                            if (arr.size <= 3) {
                                for (i in listsx.indices) {
                                    if (i < arr.size) {
                                        listsx[i].text = arr[i] + ""
                                        listsx[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                six_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listsx[i].text = ""
                                    }
                                }

                            } else {
                                if (arr.size == 4) {
                                    six_house_pl_1.text =  arr[0] + " " + arr[1]
                                    six_house_pl_2.text = arr[2]
                                    six_house_pl_tv.text = arr[3]
                                }
                                if (arr.size == 5) {
                                    six_house_pl_1.text = arr[0] + " " + arr[1]
                                    six_house_pl_2.text = arr[2] + " " + arr[4]
                                    six_house_pl_tv.text = arr[3]
                                }

                                if (arr.size > 5) {
                                    six_house_pl_1.text = "" + html_planet_name
                                }



                                for (i in listsx.indices) {
                                    listsx[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            six_house_pl_1.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    // Runs even when the empty catch above has swallowed an exception, so the
                    // house number always updates.
                    six_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(six_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(six_house_num_tv,mHouseModelClass.planet_no)
                }
                // Mirrors sunrise house 6. Eight tokens "a b c d e f g h" give pl_2="a b", pl_1="c
                // g", pl_3="d h", pl_4="e", pl_tv="f". More than eight tokens write no text.
                houses == 6 -> {
                    val seven_house_num_tv = view.findViewById<TextView>(R.id.seven_house_num_tv_m)
                    val seven_house_pl_tv = view.findViewById<TextView>(R.id.seven_house_pl_tv_m)
                    val seven_house_pl_1 = view.findViewById<TextView>(R.id.seven_house_pl_1_m)
                    val seven_house_pl_2 = view.findViewById<TextView>(R.id.seven_house_pl_2_m)
                    val seven_house_pl_3 = view.findViewById<TextView>(R.id.seven_house_pl_3_m)
                    val seven_house_pl_4 = view.findViewById<TextView>(R.id.seven_house_pl_4_m)

                    val listes = ArrayList<TextView>()
                    listes.add(seven_house_pl_1)
                    listes.add(seven_house_pl_2)
                    listes.add(seven_house_pl_3)
                    listes.add(seven_house_pl_4)
                    listes.add(seven_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 5) {
                                for (i in listes.indices) {
                                    if (i < arr.size) {
                                        listes[i].text = arr[i] + ""
                                        listes[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                seven_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listes[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 6) {
                                    seven_house_pl_2.text =  arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2]
                                    seven_house_pl_3.text = arr[3]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }

                                if (arr.size == 7) {
                                    seven_house_pl_2.text =  arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2] + " " + arr[6]
                                    seven_house_pl_3.text = arr[3]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }

                                if (arr.size == 8) {
                                    seven_house_pl_2.text = arr[0] + " " + arr[1]
                                    seven_house_pl_1.text = arr[2] + " " + arr[6]
                                    seven_house_pl_3.text = arr[3] + " " + arr[7]
                                    seven_house_pl_4.text = "" + arr[4]
                                    seven_house_pl_tv.text = "" + arr[5]
                                }


                                for (i in listes.indices) {
                                    listes[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            seven_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }

                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    seven_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(seven_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(seven_house_num_tv,mHouseModelClass.planet_no)
                }
                // Mirrors sunrise house 7. Six tokens "a b c d e f" give pl_2="a b c", pl_1="d e",
                // pl_tv="f". More than six put the whole name in pl_2.
                houses == 7 -> {
                    val eight_house_num_tv = view.findViewById<TextView>(R.id.eight_house_num_tv_m)
                    val eight_house_pl_tv = view.findViewById<TextView>(R.id.eight_house_pl_tv_m)
                    val eight_house_pl_1 = view.findViewById<TextView>(R.id.eight_house_pl_1_m)
                    val eight_house_pl_2 = view.findViewById<TextView>(R.id.eight_house_pl_2_m)

                    val listese = ArrayList<TextView>()
                    listese.add(eight_house_pl_1)
                    listese.add(eight_house_pl_2)
                    listese.add(eight_house_pl_tv)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 3) {
                                for (i in listese.indices) {
                                    if (i < arr.size) {
                                        listese[i].text = arr[i] + ""
                                        listese[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                eight_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listese[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 4) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1]
                                    eight_house_pl_1.text = arr[2]
                                    eight_house_pl_tv.text = arr[3]
                                }

                                if (arr.size == 5) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1]
                                    eight_house_pl_1.text = arr[2] + " " + arr[3]
                                    eight_house_pl_tv.text = arr[4]
                                }

                                if (arr.size == 6) {
                                    eight_house_pl_2.text =  arr[0] + " " + arr[1] + " " + arr[2]
                                    eight_house_pl_1.text = arr[3] + " " + arr[4]
                                    eight_house_pl_tv.text = arr[5]
                                }

                                if (arr.size > 6) {
                                    eight_house_pl_2.text = "" + html_planet_name
                                }

                                for (i in listese.indices) {
                                    listese[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            eight_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    eight_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eight_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(eight_house_num_tv,mHouseModelClass.planet_no)
                }
                // Single-view house showing the unsplit name.
                houses == 8 -> {
                    val nine_house_num_tv = view.findViewById<TextView>(R.id.nine_house_num_tv_m)
                    val nine_house_pl_tv = view.findViewById<TextView>(R.id.nine_house_pl_tv_m)

                    nine_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(nine_house_num_tv.typeface, textSize)
                    )
                    nine_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(nine_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(nine_house_num_tv,mHouseModelClass.planet_no)
                    nine_house_pl_tv.text = mHouseModelClass.planet_name
                }
                // Same branches as sunrise house 9 for six to eight tokens. With five or fewer
                // tokens the slot order differs, because the list below is built in a different
                // order.
                houses == 9 -> {
                    val ten_house_num_tv = view.findViewById<TextView>(R.id.ten_house_num_tv_m)
                    val ten_house_pl_tv = view.findViewById<TextView>(R.id.ten_house_pl_tv_m)
                    val ten_house_pl_1 = view.findViewById<TextView>(R.id.ten_house_pl_1_m)
                    val ten_house_pl_2 = view.findViewById<TextView>(R.id.ten_house_pl_2_m)
                    val ten_house_pl_3 = view.findViewById<TextView>(R.id.ten_house_pl_3_m)
                    val ten_house_pl_4 = view.findViewById<TextView>(R.id.ten_house_pl_4_m)

                    // The order is pl_4, pl_2, pl_tv, pl_3, pl_1. So "a b c d e" gives pl_4="a",
                    // pl_2="b", pl_tv="c", pl_3="d", pl_1="e", whereas sunrise house 9 puts "c" in
                    // pl_3 and "e" in pl_tv.
                    val listest = ArrayList<TextView>()
                    listest.add(ten_house_pl_4)
                    listest.add(ten_house_pl_2)
                    listest.add(ten_house_pl_tv)
                    listest.add(ten_house_pl_3)
                    listest.add(ten_house_pl_1)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.isNotEmpty()) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 5) {
                                for (i in listest.indices) {
                                    if (i < arr.size) {
                                        listest[i].text = arr[i] + ""
                                        listest[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                ten_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listest[i].text = ""
                                    }
                                }
                            } else {
                                // Six tokens "a b c d e f" give pl_4="a b", pl_2="c", pl_tv="d",
                                // pl_3="e", pl_1="f", the same as the sunrise chart.
                                if (arr.size == 6) {
                                    ten_house_pl_4.text =  arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3]
                                }

                                if (arr.size == 7) {
                                    ten_house_pl_4.text =  arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2] + " " + arr[6]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3]
                                }

                                if (arr.size == 8) {
                                    ten_house_pl_4.text = arr[0] + " " + arr[1]
                                    ten_house_pl_2.text = arr[2] + " " + arr[6]
                                    ten_house_pl_3.text = arr[4]
                                    ten_house_pl_1.text = "" + arr[5]
                                    ten_house_pl_tv.text = arr[3] + " " + arr[7]
                                }

                                for (i in listest.indices) {
                                    listest[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            ten_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )
                                }
                            }

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }



                    ten_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(ten_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(ten_house_num_tv,mHouseModelClass.planet_no)

                }
                // Single-view house; the full name goes into eleven_house_pl_tv_m.
                houses == 10 -> {
                    val eleven_house_num_tv = view.findViewById<TextView>(R.id.eleven_house_num_tv_m)
                    val eleven_house_pl_tv = view.findViewById<TextView>(R.id.eleven_house_pl_tv_m)

                    eleven_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eleven_house_num_tv.typeface, textSize)
                    )
                    eleven_house_pl_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(eleven_house_pl_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(eleven_house_num_tv,mHouseModelClass.planet_no)
                    eleven_house_pl_tv.text = mHouseModelClass.planet_name
                }
                // Mirrors sunrise house 11, including the variable-to-id shift. Seven tokens "a b
                // c d e f g" give pl_tv="a b", pl_1="e", pl_2="c g", pl_3="d f". More than seven
                // write no text.
                houses == 11 -> {
                    val twelve_house_num_tv = view.findViewById<TextView>(R.id.twelve_house_num_tv_m)
                    val twelve_house_pl_tv = view.findViewById<TextView>(R.id.twelve_house_pl_tv_m)
                    val twelve_house_pl_1 = view.findViewById<TextView>(R.id.twelve_house_pl_2_m)
                    val twelve_house_pl_2 = view.findViewById<TextView>(R.id.twelve_house_pl_3_m)
                    val twelve_house_pl_3 = view.findViewById<TextView>(R.id.twelve_house_pl_4_m)

                    val listetw = ArrayList<TextView>()
                    listetw.add(twelve_house_pl_1)
                    listetw.add(twelve_house_pl_2)
                    listetw.add(twelve_house_pl_tv)
                    listetw.add(twelve_house_pl_3)

                    try {
                        val html_planet_name: String = mHouseModelClass.planet_name
                        if (html_planet_name.length != 0) {
                            val arr = html_planet_name.split(" ".toRegex()).toTypedArray()

                            if (arr.size <= 4) {
                                for (i in listetw.indices) {
                                    if (i < arr.size) {
                                        listetw[i].text = arr[i] + ""
                                        listetw[i].setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            DetermineTextSize.fitTextSize(
                                                twelve_house_pl_tv.typeface,
                                                textSize
                                            )
                                        )
                                    } else {
                                        listetw[i].text = ""
                                    }
                                }
                            } else {
                                if (arr.size == 5) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2]
                                    twelve_house_pl_3.text = "" + arr[3]
                                }


                                if (arr.size == 6) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2]
                                    twelve_house_pl_3.text = arr[3] + " " + arr[5]
                                }

                                if (arr.size == 7) {
                                    twelve_house_pl_tv.text = arr[0] + " " + arr[1]
                                    twelve_house_pl_1.text = arr[4]
                                    twelve_house_pl_2.text = arr[2] + " " + arr[6]
                                    twelve_house_pl_3.text = arr[3] + " " + arr[5]
                                }


                                for (i in listetw.indices) {
                                    listetw[i].setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        DetermineTextSize.fitTextSize(
                                            twelve_house_pl_tv.typeface,
                                            textSize
                                        )
                                    )

                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // Only reads the message. The failure leaves no other trace, and the
                        // number label is still written.
                        e.message
                    }

                    twelve_house_num_tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DetermineTextSize.fitTextSize(twelve_house_num_tv.typeface, textSize)
                    )
                    AppUiHelpers.setTextInt(twelve_house_num_tv,mHouseModelClass.planet_no)
                }
            }
        }

        // This looks up the scroll view by id in the given root. If the id is missing, null is
        // passed to the dispatcher.
        val mScreenTran = view.findViewById<ScrollView>(R.id.scroll_nsv)
        // Queues a RunnableDispatcher built from the scroll view and the value 23 to run 80 ms
        // later. The sunrise chart's dispatcher was queued earlier with a 70 ms delay, so it is
        // due first.
        Handler().postDelayed(RunnableDispatcher(mScreenTran, 23), 80)
    }

    /**
     * Shared entry point for onResume and onDataReady. Both draw methods read chartList[0] without
     * checking it themselves, so they depend on this guard.
     */
    fun refreshCharts() {
        // Both lists must be non-empty. panchangList is only checked here and is not read by
        // either draw method. If either list is empty, nothing is drawn and the layout's
        // visibility is left as it was.
        if (!activityInstance.chartList.isEmpty() && !activityInstance.panchangList.isEmpty()) {
            // The two draw calls run in this order. drawSunriseChart reloads the short planet
            // names and sets enabledFlag false, then drawMoonChart sets the flag true and reuses
            // those names.
            binding?.root?.let { drawSunriseChart(it) }
            binding?.root?.let { drawMoonChart(it) }
            // The layout is shown only after both grids are filled, so a half-drawn chart is not
            // displayed.
            binding?.chartLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates and binds the layout, caches the host activity, records the display size, and gives
     * both chart containers a height equal to the screen width.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_sunrise_chart, container, false)
        // The host must be TormeDorActivity, or this cast throws ClassCastException. The
        // fragment is attached during onCreateView, so getActivity() is non-null here.
        activityInstance = getActivity() as TormeDorActivity
        // bind connects the generated binding to the view inflated above. Its root and chart
        // fields are used everywhere else, all null-safely.
        binding = DataBindingUtil.bind(view)

        //to get screen size
        val dm = DisplayMetrics()
        // The display size comes from the activity's WindowManager. screenHeight later sets text
        // sizes, and screenWidth sets chart heights.
        val windowManager = activityInstance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        // Both values are in raw pixels, which is why every setTextSize call passes
        // COMPLEX_UNIT_PX.
        screenHeight = dm.heightPixels

        // The current layout params of both chart containers are fetched, changed, and then
        // assigned back.
        val layoutParamsL = binding?.lagnaChart?.layoutParams
        val layoutParamsM = binding?.moonChart?.layoutParams
        // Each chart is made as tall as the screen is wide in pixels, for example 1080 on a 1080
        // px wide screen.
        layoutParamsL?.height = screenWidth
        layoutParamsM?.height = screenWidth
        // Assigning the params again is what makes the view pick up the new height. Changing the
        // height field alone would not request a new layout.
        binding?.lagnaChart?.layoutParams = layoutParamsL
        binding?.moonChart?.layoutParams = layoutParamsM

        // Returns the bound root, which is the view inflated above.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered on every resume, so data that arrives later reaches
        // onDataReady and redraws the charts.
        activityInstance.dataCallBack = this
        // Draws right away in case the activity already has data before any callback fires.
        refreshCharts()
    }
}
