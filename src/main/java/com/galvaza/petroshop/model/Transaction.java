/*
 * Gson model for one transaction record. All sixteen keys, including amount, id, status and time,
 * are read into Strings, and the class only stores and returns them. Callers must parse amounts
 * and times themselves. Any key missing from the JSON leaves its field null.
 */
package com.galvaza.petroshop.model;

import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * A numeric amount in the JSON arrives as text: 25000 becomes "25000", so sums need parsing
     * first.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * featured, highlight and urgent are Strings, not booleans, so they are compared as text.
     */
    @SerializedName("featured")
    private String featured;

    @SerializedName("highlight")
    private String highlight;

    @SerializedName("id")
    private String id;

    @SerializedName("interval")
    private String interval;

    @SerializedName("message")
    private String message;

    /**
     * payment and payment_id are distinct keys. Both are kept, and nothing here checks that they
     * agree.
     */
    @SerializedName("payment")
    private String payment;

    @SerializedName("payment_id")
    private String paymentId;

    /**
     * product_id and product_name are stored apart from each other; no lookup ties the name to the
     * id.
     */
    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    /**
     * status is raw text, so callers decide which values count as success.
     */
    @SerializedName("status")
    private String status;

    /**
     * time is stored unparsed; no date or epoch conversion happens here.
     */
    @SerializedName("time")
    private String time;

    /**
     * transaction_ip and transaction_method are kept as the raw strings received.
     */
    @SerializedName("transaction_ip")
    private String transactionIp;

    @SerializedName("transaction_method")
    private String transactionMethod;

    @SerializedName("urgent")
    private String urgent;

    @SerializedName("value")
    private String value;


    public String getAmount() {
        return this.amount;
    }

    public String getFeatured() {
        return this.featured;
    }

    public String getHighlight() {
        return this.highlight;
    }

    public String getId() {
        return this.id;
    }

    public String getInterval() {
        return this.interval;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPayment() {
        return this.payment;
    }

    public String getPaymentId() {
        return this.paymentId;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTime() {
        return this.time;
    }

    public String getTransactionIp() {
        return this.transactionIp;
    }

    public String getTransactionMethod() {
        return this.transactionMethod;
    }

    public String getUrgent() {
        return this.urgent;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Setters assign without checking, so a caller can store a non-numeric amount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransactionIp(String transactionIp) {
        this.transactionIp = transactionIp;
    }

    public void setTransactionMethod(String transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
