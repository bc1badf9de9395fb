/*
 * Turns a held panchang object and a house code, both taken from the host activity, into text on
 * screen. onViewCreated binds the views, measures the screen and calls loadCalrolixData. That
 * method either asks the activity's view model for fresh data and leaves binding to the two
 * observers, or binds the held object at once. It then fills both charts if the activity already
 * has kundlis. Times arrive as Julian Day numbers and go through julianDayToTime, which reads the
 * zone and birth fields that bindPanchangData sets just before. The moon chart reuses the lagna
 * house code, rotated by two characters.
 */
package com.valmedor.calrolix.kundlifragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.callbacks.RunnableDispatcher
import app.calrolix.vimshottari.PanchangCalrolixObserver
import com.syradex.dashakundli.databinding.FragmentPanchangJanamCalrolixBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.DetermineTextSize
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.model.GetCalrolixResult
import com.valmedor.calrolix.model.HouseModelClass
import com.valmedor.calrolix.model.calrolixResultPanchangModel.GetTopPanchangDataRequest
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Panchang tab of the calrolix result. It shows the day's panchang values and fills the lagna and
 * moon charts, and it offers a retry when the network is missing.
 */
class PanchangJanamCalrolixFrag : Fragment(R.layout.fragment_panchang_janam_calrolix) ,View.OnClickListener{

    /**
     * Host activity, cast in onViewCreated. It supplies the house code, the kundli list, the birth
     * fields, the zone name, the timezone offset and the view model used for requests. Reading it
     * before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var activityInstance: JanamCalrolixResultActivity
    /**
     * View binding over the fragment layout, created with bind(view) in onViewCreated. It reaches
     * the panchang text views, the llPanchang block and the two chart containers. The individual
     * chart boxes are looked up by id inside the populate methods instead.
     */
    lateinit var binding: FragmentPanchangJanamCalrolixBinding
    /**
     * Screen height in pixels, 0 until onViewCreated reads the display metrics. Both populate
     * methods derive their target text height from it, so calling them earlier would pass a height
     * of 0 to DetermineTextSize.fitTextSize.
     */
    var screenHeight = 0
    /**
     * Screen width in pixels. It is used only as the height given to the lagna and moon chart
     * containers in onViewCreated.
     */
    var screenWidth = 0
    /**
     * Birth day, month and year, copied from the activity by bindPanchangData just before its four
     * time conversions. julianDayToTime compares the converted local date against these three
     * values to choose how the hour is written. All three stay 0 until that copy runs.
     */
    var B_D_d = 0
    var B_M_m = 0
    var B_Y_y = 0
    /**
     * Progress dialog created in onViewCreated. loadCalrolixData shows it. It is hidden by
     * bindPanchangData after a bind with a non-null calrolix, by the no-network branches of
     * loadCalrolixData, and by onDestroyView.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Retry button inside the empty-state layout. Its clicks reach onClick, which starts a reload
     * only when a network is available.
     */
    lateinit var retryNet: TextView
    /**
     * Empty-state container. showEmptyState makes it visible, and loadCalrolixData and a retry
     * with a network hide it again.
     */
    lateinit var netLayout: LinearLayout
    /**
     * Image, title and description of the empty state. showEmptyState fills them for either the
     * no-network case or the no-data case.
     */
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView
    /**
     * Zone ID used by julianDayToTime to turn UTC into local time. bindPanchangData replaces it
     * with the chart's zone name before any conversion runs.
     */
    var timeZone: String = ""
    /**
     * Panchang object read from the GetCalrolixResult singleton when this fragment instance is
     * constructed. The field keeps that one reference, so if the singleton's panchang property
     * later points at another object, this fragment does not see it. bindPanchangData reads names
     * and Julian Day times from it, and loadCalrolixData reads isDataSet.
     */
    val calrolix = GetCalrolixResult.getInstance().panchang

    /**
     * Observers handed to the view model's LiveData: dataObserver watches tormeDorData and
     * cacheObserver watches choghadiyaData. Each is built once per fragment instance, with this
     * fragment and a second argument of 0 or 1, and is passed again on every load.
     */
    val dataObserver = PanchangCalrolixObserver(this,0)
    val cacheObserver = PanchangCalrolixObserver(this,1)

