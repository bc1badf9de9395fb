package com.valmedor.model.enums;

import java.util.HashMap;

public enum StatusCode {

    /**
     * Status codes of the API responses and of the app's own request outcomes. Names that are HTTP
     * statuses carry that status. A few HTTP statuses have two names (BAD_REQUEST/BadRequest,
     * FORBIDDEN/Forbidden, InternalServerError/INTERNAL_SERVER_ERROR,
     * SERVICE_UNAVAILABLE/SERVICE_UNAVAILABLE_CODE); forValue answers the first one declared. The
     * other codes are the app's and the server's own and must stay distinct.
     */
    OK(200), CREATED(201), NON_AUTORATIVE_INFORMATION(203), NO_CONTENT(204), RESET_CONTENT(205),
    BAD_REQUEST(400), BadRequest(400), Unauthorized(401), FORBIDDEN(403), Forbidden(403), NOT_FOUND(404),
    NotAcceptable(406), ProxyAuthenticationRequired(407), CONFLICT(409), Gone(410), PreconditionFailed(412),
    RequestEntityTooLarge(413), ExpectationFailed(417), ValidationError(422), RATE_LIMIT_EXCEED(429),
    InternalServerError(500), INTERNAL_SERVER_ERROR(500), NotImplemented(501), SERVICE_UNAVAILABLE(503),
    SERVICE_UNAVAILABLE_CODE(503),
    NO_INTERNET(1001), SOMETHING_WRONG(1002), COMMON_ERROR(1003), POOR_NETWORK(1004), TIMEOUT_ERROR(1005),
    UNKNOWN_Host_ERROR(1006), InternetConnection(1007), SERVICE_DOWN(1008), INVALID_REQUEST(1009),
    INVALID_INPUT(1010), AMBIGOUS(1011), OPERATION_CONFLICT(1012),
    PASSWORD(1101), OTP(1102), INACTIVE_USER(1103), FORCE_UPDATE(1104), ACCOUNT_LINKED(1105), IP_BANNED(1106),
    VONAGE_ERROR(1107), VONAGE_LIMIT_EXCEEDED(1108), VONAGE_FRAUD(1109),
    INVALID_COUPON(1201), EXPIRED_COUPON(1202), COUPON_EXPIRED(1203), REDEEMED_COUPON(1204),
    ALREADY_REDEEMED_COUPON(1205), EXPIRED_DATE(1206), EXPECTED_OFFER_FAILED(1207), OFFER_USED(1208),
    PsyTooManyPeopleBusy(1301), PsychicAlreadyInChat(1302),
    PRACHECK_NO_INTERNET(1401), PRACHECK_CANCELLED_BY_USER(1402), PRACHECK_FILTER_WEBCLIENT_ERROR(1403),
    PRACHECK_FILTER_OTHER_EXCEPTIONS(1404), PRACHECK_FILTER_LOCK_ACQUIRING_TIMED_OUT(1405);

    private final int intValue;
    private static HashMap<Integer, StatusCode> mappings;

    private StatusCode(int intValue) {
        this.intValue = intValue;
        if (!getMappings().containsKey(intValue)) {
            getMappings().put(intValue, this);
        }
    }

    public static StatusCode forValue(int value) {
        // Returns null for a code no constant carries.
        return getMappings().get(value);
    }

    private static java.util.HashMap<Integer, StatusCode> getMappings() {
        if (mappings == null) {
            synchronized (StatusCode.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, StatusCode>();
                }
            }
        }
        return mappings;
    }

    public int getValue() {
        return intValue;
    }
}
