/*
 * Builds the JSON body for an expert-list query: paging, price, rating and review filters,
 * category, gender and country, plus flags that ask for config, favourites or offer checks. The
 * full constructor sets every filter in one call, copies countryiso into the CountryCode key as a
 * string and fixes PsychicId at 0. The no-arg constructor leaves every field null for the setters
 * to fill. Because all fields are wrappers or Object, a default Gson drops any field left null, so
 * only the filters that were set reach the request.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.expert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpertRequestModel {

    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("lowestPrice")
    @Expose
    private Double lowestPrice;
    @SerializedName("highestPrice")
    @Expose
    private Double highestPrice;
    @SerializedName("reviews")
    @Expose
    private Integer reviews;
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("orderBy")
    @Expose
    private Integer orderBy;
    /**
     * Typed Object, so Gson writes it by its runtime type: a String goes out as a JSON string and
     * an Integer as a JSON number.
     */
    @SerializedName("countryiso")
    @Expose
    private Object countryiso;
    /**
     * Has no getter or setter; only the full constructor fills it, from countryiso.
     */
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    /**
     * Boolean flags such as this one are sent only when non-null, so null and false reach the
     * server differently: null drops the key, while false sends false.
     */
    @SerializedName("ShowTestPsychic")
    @Expose
    private Boolean showTestPsychic;
    @SerializedName("SearchText")
    @Expose
    private Object searchText;
    @SerializedName("ShowConfig")
    @Expose
    private Boolean showConfig;
    @SerializedName("FetchFavorites")
    @Expose
    private Boolean fetchFavorites;
    @SerializedName("ExpertFeature")
    @Expose
    private Integer expertFeature;
    @SerializedName("locale")
    @Expose
    private Object locale;
    @SerializedName("culture")
    @Expose
    private Integer culture;
    @SerializedName("GenderId")
    @Expose
    private Integer genderId;
    @SerializedName("CheckIfOfferUsed")
    @Expose
    private Boolean checkIfOfferUsed;
    @SerializedName("OfferId")
    @Expose
    private Integer offerId;
    @SerializedName("PlatformType")
    @Expose
    private Integer platformType;
    @SerializedName("Source")
    @Expose
    private String source;

    /**
     * Only the full constructor assigns this, always to 0; after the no-arg constructor it stays
     * null and is left out of the JSON.
     */
    @SerializedName("PsychicId")
    @Expose
    private Integer PsychicId;

    /**
     * Parameters map one to one onto fields in declaration order, except countryiso, which fills
     * both countryiso and CountryCode. Many neighbouring parameters share a type: page, pageSize,
     * customerId and categoryId are all Integer, and lowestPrice and highestPrice are both Double.
     * Swapping two of them still compiles and sends the wrong filter, for example a page size of 1
     * with page 20 instead of the reverse.
     */
    public ExpertRequestModel(Boolean isActive, Integer page, Integer pageSize, Integer customerId, Integer categoryId, Double lowestPrice, Double highestPrice, Integer reviews, Double rating, Integer orderBy, Object countryiso, Boolean showTestPsychic, Object searchText, Boolean showConfig, Boolean fetchFavorites, Integer expertFeature, Object locale, Integer culture, Integer genderId, Boolean checkIfOfferUsed, Integer offerId, Integer platformType, String source) {
        this.isActive = isActive;
        this.page = page;
        this.pageSize = pageSize;
        this.customerId = customerId;
        this.categoryId = categoryId;
        this.lowestPrice = lowestPrice;
        this.highestPrice = highestPrice;
        this.reviews = reviews;
        this.rating = rating;
        this.orderBy = orderBy;
        this.countryiso = countryiso;
        // A null countryiso leaves CountryCode null, so it is left out. A non-String value is
        // sent as its toString().
        this.countryCode = countryiso == null ? null : String.valueOf(countryiso);
        this.showTestPsychic = showTestPsychic;
        this.searchText = searchText;
        this.showConfig = showConfig;
        this.fetchFavorites = fetchFavorites;
        this.expertFeature = expertFeature;
        this.locale = locale;
        this.culture = culture;
        this.genderId = genderId;
        this.checkIfOfferUsed = checkIfOfferUsed;
        this.offerId = offerId;
        this.platformType = platformType;
        this.source = source;
        // Set after the other fields and not taken as a parameter, so every instance from this
        // constructor asks with PsychicId 0.
        this.PsychicId = 0;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Boolean getCheckIfOfferUsed() {
        return checkIfOfferUsed;
    }

    public Object getCountryiso() {
        return countryiso;
    }

    public Integer getCulture() {
        return culture;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getExpertFeature() {
        return expertFeature;
    }

    public Boolean getFetchFavorites() {
        return fetchFavorites;
    }

    public Integer getGenderId() {
        return genderId;
    }

    public Double getHighestPrice() {
        return highestPrice;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Object getLocale() {
        return locale;
    }

    public Double getLowestPrice() {
        return lowestPrice;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Double getRating() {
        return rating;
    }

    public Integer getReviews() {
        return reviews;
    }

    public Object getSearchText() {
        return searchText;
    }

    public Boolean getShowConfig() {
        return showConfig;
    }

    public Boolean getShowTestPsychic() {
        return showTestPsychic;
    }

    public String getSource() {
        return source;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheckIfOfferUsed(Boolean checkIfOfferUsed) {
        this.checkIfOfferUsed = checkIfOfferUsed;
    }

    /**
     * Changes only countryiso; CountryCode keeps whatever the constructor gave it, so after this
     * call the two keys can carry different values.
     */
    public void setCountryiso(Object countryiso) {
        this.countryiso = countryiso;
    }

    public void setCulture(Integer culture) {
        this.culture = culture;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setExpertFeature(Integer expertFeature) {
        this.expertFeature = expertFeature;
    }

    public void setFetchFavorites(Boolean fetchFavorites) {
        this.fetchFavorites = fetchFavorites;
    }

    public void setGenderId(Integer genderId) {
        this.genderId = genderId;
    }

    public void setHighestPrice(Double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLocale(Object locale) {
        this.locale = locale;
    }

    public void setLowestPrice(Double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setReviews(Integer reviews) {
        this.reviews = reviews;
    }

    public void setSearchText(Object searchText) {
        this.searchText = searchText;
    }

    public void setShowConfig(Boolean showConfig) {
        this.showConfig = showConfig;
    }

    public void setShowTestPsychic(Boolean showTestPsychic) {
        this.showTestPsychic = showTestPsychic;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Leaves every field null, so a fresh instance serialised with a default Gson yields an empty
     * JSON object until setters fill it; CountryCode and PsychicId cannot be set this way.
     */
    public ExpertRequestModel() {
    }
}
