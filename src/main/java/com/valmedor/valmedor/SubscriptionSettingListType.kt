/*
 * Captures the full generic type of an array list of subscription setting models, which a plain
 * class reference loses to erasure.
 */
package com.valmedor.valmedor

import com.google.common.reflect.TypeToken
import com.valmedor.valmedor.pojo.subscriptionsetting.SubscriptionSettingModel
import java.util.ArrayList

internal class SubscriptionSettingListType : TypeToken<ArrayList<SubscriptionSettingModel>>()
