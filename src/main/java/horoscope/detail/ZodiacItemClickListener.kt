/*
 * Updates the detail screen's zodiac artwork when a sign is picked from an adapter view: the
 * clicked position indexes zodiacList, and that entry's secondValue drawable id is set on both the
 * icon and the large image.
 */
package horoscope.detail

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.valmedor.horoscope.activity.HoroscopeDetailActivity
import com.valmedor.valmedor.astrology.astrotalk.horoscope.newmodule.ZodiacData

class ZodiacItemClickListener(
    val activity: HoroscopeDetailActivity,
    val zodiacList: ArrayList<ZodiacData>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        j: Long
    ) {
        // Exceptions, such as a position outside zodiacList or an invalid drawable id, are only
        // printed and do not reach the caller.
        try {
            this.activity.binding.ivZodiacIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this.activity.mContext,
                    zodiacList[i].secondValue
                )
            )
            this.activity.binding.ivZodiacImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this.activity.mContext,
                    zodiacList[i].secondValue
                )
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
}
