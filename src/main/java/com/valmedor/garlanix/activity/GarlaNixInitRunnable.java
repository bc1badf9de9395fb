package com.valmedor.garlanix.activity;

import com.valmedor.garlanix.model.CategoryItem;
import com.valmedor.garlanix.model.CategoryItemQuestion;
import com.valmedor.garlanix.model.ChatNow;
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel;
import com.valmedor.garlanix.model.Message;
import com.valmedor.garlanix.model.PaymentNow;
import com.valmedor.garlanix.model.QuestionDetail;
import com.valmedor.garlanix.model.UserDetail;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Seeds the chat with the opening message, then starts background work on the IO dispatcher.
 */
public final class GarlaNixInitRunnable implements Runnable {
    public final GarlaNixActivity activity;
    public GarlaNixInitRunnable(GarlaNixActivity activity) {this.activity = activity;}
    @Override
    public final void run() {
        String messageText = activity.getInitialMessage();
        Message message = new Message(messageText, "", true, false, null, false, 56, null);
        UserDetail userDetail = new UserDetail(false, false, false);
        ChatNow chatNow = new ChatNow(false, false, "");
        // New empty lists are made on each run, so no two chat items share a list.
        ArrayList<GarlaNixCategoryItemModel> categoryItems = new ArrayList<>();
        CategoryItem categoryItem = new CategoryItem(false, false, categoryItems);
        ArrayList<GarlaNixCategoryItemModel> questionItems = new ArrayList<>();
        // Only the message carries content; every other section gets false flags and empty text or
        // lists.
        activity.addChatItem(message, 1, userDetail, chatNow, categoryItem,
                new CategoryItemQuestion(false, false, questionItems),
                new PaymentNow(false, false, "", false, false), GarlaNixActivity.createDefaultDetail(),
                new QuestionDetail(false, false, ""));
        // The new scope is not bound to the activity lifecycle, so this work is not cancelled when
        // the activity finishes. It starts only after the item has been added.
        BuildersKt.c(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null,
                new GarlaNixActivity$activityResultLauncher$1$2$1(activity, null), 3);
    }
}
