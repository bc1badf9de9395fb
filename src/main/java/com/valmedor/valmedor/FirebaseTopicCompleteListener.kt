/*
 * Handles completion of a string-valued Play services task, reading its result and the debug flag
 * only when the task succeeded; failures get no handling.
 */
package com.valmedor.valmedor

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valmedor.valmedor.tarotutil.Constant

class FirebaseTopicCompleteListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val result = task.result
            val isDebug = Constant.isDebug
        }
    }
}
