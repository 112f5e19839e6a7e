/*
 * Holds one user account as read from JSON, plus a token key and secret attached afterwards
 * through setters. The annotated fields are package-visible so the JsonObjectMapper in this
 * package can fill them directly, and the getters return them unchanged. The status and billing
 * checks compare the stored strings with the constants while ignoring case, so a null status or
 * partner makes every such check false.
 */
package com.renvito.slingPlayer.login.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import com.renvito.slingPlayer.epg.model.SubscriptionPack;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

@JsonObject
public class MovUser {

    /**
     * Values compared against account_status by the isAccountStatus checks, ignoring case.
     */
    public static final String ACCOUNT_STATUS_ACTIVE = "active";
    public static final String ACCOUNT_STATUS_CANCELED = "canceled";
    public static final String ACCOUNT_STATUS_EXPIRED = "expired";
    public static final String ACCOUNT_STATUS_FREEMIUM = "freemium";
    public static final String ACCOUNT_STATUS_LEAD = "lead";

    /**
     * The partner constants are compared against billing_partner; PWA_BILLING_METHOD is compared
     * against billing_method.
     */
    public static final String SLING_PARTNER = "SLING";
    public static final String AMAZON_PARTNER = "AMAZON";
    private static final String PWA_BILLING_METHOD = "amazon_pay";

    @JsonField(name = "dvr_status")
    String dvrStatus;

    @JsonField(name = "has_dvr")
    boolean hasDvr;

    @JsonField(name = "account_status")
    String mAccountStatus;

    @JsonField(name = "billing_method")
    String mBillingMethod;

    @JsonField(name = "billing_partner")
    String mBillingPartner;

    @JsonField(name = "billing_partner_id")
    String mBillingPartnerUserId;

    @JsonField(name = "concurrency_limit")
    int mConcurrencyLimit;

    @JsonField(name = "created_at")
    DateTime mDateCreated;

    @JsonField(name = "domain_key")
    int mDomainKey;

    @JsonField(name = "eligible_extra_lineup_key")
    String mEligibleExtrasKey;

    @JsonField(name = "email")
    String mEmail;

    @JsonField(name = "guid")
    String mGuid;

    @JsonField(name = "id")
    int mId;

    @JsonField(name = "lineup_key")
    String mLineupKey;

    @JsonField(name = "name")
    String mName;

    @JsonField(name = "billing_zipcode")
    String mZipCode;

    /**
     * Starts empty, but parsing a non-array value for subscriptionpacks replaces it with null, so
     * callers of getSubscriptionPacks must allow for null.
     */
    @JsonField(name = "subscriptionpacks")
    List<SubscriptionPack> mSubscriptionpacks = new ArrayList<>();

    /**
     * Not annotated, so never read from or written to JSON; set only through setTokenKey and
     * setTokenSecret.
     */
    private String mTokenKey;
    private String mTokenSecret;

    public String getAccountStatus() {
        return mAccountStatus;
    }

    public String getBillingMethod() {
        return mBillingMethod;
    }

    public String getBillingPartner() {
        return mBillingPartner;
    }

    public String getBillingPartnerUserId() {
        return mBillingPartnerUserId;
    }

    public int getConcurrencyLimit() {
        return mConcurrencyLimit;
    }

    public DateTime getDateCreated() {
        return mDateCreated;
    }

    public int getDomainKey() {
        return mDomainKey;
    }

    public String getEligibleExtrasKey() {
        return mEligibleExtrasKey;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getGuid() {
        return mGuid;
    }

    public int getId() {
        return mId;
    }

    public String getLineupKey() {
        return mLineupKey;
    }

    public String getName() {
        return mName;
    }

    public List<SubscriptionPack> getSubscriptionPacks() {
        return mSubscriptionpacks;
    }

    public String getTokenKey() {
        return mTokenKey;
    }

    public String getTokenSecret() {
        return mTokenSecret;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public boolean hasDvr() {
        return hasDvr;
    }

    /**
     * For example, a status of "ACTIVE" or "Active" passes, while null or "expired" gives false.
     */
    public boolean isAccountStatusActive() {
        return ACCOUNT_STATUS_ACTIVE.equalsIgnoreCase(mAccountStatus);
    }

    public boolean isAccountStatusCanceled() {
        return ACCOUNT_STATUS_CANCELED.equalsIgnoreCase(mAccountStatus);
    }

    public boolean isAccountStatusExpired() {
        return ACCOUNT_STATUS_EXPIRED.equalsIgnoreCase(mAccountStatus);
    }

    public boolean isAccountStatusFreemium() {
        return ACCOUNT_STATUS_FREEMIUM.equalsIgnoreCase(mAccountStatus);
    }

    public boolean isAccountStatusLead() {
        return ACCOUNT_STATUS_LEAD.equalsIgnoreCase(mAccountStatus);
    }

    /**
     * True whenever billing_partner equals AMAZON_PARTNER in any case, whatever the billing
     * method.
     */
    public boolean isOldAmazonBilling() {
        return AMAZON_PARTNER.equalsIgnoreCase(mBillingPartner);
    }

    /**
     * Needs both a partner equal to SLING_PARTNER and a method equal to PWA_BILLING_METHOD, in any
     * case. A user whose partner is AMAZON_PARTNER is never counted here, only by
     * isOldAmazonBilling.
     */
    public boolean isPayWithAmazonBilling() {
        return isSlingBilling() && PWA_BILLING_METHOD.equalsIgnoreCase(mBillingMethod);
    }

    public boolean isSlingBilling() {
        return SLING_PARTNER.equalsIgnoreCase(mBillingPartner);
    }

    public void setTokenKey(String key) {
        mTokenKey = key;
    }

    public void setTokenSecret(String secret) {
        mTokenSecret = secret;
    }


}
