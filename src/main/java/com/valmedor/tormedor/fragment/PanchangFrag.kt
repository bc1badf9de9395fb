/*
 * Fills a panchang panel with values read from the hosting TormeDorActivity, so the activity
 * instance and its response objects are the only state it uses. onCreateView must run first,
 * because it caches both the activity and the view binding that every later call reads. onResume
 * then registers the fragment as the activity's dataCallBack and binds at once, and onDataReady
 * rebinds on later updates. bindPanchangData reads names, end times and dates from
 * tormeDorResponse, and rise and set times plus the day's time windows from currentResponse().
 */
package com.valmedor.tormedor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valmedor.databinding.FragmentPanchangBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.activity.TormeDorDataCallBack
import com.valmedor.util.Utils

/**
 * Shows today's panchang from the data held by TormeDorActivity. It binds once when resumed
 * and again whenever the activity reports new data through TormeDorDataCallBack.
 */
public class PanchangFrag : Fragment(), TormeDorDataCallBack {
    /**
     * Assigned in onCreateView from the inflated layout; any access before that throws because the
     * property is lateinit.
     */
    lateinit var binding: FragmentPanchangBinding
    /**
     * Host activity cached in onCreateView; bindPanchangData reads both response sources and all
     * time-conversion helpers through it.
     */
    lateinit var activityInstance: TormeDorActivity

