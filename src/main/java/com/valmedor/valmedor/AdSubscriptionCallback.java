/*
 * Receives the result of the mobile subscription update request for ParentAdActivity. A non-null
 * result sets the "UpdateMobileSubCallAD" preference to true; a null one changes nothing. On an
 * API error the message is shown as a snackbar on the activity, and every callbackType value, 0 or
 * otherwise, leads to that same snackbar.
 */
package com.valmedor.valmedor;

import com.valmedor.valmedor.pojo.mobailadfree.UpdateMobileSubscriptionResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;

/**
 * Handles the result and errors of the mobile subscription update call for {@link ParentAdActivity}.
 */
public final class AdSubscriptionCallback implements RetroService.APIRequestCallErrorListener, RetroService.SuccessListener
{

    public final int callbackType;
    public final ParentAdActivity activity;

    public AdSubscriptionCallback(ParentAdActivity activity, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // A result of another type fails this cast with ClassCastException; null passes it.
        UpdateMobileSubscriptionResult updateMobileSubscriptionResult = (UpdateMobileSubscriptionResult) obj;
        String s = ParentAdActivity.TAG;
        if (updateMobileSubscriptionResult != null) {
            // Preferences are reached through the activity's mContext, so the activity must hold a
            // context when the response arrives.
            SharedPrefUtil.getInstance(activity.mContext).saveGenericBoolean("UpdateMobileSubCallAD", true);
        }
    }

    @Override
    public void onApiError(String s) {
        ParentAdActivity parentAdActivity = activity;
        switch (callbackType) {
            default: {
                String s2 = ParentAdActivity.TAG;
                TarotUtils.Companion.showSnackbarOnActivity(parentAdActivity, s);
                return;
            }
            case 0:
                String s2 = ParentAdActivity.TAG;
                TarotUtils.Companion.showSnackbarOnActivity(parentAdActivity, s);
        }
    }
}
