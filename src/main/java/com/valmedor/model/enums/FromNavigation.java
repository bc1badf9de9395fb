/*
 * Labels the screen or flow a navigation started from, with consecutive codes 0 to 35. Each
 * constant registers its boxed Integer code in a lazily created map, and forValue maps a received
 * code back to its constant.
 */
package com.valmedor.model.enums;

import java.util.HashMap;

public enum FromNavigation {

    Default(0),
    FromQuestionHire(1),
    FromEmailNavigation(2),
    FromChat(3),
    FromTabs(4),
    FromFirstTime(5),
    FromChatSummary(6),
    ForLogin(7),
    FromBlockCheckChat(8),
    FromBlockCheckCall(9),
    FromBlockCheckEmail(10),
    FromBlockCheckAskAnExpert(11),
    FromLogOut(12),
    FromNavDrawerLogin(13),
    FromOperationCall(14),
    FromCategoryQuestionsWebview(15),
    ToAddMoneyInWallet(16),
    FromMyChatCallNoRecords(17),
    FromCcAvenueToWallet(18),
    FromGooglePaymentToWallet(19),
    FromStripePaymentToWallet(20),
    FromBannerOneRupee(21),
    FromRazorPayToWallet(22),
    FromCheckBalanceToJoinQueue(23),
    FromExpertDeals(24),
    FromAgoraNotification(25),
    FromChatExtension(26),
    FromAskAQuestion(27),
    FromArchivedExpertAddToQueue(28),
    FromRechargeCashBackOfferAddToQueue(29),
    FromRechargeLowPriceOfferAddToQueue(30),
    FromBlockVideoCallCheck(31),
    FromBookPujaDetails(32),
    FromBlockAudioCallCheck(33),
    FromGemsCartCheck(34),
    FromCashBackOfferPopUp(35);

    /**
     * Boxed Integer, so getValue returns an Integer object and forValue accepts one. Each int
     * literal in the constant list is autoboxed when passed to the constructor.
     */
    private final Integer intValue;
    private static HashMap<Integer, FromNavigation> mappings;

    private FromNavigation(Integer intValue) {
        this.intValue = intValue;
        getMappings().put(intValue, this);
    }

    /**
     * HashMap lookup compares keys with Integer.equals, so forValue(27) gives FromAskAQuestion. A
     * null argument or a code outside 0 to 35 finds no entry and returns null.
     */
    public static FromNavigation forValue(Integer value) {
        return getMappings().get(value);
    }

    /**
     * Only the first call, from the Default constructor, allocates the map. Later calls return the
     * same instance, which all 36 constants write into during class initialisation.
     */
    private static java.util.HashMap<Integer, FromNavigation> getMappings() {
        if (mappings == null) {
            synchronized (FromNavigation.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, FromNavigation>();
                }
            }
        }
        return mappings;
    }

    public Integer getValue() {
        return intValue;
    }
}