    /**
     * Converts a Julian Day number to a local hour and minute string. The value is split into a
     * UTC calendar date and time of day, written as text and parsed as UTC. It is then formatted
     * in timeZone and split back apart to get the hour and minute. Seconds are computed but not
     * returned, and every unit is cut with toInt rather than rounded. Example: a JD whose fraction
     * is .0 becomes jd with fraction .5, so F = 0.5, h = 12 and m = 0, giving 12:00 UTC; with
     * timeZone Asia/Kolkata the local clock shows 17:30.
     */
    fun julianDayToTime(JD: Double): String {
        var year = 0
        var month = 0
        val jd = JD + 0.5 //In JD the day begins the night before.
        val Z = jd.toInt() //Z is the integer part of the JD
        val F = jd - Z //F is the fractional part of JD
        var A = Z
        // From Z = 2299161 upward the alpha correction is added to A; below that threshold A stays
        // equal to Z. Example: Z = 2451545 gives alpha = 15 and A = 2451545 + 1 + 15 − 3 =
        // 2451558.
        if (Z >= 2299161) {
            val alpha = ((Z - 1867216.25) / 36524.25).toInt()
            A = Z + 1 + alpha - (alpha / 4.00).toInt()
        }
        // B, C, D and E step from the day count towards a year, a month and a day. Continuing the
        // example: B = 2453082, C = 6715, D = 2452653 and E = 14, since 429 / 30.6001 is just
        // above 14.
        val B = A + 1524
        val C = ((B - 122.1) / 365.25).toInt()
        val D = (365.25 * C).toInt()
        val E = ((B - D) / 30.6001).toInt()
        // day keeps the fraction F, so its whole part is the day of the month and its remainder is
        // the time of day. In the example, day = 429 − 428 + 0.5 = 1.5, so d = 1 and the remaining
        // half day becomes the hours.
        val day = B - D - (30.6001 * E).toInt() + F
        val d = day.toInt()
        // h, m and s each take the fraction left over by the unit above. A day fraction of 0.75
        // gives h = 18 with nothing left for minutes. A fraction of 0.26 gives h of about 6.24, m
        // of about 14.4 and s of about 24, so the returned text would read 06:14 before any zone
        // shift.
        val h = 24 * (day - d)
        val m = (h - h.toInt()) * 60
        val s = (m - m.toInt()) * 60
        // An E above 13 marks the first two months of the year, so the month is E − 13 and the
        // year is taken one higher. E = 14 gives month 1 and year C − 4715, while E = 10 gives
        // month 9 and year C − 4716.
        month = if (E < 13.5) E - 1 else E - 13
        year = if (month > 2.5) C - 4716 else C - 4715
        // Fields are joined without zero padding, for example a month of 1 or a minute of 0. The
        // parse below accepts these short numbers because SimpleDateFormat reads numeric fields by
        // their value, not by the count of pattern letters.
        val dateTimeString = year.toString() + "-" + month + "-" + d + " " + h.toInt() + ":" + m.toInt() + ":" + s.toInt()
        val sdf_gmt: DateFormat = SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // Julian Day time is counted in universal time, so the built string is read as UTC to fix
        // the absolute instant before it is shown in the chart's zone.
        sdf_gmt.timeZone = TimeZone.getTimeZone("UTC")
        var gmt: Date? = null
        try {
            gmt = sdf_gmt.parse(dateTimeString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val sdf_IST: DateFormat = SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise. In that case the
        // formatted clock time equals the UTC time.
        sdf_IST.timeZone = TimeZone.getTimeZone(timeZone)
        // Formatting pads month, day, hour, minute and second to two digits. One space separates
        // date from time, with - and : inside each part, and the splits below rely on that shape.
        val IST_date: String = sdf_IST.format(gmt)
        val sunODT = IST_date.split(" ".toRegex()).toTypedArray()
        val date = sunODT[0]
        val splitDate = date.split("-".toRegex()).toTypedArray()
        // Integer.valueOf drops leading zeros from the formatted parts, so 06 becomes 6 and must
        // be padded again when the result is built.
        val y = Integer.valueOf(splitDate[0])
        val mo = Integer.valueOf(splitDate[1])
        val dd = Integer.valueOf(splitDate[2])
        val time = sunODT[1]
        val splitTime = time.split(":".toRegex()).toTypedArray()
        var finalTime = ""
        // The plain hour and minute are used only when the local day, month and year are each no
        // greater than the stored birth day, month and year, each compared on its own. Otherwise
        // 24 is added to the hour. Example: with a stored birth day of 15, a converted day of 16
        // fails the first test, so a local 06:05 is returned as 30:05.
        if (dd <= B_D_d && mo <= B_M_m && y <= B_Y_y) {
            val hrs = Integer.valueOf(splitTime[0])
            val mims = Integer.valueOf(splitTime[1])
            // Hours and minutes below 10 get a leading zero, so 6 and 5 become 06 and 05 and the
            // result keeps a fixed HH:mm width.
            val newhrs = if (hrs < 10) "0$hrs" else hrs.toString()
            val newmims = if (mims < 10) "0$mims" else mims.toString()
            finalTime = newhrs + ":" + newmims
        } else {
            // In this branch hrs is at least 24, so its padding test never adds a zero; only the
            // minutes can still need one.
            val hrs = Integer.valueOf(splitTime[0]) + 24
            val mins = Integer.valueOf(splitTime[1])
            val new_hr = if (hrs < 10) "0$hrs" else hrs.toString()
            val new_min = if (mins < 10) "0$mins" else mins.toString()
            finalTime = new_hr + ":" + new_min
        }
        return finalTime
    }

    /**
     * Fills the twelve boxes of the lagna chart from the house list keyed by
     * fetchDataClass.getCalrolix(0). Each list position 0 to 11 maps to one box. A position with no
     * entry leaves its box untouched.
     */
    fun populateSunHouses(rootView: View) {
        // Target text height is 2.8 percent of the screen height, cut to an int: a 2000 px tall
        // screen gives 56. avgHeight and avgHeight2 hold the same value. One of them is passed
        // with a view's typeface to DetermineTextSize.fitTextSize for every text size set in this
        // method.
        val avgHeight = (screenHeight * 2.8f / 100).toInt()
        val avgHeight2 = (screenHeight * 2.8f / 100).toInt()
        // Resets the short planet name state held on MyApplication and reloads it before the house
        // list is built. populateMoonHouses sets enabledFlag to true and leaves the name list
        // alone, so the flag reflects whichever chart was filled last.
        MyApplication.enabledFlag = false
        MyApplication.shortPlanetNames = null
        MyApplication.loadShortPlanetNames(context)

        // getCalrolix(0) supplies the lagna house code, and buildHouses turns it into the list
        // walked below. populateMoonHouses starts from the same code and rotates it first.
        val str_LAGN = activityInstance.fetchDataClass.getCalrolix(0)
        val dataForHouse = activityInstance.fetchDataClass.buildHouses(str_LAGN)
        // The when covers positions 0 to 11, so list entries beyond the twelfth are not shown.
        // Each entry is cast to HouseModelClass outside the try blocks, so every element must be
        // of that type for the loop to finish.
        for (i in dataForHouse.indices) {
            when (i) {
                0 -> {
                    // First house: up to four planet names each get their own view. Longer lists
                    // are packed into the same four views by joining names into pairs or triples
                    // separated by a space.
                    val str_house_getter1 = dataForHouse[i] as HouseModelClass
                    val first_house_num_tv = rootView.findViewById<TextView>(R.id.first_house_num_tv)
                    val first_house_pl_tv = rootView.findViewById<TextView>(R.id.first_house_pl_tv)
                    val first_house_pl_1 = rootView.findViewById<TextView>(R.id.first_house_pl_1)
                    val first_house_pl_2 = rootView.findViewById<TextView>(R.id.first_house_pl_2)
                    val first_house_pl_3 = rootView.findViewById<TextView>(R.id.first_house_pl_3)
                    // Slot order for up to four names is pl_tv, pl_2, pl_1, pl_3. Example: "Su Mo"
                    // puts Su in pl_tv and Mo in pl_2, and pl_1 and pl_3 are cleared, so no text
                    // from an earlier fill stays behind.
                    val txtViews_1 = arrayListOf(first_house_pl_tv,first_house_pl_2,first_house_pl_1,first_house_pl_3)
                    try {
                        var customPlanetName = str_house_getter1.planet_name
                        // An empty planet_name skips every slot write, so the planet views keep
                        // whatever text they had before; only the house number below is updated.
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter1.planet_name
                            // Splitting on a single space keeps empty pieces, so two spaces in a
                            // row produce an empty name. That empty name still counts toward the
                            // size and takes a slot.
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_1.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_1[i].text = "" + planetArray[i]
                                        txtViews_1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(first_house_pl_tv.typeface,avgHeight))
                                    } else {
                                        txtViews_1[i].text = ""
                                    }
                                }
                            } else {
                                // Five names: the first two share pl_2, and the other three go to
                                // pl_tv, pl_1 and pl_3 one each. The size checks are separate ifs,
                                // but at most one matches because each tests a different count.
                                if (planetArray.size == 5) {
                                    first_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    first_house_pl_tv.text = planetArray[2]
                                    first_house_pl_1.text = planetArray[3]
                                    first_house_pl_3.text = planetArray[4]
                                }
                                // Six names: the pairs 0–1 and 3–4 fill pl_2 and pl_1, and names 2
                                // and 5 sit alone in pl_tv and pl_3.
                                if (planetArray.size == 6) {
                                    first_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    first_house_pl_1.text = planetArray[3] + " " + planetArray[4]
                                    first_house_pl_tv.text = planetArray[2]
                                    first_house_pl_3.text = planetArray[5]
                                }
                                // Seven names: a triple in pl_2, a pair in pl_1, and names 5 and 6
                                // alone in pl_tv and pl_3.
                                if (planetArray.size == 7) {
                                    first_house_pl_2.text = planetArray[0] + " " + planetArray[1] + " " + planetArray[2]
                                    first_house_pl_1.text = planetArray[3] + " " + planetArray[4]
                                    first_house_pl_tv.text = planetArray[5]
                                    first_house_pl_3.text = planetArray[6]
                                }
                                // Above seven names the whole string, spaces included, is written
                                // into pl_2.
                                if (planetArray.size > 7) first_house_pl_2.text = "" + customPlanetName
                                // In the packed layouts every slot gets the same fitted size,
                                // including slots whose text was not rewritten in this branch.
                                for (i in txtViews_1.indices) txtViews_1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(first_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The house number comes from planet_no and is written after the try, whether
                    // or not the planet layout finished.
                    first_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(first_house_num_tv.typeface, avgHeight2))
                    first_house_num_tv.text = str_house_getter1.planet_no.toString()
                }

                1 -> {
                    // Second house: four slots. The local names do not follow the ids:
                    // second_house_pl_3 is id pl_2, second_house_pl_1 is id pl_4 and
                    // second_house_pl_2 is id pl_3. By id, up to four names fill pl_3, pl_tv, pl_2
                    // and pl_4 in that order.
                    val str_house_getter7 = dataForHouse[i] as HouseModelClass
                    val second_house_num_tv = rootView.findViewById<TextView>(R.id.second_house_num_tv)
                    val second_house_pl_tv = rootView.findViewById<TextView>(R.id.second_house_pl_tv)
                    val second_house_pl_3 = rootView.findViewById<TextView>(R.id.second_house_pl_2)
                    val second_house_pl_1 = rootView.findViewById<TextView>(R.id.second_house_pl_4)
                    val second_house_pl_2 = rootView.findViewById<TextView>(R.id.second_house_pl_3)
                    val txtViews_2 = arrayListOf(second_house_pl_2,second_house_pl_tv,second_house_pl_3,second_house_pl_1)
                    try {
                        var customPlanetName = str_house_getter7.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter7.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_2.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_2[i].text = "" + planetArray[i]
                                        txtViews_2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(second_house_pl_1.typeface, avgHeight2))
                                    } else txtViews_2[i].text = ""
                                }
                            } else {
                                // Five names put the first pair in the pl_tv view, then one name
                                // each in the views with ids pl_3, pl_2 and pl_4. Six names also
                                // join names 2 and 5 in the id pl_3 view. Seven names also join 3
                                // and 6 in the id pl_2 view. Above seven, the full string goes to
                                // pl_tv.
                                if (planetArray.size == 5) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_2.text = planetArray[2]
                                    second_house_pl_3.text = planetArray[3]
                                    second_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_2.text = planetArray[2] + " " + planetArray[5]
                                    second_house_pl_3.text = planetArray[3]
                                    second_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 7) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_2.text = planetArray[2] + " " + planetArray[5]
                                    second_house_pl_3.text = planetArray[3] + " " + planetArray[6]
                                    second_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size > 7) second_house_pl_tv.text = "" + customPlanetName
                                for (i in txtViews_2.indices) txtViews_2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(second_house_pl_3.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    second_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(second_house_num_tv.typeface, avgHeight2))
                    second_house_num_tv.text = str_house_getter7.planet_no.toString()
                }

                2 -> {
                    // Third house has a single planet view. planet_name is written whole without
                    // splitting, an empty name clears the view, and no try guards this box.
                    val str_house_getter9 = dataForHouse[i] as HouseModelClass
                    val third_house_num_tv = rootView.findViewById<TextView>(R.id.third_house_num_tv)
                    val third_house_pl_tv = rootView.findViewById<TextView>(R.id.third_house_pl_tv)
                    third_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(third_house_num_tv.typeface, avgHeight2))
                    third_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(third_house_pl_tv.typeface, avgHeight2))
                    third_house_num_tv.text = str_house_getter9.planet_no.toString()
                    third_house_pl_tv.text = str_house_getter9.planet_name
                }

                3 -> {
                    // Fourth house: five slots. Here too the local names differ from the ids:
                    // fourth_house_pl_1 is id pl_tv, fourth_house_pl_tv is id pl_1, pl_3 is id
                    // pl_2, pl_4 is id pl_3 and pl_2 is id pl_4. By id, up to five names fill
                    // pl_tv, pl_2, pl_3, pl_1 and pl_4.
                    val str_house_getter14 = dataForHouse[i] as HouseModelClass
                    val fourth_house_num_tv = rootView.findViewById<TextView>(R.id.fourth_house_num_tv)
                    val fourth_house_pl_1 = rootView.findViewById<TextView>(R.id.fourth_house_pl_tv)
                    val fourth_house_pl_tv = rootView.findViewById<TextView>(R.id.fourth_house_pl_1)
                    val fourth_house_pl_3 = rootView.findViewById<TextView>(R.id.fourth_house_pl_2)
                    val fourth_house_pl_4 = rootView.findViewById<TextView>(R.id.fourth_house_pl_3)
                    val fourth_house_pl_2 = rootView.findViewById<TextView>(R.id.fourth_house_pl_4)
                    val txtViews_5 = arrayListOf(fourth_house_pl_1,fourth_house_pl_3,fourth_house_pl_4,fourth_house_pl_tv,fourth_house_pl_2)
                    try {
                        var customPlanetName = str_house_getter14.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter14.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            // Five names still fit one per slot here, one more than the first and
                            // second houses allow.
                            if (planetArray.size <= 5) {
                                for (i in txtViews_5.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_5[i].text = "" + planetArray[i]
                                        txtViews_5[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(fourth_house_pl_1.typeface, avgHeight2))
                                    } else txtViews_5[i].text = ""
                                }
                            } else {
                                // Six names pair names 0 and 1 in the id pl_tv view and place the
                                // rest singly. Seven names also join names 2 and 6 in the id pl_2
                                // view. Above seven, the full string goes to the id pl_tv view.
                                if (planetArray.size == 6) {
                                    fourth_house_pl_1.text = planetArray[0] + " " + planetArray[1]
                                    fourth_house_pl_3.text = planetArray[2]
                                    fourth_house_pl_4.text = planetArray[3]
                                    fourth_house_pl_tv.text = planetArray[4]
                                    fourth_house_pl_2.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    fourth_house_pl_1.text = planetArray[0] + " " + planetArray[1]
                                    fourth_house_pl_3.text = planetArray[2] + " " + planetArray[6]
                                    fourth_house_pl_4.text = planetArray[3]
                                    fourth_house_pl_tv.text = planetArray[4]
                                    fourth_house_pl_2.text = planetArray[5]
                                }
                                if (planetArray.size > 7) fourth_house_pl_1.text = "" + customPlanetName
                                for (i in txtViews_5.indices) txtViews_5[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(fourth_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    fourth_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(fourth_house_num_tv.typeface, avgHeight2))
                    fourth_house_num_tv.text = str_house_getter14.planet_no.toString()
                }

                4 -> {
                    // Fifth house, like the third, shows the unsplit planet_name in one view. Here
                    // the number text is set before the sizes, which gives the same end result as
                    // the other order.
                    val str_house_getter16 = dataForHouse[i] as HouseModelClass
                    val five_house_num_tv = rootView.findViewById<TextView>(R.id.five_house_num_tv)
                    val five_house_pl_tv = rootView.findViewById<TextView>(R.id.five_house_pl_tv)
                    five_house_num_tv.text = "" + str_house_getter16.planet_no
                    five_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(five_house_num_tv.typeface, avgHeight2))
                    five_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(five_house_pl_tv.typeface, avgHeight2))
                    five_house_pl_tv.text = str_house_getter16.planet_name
                }

                5 -> {
                    // Sixth house: three slots. six_house_pl_2 is id pl_1 and six_house_pl_1 is id
                    // pl_2, so by id up to three names fill pl_1, pl_2 and pl_tv.
                    val str_house_getter20 = dataForHouse[i] as HouseModelClass
                    val six_house_num_tv = rootView.findViewById<TextView>(R.id.six_house_num_tv)
                    val six_house_pl_tv = rootView.findViewById<TextView>(R.id.six_house_pl_tv)
                    val six_house_pl_2 = rootView.findViewById<TextView>(R.id.six_house_pl_1)
                    val six_house_pl_1 = rootView.findViewById<TextView>(R.id.six_house_pl_2)
                    val txtViews_4 = arrayListOf(six_house_pl_2,six_house_pl_1,six_house_pl_tv)
                    try {
                        if (str_house_getter20.planet_name.length != 0) {
                            // split here takes a plain string instead of a regex; for a single
                            // space both give the same pieces.
                            val planetArray = str_house_getter20.planet_name.split(" ").toTypedArray()
                            if (planetArray.size <= 3) {
                                for (i in txtViews_4.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_4[i].text = "" + planetArray[i]
                                        txtViews_4[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(six_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_4[i].text = ""
                                }
                            } else {
                                // Four names pair names 0 and 1 in the id pl_1 view. Five names
                                // also join names 2 and 4 in the id pl_2 view. Above five, the
                                // full string goes to the id pl_1 view.
                                if (planetArray.size == 4) {
                                    six_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    six_house_pl_1.text = planetArray[2]
                                    six_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size == 5) {
                                    six_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    six_house_pl_1.text = planetArray[2] + " " + planetArray[4]
                                    six_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size > 5) six_house_pl_2.text = "" + str_house_getter20.planet_name
                                for (i in txtViews_4.indices) txtViews_4[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(six_house_pl_2.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {

                    }
                    // The empty catch above drops any error from the slot layout without printing
                    // it. The house number is still written here.
                    six_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(six_house_num_tv.typeface, avgHeight2))
                    six_house_num_tv.text = str_house_getter20.planet_no.toString()
                }

                6 -> {
                    // Seventh house: five slots, filled in the order pl_1, pl_2, pl_3, pl_4, pl_tv
                    // when there are five names or fewer.
                    val str_house_getter25 = dataForHouse[i] as HouseModelClass
                    val seven_house_num_tv = rootView.findViewById<TextView>(R.id.seven_house_num_tv)
                    val seven_house_pl_tv = rootView.findViewById<TextView>(R.id.seven_house_pl_tv)
                    val seven_house_pl_2 = rootView.findViewById<TextView>(R.id.seven_house_pl_2)
                    val seven_house_pl_1 = rootView.findViewById<TextView>(R.id.seven_house_pl_1)
                    val seven_house_pl_3 = rootView.findViewById<TextView>(R.id.seven_house_pl_3)
                    val seven_house_pl_4 = rootView.findViewById<TextView>(R.id.seven_house_pl_4)
                    val txtViews_6 = arrayListOf(seven_house_pl_1,seven_house_pl_2,seven_house_pl_3,seven_house_pl_4,seven_house_pl_tv)
                    try {
                        var customPlanetName = str_house_getter25.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter25.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 5) {
                                for (i in txtViews_6.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_6[i].text = "" + planetArray[i]
                                        txtViews_6[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(seven_house_pl_tv.typeface,avgHeight2))
                                    } else {
                                        txtViews_6[i].text = ""
                                    }
                                }
                            } else {
                                // Six names: pair 0–1 in pl_2 and one name each in pl_1, pl_3,
                                // pl_4 and pl_tv. Seven names also add name 6 to pl_1, and eight
                                // names also add name 7 to pl_3.
                                if (planetArray.size == 6) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2]
                                    seven_house_pl_3.text = planetArray[3]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2] + " " + planetArray[6]
                                    seven_house_pl_3.text = planetArray[3]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size == 8) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2] + " " + planetArray[6]
                                    seven_house_pl_3.text = planetArray[3] + " " + planetArray[7]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                for (i in txtViews_6.indices) txtViews_6[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(seven_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    seven_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(seven_house_num_tv.typeface, avgHeight2))
                    seven_house_num_tv.text = str_house_getter25.planet_no.toString()
                }

                7 -> {
                    // Eighth house: three slots, filled as pl_1, pl_2, pl_tv for up to three
                    // names.
                    val str_house_getter32 = dataForHouse[i] as HouseModelClass
                    val eight_house_num_tv = rootView.findViewById<TextView>(R.id.eight_house_num_tv)
                    val eight_house_pl_tv = rootView.findViewById<TextView>(R.id.eight_house_pl_tv)
                    val eight_house_pl_1 = rootView.findViewById<TextView>(R.id.eight_house_pl_1)
                    val eight_house_pl_2 = rootView.findViewById<TextView>(R.id.eight_house_pl_2)
                    val txtViews_3 = arrayListOf(eight_house_pl_1,eight_house_pl_2,eight_house_pl_tv)
                    try {
                        var customPlanetName = str_house_getter32.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter32.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 3) {
                                for (i in txtViews_3.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_3[i].text = "" + planetArray[i]
                                        txtViews_3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(eight_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_3[i].text = ""
                                }
                            } else {
                                // Four names: a pair in pl_2, then one each in pl_1 and pl_tv.
                                // Five names put names 2 and 3 together in pl_1. Six names put a
                                // triple in pl_2 and a pair in pl_1. Above six, the full string
                                // goes into pl_2.
                                if (planetArray.size == 4) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    eight_house_pl_1.text = planetArray[2]
                                    eight_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size == 5) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    eight_house_pl_1.text = planetArray[2] + " " + planetArray[3]
                                    eight_house_pl_tv.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1] + " " + planetArray[2]
                                    eight_house_pl_1.text = planetArray[3] + " " + planetArray[4]
                                    eight_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size > 6) eight_house_pl_2.text = "" + customPlanetName
                                for (i in txtViews_3.indices) txtViews_3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(eight_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    eight_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eight_house_num_tv.typeface, avgHeight2))
                    eight_house_num_tv.text = str_house_getter32.planet_no.toString()
                }

                8 -> {
                    // Ninth house shows the unsplit planet_name in one view with no try, so an
                    // empty name clears that view.
                    val str_house_getter36 = dataForHouse[i] as HouseModelClass
                    val nine_house_num_tv = rootView.findViewById<TextView>(R.id.nine_house_num_tv)
                    val nine_house_pl_tv = rootView.findViewById<TextView>(R.id.nine_house_pl_tv)
                    nine_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(nine_house_num_tv.typeface, avgHeight2))
                    nine_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(nine_house_pl_tv.typeface, avgHeight2))
                    nine_house_num_tv.text = str_house_getter36.planet_no.toString()
                    nine_house_pl_tv.text = str_house_getter36.planet_name
                }

                9 -> {
                    // Tenth house: five slots. ten_house_pl_4 is id pl_1 and ten_house_pl_1 is id
                    // pl_4, so by id up to five names fill pl_4, pl_2, pl_3, pl_1 and pl_tv.
                    val str_house_getter41 = dataForHouse[i] as HouseModelClass
                    val ten_house_num_tv = rootView.findViewById<TextView>(R.id.ten_house_num_tv)
                    val ten_house_pl_tv = rootView.findViewById<TextView>(R.id.ten_house_pl_tv)
                    val ten_house_pl_3 = rootView.findViewById<TextView>(R.id.ten_house_pl_3)
                    val ten_house_pl_2 = rootView.findViewById<TextView>(R.id.ten_house_pl_2)
                    val ten_house_pl_4 = rootView.findViewById<TextView>(R.id.ten_house_pl_1)
                    val ten_house_pl_1 = rootView.findViewById<TextView>(R.id.ten_house_pl_4)
                    val txtViews_7 = arrayListOf(ten_house_pl_1,ten_house_pl_2,ten_house_pl_3,ten_house_pl_4,ten_house_pl_tv)
                    try {
                        var customPlanetName = str_house_getter41.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter41.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 5) {
                                for (i in txtViews_7.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_7[i].text = "" + planetArray[i]
                                        txtViews_7[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(ten_house_pl_tv.typeface,avgHeight2))
                                    } else {
                                        txtViews_7[i].text = ""
                                    }
                                }
                            } else {
                                // Six names: a pair in the id pl_4 view, then one each in pl_2,
                                // pl_tv, pl_3 and the id pl_1 view. Seven names also join name 6
                                // into pl_2, and eight names also join name 7 into pl_tv.
                                if (planetArray.size == 6) {
                                    ten_house_pl_1.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_2.text = planetArray[2]
                                    ten_house_pl_tv.text = planetArray[3]
                                    ten_house_pl_3.text = planetArray[4]
                                    ten_house_pl_4.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    ten_house_pl_1.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_2.text = planetArray[2] + " " + planetArray[6]
                                    ten_house_pl_tv.text = planetArray[3]
                                    ten_house_pl_3.text = planetArray[4]
                                    ten_house_pl_4.text = planetArray[5]
                                }
                                if (planetArray.size == 8) {
                                    ten_house_pl_1.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_2.text = planetArray[2] + " " + planetArray[6]
                                    ten_house_pl_tv.text = planetArray[3] + " " + planetArray[7]
                                    ten_house_pl_3.text = planetArray[4]
                                    ten_house_pl_4.text = planetArray[5]
                                }
                                for (i in txtViews_7.indices) txtViews_7[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(ten_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    ten_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(ten_house_num_tv.typeface, avgHeight2))
                    ten_house_num_tv.text = str_house_getter41.planet_no.toString()
                }

                10 -> {
                    // Eleventh house shows the unsplit planet_name in one view, sized like the
                    // other single-view houses.
                    val str_house_getter45 = dataForHouse[i] as HouseModelClass
                    val eleven_house_num_tv = rootView.findViewById<TextView>(R.id.eleven_house_num_tv)
                    val eleven_house_pl_tv = rootView.findViewById<TextView>(R.id.eleven_house_pl_tv)
                    eleven_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eleven_house_num_tv.typeface, avgHeight2))
                    eleven_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eleven_house_pl_tv.typeface, avgHeight2))
                    eleven_house_num_tv.text = str_house_getter45.planet_no.toString()
                    eleven_house_pl_tv.text = str_house_getter45.planet_name
                }

                11 -> {
                    // Twelfth house: four slots. twelve_house_pl_1, _2 and _3 are ids pl_2, pl_3
                    // and pl_4, so by id up to four names fill pl_2, pl_3, pl_tv and pl_4.
                    val str_house_getter58 = dataForHouse[i] as HouseModelClass
                    val twelve_house_num_tv = rootView.findViewById<TextView>(R.id.twelve_house_num_tv)
                    val twelve_house_pl_tv = rootView.findViewById<TextView>(R.id.twelve_house_pl_tv)
                    val twelve_house_pl_1 = rootView.findViewById<TextView>(R.id.twelve_house_pl_2)
                    val twelve_house_pl_2 = rootView.findViewById<TextView>(R.id.twelve_house_pl_3)
                    val twelve_house_pl_3 = rootView.findViewById<TextView>(R.id.twelve_house_pl_4)
                    val txtViews_8 = arrayListOf(twelve_house_pl_1,twelve_house_pl_2,twelve_house_pl_tv,twelve_house_pl_3)
                    try {
                        var customPlanetName = str_house_getter58.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter58.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_8.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_8[i].text = "" + planetArray[i]
                                        txtViews_8[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(twelve_house_pl_tv.typeface,avgHeight2))
                                    } else {
                                        txtViews_8[i].text = ""
                                    }
                                }
                            } else {
                                // Five names: a pair in pl_tv, then one each in the views with ids
                                // pl_3, pl_4 and pl_2. Six names also join name 5 into the id pl_4
                                // view. Seven names also join name 6 into the id pl_3 view.
                                if (planetArray.size == 5) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2]
                                    twelve_house_pl_3.text = planetArray[3]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2]
                                    twelve_house_pl_3.text = planetArray[3] + " " + planetArray[5]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 7) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2] + " " + planetArray[6]
                                    twelve_house_pl_3.text = planetArray[3] + " " + planetArray[5]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                for (i in txtViews_8.indices) txtViews_8[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(twelve_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.message}
                    // The catch above only reads e.message, so a failure there is not reported.
                    // The house number is still written here.
                    twelve_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(twelve_house_num_tv.typeface, avgHeight2))
                    twelve_house_num_tv.text = str_house_getter58.planet_no.toString()
                }
            }
        }
        // Handler() with no argument binds to the current thread's Looper. The RunnableDispatcher,
        // built with this fragment and 25, runs 70 ms after it is posted, once the lagna boxes
        // have been filled.
        Handler().postDelayed(RunnableDispatcher(this, 25), 70L)
    }

    fun populateMoonHouses(rootView: View) {
        // Moon chart text uses 2.5 percent of the screen height instead of 2.8: a 2000 px tall
        // screen gives 50.
        val avgHeight = (screenHeight * 2.5f / 100).toInt()
        val avgHeight2 = (screenHeight * 2.5f / 100).toInt()
        // Sets the shared flag to true. Unlike populateSunHouses, this method neither clears nor
        // reloads MyApplication.shortPlanetNames, so that list stays as the lagna fill left it.
        MyApplication.enabledFlag = true
        val str_LAGN = activityInstance.fetchDataClass.getCalrolix(0)
        // Rotate the house code so that it starts from the third character
        val str_ON_house_new = str_LAGN.substring(2, str_LAGN.length)
        val str_starting_house_new = str_LAGN.substring(0, 2)
        // str_LAGN must be at least two characters long, or substring throws. Example: the code
        // 0102030405 becomes 0203040501, with its first two characters moved to the end.
        val str_ON_Code_N = str_ON_house_new + str_starting_house_new
        // The rotated code is turned into a fresh house list. Positions map to boxes as in the
        // lagna chart, but every view id carries the _m suffix.
        val dataForHouse = activityInstance.fetchDataClass.buildHouses(str_ON_Code_N)
        for (i in dataForHouse.indices) {
            when (i) {
                0 -> {
                    // First moon house: up to four names fill pl_tv_m, pl_2_m, pl_1_m and pl_3_m.
                    // The five-to-seven-name packing and the whole-string fallback match the lagna
                    // first house.
                    val str_house_getter37 = dataForHouse[i] as HouseModelClass
                    val first_house_num_tv_moon = rootView.findViewById<TextView>(R.id.first_house_num_tv_m)
                    val first_house_pl_tv_moon = rootView.findViewById<TextView>(R.id.first_house_pl_tv_m)
                    val first_house_pl_moon_1 = rootView.findViewById<TextView>(R.id.first_house_pl_1_m)
                    val first_house_pl_moon_2 = rootView.findViewById<TextView>(R.id.first_house_pl_2_m)
                    val first_house_pl_moon_3 = rootView.findViewById<TextView>(R.id.first_house_pl_3_m)
                    val txtViews_1 = arrayListOf(first_house_pl_tv_moon,first_house_pl_moon_2,first_house_pl_moon_1,first_house_pl_moon_3)
                    try {
                        var customPlanetName = str_house_getter37.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter37.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_1.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_1[i].text = "" + planetArray[i]
                                        txtViews_1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(first_house_pl_tv_moon.typeface,avgHeight))
                                    } else txtViews_1[i].text = ""
                                }
                            } else {
                                if (planetArray.size == 5) {
                                    first_house_pl_moon_2.text = planetArray[0] + " " + planetArray[1]
                                    first_house_pl_tv_moon.text = planetArray[2]
                                    first_house_pl_moon_1.text = planetArray[3]
                                    first_house_pl_moon_3.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    first_house_pl_moon_2.text = planetArray[0] + " " + planetArray[1]
                                    first_house_pl_moon_1.text = planetArray[3] + " " + planetArray[4]
                                    first_house_pl_tv_moon.text = planetArray[2]
                                    first_house_pl_moon_3.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    first_house_pl_moon_2.text = planetArray[0] + " " + planetArray[1] + " " + planetArray[2]
                                    first_house_pl_moon_1.text = planetArray[3] + " " + planetArray[4]
                                    first_house_pl_tv_moon.text = planetArray[5]
                                    first_house_pl_moon_3.text = planetArray[6]
                                }
                                if (planetArray.size > 7) first_house_pl_moon_2.text = "" + customPlanetName
                                for (i in txtViews_1.indices) txtViews_1[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(first_house_pl_moon_1.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    first_house_num_tv_moon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(first_house_num_tv_moon.typeface, avgHeight2))
                    first_house_num_tv_moon.text = str_house_getter37.planet_no.toString()
                }

                1 -> {
                    // Second moon house: here the local names match the ids, and up to four names
                    // fill pl_3_m, pl_tv_m, pl_2_m and pl_4_m in that order.
                    val str_house_getter42 = dataForHouse[i] as HouseModelClass
                    val second_house_num_tv = rootView.findViewById<TextView>(R.id.second_house_num_tv_m)
                    val second_house_pl_tv = rootView.findViewById<TextView>(R.id.second_house_pl_tv_m)
                    val second_house_pl_2 = rootView.findViewById<TextView>(R.id.second_house_pl_2_m)
                    val second_house_pl_3 = rootView.findViewById<TextView>(R.id.second_house_pl_3_m)
                    val second_house_pl_4 = rootView.findViewById<TextView>(R.id.second_house_pl_4_m)
                    val txtViews_2 = arrayListOf(second_house_pl_3,second_house_pl_tv,second_house_pl_2,second_house_pl_4)
                    try {
                        var customPlanetName = str_house_getter42.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter42.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_2.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_2[i].text = "" + planetArray[i]
                                        txtViews_2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(second_house_pl_4.typeface,avgHeight2))
                                    } else txtViews_2[i].text = ""
                                }
                            } else {
                                // Five names: a pair in pl_tv_m, then one each in pl_3_m, pl_2_m
                                // and pl_4_m. Six names join names 2 and 5 in pl_3_m, and seven
                                // also join names 3 and 6 in pl_2_m. Above seven, the full string
                                // goes to pl_tv_m.
                                if (planetArray.size == 5) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_3.text = planetArray[2]
                                    second_house_pl_2.text = planetArray[3]
                                    second_house_pl_4.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_3.text = planetArray[2] + " " + planetArray[5]
                                    second_house_pl_2.text = planetArray[3]
                                    second_house_pl_4.text = planetArray[4]
                                }
                                if (planetArray.size == 7) {
                                    second_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    second_house_pl_3.text = planetArray[2] + " " + planetArray[5]
                                    second_house_pl_2.text = planetArray[3] + " " + planetArray[6]
                                    second_house_pl_4.text = planetArray[4]
                                }
                                if (planetArray.size > 7) second_house_pl_tv.text = "" + customPlanetName
                                for (i in txtViews_2.indices) txtViews_2[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(second_house_pl_2.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    second_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(second_house_num_tv.typeface, avgHeight2))
                    second_house_num_tv.text = str_house_getter42.planet_no.toString()
                }

                2 -> {
                    // Third moon house shows the unsplit planet_name in one view with no try.
                    val str_house_getter44 = dataForHouse[i] as HouseModelClass
                    val third_house_num_tv = rootView.findViewById<TextView>(R.id.third_house_num_tv_m)
                    val third_house_pl_tv = rootView.findViewById<TextView>(R.id.third_house_pl_tv_m)
                    third_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(third_house_num_tv.typeface, avgHeight2))
                    third_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(third_house_pl_tv.typeface, avgHeight2))
                    third_house_num_tv.text = str_house_getter44.planet_no.toString()
                    third_house_pl_tv.text = str_house_getter44.planet_name
                }

                3 -> {
                    // Fourth moon house: fourth_house_pl_2 is id pl_1_m, _1 is pl_2_m, _4 is
                    // pl_3_m and _3 is pl_4_m. By id, up to five names fill pl_tv_m, pl_2_m,
                    // pl_3_m, pl_1_m and pl_4_m.
                    val str_house_getter52 = dataForHouse[i] as HouseModelClass
                    val fourth_house_num_tv = rootView.findViewById<TextView>(R.id.fourth_house_num_tv_m)
                    val fourth_house_pl_tv = rootView.findViewById<TextView>(R.id.fourth_house_pl_tv_m)
                    val fourth_house_pl_2 = rootView.findViewById<TextView>(R.id.fourth_house_pl_1_m)
                    val fourth_house_pl_1 = rootView.findViewById<TextView>(R.id.fourth_house_pl_2_m)
                    val fourth_house_pl_4 = rootView.findViewById<TextView>(R.id.fourth_house_pl_3_m)
                    val fourth_house_pl_3 = rootView.findViewById<TextView>(R.id.fourth_house_pl_4_m)
                    val txtViews_5 = arrayListOf(fourth_house_pl_tv,fourth_house_pl_1,fourth_house_pl_4,fourth_house_pl_2,fourth_house_pl_3)
                    try {
                        var customPlanetName = str_house_getter52.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter52.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 5) {
                                for (i in txtViews_5.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_5[i].text = "" + planetArray[i]
                                        txtViews_5[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(fourth_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_5[i].text = ""
                                }
                            } else {
                                // Six names pair names 0 and 1 in pl_tv_m and place the rest
                                // singly. Seven names also join names 2 and 6 in the id pl_2_m
                                // view. Above seven, the full string goes to pl_tv_m.
                                if (planetArray.size == 6) {
                                    fourth_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    fourth_house_pl_1.text = planetArray[2]
                                    fourth_house_pl_4.text = planetArray[3]
                                    fourth_house_pl_2.text = planetArray[4]
                                    fourth_house_pl_3.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    fourth_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    fourth_house_pl_1.text = planetArray[2] + " " + planetArray[6]
                                    fourth_house_pl_4.text = planetArray[3]
                                    fourth_house_pl_2.text = planetArray[4]
                                    fourth_house_pl_3.text = planetArray[5]
                                }
                                if (planetArray.size > 7) fourth_house_pl_tv.text = "" + customPlanetName
                                for (i in txtViews_5.indices) txtViews_5[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(fourth_house_pl_2.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    fourth_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(fourth_house_num_tv.typeface, avgHeight2))
                    fourth_house_num_tv.text = str_house_getter52.planet_no.toString()
                }

                4 -> {
                    // Fifth moon house shows the unsplit planet_name in one view, with the number
                    // written before the sizes are set.
                    val str_house_getter54 = dataForHouse[i] as HouseModelClass
                    val five_house_num_tv = rootView.findViewById<TextView>(R.id.five_house_num_tv_m)
                    val five_house_pl_tv = rootView.findViewById<TextView>(R.id.five_house_pl_tv_m)
                    five_house_num_tv.text = "" + str_house_getter54.planet_no
                    five_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(five_house_num_tv.typeface, avgHeight2))
                    five_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(five_house_pl_tv.typeface, avgHeight2))
                    five_house_pl_tv.text = str_house_getter54.planet_name
                }

                5 -> {
                    // Sixth moon house: six_house_pl_2 is id pl_1_m and six_house_pl_1 is id
                    // pl_2_m. By id, up to three names fill pl_1_m, pl_2_m and pl_tv_m, and four
                    // or five names are packed as in the lagna sixth house.
                    val str_house_getter58 = dataForHouse[i] as HouseModelClass
                    val six_house_num_tv = rootView.findViewById<TextView>(R.id.six_house_num_tv_m)
                    val six_house_pl_tv = rootView.findViewById<TextView>(R.id.six_house_pl_tv_m)
                    val six_house_pl_2 = rootView.findViewById<TextView>(R.id.six_house_pl_1_m)
                    val six_house_pl_1 = rootView.findViewById<TextView>(R.id.six_house_pl_2_m)
                    val txtViews_4 = arrayListOf(six_house_pl_2,six_house_pl_1,six_house_pl_tv)
                    try {
                        if (str_house_getter58.planet_name.length != 0) {
                            val planetArray = str_house_getter58.planet_name.split(" ").toTypedArray()
                            if (planetArray.size <= 3) {
                                for (i in txtViews_4.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_4[i].text = "" + planetArray[i]
                                        txtViews_4[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(six_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_4[i].text = ""
                                }
                            } else {
                                if (planetArray.size == 4) {
                                    six_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    six_house_pl_1.text = planetArray[2]
                                    six_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size == 5) {
                                    six_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    six_house_pl_1.text = planetArray[2] + " " + planetArray[4]
                                    six_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size > 5) six_house_pl_2.text = "" + str_house_getter58.planet_name
                                for (i in txtViews_4.indices) txtViews_4[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(six_house_pl_2.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {

                    }
                    // As in the lagna sixth house, the catch above is empty, so errors there leave
                    // no output. The number is still written.
                    six_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(six_house_num_tv.typeface, avgHeight2))
                    six_house_num_tv.text = str_house_getter58.planet_no.toString()
                }

                6 -> {
                    // Seventh moon house follows the lagna seventh house slot for slot on the _m
                    // views, including the branches for six, seven and eight names.
                    val str_house_getter63 = dataForHouse[i] as HouseModelClass
                    val seven_house_num_tv = rootView.findViewById<TextView>(R.id.seven_house_num_tv_m)
                    val seven_house_pl_tv = rootView.findViewById<TextView>(R.id.seven_house_pl_tv_m)
                    val seven_house_pl_2 = rootView.findViewById<TextView>(R.id.seven_house_pl_2_m)
                    val seven_house_pl_1 = rootView.findViewById<TextView>(R.id.seven_house_pl_1_m)
                    val seven_house_pl_3 = rootView.findViewById<TextView>(R.id.seven_house_pl_3_m)
                    val seven_house_pl_4 = rootView.findViewById<TextView>(R.id.seven_house_pl_4_m)
                    val txtViews_6 = arrayListOf(seven_house_pl_1,seven_house_pl_2,seven_house_pl_3,seven_house_pl_4,seven_house_pl_tv)
                    try {
                        var customPlanetName = str_house_getter63.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter63.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 5) {
                                for (i in txtViews_6.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_6[i].text = "" + planetArray[i]
                                        txtViews_6[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(seven_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_6[i].text = ""
                                }
                            } else {
                                if (planetArray.size == 6) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2]
                                    seven_house_pl_3.text = planetArray[3]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2] + " " + planetArray[6]
                                    seven_house_pl_3.text = planetArray[3]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size == 8) {
                                    seven_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    seven_house_pl_1.text = planetArray[2] + " " + planetArray[6]
                                    seven_house_pl_3.text = planetArray[3] + " " + planetArray[7]
                                    seven_house_pl_4.text = planetArray[4]
                                    seven_house_pl_tv.text = planetArray[5]
                                }
                                for (i in txtViews_6.indices) txtViews_6[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(seven_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    seven_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(seven_house_num_tv.typeface, avgHeight2))
                    seven_house_num_tv.text = str_house_getter63.planet_no.toString()
                }

                7 -> {
                    // Eighth moon house: three slots, pl_1_m, pl_2_m and pl_tv_m, with the same
                    // packing for four to six names as the lagna eighth house.
                    val str_house_getter70 = dataForHouse[i] as HouseModelClass
                    val eight_house_num_tv = rootView.findViewById<TextView>(R.id.eight_house_num_tv_m)
                    val eight_house_pl_tv = rootView.findViewById<TextView>(R.id.eight_house_pl_tv_m)
                    val eight_house_pl_1 = rootView.findViewById<TextView>(R.id.eight_house_pl_1_m)
                    val eight_house_pl_2 = rootView.findViewById<TextView>(R.id.eight_house_pl_2_m)
                    val txtViews_3 = arrayListOf(eight_house_pl_1,eight_house_pl_2,eight_house_pl_tv)
                    try {
                        var customPlanetName = str_house_getter70.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter70.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 3) {
                                for (i in txtViews_3.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_3[i].text = "" + planetArray[i]
                                        txtViews_3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(eight_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_3[i].text = ""
                                }
                            } else {
                                if (planetArray.size == 4) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    eight_house_pl_1.text = planetArray[2]
                                    eight_house_pl_tv.text = planetArray[3]
                                }
                                if (planetArray.size == 5) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1]
                                    eight_house_pl_1.text = planetArray[2] + " " + planetArray[3]
                                    eight_house_pl_tv.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    eight_house_pl_2.text = planetArray[0] + " " + planetArray[1] + " " + planetArray[2]
                                    eight_house_pl_1.text = planetArray[3] + " " + planetArray[4]
                                    eight_house_pl_tv.text = planetArray[5]
                                }
                                if (planetArray.size > 6) eight_house_pl_2.text = "" + customPlanetName
                                for (i in txtViews_3.indices) txtViews_3[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(eight_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    eight_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eight_house_num_tv.typeface, avgHeight2))
                    eight_house_num_tv.text = str_house_getter70.planet_no.toString()
                }

                8 -> {
                    // Ninth moon house shows the unsplit planet_name in one view.
                    val str_house_getter74 = dataForHouse[i] as HouseModelClass
                    val nine_house_num_tv = rootView.findViewById<TextView>(R.id.nine_house_num_tv_m)
                    val nine_house_pl_tv = rootView.findViewById<TextView>(R.id.nine_house_pl_tv_m)
                    nine_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(nine_house_num_tv.typeface, avgHeight2))
                    nine_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(nine_house_pl_tv.typeface, avgHeight2))
                    nine_house_num_tv.text = str_house_getter74.planet_no.toString()
                    nine_house_pl_tv.text = str_house_getter74.planet_name
                }

                9 -> {
                    // Tenth moon house: ten_house_pl_3 is id pl_2_m and ten_house_pl_2 is id
                    // pl_3_m. By id, up to five names fill pl_4_m, pl_2_m, pl_tv_m, pl_3_m and
                    // pl_1_m.
                    val str_house_getter79 = dataForHouse[i] as HouseModelClass
                    val ten_house_num_tv = rootView.findViewById<TextView>(R.id.ten_house_num_tv_m)
                    val ten_house_pl_tv = rootView.findViewById<TextView>(R.id.ten_house_pl_tv_m)
                    val ten_house_pl_1 = rootView.findViewById<TextView>(R.id.ten_house_pl_1_m)
                    val ten_house_pl_3 = rootView.findViewById<TextView>(R.id.ten_house_pl_2_m)
                    val ten_house_pl_2 = rootView.findViewById<TextView>(R.id.ten_house_pl_3_m)
                    val ten_house_pl_4 = rootView.findViewById<TextView>(R.id.ten_house_pl_4_m)
                    val txtViews_7 = arrayListOf(ten_house_pl_4,ten_house_pl_3,ten_house_pl_tv,ten_house_pl_2,ten_house_pl_1)
                    try {
                        var customPlanetName = str_house_getter79.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter79.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 5) {
                                for (i in txtViews_7.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_7[i].text = "" + planetArray[i]
                                        txtViews_7[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(ten_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_7[i].text = ""
                                }
                            } else {
                                // Six names pair names 0 and 1 in pl_4_m and place the others
                                // singly. Seven names also join names 2 and 6 in the id pl_2_m
                                // view, and eight names also join names 3 and 7 in pl_tv_m.
                                if (planetArray.size == 6) {
                                    ten_house_pl_4.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_3.text = planetArray[2]
                                    ten_house_pl_tv.text = planetArray[3]
                                    ten_house_pl_2.text = planetArray[4]
                                    ten_house_pl_1.text = planetArray[5]
                                }
                                if (planetArray.size == 7) {
                                    ten_house_pl_4.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_3.text = planetArray[2] + " " + planetArray[6]
                                    ten_house_pl_tv.text = planetArray[3]
                                    ten_house_pl_2.text = planetArray[4]
                                    ten_house_pl_1.text = planetArray[5]
                                }
                                if (planetArray.size == 8) {
                                    ten_house_pl_4.text = planetArray[0] + " " + planetArray[1]
                                    ten_house_pl_3.text = planetArray[2] + " " + planetArray[6]
                                    ten_house_pl_tv.text = planetArray[3] + " " + planetArray[7]
                                    ten_house_pl_2.text = planetArray[4]
                                    ten_house_pl_1.text = planetArray[5]
                                }
                                for (i in txtViews_7.indices) txtViews_7[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(ten_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.printStackTrace()}
                    ten_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(ten_house_num_tv.typeface, avgHeight2))
                    ten_house_num_tv.text = str_house_getter79.planet_no.toString()
                }

                10 -> {
                    // Eleventh moon house shows the unsplit planet_name in one view.
                    val str_house_getter80 = dataForHouse[i] as HouseModelClass
                    val eleven_house_num_tv = rootView.findViewById<TextView>(R.id.eleven_house_num_tv_m)
                    val eleven_house_pl_tv = rootView.findViewById<TextView>(R.id.eleven_house_pl_tv_m)
                    eleven_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eleven_house_num_tv.typeface, avgHeight2))
                    eleven_house_pl_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(eleven_house_pl_tv.typeface, avgHeight2))
                    eleven_house_num_tv.text = str_house_getter80.planet_no.toString()
                    eleven_house_pl_tv.text = str_house_getter80.planet_name
                }

                11 -> {
                    // Twelfth moon house: twelve_house_pl_1, _2 and _3 are ids pl_2_m, pl_3_m and
                    // pl_4_m. By id, up to four names fill pl_2_m, pl_3_m, pl_tv_m and pl_4_m, and
                    // five to seven names are packed as in the lagna twelfth house.
                    val str_house_getter81 = dataForHouse[i] as HouseModelClass
                    val twelve_house_num_tv = rootView.findViewById<TextView>(R.id.twelve_house_num_tv_m)
                    val twelve_house_pl_tv = rootView.findViewById<TextView>(R.id.twelve_house_pl_tv_m)
                    val twelve_house_pl_1 = rootView.findViewById<TextView>(R.id.twelve_house_pl_2_m)
                    val twelve_house_pl_2 = rootView.findViewById<TextView>(R.id.twelve_house_pl_3_m)
                    val twelve_house_pl_3 = rootView.findViewById<TextView>(R.id.twelve_house_pl_4_m)
                    val txtViews_8 = arrayListOf(twelve_house_pl_1,twelve_house_pl_2,twelve_house_pl_tv,twelve_house_pl_3)
                    try {
                        var customPlanetName = str_house_getter81.planet_name
                        if (customPlanetName.length != 0) {
                            customPlanetName = str_house_getter81.planet_name
                            val planetArray = customPlanetName.split(" ".toRegex()).toTypedArray()
                            if (planetArray.size <= 4) {
                                for (i in txtViews_8.indices) {
                                    if (i < planetArray.size) {
                                        txtViews_8[i].text = "" + planetArray[i]
                                        txtViews_8[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(twelve_house_pl_tv.typeface,avgHeight2))
                                    } else txtViews_8[i].text = ""
                                }
                            } else {
                                if (planetArray.size == 5) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2]
                                    twelve_house_pl_3.text = planetArray[3]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 6) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2]
                                    twelve_house_pl_3.text = planetArray[3] + " " + planetArray[5]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                if (planetArray.size == 7) {
                                    twelve_house_pl_tv.text = planetArray[0] + " " + planetArray[1]
                                    twelve_house_pl_2.text = planetArray[2] + " " + planetArray[6]
                                    twelve_house_pl_3.text = planetArray[3] + " " + planetArray[5]
                                    twelve_house_pl_1.text = planetArray[4]
                                }
                                for (i in txtViews_8.indices) txtViews_8[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,DetermineTextSize.fitTextSize(twelve_house_pl_tv.typeface,avgHeight2))
                            }
                        }
                    } catch (e: java.lang.Exception) {e.message}
                    twelve_house_num_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DetermineTextSize.fitTextSize(twelve_house_num_tv.typeface, avgHeight2))
                    twelve_house_num_tv.text = str_house_getter81.planet_no.toString()
                }

            }
        }
        // scroll_nsv has to be reachable from rootView. The RunnableDispatcher gets the scroll
        // view and 24, and runs 80 ms after it is posted, 10 ms later than the delay at the end of
        // populateSunHouses.
        val nestScroll = rootView.findViewById<NestedScrollView>(R.id.scroll_nsv)
        Handler().postDelayed(RunnableDispatcher(nestScroll,24), 80L)
    }

    /**
     * Shows the empty state in place of the panchang block. Both branches use the no-network image
     * and hide llPanchang; isInternetError only picks the title and description strings. When the
     * fragment has no context, context?.getString yields null and those TextViews show nothing.
     */
    fun showEmptyState(isInternetError: Boolean) {
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)

        if (isInternetError) {
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
            binding.llPanchang.visibility = View.GONE
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
            binding.llPanchang.visibility = View.GONE
        }
    }
    /**
     * Binds the panchang fields and converts the four Julian Day times. Nothing is changed when
     * calrolix is null.
     */
    fun bindPanchangData() {
        // timeZone and the birth fields are copied only on this branch. They are copied before the
        // four julianDayToTime calls, which read them.
        if (calrolix != null) {
            timeZone = activityInstance.rvDetails.timeZoneName
            B_D_d = activityInstance.birthDay
            B_M_m = activityInstance.birthMonth
            B_Y_y = activityInstance.birthYear
            // Makes the panchang block visible again, undoing the GONE set by showEmptyState.
            binding.llPanchang.visibility = View.VISIBLE
            //tithi
            binding.tvTithi.text = calrolix.tithiName
            //yogam
            binding.tvYoga.text = calrolix.yogaName
            //first karan
            binding.tvFkarana.text = calrolix.firstKaranName

            //second karan
            binding.tvSkarana.text = calrolix.secondKaranName

            //hindu SunRise
            val sunrise = julianDayToTime(calrolix.hinduSunRise)
            // Each of the four times is converted on its own with the same zone and birth fields.
            // A result is either HH:mm or an hour plus 24, as chosen inside julianDayToTime.
            binding.tvSunRise.text = sunrise

            //hindu SunSet
            val sunset = julianDayToTime(calrolix.hinduSunSet)

            binding.tvSunSet.text = sunset
            //hindu MoonRise
            val moonrise = julianDayToTime(calrolix.hinduMoonRise)
            // Moon rise and moon set go through the same conversion as the sun times, so the
            // 24-hour shift can apply to them in the same way.
            binding.tvMoonRise.text = moonrise

            //hindu MoonSet
            val moonset = julianDayToTime(calrolix.hinduMoonSet)
            binding.tvMoonSet.text = moonset
            //shakasamvat
            binding.tvShakaSamvat.text = calrolix.shakaSamvatName
            //Amanta Month
            binding.tvAmantaMonth.text = calrolix.amantaMonthName

            // The dialog is hidden only on this path. A null calrolix leaves it showing.
            loadingDialog.hide()
        }
    }

    /**
     * Runs on every load, from onViewCreated and from a retry that finds a network. It hides the
     * empty state and shows the dialog. It then either starts the view model requests or binds the
     * held panchang object. Finally, it fills both charts from the kundlis the activity holds at
     * that moment.
     */
    fun loadCalrolixData(rootView: View) {
        netLayout.visibility = View.GONE
        loadingDialog.show()
        // When isDataSet is true, fresh panchang data is requested from the network and the
        // observers bind it. Otherwise the already-held calrolix is bound at once.
        if(calrolix.isDataSet){
            // With no kundlis yet, the basic info request runs and cacheObserver is attached to
            // choghadiyaData. Without a network, the dialog is hidden and the no-internet state is
            // shown at once.
            if(activityInstance.rvDetails.kundlis.isEmpty()) {
                if (Constants.isInternetAvailable(activityInstance)) {
                    activityInstance.requestBasicCalrolixInfo()
                    // Both observers are registered against the fragment's view lifecycle. They
                    // are the same instances on every retry, and LiveData ignores
                    // a repeat observe call with the same owner.
                    activityInstance.apiViewModel.choghadiyaData.observe(viewLifecycleOwner, cacheObserver)

                } else {
                    loadingDialog.hide()
                    showEmptyState(true)
                }
            }
            // This network check is separate from the one above. With no kundlis and no network,
            // both branches run and showEmptyState(true) is called twice, ending in the same
            // state.
            if(Constants.isInternetAvailable(activityInstance)) {


               // GetTopPanchangDataRequest receives birthYear, birthMonth, birthDay and
               // timezoneOffset as its four arguments, in that order, whatever the local names
               // suggest.
               val bday_D1 = activityInstance.birthYear
               val bday_M1 = activityInstance.birthMonth
               val bday_Y1 = activityInstance.birthDay
               val time = activityInstance.timezoneOffset
               val getTopPanchangDataRequest =
                  GetTopPanchangDataRequest(bday_D1, bday_M1, bday_Y1, time)
               // The request is made with the activity and the request object. dataObserver is
               // then attached to tormeDorData on the view lifecycle, so LiveData stops calling it
               // once the view is destroyed.
               activityInstance.apiViewModel.getCalrolixResultPanchangData(
                  activityInstance,
                  getTopPanchangDataRequest
               )
               activityInstance.apiViewModel.tormeDorData.observe(
                  viewLifecycleOwner,
                  dataObserver
               )

           }
            else{
                loadingDialog.hide()
                showEmptyState(true)
            }
        }
        else{
            // When isDataSet is false, no request is made and the held object is bound straight
            // away. The dialog is hidden inside bindPanchangData only when calrolix is not null.
            bindPanchangData()
        }
        // This runs after either branch, so with kundlis present the charts are filled in the same
        // call, without waiting for any request started above.
        val kundlis = activityInstance.rvDetails.kundlis
        if (kundlis.isNotEmpty()) {
            // The lagna chart is filled first. populateSunHouses reloads
            // MyApplication.shortPlanetNames, and populateMoonHouses then runs with that reloaded
            // list.
            populateSunHouses(rootView)
            populateMoonHouses(rootView)
        }

    }
    /**
     * Only the retry button is handled; a click from any other view does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
       if(id == R.id.retry_net){
            // The network is checked again here. A retry without a connection shows a toast and
            // keeps the empty state instead of starting a load.
            if(Constants.isInternetAvailable(activityInstance)) {
                netLayout.visibility = View.GONE  // Hide "No Net Available" view
                // v.rootView is the top view of the window that holds the button, not
                // binding.root. findViewById on it searches all its descendants, so
                // loadCalrolixData and the populate methods can still look up the chart ids
                // through it.
                val rootView = v.rootView  // Retrieve the root view from the button
                loadCalrolixData(rootView)

            }else{
                Toast.makeText(activityInstance, getString(R.string.str_internet_connection), Toast.LENGTH_SHORT).show()
                showEmptyState(true)
            }
        }
    }
    /**
     * binding, the empty-state views, activityInstance, loadingDialog and the screen size must all
     * be set before loadCalrolixData. The lateinit fields would otherwise throw when first read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind(view) wraps the layout already inflated from the id given to the Fragment
        // constructor; nothing is inflated a second time.
        binding = FragmentPanchangJanamCalrolixBinding.bind(view)
        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)
        // requireActivity throws when the fragment is not attached, and the as cast throws
        // ClassCastException when the host is any other activity.
        activityInstance = requireActivity() as JanamCalrolixResultActivity
        loadingDialog = LoadingDialog(context)
        // defaultDisplay.getMetrics fills metrics with the display size in pixels. screenHeight
        // then feeds the chart text sizes and screenWidth the chart heights.
        val metrics = DisplayMetrics()
        (activityInstance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        val params1 = binding.slLagna.layoutParams
        val params2 = binding.slMoon.layoutParams
        // Both chart containers get a height equal to the screen width: on a 1080 px wide screen
        // each becomes 1080 px tall. Assigning layoutParams back to each view is what makes it lay
        // out again with the new height.
        params1.height = screenWidth
        params2.height = screenWidth
        binding.slLagna.layoutParams = params1
        binding.slMoon.layoutParams = params2
        // The click listener is set before loadCalrolixData, which may show the empty state and
        // its retry button during this same call.
        retryNet.setOnClickListener(this)
        // binding.root is the view passed to onViewCreated, so on the first load the populate
        // methods search the fragment's own layout.
        loadCalrolixData(binding.root)
    }

    override fun onDestroyView() {
        // The isInitialized check covers a view torn down before onViewCreated assigned the
        // dialog. Otherwise, a dialog still showing from loadCalrolixData is hidden along with the
        // view.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
