/*
 * Gathers every value a resolution request sends: the user's concern and details, the chosen and
 * free tarot cards, payment gateway, pricing, renewal and cancellation data, and campaign tracking
 * strings. Gson serializes it through the @SerializedName keys, so the server sees names such as
 * "OrderId" and "Utm_Source" rather than the lowercase Java names. Values arrive through one
 * positional constructor of 31 arguments or through setters, and they leave unchanged through
 * getters. The class does no parsing, validation or computation, so formats such as the
 * date-of-birth string are whatever the caller supplies.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import com.google.gson.annotations.SerializedName;

public class ResoltionRequest {
    @SerializedName("Concern")
    private String concern;

    @SerializedName("OrderId")
    private String orderid;

    /**
     * Card ids and the other int fields default to 0 and are always serialized, so a request built
     * without a card still sends "TarotCardId": 0.
     */
    @SerializedName("TarotCardId")
    private int tarotcardid;

    @SerializedName("TarotCardName")
    private String tarotcardname;

    @SerializedName("DateOfBirth")
    private String dateofbirth;

    /**
     * resolutiontype and the gateway type are bare ints whose meanings are not defined in this
     * class; they pass through unchanged.
     */
    @SerializedName("ResolutionType")
    private int resolutiontype;

    /**
     * Unlike the other keys, this one is lowercase "ccode". Gson matches keys exactly, so changing
     * its case changes the key sent.
     */
    @SerializedName("ccode")
    private String ccode;

    @SerializedName("GatewayType")
    private int gatewayType;

    @SerializedName("IPAddress")
    private String ipaddress;

    @SerializedName("Email")
    private String email;

    /**
     * The Java field is spelled uniquesKey but is sent as "UniqueKey"; the annotation, not the
     * field name, decides the key.
     */
    @SerializedName("UniqueKey")
    private String uniquesKey;

    @SerializedName("Pixel")
    private String pixel;

    @SerializedName("Utm_Cam")
    private String utmCam;

    @SerializedName("Utm_Source")
    private String utmSource;

    @SerializedName("Utm_Content")
    private String utmContent;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("MainProductPlanCode")
    private String mainProductPlanCode;

    @SerializedName("ScreenName")
    private String screenName;

    /**
     * grossPrice is a double, so 4.99 is written by Gson as 4.99. No currency conversion happens
     * here; currencyCode only names the currency alongside it.
     */
    @SerializedName("GrossPrice")
    private double grossPrice;

    @SerializedName("RenewalOrderId")
    private String renewalorderid;

    /**
     * The renewal order id and purchase token are plain strings copied through; nothing here reads
     * or checks them.
     */
    @SerializedName("PurchaseToken")
    private String purchasetoken;


    @SerializedName("CancelReason")
    private int cancelreason;

    /**
     * The three times are longs stored as given; nothing here converts them or compares StartTime
     * with EndTime.
     */
    @SerializedName("StartTime")
    private long starttime;

    @SerializedName("EndTime")
    private long endtime;

    @SerializedName("CancelTime")
    private long canceltime;


    /**
     * The free-card fields describe a second card, separate from TarotCardId and TarotCardName.
     * FreeCardRandomNo is stored as passed, not generated here.
     */
    @SerializedName("FreeTarotCardId")
    private int freetarotcardid;

    @SerializedName("FreeTarotCardName")
    private String freetarotcardname;

    @SerializedName("FreeCardRandomNo")
    private int freecardrandomno;

    @SerializedName("Name")
    private String name;

    @SerializedName("AppVersion")
    private String appversion;


    /**
     * userresolution is the last constructor argument and is sent as "UserResolution".
     */
    @SerializedName("UserResolution")
    private String userresolution;



    /**
     * Argument order differs from field order: appversion is second and name fifth, and the
     * GatewayType and utmsource parameters fill gatewayType and utmSource. With so many adjacent
     * String parameters, a misplaced argument still compiles, so callers must follow this exact
     * sequence.
     */
    public ResoltionRequest(String concern,String appversion, String orderid, int tarotcardid, String name, String tarotcardname, String dateofbirth, int resolutiontype, String ccode, int GatewayType, String ipaddress, String email, String uniquesKey, String pixel, String utmCam, String utmsource, String utmContent, String currencyCode, String mainProductPlanCode, String screenName, double grossPrice, String renewalorderid, String purchasetoken, int cancelreason,long starttime,long endtime,long canceltime,int freetarotcardid,String freetarotcardname,int freecardrandomno,String userresolution)
    {
        this.concern = concern;
        this.orderid = orderid;
        this.tarotcardid = tarotcardid;
        this.tarotcardname = tarotcardname;
        this.dateofbirth = dateofbirth;
        this.resolutiontype = resolutiontype;
        this.ccode = ccode;
        this.gatewayType = GatewayType;
        this.ipaddress = ipaddress;
        this.email = email;
        this.uniquesKey = uniquesKey;
        this.pixel = pixel;
        this.utmCam = utmCam;
        this.utmSource = utmsource;
        this.utmContent = utmContent;
        this.currencyCode = currencyCode;
        this.mainProductPlanCode = mainProductPlanCode;
        this.screenName = screenName;
        this.grossPrice = grossPrice;
        this.renewalorderid = renewalorderid;
        this.purchasetoken = purchasetoken;
        this.cancelreason=cancelreason;
        this.starttime=starttime;
        this.endtime=endtime;
        this.canceltime=canceltime;
        this.freetarotcardid=freetarotcardid;
        this.freetarotcardname=freetarotcardname;
        this.freecardrandomno=freecardrandomno;
        this.name=name;
        this.appversion=appversion;
        this.userresolution=userresolution;

    }

    /**
     * Getter names follow the lowercase field names, such as getOrderid and getUniquesKey, not the
     * JSON keys.
     */
    public String getAppversion()
    {
        return appversion;
    }

    public int getCancelreason()
    {
        return cancelreason;
    }

    public long getCanceltime()
    {
        return canceltime;
    }

    public String getCcode()
    {
        return ccode;
    }

    public String getConcern()
    {
        return concern;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public String getDateofbirth()
    {
        return dateofbirth;
    }

    public String getEmail()
    {
        return email;
    }

    public long getEndtime()
    {
        return endtime;
    }

    public int getFreecardrandomno()
    {
        return freecardrandomno;
    }

    public int getFreetarotcardid()
    {
        return freetarotcardid;
    }

    public String getFreetarotcardname()
    {
        return freetarotcardname;
    }

    public int getGatewayType()
    {
        return gatewayType;
    }

    public double getGrossPrice()
    {
        return grossPrice;
    }

    public String getIpaddress()
    {
        return ipaddress;
    }

    public String getMainProductPlanCode()
    {
        return mainProductPlanCode;
    }

    public String getName()
    {
        return name;
    }

    public String getOrderid()
    {
        return orderid;
    }

    public String getPixel()
    {
        return pixel;
    }

    public String getPurchasetoken()
    {
        return purchasetoken;
    }

    public String getRenewalorderid()
    {
        return renewalorderid;
    }

    public int getResolutiontype()
    {
        return resolutiontype;
    }

    public String getScreenName()
    {
        return screenName;
    }

    public long getStarttime()
    {
        return starttime;
    }

    public int getTarotcardid()
    {
        return tarotcardid;
    }

    public String getTarotcardname()
    {
        return tarotcardname;
    }

    public String getUniquesKey()
    {
        return uniquesKey;
    }

    public String getUserresolution()
    {
        return userresolution;
    }

    public String getUtmCam()
    {
        return utmCam;
    }

    public String getUtmContent()
    {
        return utmContent;
    }

    public String getUtmSource()
    {
        return utmSource;
    }

    /**
     * Each setter overwrites a single value and leaves the others alone, so one request object can
     * be adjusted field by field before serialization.
     */
    public void setAppversion(String appversion)
    {
        this.appversion = appversion;
    }

    public void setCancelreason(int cancelreason)
    {
        this.cancelreason = cancelreason;
    }

    public void setCanceltime(long canceltime)
    {
        this.canceltime = canceltime;
    }

    public void setCcode(String ccode)
    {
        this.ccode = ccode;
    }

    public void setConcern(String concern)
    {
        this.concern = concern;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public void setDateofbirth(String dateofbirth)
    {
        this.dateofbirth = dateofbirth;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEndtime(long endtime)
    {
        this.endtime = endtime;
    }

    public void setFreecardrandomno(int freecardrandomno)
    {
        this.freecardrandomno = freecardrandomno;
    }

    public void setFreetarotcardid(int freetarotcardid)
    {
        this.freetarotcardid = freetarotcardid;
    }

    public void setFreetarotcardname(String freetarotcardname)
    {
        this.freetarotcardname = freetarotcardname;
    }

    public void setGatewayType(int gatewayType)
    {
        this.gatewayType = gatewayType;
    }

    public void setGrossPrice(double grossPrice)
    {
        this.grossPrice = grossPrice;
    }

    public void setIpaddress(String ipaddress)
    {
        this.ipaddress = ipaddress;
    }

    public void setMainProductPlanCode(String mainProductPlanCode)
    {
        this.mainProductPlanCode = mainProductPlanCode;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrderid(String orderid)
    {
        this.orderid = orderid;
    }

    public void setPixel(String pixel)
    {
        this.pixel = pixel;
    }

    public void setPurchasetoken(String purchasetoken)
    {
        this.purchasetoken = purchasetoken;
    }

    public void setRenewalorderid(String renewalorderid)
    {
        this.renewalorderid = renewalorderid;
    }

    public void setResolutiontype(int resolutiontype)
    {
        this.resolutiontype = resolutiontype;
    }

    public void setScreenName(String screenName)
    {
        this.screenName = screenName;
    }

    public void setStarttime(long starttime)
    {
        this.starttime = starttime;
    }

    public void setTarotcardid(int tarotcardid)
    {
        this.tarotcardid = tarotcardid;
    }

    public void setTarotcardname(String tarotcardname)
    {
        this.tarotcardname = tarotcardname;
    }

    public void setUniquesKey(String uniquesKey)
    {
        this.uniquesKey = uniquesKey;
    }

    public void setUserresolution(String userresolution)
    {
        this.userresolution = userresolution;
    }

    public void setUtmCam(String utmCam)
    {
        this.utmCam = utmCam;
    }

    public void setUtmContent(String utmContent)
    {
        this.utmContent = utmContent;
    }

    public void setUtmSource(String utmSource)
    {
        this.utmSource = utmSource;
    }
}
