/*
 * Holds one pricing record read from JSON, with price and currency kept as text and the two
 * duration values as nullable longs. getFormattedPrice turns the price and currency into display
 * text using one shared currency formatter. The model also moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the ten fields in the same
 * order, because a Parcel carries no field names.
 */
package com.renvito.slingPlayer.epg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.text.NumberFormat;
import java.util.Currency;

@JsonObject
public class PricingModel implements Parcelable {

    @JsonField()
    private String created;

    @JsonField()
    private String name;

    @JsonField
    private String price;

    @JsonField
    private String currency;

    @JsonField(name = "available_duration")
    private Long availableDuration;

    @JsonField(name = "available_period")
    private Long availablePeriod;

    @JsonField(name = "contract_category")
    private String contractCategory;

    @JsonField(name = "external_id")
    private String externalId;

    @JsonField()
    private String frequency;

    @JsonField(name = "last_modified")
    private String lastModified;

    /**
     * Built once from the default locale when the class loads. getFormattedPrice resets its
     * currency on each call, so the symbol placement and grouping follow the default locale while
     * the currency follows the model.
     */
    private static final NumberFormat currencyFormat = NumberFormat
        .getCurrencyInstance();


    /**
     * Returns null when there is no price, "free" when the price is exactly the text "0.00", and
     * otherwise the price formatted in its currency. Only that exact text counts as free, so "0"
     * or "0.0" are formatted as numbers. For example, with currency "USD" under a US default
     * locale, "4.99" parses to 4.99f and becomes "$4.99".
     */
    public static String getFormattedPrice(PricingModel pricingModel) {
        String ret = null;
        String price = pricingModel.getPrice();
        if (price != null) {
            if (price.equals("0.00")) {
                ret = "free";
            } else {
                if (pricingModel.getCurrency() != null) {
                    // Currency.getInstance expects an ISO 4217 code such as "USD".
                    Currency c = Currency.getInstance(pricingModel.getCurrency());
                    NumberFormat cf = PricingModel.currencyFormat;
                    cf.setCurrency(c);
                    try {
                        ret = cf.format(Float.parseFloat(price));
                    } catch (NumberFormatException nfe) {
                        ret = price + " " + pricingModel.getCurrency();
                    }
                } else {
                    // Without a currency code the raw price text is returned unformatted.
                    ret = price;
                }
            }
        }
        return ret;
    }

    /**
     * The JSON mapper uses this no-argument constructor to create an empty model, then fills it
     * through the setters.
     */
    public PricingModel() {
    }

    public Long getAvailableDuration() {
        return availableDuration;
    }

    public Long getAvailablePeriod() {
        return availablePeriod;
    }

    public String getContractCategory() {
        return contractCategory;
    }

    public String getCreated() {
        return created;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setAvailableDuration(Long availableDuration) {
        this.availableDuration = availableDuration;
    }

    public void setAvailablePeriod(Long availablePeriod) {
        this.availablePeriod = availablePeriod;
    }

    public void setContractCategory(String contractCategory) {
        this.contractCategory = contractCategory;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each Long, so null durations survive the round trip.
        // The order of these ten writes must match the reads in the Parcel constructor exactly.
        dest.writeValue(availableDuration);
        dest.writeValue(availablePeriod);
        dest.writeString(contractCategory);
        dest.writeString(created);
        dest.writeString(currency);
        dest.writeString(externalId);
        dest.writeString(frequency);
        dest.writeString(lastModified);
        dest.writeString(name);
        dest.writeString(price);
    }

    /**
     * Android uses this to rebuild single models and arrays of models from a Parcel.
     */
    public static final Parcelable.Creator<PricingModel> CREATOR =
        new Parcelable.Creator<PricingModel>() {
            @Override
            public PricingModel createFromParcel(Parcel in) {
                return new PricingModel(in);
            }

            @Override
            public PricingModel[] newArray(int size) {
                return new PricingModel[size];
            }
        };

    public PricingModel(Parcel in) {
        // These reads mirror writeToParcel. The two Longs come back through readValue, which
        // restores null, and then the eight strings follow in the same order.
        availableDuration = (Long) in.readValue(Long.class.getClassLoader());
        availablePeriod = (Long) in.readValue(Long.class.getClassLoader());
        contractCategory = in.readString();
        created = in.readString();
        currency = in.readString();
        externalId = in.readString();
        frequency = in.readString();
        lastModified = in.readString();
        name = in.readString();
        price = in.readString();
    }
}
