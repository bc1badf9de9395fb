/*
 * Supports the live-session flow with balance and account checks. hasEnoughBalance compares
 * AppController's wallet balance with a minimum cost for the call type. requestWalletBalance sends
 * a wallet request, and CheckUserInfoHelper$1 later writes the reply back into preferences.
 * getAccountInfo parses the saved login JSON. The helper's context is used for preference access
 * here and by the reply handler.
 */
package com.valmedor.agoralivesessionhelper;

import android.content.Context;

import com.valmedor.util.SharedSteps;
import com.valmedor.AppController;
import com.valmedor.agora.helper.LiveSessionConstants;
import com.valmedor.di.ReferInfoAndTracking;
import com.valmedor.model.request.WalletRequest;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.model.response.WalletViewModel;
import com.valmedor.rest.classes.ApiResponse;
import com.valmedor.rest.client.RetrofitFactory;
import com.valmedor.rest.interfaces.ApiInterface;
import com.valmedor.util.AppPref;
import com.valmedor.util.StringUtils;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CheckUserInfoHelper {

    public final Context context;

    public CheckUserInfoHelper(Context context) {

        this.context = context;
    }

    /**
     * Returns true only when the wallet balance is positive and at least the minimum. The minimum
     * is a minute count times a per-minute price, converted with StringUtils.getConvertedPrice
     * when CURRENCY_ID is 1.
     */
    public final boolean hasEnoughBalance(boolean isAudioCall) {


        int currencyId = AppPref.getIntPref(
                context,
                "CURRENCY_ID");


        // The video-call minute constant is used for both call types; only the price depends on
        // isAudioCall.
        double minPaidMin = LiveSessionConstants.EXPERT_MIN_MINUTES_FOR_VIDEO_CALL;

        double price_fer_min = isAudioCall?
                LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL :
                LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL;



        double minimumBalanceRequired;

        // For example, 5 minutes at a converted price of 2.5 gives a minimum of 12.5. The float
        // cast can round the converted price before it is multiplied.
        minimumBalanceRequired = currencyId == 1
                ? minPaidMin * (float) StringUtils.getConvertedPrice(context, (float) price_fer_min)
                : minPaidMin * price_fer_min;


        float walletBalance =
                AppController.getInstance().getWalletBalance();

        AppController.getInstance().logger.writeLog(
                "CheckUserInfoHelper",
                "minPaidMin: " + minPaidMin
        );




        AppController.getInstance().logger.writeLog(
                "CheckUserInfoHelper",
                "minimumBalanceRequired: " + minimumBalanceRequired
        );




        AppController.getInstance().logger.writeLog(
                "CheckUserInfoHelper",
                "walletBalance: " + walletBalance
        );


        // A zero or negative balance fails even if the minimum is zero or below. Otherwise a
        // balance equal to the minimum passes.
        if (walletBalance <= 0){

            return false;
        }else if(walletBalance < minimumBalanceRequired){

            return false;
        }else{

            return true;
        }




    }

    /**
     * Sends the request asynchronously and returns at once; the reply arrives later in
     * CheckUserInfoHelper$1. referInfoAndTracking must be non-null, because its UTM source is
     * read.
     */
    public final void requestWalletBalance(ReferInfoAndTracking referInfoAndTracking) {

        int userId = AppPref.getIntPref(context, "user_id");
        // Gateway and currency come straight from the named preferences file with a default of 0,
        // so a missing CURRENCY_ID leads to USD.
        int paymentGateWay = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY", 0);
        int currencyId = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0);
        String currencyCode = currencyId == 1 ? "INR" : "USD";
        WalletRequest request = new WalletRequest();
        request.setPlatForm(1);
        request.setPaymentGateWayType(paymentGateWay);
        request.setCurrencyCode(currencyCode);
        request.setDiscount(0);
        request.setCouponCode("");
        request.setPlanId(0);
        request.setUserId(userId);
        request.setUtmSource(referInfoAndTracking.getUtmSource());

        String TERMSPRIVACYURL = "https://api.readings.example/api/";
        Retrofit retrofit = RetrofitFactory.INSTANCE.createRetrofit(context, TERMSPRIVACYURL);
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<ApiResponse<WalletViewModel>> call = service.getAstroMobilePlansCall(request);
        call.enqueue(new CheckUserInfoHelper$1(this));


    }

    /**
     * Returns whatever SharedSteps.fromJson yields for the stored login_info string, including
     * when that string is absent.
     */
    public final AccountViewModel getAccountInfo() {
        return SharedSteps.fromJson(
                AccountViewModel.class,
                AppPref.getStringPref(context, "login_info")
        );
    }
}
