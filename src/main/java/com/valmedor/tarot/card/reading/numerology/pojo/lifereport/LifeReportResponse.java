/*
 * Wrapper Gson fills through the "CreateLifeReportTransactionResult" key. @Expose takes effect
 * only with a Gson built using excludeFieldsWithoutExposeAnnotation; under that setting the nested
 * AEC field, which lacks @Expose, would stay 0.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.lifereport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LifeReportResponse{

	@SerializedName("CreateLifeReportTransactionResult")
	@Expose
	private CreateLifeReportTransactionResult createLifeReportTransactionResult;

	public CreateLifeReportTransactionResult getCreateLifeReportTransactionResult() {
		return createLifeReportTransactionResult;
	}

	public void setCreateLifeReportTransactionResult(CreateLifeReportTransactionResult createLifeReportTransactionResult) {
		this.createLifeReportTransactionResult = createLifeReportTransactionResult;
	}
}
