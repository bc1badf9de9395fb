/*
 * Builds a signed token string. A JSON payload of issuer, time claims and platform and a JSON
 * header are each turned into URL-safe Base64 by JWTEncoder and joined with a dot, and the joined
 * text is signed with hmacSign and appended after a second dot. Claim and header keys use
 * capitalised names such as Iss, Exp and Alg.
 */
package com.valmedor.valmedor.token;

import com.valmedor.valmedor.enums.Platform;

import org.json.JSONException;
import org.json.JSONObject;

public class Jwt extends JWTEncoder {

    public static String createToken() {

        JSONObject jSonObject = new JSONObject();
        try {
            // Claim times in seconds, shifted by fixed millisecond offsets
            long iat = ((System.currentTimeMillis() - 19805000L) / 1000L);
            // For one clock reading, Iat is 5 seconds before Nbf, because 19,805,000 and
            // 19,800,000 ms are subtracted; each call reads the clock anew.
            long nbf = ((System.currentTimeMillis() - 19800000L) / 1000L);
            // 900000 + 65700000 is 66,600,000 ms, so Exp is 66,600 seconds after now; integer
            // division drops any part second.
            long exp = ((System.currentTimeMillis() + (900000 + 65700000)) / 1000L);

            jSonObject.put("Iss", "Horoscopelogy");
            jSonObject.put("Iat", iat);
            jSonObject.put("Nbf", nbf);
            jSonObject.put("Exp", exp);
            jSonObject.put("Plt", Platform.Android.Platform());


            System.out.println("getHash jsonObject " + jSonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put threw above, the payload holds only the keys added before it.
        String json = jSonObject + "";
        JWTEncoder jwtEncoder = new JWTEncoder();

        //Seriallized Data for Header
        JSONObject jSonObject_Hdr = new JSONObject();
        try {
            jSonObject_Hdr.put("Typ", "JWT");
            jSonObject_Hdr.put("Alg", "HS256");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String headerString = jSonObject_Hdr + "";
        System.out.println("Seriallized Data without ----  " + headerString);
        String encodedHeader = jwtEncoder.base64UrlEncode(headerString);
        //Seriallized Data for Body/Payload
        System.out.println("Seriallized Data without ----  " + json);
        String encodedBody = jwtEncoder.base64UrlEncode(json);
        //Encoded Token
        String jwtEncodedToken = encodedHeader + "." + encodedBody;
        System.out.println("EncodeToken strjwt:---  " + jwtEncodedToken);

        try {
            // If hmacSign returns null, string concatenation makes the token end in ".null".
            jwtEncodedToken = jwtEncodedToken + "." + jwtEncoder.hmacSign(jwtEncodedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jwtEncodedToken;
    }
}
