/*
 * Waits for a per-question value to become 1. It then notifies
 * owner.priveRaAnswerAvailableCallBack with the question id and asks ConfigFilesUpdateHelper to
 * remove the listener for that flag and question. Any other value, such as 0, leaves it waiting
 * for the next change, and cancellation removes it without notifying.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class PriveRaAnswerAvailableListener implements ValueEventListener {

    private final ConfigFilesUpdateHelper owner;

    /**
     * The question id goes to the callback and to the removal helper. The flag goes only to the
     * removal helper, and this class gives neither any other use.
     */
    private final int questionId;
    private final int flag;

    PriveRaAnswerAvailableListener(ConfigFilesUpdateHelper owner, int questionId, int flag) {
        this.owner = owner;
        this.questionId = questionId;
        this.flag = flag;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Every snapshot is logged before the checks, including one for a missing node.
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showPriveRaAnswerAvailableListener snap shot is: " + snapshot);
        if (snapshot.exists() && snapshot.getValue() != null) {
            long value = (long) snapshot.getValue();
            AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "Ask guru question id: " + questionId + " value is: " + value);
            if (value == 1) {
                // priveRaAnswerAvailableCallBack is not null-checked here, so it must be set
                // before this listener is registered.
                owner.priveRaAnswerAvailableCallBack.onPriveRaAnswerAvailable(questionId);
                ConfigFilesUpdateHelper.removePriveRaAnswerAvailableListener(owner, flag, questionId);
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        UiHelpers.logDatabaseError("", error, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
        ConfigFilesUpdateHelper.removePriveRaAnswerAvailableListener(owner, flag, questionId);
    }
}
