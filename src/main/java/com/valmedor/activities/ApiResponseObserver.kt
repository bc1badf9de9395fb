package com.valmedor.activities

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.valmedor.model.response.AccountViewModel
import com.valmedor.util.showStatusError

/**
 * Observer of the sign-up answer on AccountCreateActivity (mode 2). A created account is kept
 * as the activity's userInfo and signed in to Firebase with its custom token;
 * TaskCompleteHandler (0) then stores it as login_info. A null answer shows the status error.
 */
class ApiResponseObserver(val activity: AccountCreateActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = value as AccountViewModel?
        if (response == null) {
            activity.loadingDialog.dismiss()
            showStatusError(activity)
            return
        }
        activity.userInfo = response
        activity.firebaseAuth = FirebaseAuth.getInstance()
        @Suppress("UNCHECKED_CAST")
        (activity.firebaseAuth.signInWithCustomToken(response.firebaseToken) as Task<Any>)
            .addOnCompleteListener(TaskCompleteHandler(activity, Gson().toJson(response), 0))
    }
}
