/*
 * Runs on each LiveData change and writes into PriveRaActivity's state and the static
 * Constants.selectedPlanIndex. The order of steps matters: ids are set before they are read back
 * for the chat message, the stored row and the answer listener. The session time is stamped before
 * the row is built from it.
 */
package com.valmedor.askaquestion.activity;

import android.view.View;

import androidx.lifecycle.Observer;

import app.privera.PriveRaActionTask;

import com.valmedor.askaquestion.model.CategoryItem;
import com.valmedor.askaquestion.model.CategoryItemQuestion;
import com.valmedor.askaquestion.model.ChatNow;
import com.valmedor.askaquestion.model.GetQuestionDetailResponse;
import com.valmedor.askaquestion.model.Message;
import com.valmedor.askaquestion.model.PaymentNow;
import com.valmedor.askaquestion.model.Transaction;
import com.valmedor.askaquestion.model.UserDetail;
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity;
import com.valmedor.model.response.PlanViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;

import java.util.ArrayList;

/**
 * Applies a question-detail response to PriveRaActivity. It updates the balance and ids, posts the
 * payment message, saves the session row and listens for an answer. A null response only shows the
 * issue message.
 */
public final class QuestionDetailObserver implements Observer<GetQuestionDetailResponse> {
    public final PriveRaActivity activity;

    public QuestionDetailObserver(PriveRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(GetQuestionDetailResponse response) {

        if (null != response) {
            Transaction transaction = response.getTransaction();
            if (null != transaction) {
                Number balance = transaction.getBalance();
                // Only a non-null balance overwrites wallet_balance; a missing transaction or
                // balance keeps the stored value.
                if (null != balance){
                    AppPref.putFloatPref(activity, "wallet_balance", balance.floatValue());
                }
            }
            activity.setQuestionId(response.getQuestionId());
            activity.setChatSessionId(response.getSessionId());

            // A null session id stores -1; otherwise the session id itself is stored, so session
            // 42 gives 42.
            Constants.selectedPlanIndex = null == activity.getChatSessionId() ? -1 : activity.getChatSessionId();


            activity.setPromoId(response.getPrefId());
            Boolean isManual = response.isManual();
            // A null isManual is treated as false.
            activity.setUserReplying(null == isManual ? false : isManual);

            String paymentSuccessContent = activity.getString(R.string.payment_success_from_wallet_content);
            Double amount = null != activity.getPlanViewModel() ? activity.getPlanViewModel().getAmount() : null;
            String walletDebited = activity.getString(R.string.wallet_debited_content, activity.getCurrencySymbol() + " " + amount);
            Transaction transactionInfo = response.getTransaction();
            Integer transactionId = null != transactionInfo ? transactionInfo.getTransactionId() : null;
            String supportEmail = Constants.supportEmail;
            String selectedQuestion = activity.getSelectedQuestion();
            // Payment text, debit text, transaction id, support email and question are joined with
            // commas into one string and passed whole to Message.
            String responseMessage = paymentSuccessContent + "," + walletDebited + ",Transaction ID- " + transactionId + ",Support Email- " + supportEmail + ",Question - " + selectedQuestion;
            Message message = new Message(responseMessage);
            // False flags and empty lists are passed for the user, category, question and payment
            // parts, along with the current time.
            activity.addChatMessage(message, 0, new UserDetail(false, false, false), new ChatNow(), new CategoryItem(false, false, new ArrayList<>()), new CategoryItemQuestion(false, false, new ArrayList<>()), new PaymentNow(false, false, "", false, false), true, PriveRaActivity.getCurrentTime());

            activity.setSessionEnded(false);

            // The typing indicator is shown now, and PriveRaActionTask with argument 0 runs on the
            // activity's handler after 1000 ms.
            activity.getBinding().llTyping.setVisibility(View.VISIBLE);

            activity.getHandler().postDelayed(new PriveRaActionTask(activity, 0), 1000);


            Transaction transaction1 = response.getTransaction();
            // String.valueOf later turns a null id into the text "null" in the stored row.
            Integer transactionId1 = null != transaction1 ? transaction1.getTransactionId() : null;

            // Stamped before the entity is built, because the row reads getLastSessionTime; a null
            // there would be stored as 0.
            activity.setLastSessionTime(PriveRaActivity.getCurrentTime());

            PlanViewModel planViewModel = activity.getPlanViewModel();
            Double amount2;
            if (planViewModel != null) {
                amount2 = planViewModel.getAmount();
            } else {
                amount2 = null;
            }

            AskQuestionEntity askQuestionEntity = null;
            Integer sessionId = activity.getChatSessionId();
            // Without a session id, no entity is built and nothing is inserted.
            if (sessionId != null) {
                // Other nulls become defaults: question id 0, an empty category and an amount of
                // 0.0.
                askQuestionEntity = new AskQuestionEntity(
                        sessionId,
                        activity.getQuestionId() != null ? activity.getQuestionId() : 0, activity.getCategoryIndex(),
                        activity.getSelectedCategory() != null ? activity.getSelectedCategory() : "",
                        activity.getSelectedQuestion(), "", activity.getLastSessionTime() != null ? activity.getLastSessionTime() : 0, activity.isSessionEnded(), activity.isUserReplying(),
                        String.valueOf(transactionId1), amount2 != null ? amount2 : 0.0, "", 0);
            }

            if (askQuestionEntity != null) activity.insertDataInAskQuestionTable(askQuestionEntity);

            // The answer listener is skipped when the activity has no ConfigFilesUpdateHelper; a
            // null question id is passed as 0.
            if (null != activity.getConfigFilesUpdateHelper()) {
                activity.getConfigFilesUpdateHelper().listenForPriveRaAnswerAvailable(activity.userId, activity.getQuestionId() != null ? activity.getQuestionId() : 0);
            }


        } else {
            activity.showIssueMessage();
        }
    }
}
