package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmedor.tarot.card.reading.numerology.R

/**
 * First screen of the free AI-chat wizard offer, shown after login/splash instead of the main
 * screen: "Next" starts the chat intake wizard (marked as coming from this launch screen), "Skip"
 * goes to the main screen.
 */
class WizardLaunchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wizard_launch)
        findViewById<View>(R.id.tv_next).setOnClickListener {
            startActivity(Intent(this, EvneVikNewActivity::class.java).putExtra("is_from_launch", true))
            finish()
        }
        findViewById<View>(R.id.tv_skip).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
