/*
 * Response envelope: a list of ResultEmailBudget entries plus currentTime, success and statusCode,
 * all boxed and null when absent, with no accessors.
 */
package com.valmedor.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailBudgetModel {
    @SerializedName("result")
    private List<ResultEmailBudget> result = null;
    @SerializedName("currentTime")
    private Long currentTime;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("statusCode")
    private Integer statusCode;


}
