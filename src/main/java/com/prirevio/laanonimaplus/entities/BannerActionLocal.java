/*
 * Carries an action string and its value across Android Parcels. writeToParcel writes action then
 * value, and the Parcel constructor reads them back in that same order, so the two must change
 * together. CREATOR is the hook the platform calls to rebuild instances.
 */
package com.prirevio.laanonimaplus.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerActionLocal implements Parcelable {
    private String action;
    private String value;

    protected BannerActionLocal(Parcel in) {
        action = in.readString();
        value = in.readString();
    }

    /**
     * readParcelable in PromotionsLocal finds this static CREATOR to rebuild each banner action.
     */
    public static final Creator<BannerActionLocal> CREATOR = new Creator<BannerActionLocal>() {
        @Override
        public BannerActionLocal createFromParcel(Parcel in) {
            return new BannerActionLocal(in);
        }

        @Override
        public BannerActionLocal[] newArray(int size) {
            return new BannerActionLocal[size];
        }
    };

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BannerActionLocal(String action, String value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(value);
    }
}
