package com.garnolio.icommunity.domain.common;

/**
 * The payment that a ValU installment flow pays, carried as JSON in the "payload_data" extra.
 */
public class ValuTransactionData {

    private String year;

    public String getYear() {
        return year;
    }
}
