/*
 * A read-only bean: nothing shown writes its private fields, so an instance gets its values only
 * through deserialization. It is Serializable, along with Owner, so it can travel whole in an
 * Intent or Bundle.
 */
package com.garnolio.icommunity.domain.service;

import java.io.Serializable;
import java.util.List;

/**
 * A unit of the community, with its location, its financial and delivery state and its owners.
 */
public class Unit implements Serializable {

    private String id;
    private String unitNo;
    private String latitude;
    private String longitude;
    private String externalId;
    /**
     * A boxed Integer that is null when no value was set, so unboxing it to int without a check
     * throws a NullPointerException.
     */
    private Integer financialBlock;
    private String unitDeliveryStatus;
    private Integer cbInvitesMonth;
    private List<Owner> owner;

    public String getId() {
        return id;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getExternalId() {
        return externalId;
    }

    public Integer getFinancialBlock() {
        return financialBlock;
    }

    public String getUnitDeliveryStatus() {
        return unitDeliveryStatus;
    }

    public Integer getCbInvitesMonth() {
        return cbInvitesMonth;
    }

    public List<Owner> getOwner() {
        return owner;
    }

    /**
     * An owner of the unit.
     */
    public static class Owner implements Serializable {
        /**
         * Owner is a static nested class, so it holds no reference to a Unit. It must stay
         * Serializable because serializing a Unit also serializes its owner list.
         */
        private String id;
        private String identityId;

        public String getId() {
            return id;
        }

        public String getIdentityId() {
            return identityId;
        }
    }
}
