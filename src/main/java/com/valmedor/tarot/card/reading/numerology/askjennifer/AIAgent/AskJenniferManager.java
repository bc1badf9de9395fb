/*
 * Keeps one AISessionModel and numbers the user's questions with a running counter, adding each
 * question to that session. While a result is awaited, new questions still get fresh ids, but qId
 * stays at the id of the last question added when nothing was pending.
 * fetchQuestionsModelToSendToAPI adjusts qId from that older id.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent;

import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model.Cards;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AISessionModel;

import java.util.ArrayList;

public class AskJenniferManager {

    private AISessionModel aiSession = new AISessionModel();
    private boolean isResultAwaited = false;

    /**
     * questionId counts every question added. qId and the session's previouSkey follow it only
     * while no result is awaited.
     */
    private int qId = 0;
    private int questionId = 0;
    private int TempQueId = 0;
    public AskJenniferManager() {

    }

    /**
     * Checks the question after the given id: "4" looks up queued questions under "5". A
     * non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public boolean checkRequestAwaited(String qId ) {
        int buff = Integer.parseInt(qId) + 1;
        helpers.WindowHelper.logValue("checkRequestAwaited :: ", buff, "QUIESTION ID");

        return aiSession.checkQueuedQuestions(String.valueOf(buff));
    }

    public void setResultAwaited(boolean isResultAwaited) {
        this.isResultAwaited = isResultAwaited;
    }

    public boolean isResultAwaited() {
        return isResultAwaited;
    }

    public AISessionModel fetchQuestionsModelToSendToAPI() {


        // This is the manager's own session object, not a new one, so changes made by the check
        // below stay in it for later calls.
        AISessionModel copyForAPI = this.aiSession;

        if(isResultAwaited) {
            if (copyForAPI.checkQuestionModelHasCardsAndUpdateQueuedAccordingly(String.valueOf(qId))) {
                qId--;
            }
        }

        return copyForAPI;
    }

    public boolean sendUserQuestion(String userInput, int tempQueId) {

        this.TempQueId = tempQueId;


        // Trace: first call with nothing awaited sets questionId and qId to 1. If a result is then
        // awaited, the next call adds question "2" while qId stays 1.
        if(!isResultAwaited) {
            qId = ++questionId;
            aiSession.previouSkey = questionId;
        } else {
            questionId++;
        }

        aiSession.addQuestionModel(String.valueOf(questionId), userInput, isResultAwaited);

        return isResultAwaited;
    }

    public void updateCardsForQuestionID(String qId, ArrayList<Cards> cardsList) {
        aiSession.updateCardsForQID( qId , cardsList);
    }

    public void updateAnswerForQuestionID(String qId, String answer) {
        aiSession.updateAnswerForQID(qId , answer);
    }

}
