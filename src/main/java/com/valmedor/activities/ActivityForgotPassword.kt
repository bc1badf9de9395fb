package com.valmedor.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmedor.databinding.ActivityForgotPassNewBinding
import com.valmedor.databinding.ActivityForgotPassNewBindingImpl
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.showMessageDialog

/**
 * Forgot-password screen: the user types the account email and taps the button; ClickActionListener
 * case 0 checks the input and sends the request through [apiViewModel], and [responseObserver]
 * gets the status code that ApiViewModel.forgotPass posts.
 */
class ActivityForgotPassword : AppCompatActivity() {
    lateinit var binding: ActivityForgotPassNewBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var dialog: LoadingDialog

    /**
     * A success status (200) tells the user the email was sent and closes the screen; null or any
     * other code shows the generic error and keeps the screen open for another try.
     */
    val responseObserver = Observer<Any?> { result ->
        dialog.dismiss()
        if (result == StatusCode.OK.value) {
            showMessageDialog(this, getString(R.string.email_sent))
            finish()
        } else {
            showMessageDialog(this, getString(R.string.something_went_wrong))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pass_new)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        dialog = LoadingDialog(this)

        (binding as? ActivityForgotPassNewBindingImpl)?.toolbarBinding?.let { toolbar ->
            toolbar.titleText.text = getString(R.string.forgot_password)
            toolbar.subtitleText.text = ""
            toolbar.firstIcon.setOnClickListener { finish() }
        }

        val emailInput = findViewById<EditText>(R.id.user_name_edit)
        findViewById<Button>(R.id.btn_yes).setOnClickListener(ClickActionListener(this, emailInput, 0))
    }
}
