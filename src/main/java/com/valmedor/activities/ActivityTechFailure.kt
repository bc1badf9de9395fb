package com.valmedor.activities

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Shown by the splash when the remote config says the app is not working; its button closes the
 * app (ActivityClickListener 2).
 */
class ActivityTechFailure : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tech_failure)
        findViewById<Button>(R.id.btn_tech_failure_close).setOnClickListener(ActivityClickListener(this, 2))
    }
}
