/*
 * Success listener that passes the task's result straight to a Kotlin callback given at
 * construction, casting that callback according to the action number.
 */
package com.valmedor.communication.activities;

import com.google.android.gms.tasks.OnSuccessListener;

import app.callbacks3.DispatchingFunction;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {

    public final int action;

    public final Function1 callback;

    public TaskSuccessListener(int i, Function1 function1) {
        this.action = i;
        this.callback = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.action;
        Function1 function1 = this.callback;
        // Action 0 requires a DispatchingFunction and every other value a DownloadCallback. A
        // callback of the wrong type throws ClassCastException when the task succeeds.
        switch (i) {
            case 0: {
                ChatAiActivity.Companion companion = ChatAiActivity.Companion;
                ((DispatchingFunction) function1).invoke(obj);
                break;
            }
            case 1: {
                ChatAiActivity.Companion companion = ChatAiActivity.Companion;
                ((DownloadCallback) function1).invoke(obj);
                break;
            }
            default: {
                ChatAiActivity.Companion companion = ChatAiActivity.Companion;
                ((DownloadCallback) function1).invoke(obj);
                break;
            }
        }
    }
}
