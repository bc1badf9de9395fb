/*
 * Plain mutable holder: callers assign its public fields directly, and every field starts with a
 * default, two of them copied from Constants when an instance is created.
 */
package com.valmedor.model.request;

import com.valmedor.util.Constants;

public class ChatInviteCreatorViewModel {
    public long psychicId = 0;
    public double expertCharge = 0;
    public boolean IsRequestedFree = false;
    public String CustomerSource;
    public int platformType = 1;
    public int prefId = 0;
    public boolean overridePrice = false;
    public int ofrSessionCounter = 0;
    public int ofrTimeCounter = 0;
    public int offerTypeId = Constants.previousOfferType;
    public int customerModuleOfferId = Constants.masterOfferType;
    public int aliasCulture = 0;
    public boolean configNotRequired = true;
}
