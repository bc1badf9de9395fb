/*
 * Holds twenty values that are passed in one constructor call and then read or changed through
 * getters and setters. The class has no Gson annotations, so if Gson serializes it, each field
 * name, such as "PurchaseToken" or "Utm_Cam", becomes the JSON key exactly as written, and
 * renaming a field changes the key. Gson writes package-private and public fields alike.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.paydeclinemodel;

public class AlternatePaymentModel {

    /**
     * The first ten fields are package-private, so code in this package can read and change them
     * without the setters, while the remaining ten are public.
     */
    String Product;
    String Email;
    int Gateway;
    String PurchaseToken;
    String OrderId;
    String DeviceToken;
    String AppVersion;
    String GoogleResponseCode;
    int PurchaseState;
    String CountryCode;

    public String IPAddress;
    public String UniqueKey;
    public String Pixel;
    public String Utm_Cam;
    public String Utm_Source;
    public String Utm_Content;
    public String CurrencyCode;
    public String ScreenName;
    public double GrossPrice;
    public String GooglePayload;

    /**
     * Takes all twenty values in a fixed order, and many adjacent parameters share the type
     * String. Swapping two of them compiles and silently stores values in the wrong fields:
     * passing orderId before purchaseToken, for example, puts the order value in PurchaseToken.
     * There is no no-argument constructor.
     */
    public AlternatePaymentModel(String product, String emailInput, int gateway, String purchaseToken,
                                 String orderId, String deviceToken, String appVersion, String googleResponseCode, int purchaseState,
                                 String countryCode, String IPAddress, String UniqueKey,
                                 String Pixel, String Utm_Cam,
                                 String Utm_Source, String Utm_Content,
                                 String CurrencyCode, String ScreenName, double grossPrice, String googlePayload) {
        Product = product;
        Email = emailInput;
        Gateway = gateway;
        PurchaseToken = purchaseToken;
        OrderId = orderId;
        DeviceToken = deviceToken;
        AppVersion = appVersion;
        GoogleResponseCode = googleResponseCode;
        PurchaseState = purchaseState;
        CountryCode = countryCode;

        // These parameters have the same names as their fields, so the this. prefix is required,
        // and a bare IPAddress = IPAddress would assign the parameter to itself and leave the
        // field null.
        this.IPAddress = IPAddress;
        this.UniqueKey = UniqueKey;
        this.Pixel = Pixel;
        this.Utm_Cam = Utm_Cam;
        this.Utm_Source = Utm_Source;
        this.Utm_Content = Utm_Content;
        this.CurrencyCode = CurrencyCode;
        this.ScreenName = ScreenName;
        // grossPrice and googlePayload differ in case from their fields, so no prefix is needed
        // here.
        GrossPrice = grossPrice;
        GooglePayload = googlePayload;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getEmail() {
        return Email;
    }

    public int getGateway() {
        return Gateway;
    }

    public String getGooglePayload() {
        return GooglePayload;
    }

    public String getGoogleResponseCode() {
        return GoogleResponseCode;
    }

    public double getGrossPrice() {
        return GrossPrice;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getPixel() {
        return Pixel;
    }

    public String getProduct() {
        return Product;
    }

    public int getPurchaseState() {
        return PurchaseState;
    }

    public String getPurchaseToken() {
        return PurchaseToken;
    }

    public String getScreenName() {
        return ScreenName;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public String getUtm_Cam() {
        return Utm_Cam;
    }

    public String getUtm_Content() {
        return Utm_Content;
    }

    public String getUtm_Source() {
        return Utm_Source;
    }

    /**
     * Every field has a setter, so any value given to the constructor can be replaced later, and
     * the object is not immutable.
     */
    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGateway(int gateway) {
        Gateway = gateway;
    }

    public void setGooglePayload(String googlePayload) {
        GooglePayload = googlePayload;
    }

    public void setGoogleResponseCode(String googleResponseCode) {
        GoogleResponseCode = googleResponseCode;
    }

    public void setGrossPrice(double grossPrice) {
        GrossPrice = grossPrice;
    }

    /**
     * Keeps this. because the parameter shadows the public field of the same name, while the other
     * setters take lower-case parameters and need no prefix.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPixel(String pixel) {
        Pixel = pixel;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public void setPurchaseState(int purchaseState) {
        PurchaseState = purchaseState;
    }

    public void setPurchaseToken(String purchaseToken) {
        PurchaseToken = purchaseToken;
    }

    public void setScreenName(String screenName) {
        ScreenName = screenName;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public void setUtm_Cam(String utm_Cam) {
        Utm_Cam = utm_Cam;
    }

    public void setUtm_Content(String utm_Content) {
        Utm_Content = utm_Content;
    }

    public void setUtm_Source(String utm_Source) {
        Utm_Source = utm_Source;
    }
}
