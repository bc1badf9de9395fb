/*
 * Shows the twelve signs in a three-column grid and opens the detail screen for a chosen position.
 * onCreate builds one HoroScopeDataModel per key of MyApplication.signKeys, and onItemClick stores
 * the position in MyApplication.count before starting HoroscopeDetailActivity.
 */
package com.valmedor.horoscope.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.horoscope.adapter.HoroScopeAdapter
import com.valmedor.horoscope.model.HoroScopeDataModel
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.model.enums.HoroscopeActionEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants

/**
 * The twelve signs; choosing one opens its horoscope (HoroscopeDetailActivity) with the action
 * this screen was started with (daily when none).
 */
class HoroscopeLayoutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_horoscope_layout)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        val signs = ArrayList<HoroScopeDataModel>()
        // Each model gets the sign's index (0 = Aries), its key and the key plus "_dates", the key
        // form of MyApplication.rashiDetailKeys; index 3, for example, gives "cancer" and
        // "cancer_dates".
        MyApplication.signKeys.forEachIndexed { index, key ->
            signs.add(HoroScopeDataModel(null, index, key, key + "_dates"))
        }
        val icons = MyApplication.getInstance().zodiacIcons
        val recyclerView = findViewById<RecyclerView>(R.id.rv_horoscope)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = HoroScopeAdapter(signs, this, this, icons)
    }

    fun onItemClick(position: Int) {
        // The chosen sign is shared through MyApplication.count
        MyApplication.count = position
        // The safe call and elvis cover a null intent, and a missing extra falls back to DAILY
        // through the default argument.
        val action = intent?.getIntExtra(Constants.horoscopeActionKey, HoroscopeActionEnum.DAILY.value)
            ?: HoroscopeActionEnum.DAILY.value
        val detail = Intent(this, HoroscopeDetailActivity::class.java)
        // The action is passed on unchanged, so the detail screen gets the same action this screen
        // was started with.
        detail.putExtra(Constants.horoscopeActionKey, action)
        startActivity(detail)
    }
}
