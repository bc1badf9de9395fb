package com.valmedor.model.response;

/**
 * Result of a raw API call as the payment screens read it: the HTTP status code, the response
 * body as text on success, and the error body as text otherwise.
 */
public class BaseResponse {
    private int API_CODE;
    private String responseString;
    private String errorMessage;

    public BaseResponse() {
    }

    public BaseResponse(int apiCode, String responseString, String errorMessage) {
        this.API_CODE = apiCode;
        this.responseString = responseString;
        this.errorMessage = errorMessage;
    }

    public int getAPI_CODE() {
        return API_CODE;
    }

    public void setAPI_CODE(int apiCode) {
        this.API_CODE = apiCode;
    }

    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
