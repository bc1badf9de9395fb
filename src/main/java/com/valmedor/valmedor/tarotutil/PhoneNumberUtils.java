/*
 * Hands a phone number and country code to PhoneNumberUtil's method i, then saves the result's
 * field a_2 as the calling code and field b as the mobile number through SharedPrefUtil. An
 * exception is printed and stops any save not yet done.
 */
package com.valmedor.valmedor.tarotutil;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.tracking.SharedPrefUtil;

public abstract class PhoneNumberUtils {
    public static void savePhoneNumber(ParentAdActivity parentAdActivity, String phoneNumber, String countryCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber _phoneNumber;
        try {
            _phoneNumber = phoneNumberUtil.i(phoneNumber, countryCode);
            String nationalNumber = String.valueOf(_phoneNumber.b);
            String cc = String.valueOf(_phoneNumber.a_2);
            SharedPrefUtil.Companion.saveCallingCode(parentAdActivity, cc);
            SharedPrefUtil.Companion.saveMobileNumber(parentAdActivity, nationalNumber);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
