/*
 * Outer object Gson builds from an insert-question reply. Its one field takes the
 * "InsertChatQuestionResult" member and is null when that key is missing.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.insertquestion;

import com.google.gson.annotations.SerializedName;

public class InsertQuestionResponse {

	@SerializedName("InsertChatQuestionResult")
	private InsertChatQuestionResult insertChatQuestionResult;

	public InsertChatQuestionResult getInsertChatQuestionResult(){
		return insertChatQuestionResult;
	}

	public void setInsertChatQuestionResult(InsertChatQuestionResult insertChatQuestionResult) {
		this.insertChatQuestionResult = insertChatQuestionResult;
	}
}
