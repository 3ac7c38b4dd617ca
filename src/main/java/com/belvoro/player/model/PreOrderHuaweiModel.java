/*
 * Holds the fields of a pre-order payment record as a fastjson bean: each private field is bound
 * to a JSON key with exactly the same spelling. Every getter and setter only reads or writes its
 * own field, with no checks or conversion. Values therefore come through exactly as the JSON
 * carries them, so callers must handle nulls and formats themselves before using them.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 预下单  华为订单
 */
public class PreOrderHuaweiModel {

    @JSONField(name = "merchantId")
    private String merchantId;
    @JSONField(name = "applicationID")
    private String applicationID;
    /**
     * Amount is a String, so it keeps the exact text it was given: "0.01" stays "0.01" with no
     * floating-point rounding, and any numeric check falls to the caller.
     */
    @JSONField(name = "amount")
    private String amount;
    /**
     * This is the only int field in the class, so a missing sdkChannel key leaves it at 0 rather
     * than null.
     */
    @JSONField(name = "sdkChannel")
    private int sdkChannel;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "productName")
    private String productName;
    @JSONField(name = "productDesc")
    private String productDesc;
    @JSONField(name = "requestId")
    private String requestId;
    @JSONField(name = "extReserved")
    private String extReserved;
    /**
     * Stored and returned as given; nothing in this class computes or checks it.
     */
    @JSONField(name = "sign")
    private String sign;
    @JSONField(name = "tradeType")
    private String tradeType;
    @JSONField(name = "serviceCatalog")
    private String serviceCatalog;
    @JSONField(name = "merchantName")
    private String merchantName;
    @JSONField(name = "currency")
    private String currency;
    @JSONField(name = "country")
    private String country;
    @JSONField(name = "urlVer")
    private String urlVer;

    public String getAmount() {
        return amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExtReserved() {
        return extReserved;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getSign() {
        return sign;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlVer() {
        return urlVer;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtReserved(String extReserved) {
        this.extReserved = extReserved;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Takes a primitive int, so callers cannot clear the channel to null; 0 is the unset value.
     */
    public void setSdkChannel(int sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlVer(String urlVer) {
        this.urlVer = urlVer;
    }
}
