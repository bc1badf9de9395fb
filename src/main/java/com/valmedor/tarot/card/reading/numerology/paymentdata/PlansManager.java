/*
 * Fetches payment plans from the server or from a SharedPreferences cache and keeps them as a map
 * from a string key to a list of TransCodePlan. The constructor either forces a network call or
 * tries the cache first. The network path enqueues a Retrofit call: on success, handleResult
 * passes the result to GetPlanPaymentResult, which fills allPlanData and rewrites the cache, while
 * failures go through retryCall. Because the call is asynchronous, allPlanData stays null until a
 * response arrives unless the cache supplied it.
 */
package com.valmedor.tarot.card.reading.numerology.paymentdata;

import app.AppContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallHelper;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiCallback;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiClient;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiError;
import com.valmedor.tarot.card.reading.numerology.webretroservice.ApiErrorCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class PlansManager {

    public ArrayList<Rv> allPaymentPlanList;
    public ArrayList<TransCodePlan> planList;
    public HashMap<String, ArrayList<TransCodePlan>> allPlanData;
    SharedPrefUtil sharedPrefUtil;
    /**
     * Failure counter shared by every call this instance makes; it is never reset, so retries are
     * limited over the whole life of the instance.
     */
    int temp;
    SharedPreferences sharedPreferences;
    String utmSource,utmContent,utmPubId,utmCampaign,utmMedium,utmTerm;


    public PlansManager(Context mContext, boolean needToCheckFromServer, String utmSource, String utmContent, String utmPubId, String utmCampaign, String utmMedium, String utmTerm) {

        temp = 0;
        sharedPrefUtil = SharedPrefUtil.getInstance(AppContext.get());
        planList = new ArrayList<>();
        // Cache file holding the all_plan_hashmap JSON, written after a successful fetch and read
        // by getPlanPaymentForcibly.
        sharedPreferences= AppContext.get().getSharedPreferences("payment_manager_data", 0);

        this.utmSource =utmSource;
        this.utmContent =utmContent;
        this.utmPubId =utmPubId;
        this.utmCampaign =utmCampaign;
        this.utmMedium =utmMedium;
        this.utmTerm =utmTerm;

        if (needToCheckFromServer) {
            refreshPlanPayment(mContext);
        } else {
            getPlanPayment(mContext);
        }
    }

    private void GetPlanPaymentResult(GetAllReportPlanResult getGetAllReportPlanResult) {

        // A nonzero AEC is treated as an error code; a code that ApiErrorCode does not know is
        // ignored silently, and a known one is shown as a toast, with existing plan data left
        // untouched in both cases.
        int errorCode = getGetAllReportPlanResult.getAEC();
        if (errorCode != 0) {
            ApiErrorCode apiErrorCode = ApiErrorCode.forErrorCode(errorCode);
            if (apiErrorCode == null) {
                return;
            }
            Toast.makeText(AppContext.get(),
                    AppContext.get().getString(apiErrorCode.getMessage()),
                    Toast.LENGTH_LONG).show();
        } else {
            if (getGetAllReportPlanResult.getRv() != null) {

                AppUtils.log("Payment Plans :", getGetAllReportPlanResult.toString());
                SharedPreferences.Editor editor;
                allPaymentPlanList = (ArrayList<Rv>) getGetAllReportPlanResult.getRv();
                allPlanData = new HashMap<>();

                // Each Rv entry becomes one map entry holding a copy of its plan list; a repeated
                // key overwrites the earlier list.
                for (int i = 0; i <allPaymentPlanList.size() ; i++) {
                    ArrayList<TransCodePlan> listvalue = new ArrayList<>();
                    listvalue.addAll(allPaymentPlanList.get(i).getValue());
                    allPlanData.put(allPaymentPlanList.get(i).getKey(), listvalue);

                    // The full map is serialized and saved after every entry, so the cache is
                    // rewritten once per entry and the last write holds all of them.
                    if (!allPlanData.isEmpty()) {
                        editor = sharedPreferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(allPlanData);
                        editor.putString("all_plan_hashmap", json);
                        editor.apply();
                    }
                }
            } else {
                Toast.makeText(AppContext.get(),
                        AppContext.get().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void handleResult(GetAllReportPlanResult result) {
        if (result != null) {
            GetPlanPaymentResult(result);
        }
    }

    private void retryCall(Context mContext, ApiError apiError) {
        // The counter rises after the check, so calls are made while it reads 0, 1 and 2; that
        // gives three retries, and from the fourth failure on nothing more is attempted.
        if (temp < 3) {
            goForAPICall(mContext);
        }
        temp++;
    }

    public HashMap<String, ArrayList<TransCodePlan>> getAllPlanData() {
        return allPlanData;
    }

    public ArrayList<TransCodePlan> getPlanList() {
        return planList;
    }

    public void getPlanPayment(Context mContext) {
        getPlanPaymentForcibly(mContext, false);
    }

    public void getPlanPaymentForcibly(Context mContext, Boolean forceCallCheck) {

        if (!forceCallCheck) {

            Gson gson = new Gson();
            // Gson returns null for a null string, so a missing cache entry leads straight to a
            // network call, while a cached map is used as it is with no server check.
            String json = sharedPreferences.getString("all_plan_hashmap", null);
            Type type = new TypeToken<HashMap<String, ArrayList<TransCodePlan>>>() {
            }.getType();
            HashMap  hashMapcheck= gson.fromJson(json, type);
            if (hashMapcheck==null){
                goForAPICall(mContext);
            }else
            allPlanData=hashMapcheck;
        } else {
            goForAPICall(mContext);
        }

    }

    public void goForAPICall(Context mContext) {

        CreateGetAllReportPlanRequest request = new CreateGetAllReportPlanRequest();
        // Plan type 10 and the country code stored in preferences are the only request fields.
        request.setPlanType(10);
        request.setCountryCode(sharedPrefUtil.getCountryCode(mContext));

        Call<GetAllPlanReportResultMain> call = ApiClient.get(mContext).getAllReportPlan(request);

        ApiCallHelper apiCallHelper = ApiCallHelper.getDefaultInstance();
        mContext.getString(R.string.loading_plans);

        // Token callback is built but never handed to the request
        new Object() {
            public void onTokenResume() {
                goForAPICall(mContext);
            }

            public void onTokenError() {

            }
        };

        // The call is enqueued, so this method returns before any plan data exists; the success
        // callback and both error callbacks run later.
        call.enqueue(new ApiCallback(apiCallHelper, call,
                apiError -> retryCall(mContext, apiError),
                result -> handleResult(result),
                apiError -> retryCall(mContext, apiError),
                mContext, 3));
    }


    /**
     * Returns the plan list stored under the given key, or null when nothing is loaded or the key
     * is absent; the result also replaces planList, so a key with no entry leaves planList null.
     */
    public ArrayList<TransCodePlan> innerPlanList(String cardCount) {
        planList=null;
        if(allPlanData!=null){
            if(allPlanData.get(cardCount)!=null){
                planList = allPlanData.get(cardCount);
            }
        }
        return planList;
    }

    public void refreshPlanPayment(Context mContext) {
        getPlanPaymentForcibly(mContext, true);
    }

    public void setAllPlanData(HashMap<String, ArrayList<TransCodePlan>> allPlanData) {
        this.allPlanData = allPlanData;
    }

    public void setPlanList(ArrayList<TransCodePlan> planList) {
        this.planList = planList;
    }

}