    fun bindPanchangData() {
        // Nothing is written until tormeDorResponse exists. layoutPanchang is made visible
        // only at the end, so the panel stays hidden until a full bind has run. Every field is
        // overwritten on each call, so running it again is harmless.
        if (this.activityInstance.tormeDorResponse != null) {
            var binding = this.binding
            // Each of the next five rows follows the same pattern: a name and an end value go into
            // the str_upto format. A missing end becomes 0.0 before convertToTime(…, false) and
            // formatTime, while a missing name is passed to the format as null.
            val tithiName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.tithiName
            val tithiEnd = this.activityInstance.tormeDorResponse?.returnValue?.calender?.tithiEnd ?: 0.0
            binding.tvTithi.setText(getString(R.string.str_upto, tithiName, TormeDorActivity.formatTime(this.activityInstance.convertToTime(tithiEnd, false))))
            val nakshtraName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.nakshatraName
            val nakshatraEnd = this.activityInstance.tormeDorResponse?.returnValue?.calender?.nakshatraEnd ?: 0.0
            binding.tvNakshatra.setText(getString(R.string.str_upto, nakshtraName, TormeDorActivity.formatTime(this.activityInstance.convertToTime(nakshatraEnd, false))))
            val yogaName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.yogaName
            val yogaEnd = this.activityInstance.tormeDorResponse?.returnValue?.calender?.yogaEnd ?: 0.0
            binding.tvYoga.setText(getString(R.string.str_upto, yogaName, TormeDorActivity.formatTime(this.activityInstance.convertToTime(yogaEnd, false))))
            val firstKaranName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.firstKaranName
            val firstKaranEnd = this.activityInstance.tormeDorResponse?.returnValue?.calender?.firstKaranEnd ?: 0.0
            binding.tvFirstKaran.setText(getString(R.string.str_upto, firstKaranName, TormeDorActivity.formatTime(this.activityInstance.convertToTime(firstKaranEnd, false))))
            val secondKaranName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.secondKaranName
            val secondKaranEnd = this.activityInstance.tormeDorResponse?.returnValue?.calender?.secondKaranEnd ?: 0.0
            binding.tvSecondKaran.setText(getString(R.string.str_upto, secondKaranName, TormeDorActivity.formatTime(this.activityInstance.convertToTime(secondKaranEnd, false))))
            val gregDate = this.activityInstance.tormeDorResponse?.returnValue?.calender?.gregorianDate ?: 0L
            // .NET ticks to Unix epoch milliseconds
            var dateDelta = gregDate - 621355968000000000L
            // Subtracting the offset leaves 100-nanosecond ticks since the Unix epoch, and
            // dividing by 10000 turns them into milliseconds. For example, a gregorianDate exactly
            // equal to the offset gives 0 ms, so the pattern "EEEE" prints the weekday of the
            // epoch date.
            binding.tvWeekday.setText(Utils.formatDateWithPattern(dateDelta / 10000, "EEEE"))
            val shakaYear = this.activityInstance.tormeDorResponse?.returnValue?.calender?.shakaYear
            val shakaName = this.activityInstance.tormeDorResponse?.returnValue?.calender?.shakaName
            this.binding.tvShakaSamvat.setText("$shakaYear $shakaName")
            binding.tvAmantaMonth.setText(this.activityInstance.tormeDorResponse?.returnValue?.calender?.amantaMonth)
            binding.tvPurnimantaMonth.setText(this.activityInstance.tormeDorResponse?.returnValue?.calender?.purnimantaMonth)
            binding.tvSunSign.setText(this.activityInstance.tormeDorResponse?.returnValue?.calender?.sunSign)
            binding.tvMoonSign.setText(this.activityInstance.tormeDorResponse?.returnValue?.calender?.moonSign)
            var paksha = this.activityInstance.tormeDorResponse?.returnValue?.calender?.paksha ?: ""
            // Only a value equal to the str_s resource shows as Shukla. Any other value, including
            // a missing paksha that became the empty string, shows Krishna.
            if (paksha == getString(R.string.str_s)) {
                paksha = getString(R.string.str_shukla)
            } else {
                paksha = getString(R.string.str_krishna)
            }
            binding.tvPaksha.setText(paksha)
            // From here on, values come from currentResponse() rather than tormeDorResponse, and
            // only the latter was null-checked. If the current response or a field is missing, the
            // time falls back to 0.0 before it goes to convertToLocalTime.
            val sunRise = this.activityInstance.currentResponse()?.returnValue?.calender?.sunRise ?: 0.0
            binding.tvSunrise.setText(TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, sunRise)))
            val sunSet = this.activityInstance.currentResponse()?.returnValue?.calender?.sunSet ?: 0.0
            binding.tvSunset.setText(TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, sunSet)))
            var moonRise = this.activityInstance.currentResponse()?.returnValue?.calender?.moonRise ?: 0.0
            binding.tvMoonrise.setText(TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, moonRise)))
            var moonSet = this.activityInstance.currentResponse()?.returnValue?.calender?.moonSet ?: 0.0
            binding.tvMoonset.setText(TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, moonSet)))
            val guliKalam = this.activityInstance.currentResponse()?.returnValue?.calender?.guliKalam
            val guliKalamStr: String?
            if (guliKalam != null) {
                var guliStart = this.activityInstance.currentResponse()?.returnValue?.calender?.guliKalam?.start ?: 0.0
                val guliStartStr = TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, guliStart))
                var guliEnd = TormeDorActivity.convertToLocalTime(this.activityInstance, this.activityInstance.currentResponse()?.returnValue?.calender?.guliKalam?.end ?: 0.0)
                guliKalamStr = guliStartStr + " - " + TormeDorActivity.formatTime(guliEnd)
            } else {
                guliKalamStr = getString(R.string.str_none)
            }
            binding.tvGulikaKalam.setText(guliKalamStr)
            val yamaGandam = this.activityInstance.currentResponse()?.returnValue?.calender?.yamaGandamKalam
            val yamaGandamStr: String?
            if (yamaGandam != null) {
                var yamaStart = this.activityInstance.currentResponse()?.returnValue?.calender?.yamaGandamKalam?.start ?: 0.0
                val yamaStartStr = TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, yamaStart))
                var yamaEnd = TormeDorActivity.convertToLocalTime(this.activityInstance, this.activityInstance.currentResponse()?.returnValue?.calender?.yamaGandamKalam?.end ?: 0.0)
                yamaGandamStr = yamaStartStr + " - " + TormeDorActivity.formatTime(yamaEnd)
            } else {
                yamaGandamStr = getString(R.string.str_none)
            }
            binding.tvYamaganda.setText(yamaGandamStr)
            var durmuhurthams = this.activityInstance.currentResponse()?.returnValue?.calender?.durmuhurthams
            var durmuhurthamsStr: String
            // A null list and an empty list both show str_none. Otherwise each entry becomes
            // "start - end" through formatMuhuratTime, with the current response's gregorianDate
            // (or 0L) as the day. Every entry, including the last, gets a trailing newline, so two
            // entries give "a - b\nc - d\n".
            if (durmuhurthams == null || durmuhurthams.size == 0) {
                durmuhurthamsStr = getString(R.string.str_none)
            } else {
                var durmuhurthamTemp  = ArrayList<String>()
                durmuhurthams.forEach { durmuhurtham ->
                    var startMuhurat = this.activityInstance.formatMuhuratTime(durmuhurtham.start ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                    var endMuhurat = this.activityInstance.formatMuhuratTime(durmuhurtham.end ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                    durmuhurthamTemp.add(startMuhurat + " - " + endMuhurat)
                }
                durmuhurthamsStr = ""
                durmuhurthamTemp.forEach { durmuhurthamStr ->
                    durmuhurthamsStr = durmuhurthamsStr + durmuhurthamStr + "\n"
                }

            }
            binding.tvDurmuhurtham.setText(durmuhurthamsStr)

            var varjyams = this.activityInstance.currentResponse()?.returnValue?.calender?.varjyams
            var varjyamsStr: String
            // The null case and the empty-list case (the inner else) both end in str_none, so the
            // result matches the durmuhurtham block even though the checks are split across two
            // branches.
            if (varjyams == null) {
                varjyamsStr = getString(R.string.str_none)
            } else {
                var varjyamsTemp = ArrayList<String>()
                if (varjyams.size != 0) {
                    varjyams.forEach { varjyam ->
                        var varjyamStart = this.activityInstance.formatMuhuratTime(varjyam.start ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                        var varjyamEnd = this.activityInstance.formatMuhuratTime(varjyam.end ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                        varjyamsTemp.add(varjyamStart + " - " + varjyamEnd)
                    }
                    varjyamsStr = ""
                    varjyamsTemp.forEach { varjyamStr ->
                        varjyamsStr = varjyamsStr + varjyamStr + "\n"
                    }
                } else {
                    varjyamsStr = getString(R.string.str_none)
                }
            }
            binding.tvVarjyam.setText(varjyamsStr)

            val rahuKalam = this.activityInstance.currentResponse()?.returnValue?.calender?.rahuKalam
            val rahuKalamStr: String?
            if (rahuKalam != null) {
                var rahuStart = this.activityInstance.currentResponse()?.returnValue?.calender?.rahuKalam?.start ?: 0.0
                val rahuStartStr = TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, rahuStart))
                var rahuEnd = TormeDorActivity.convertToLocalTime(this.activityInstance, this.activityInstance.currentResponse()?.returnValue?.calender?.rahuKalam?.end ?: 0.0)
                rahuKalamStr = rahuStartStr + " - " + TormeDorActivity.formatTime(rahuEnd)
            } else {
                rahuKalamStr = getString(R.string.str_none)
            }
            binding.tvRahuKalam.setText(rahuKalamStr)

            val mahurat = this.activityInstance.currentResponse()?.returnValue?.calender?.abhijitMahurat
            val abhijitMahuratStr: String?
            if (mahurat != null) {
                var mahuratStart = this.activityInstance.currentResponse()?.returnValue?.calender?.abhijitMahurat?.start ?: 0.0
                val mahuratStartStr = TormeDorActivity.formatTime(TormeDorActivity.convertToLocalTime(this.activityInstance, mahuratStart))
                var mahuratEnd = TormeDorActivity.convertToLocalTime(this.activityInstance, this.activityInstance.currentResponse()?.returnValue?.calender?.abhijitMahurat?.end ?: 0.0)
                abhijitMahuratStr = mahuratStartStr + " - " + TormeDorActivity.formatTime(mahuratEnd)
            } else {
                abhijitMahuratStr = getString(R.string.str_none)
            }
            binding.tvAbhijitMuhurat.setText(abhijitMahuratStr)

            var amrits = this.activityInstance.currentResponse()?.returnValue?.calender?.amritGadiyas
            var amritsStr: String
            if (amrits == null || amrits.size == 0) {
                amritsStr = getString(R.string.str_none)
            } else {
                val amritTemp = ArrayList<String>()
                // Unlike the other lists, amrit entries are joined with "-" and no spaces, so one
                // entry reads "a-b" followed by a newline.
                amrits.forEach { amrit ->
                    var amritStart = this.activityInstance.formatMuhuratTime(amrit.start ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                    var amritEnd = this.activityInstance.formatMuhuratTime(amrit.end ?: 0.0, this.activityInstance.currentResponse()?.returnValue?.calender?.gregorianDate ?: 0L)
                    amritTemp.add(amritStart + "-" + amritEnd)
                }
                amritsStr = ""
                amritTemp.forEach {amritStr ->
                    amritsStr = amritsStr + amritStr + "\n"
                }
            }
            binding.tvAmritKalam.setText(amritsStr)
            this.binding.layoutPanchang.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_panchang, container, false)
        // The cast throws if the fragment is hosted by any other activity. It has to happen here,
        // before onResume and bindPanchangData read activityInstance.
        this.activityInstance = getActivity() as TormeDorActivity
        // The binding is attached to the view inflated just above, and that view is what
        // onCreateView returns through binding.root.
        binding =  FragmentPanchangBinding.bind( view)
        return this.binding.root
    }

    override fun onDataReady() {
        // Data that arrives while not resumed is bound by the next onResume instead.
        if (!isResumed) return
        this.activityInstance
        true.toString()
        // A rebind overwrites every field, so repeated data notifications just refresh the panel.
        bindPanchangData()
    }

    override fun onResume() {
        super.onResume()
        // Registering before the bind means any later update reaches onDataReady. The activity
        // holds a single dataCallBack, so this assignment replaces whatever listener it held
        // before.
        this.activityInstance.dataCallBack = this
        bindPanchangData()
    }
}
