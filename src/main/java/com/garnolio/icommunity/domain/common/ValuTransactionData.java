/*
 * A mutable bean whose private fields are read and written through plain getters and setters. It
 * implements Serializable, so an instance can also travel whole in an Intent or Bundle. Every
 * field, the amount included, is a String that callers parse themselves.
 */
package com.garnolio.icommunity.domain.common;

import java.io.Serializable;

/**
 * The payment that a ValU installment flow pays, carried as JSON in the "payload_data" extra.
 */
public class ValuTransactionData implements Serializable {

    private String id;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String amount;
    private String year;
    private String invoiceType;
    private String typePayment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getYear() {
        return year;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTypePayment() {
        return typePayment;
    }

    public void setTypePayment(String typePayment) {
        this.typePayment = typePayment;
    }
}
