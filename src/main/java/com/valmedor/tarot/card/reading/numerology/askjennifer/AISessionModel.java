/*
 * Keeps a chat session's question and answer history as a map from numeric session key strings to
 * QuestionModel entries. Each entry holds the asked questions, an answer, the drawn cards and
 * question and answer timestamps. addQuestionModel creates or extends an entry and makes it the
 * current model; updateAnswerForQID and updateCardsForQID later fill in the answer and cards for
 * that key. checkQuestionModelHasCardsAndUpdateQueuedAccordingly folds an entry without cards into
 * the entry whose key is one lower. Every timestamp comes from getCurrentTime, and wherever a key
 * is parsed as int, a non-numeric key throws NumberFormatException.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer;

import android.app.Dialog;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model.Cards;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AISessionModel {

    /**
     * Holds the numeric form of the key passed to the latest addQuestionModel call.
     */
    private int lastQuesId = 0;
    /**
     * Compared with the parsed key in addQuestionModel: for a new message whose key equals this
     * value, the entry is not put into usq again. It starts at 0.
     */
    public int previouSkey = 0;

    /**
     * One session entry; the annotated fields map to the short JSON keys que, ans, crd, ats and
     * qts, while the other fields hold display state such as the payment plan and selection flags.
     */
    public class QuestionModel {

        /**
         * A boxed Boolean that stays null until setAgent is called, so getAgent can return null.
         */
        Boolean isAgent;
        long messageTime;
        String strMessageTime;
        private String systemMsg;
        private String paymentMsg;
        private String jenifferImage;
        private String addQuestion;
        private int showPaymentPlanPosition;
        private int noOfDOB, noOfCard;
        /**
         * isCardSelected and isDOBSelected start true; the other flags start false.
         */
        private boolean isShowLocView, isCardSelected = true, isDOBSelected = true, isLocSelected, isEnablePaymentPlan, isShowPaymentPlan;

        public void setPaymentMsg(String paymentMsg) {
            this.paymentMsg = paymentMsg;
        }

        /**
         * Starts as an empty list so addQuestion works at once; setQue swaps in the caller's list,
         * and later addQuestion calls append to that list.
         */
        @SerializedName("que")
        private List<String> que = new ArrayList<>();

        @SerializedName("ans")
        private String ans;

        @SerializedName("crd")
        private ArrayList<Cards> crd = new ArrayList<>();

        /**
         * Set by updateAnswerForQID from getCurrentTime; qts below is reset each time a question
         * is added or merged into this entry.
         */
        @SerializedName("ats")
        private Long ats;
        @SerializedName("qts")
        private Long qts;


        public void addQuestion(String question) {
            que.add(question);
        }

        /**
         * Appends in the given order after any existing questions, as used when one session is
         * merged into the previous one.
         */
        public void addQuestions(List<String> qs) {
            que.addAll(qs);
        }

        public String getAddQuestion() {
            return this.addQuestion;
        }


        public Boolean getAgent() {
            return this.isAgent;
        }

        public String getAns() {
            return ans;
        }

        public Long getAts() {
            return ats;
        }

        public boolean getCardSelected() {
            return this.isCardSelected;
        }

        public ArrayList<Cards> getCrd() {
            return crd;
        }

        public String getJenifferImage() {
            return this.jenifferImage;
        }

        public long getMessageTime() {
            return this.messageTime;
        }

        public int getNoOfCard() {
            return this.noOfCard;
        }

        public int getNoOfDOB() {
            return this.noOfDOB;
        }

        public String getPaymentMsg() {
            return this.paymentMsg;
        }

        public Long getQts() {
            return qts;
        }

        public List<String> getQue() {
            return que;
        }

        public int getShowPaymentPlanPosition() {
            return this.showPaymentPlanPosition;
        }

        public String getStrMessageTime() {
            return this.strMessageTime;
        }

        public String getSystemMsg() {
            return this.systemMsg;
        }

        public boolean isDOBSelected() {
            return this.isDOBSelected;
        }

        public boolean isEnablePaymentPlan() {
            return this.isEnablePaymentPlan;
        }

        public boolean isLocSelected() {
            return this.isLocSelected;
        }

        public boolean isShowLocView() {
            return this.isShowLocView;
        }

        public boolean isShowPaymentPlan() {
            return this.isShowPaymentPlan;
        }

        public void setAddQuestion(String addQuestion) {
            this.addQuestion = addQuestion;
        }

        public void setAgent(Boolean isAgent) {
            this.isAgent = isAgent;
        }

        public void setAns(String ans) {
            this.ans = ans;
        }

        public void setAts(Long ats) {
            this.ats = ats;
        }

        public void setCardSelected(boolean isCardSelected) {
            this.isCardSelected = isCardSelected;
        }

        public void setCrd(ArrayList<Cards> crd) {
            this.crd = crd;
        }

        public void setDOBSelected(boolean isDOBSelected) {
            this.isDOBSelected = isDOBSelected;
        }

        public void setEnablePaymentPlan(boolean isEnablePaymentPlan) {
            this.isEnablePaymentPlan = isEnablePaymentPlan;
        }

        public void setJenifferImage(String jenifferImage) {
            this.jenifferImage = jenifferImage;
        }

        public void setLocSelected(boolean isLocSelected) {
            this.isLocSelected = isLocSelected;
        }

        public void setMessageTime(long messageTime) {
            this.messageTime = messageTime;
        }

        public void setNoOfCard(int noOfCard) {
            this.noOfCard = noOfCard;
        }

        public void setNoOfDOB(int noOfDOB) {
            this.noOfDOB = noOfDOB;
        }

        public void setQts(Long qts) {
            this.qts = qts;
        }

        public void setQue(List<String> que) {
            this.que = que;
        }

        public void setShowLocView(boolean isShowLocView) {
            this.isShowLocView = isShowLocView;
        }

        public void setShowPaymentPlan(boolean isShowPaymentPlan) {
            this.isShowPaymentPlan = isShowPaymentPlan;
        }

        public void setShowPaymentPlanPosition(int showPaymentPlanPosition) {
            this.showPaymentPlanPosition = showPaymentPlanPosition;
        }

        public void setStrMessageTime(String strMessageTime) {
            this.strMessageTime = strMessageTime;
        }

        public void setSystemMsg(String systemMsg) {
            this.systemMsg = systemMsg;
        }

        /**
         * These static helpers write the fields directly, with the same effect as the instance
         * setters; the session model uses them.
         */
        public static void setQuestionTime(QuestionModel qm, Long qts) {
            qm.qts = qts;
        }

        public static void setAnswerTime(QuestionModel qm, Long ats) {
            qm.ats = ats;
        }

        public static void setAnswer(QuestionModel qm, String ans) {
            qm.ans = ans;
        }

        public static ArrayList getCardList(QuestionModel qm) {
            return qm.crd;
        }

        public static List getQuestionList(QuestionModel qm) {
            return qm.que;
        }


        /**
         * Stores the given list itself, so later edits to that list show in this entry.
         */
        public static void setCards(QuestionModel qm, ArrayList cards) {
            qm.crd = cards;
        }
    }

    public AISessionModel() {
    }


    /**
     * Stamps the entry with the current time and appends que. A new message reuses the entry
     * already stored under sk and creates one only when none exists; an old message always starts
     * a fresh entry that replaces any stored one. Example: isNewMsg true, sk "5", previouSkey 5
     * and nothing under "5": the fresh entry gets the question and becomes question_Model but is
     * not put into usq.
     */
    public void addQuestionModel(String sk, String que, boolean isNewMsg) {

        Log.d("HASHMAPKEYID", sk+"    "+isNewMsg);

        QuestionModel questionModel = null;
        if (isNewMsg) {
            questionModel = usq.get(sk);
            if (questionModel == null)
                questionModel = new QuestionModel();
        } else {
            questionModel = new QuestionModel();

        }
        QuestionModel.setQuestionTime(questionModel, getCurrentTime());
        questionModel.addQuestion(que);

        if (!isNewMsg) { //old message
            usq.put(sk, questionModel);
        } else if (previouSkey != Integer.parseInt(sk)) { //new message
            // Storing under String.valueOf of the parsed id normalises the key, so "05" is stored
            // as "5".
            int sessionId = Integer.parseInt(sk);
            usq.put(String.valueOf(sessionId), questionModel);
        }
        lastQuesId = Integer.parseInt(sk);
        // The entry becomes question_Model in every branch, whether or not it was stored.
        setQuestionModel(questionModel);
    }

    public void addQuestionOnResult(String sessionKey, boolean addNewQue) {

        QuestionModel queModel = null;

        if (addNewQue) {
            queModel = new QuestionModel();
        } else {
            // Re-puts the entry already under sessionKey; if the key is absent this stores a null
            // value, which get reads back as null.
            queModel = usq.get(sessionKey);
        }

        if (!addNewQue) { //old message
            usq.put(sessionKey, queModel);
            Log.d("KEYKEY", sessionKey);
        }
    }


    // check session exist and reading question data exist
    public boolean checkQueuedQuestions(String sessionKey) {

        Log.d("QQQQQQQQQQ", sessionKey);

        QuestionModel currentQuestionModel = usq.get(sessionKey);

        // True only when an entry exists and holds at least one question; a missing or empty entry
        // gives false.
        return currentQuestionModel != null && QuestionModel.getQuestionList(currentQuestionModel).size() > 0;
    }

    // when the session has no cards, move its questions to the previous session
    public boolean checkQuestionModelHasCardsAndUpdateQueuedAccordingly(String sessionKey) {
        QuestionModel questionModel = usq.get(sessionKey);

        boolean value = false;

        // Example: key "4" has no cards and "3" exists, so the questions of "4" are appended to
        // "3", its qts is refreshed, "4" is removed and the result is true. If "3" or "4" is
        // missing nothing changes and the result is false; entries with cards are never touched.
        if (questionModel == null || (QuestionModel.getCardList(questionModel).size()) <= 0) { //no reading found for this session or no Cards found.
            int sessionId = Integer.parseInt(sessionKey);

            QuestionModel currentQuestionModel = usq.get(sessionKey);

            // For key "0" this looks up "-1", which a numeric key map will not hold, so the merge
            // is skipped.
            QuestionModel previousQuestionModel = usq.get(String.valueOf(sessionId - 1));

            if (previousQuestionModel != null && currentQuestionModel!= null) {
                previousQuestionModel.addQuestions(QuestionModel.getQuestionList(currentQuestionModel));
                QuestionModel.setQuestionTime(previousQuestionModel, getCurrentTime());
                usq.remove(sessionKey);
                value = true;
            }
        }

        return value;
    }

    private long getCurrentTime() {
        // reading the holder makes sure it is initialised
        Dialog dialog = DialogHolder.dialog;
        // Example: a device clock of 1,000,000 and a timeOffset of 2,500 give 1,002,500; qts and
        // ats both use this sum, so they stay comparable.
        return System.currentTimeMillis() + AppState.timeOffset;
    }

    public QuestionModel getQuestionModel() {
        return question_Model;
    }

    public void setQuestionModel(QuestionModel question_Model) {
        this.question_Model = question_Model;
    }

    /**
     * Does nothing when no entry exists for sessionKey; otherwise the answer overwrites any
     * earlier one and ats is set to the current time.
     */
    public void updateAnswerForQID(String sessionKey, String ans) {
        QuestionModel questionModel = usq.get(sessionKey);

        if (questionModel != null) {
            QuestionModel.setAnswer(questionModel, ans);
            QuestionModel.setAnswerTime(questionModel, getCurrentTime());
        }
    }

    /**
     * Also does nothing for an unknown key; the cards replace the previous list rather than adding
     * to it.
     */
    public void updateCardsForQID(String sessionKey, ArrayList<Cards> cards) {
        QuestionModel questionModel = usq.get(sessionKey);

        if (questionModel != null) {
            QuestionModel.setCards(questionModel, cards);
        }
    }

    /**
     * Returns an entry that is not stored in usq.
     */
    public QuestionModel userQuestionModel() {
        return new QuestionModel();
    }

    @SerializedName("sid")
    private String sid;
    /**
     * The last entry passed through addQuestionModel or setQuestionModel; it may not be in usq.
     */
    public QuestionModel question_Model;
    /**
     * Keys are session ids as decimal strings, and the key one lower is treated as the previous
     * session.
     */
    @SerializedName("usq")
    private HashMap<String, QuestionModel> usq = new HashMap<>();

}
