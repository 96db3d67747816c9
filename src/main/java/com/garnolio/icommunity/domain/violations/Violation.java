/*
 * A unit's violation, held in private fields that only getters expose, with no setters and no
 * constructor arguments. Being Serializable, the whole object can be passed in a Bundle or an
 * Intent extra.
 */
package com.garnolio.icommunity.domain.violations;

import java.io.Serializable;

/**
 * A violation recorded against the user's unit: its kind, state, dates and the fine to pay.
 */
public class Violation implements Serializable {

    private String type;
    private String categoryName;
    private String status;
    private String description;
    private String dateIssued;
    private String violationDate;
    private String createdDate;
    private String caseNumber;
    private String subType;
    private String emaarDescription;
    /**
     * The fine is kept as text, not a number, so callers must parse it or show it as it is.
     */
    private String rate;
    /**
     * This is a boxed Boolean, so null is a third state beside true and false, and unboxing a null
     * throws. Compare it with Boolean.TRUE instead.
     */
    private Boolean payable;

    public String getType() {
        return type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getDateIssued() {
        return dateIssued;
    }

    public String getViolationDate() {
        return violationDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public String getSubType() {
        return subType;
    }

    public String getEmaarDescription() {
        return emaarDescription;
    }

    public String getRate() {
        return rate;
    }

    public Boolean getPayable() {
        return payable;
    }
}
