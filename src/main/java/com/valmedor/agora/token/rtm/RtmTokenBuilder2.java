/*
 * Builds a token that grants one account the RTM login privilege, using privilegeExpiredTs both
 * for the token and for that privilege.
 */
package com.valmedor.agora.token.rtm;

import com.valmedor.agora.token.AccessToken2;

public class RtmTokenBuilder2 {
    public String buildToken(String appId, String appCertificate, String account, int privilegeExpiredTs) {
        AccessToken2 accessToken = new AccessToken2(appId, appCertificate, privilegeExpiredTs);
        AccessToken2.Service serviceRtm = new AccessToken2.ServiceRtm(account);
        serviceRtm.addPrivilegeRtm(AccessToken2.PrivilegeRtm.PRIVILEGE_LOGIN, privilegeExpiredTs);
        accessToken.addService(serviceRtm);
        // If building throws, the stack trace is printed and an empty string is returned instead
        // of the exception.
        try {
            return accessToken.build();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
