/*
 * Runs as a task on GarlaNixActivity. It asks the activity for the summary text, wraps it in a
 * Message and appends it to the chat with placeholder section objects. It then hands off to the
 * send helper.
 */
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


/**
 * Adds the customer details summary to the chat as the user's message (posted after the details screen returns),
 * then starts sending the question in the background.
 */
public final class GarlaNixInitRunnable implements Runnable {
    public final GarlaNixActivity activity;
    public GarlaNixInitRunnable(GarlaNixActivity activity) {this.activity = activity;}
    @Override
    public final void run() {
        String messageText = activity.buildUserDetailsSummary();
        Message message = new Message(messageText, "", true, false, "", false);
        // Every section argument is built with false flags, empty strings and fresh empty lists,
        // so the added entry carries only the message text.
        UserDetail userDetail = new UserDetail(false, false, false);
        ChatNow chatNow = new ChatNow(false, false, "");
        ArrayList<GarlaNixCategoryItemModel> categoryItems = new ArrayList<>();
        CategoryItem categoryItem = new CategoryItem(false, false, categoryItems);
        ArrayList<GarlaNixCategoryItemModel> questionItems = new ArrayList<>();
        activity.addChatMessage(message, 1, userDetail, chatNow, categoryItem,
                new CategoryItemQuestion(false, false, questionItems),
                new PaymentNow(false, false, "", false, false), GarlaNixActivity.currentTimeMillis(),
                new QuestionDetail(false, false, ""));
        // Called after addChatMessage returns, so the summary entry is already in the chat when
        // sending begins.
        SendFreeQuestionAfterResultKt.launchSendFreeQuestionAfterResult(activity);
    }
}
