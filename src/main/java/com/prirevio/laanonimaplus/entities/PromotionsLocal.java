/*
 * Holds one promotion's text, image strings, numeric ranking fields, expiry value and an optional
 * banner action, and moves them between components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel carries no field names and any
 * shift makes every later read land on the wrong bytes. The banner action travels as a nested
 * Parcelable rebuilt through BannerActionLocal's CREATOR. The remaining members are plain getters
 * and setters.
 */
package com.prirevio.laanonimaplus.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionsLocal implements Parcelable {
    private int id;
    private String name;
    private String description;
    private int highlightlevel;
    private int value;
    private String smallimage;
    private String bigimage;
    private String highlightfullimage;
    private String highlighthalfimage;
    private String fulldescription;
    private long expDate;
    private String legal;
    private int priority;
    private int venuesnumber;
    /**
     * bannerActionLocal is the banner field that writeToParcel writes, and it has no getter or
     * setter.
     */
    private BannerActionLocal bannerActionLocal;
    /**
     * bannerAction is the banner field that the getter and setter use, and both constructors start
     * it as the same reference as bannerActionLocal.
     */
    private BannerActionLocal bannerAction;

    /**
     * Arguments place priority and venuesnumber before the banner action, while the parcel layout
     * puts them after it, so this order is no guide to writeToParcel.
     */
    public PromotionsLocal(int id, String name, String description, int highlightlevel, int value, String smallimage, String bigimage, String highlightfullimage, String highlighthalfimage, String fulldescription, long expDate, String legal, int priority, int venuesnumber, BannerActionLocal bannerActionLocal) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.highlightlevel = highlightlevel;
        this.value = value;
        this.smallimage = smallimage;
        this.bigimage = bigimage;
        this.highlightfullimage = highlightfullimage;
        this.highlighthalfimage = highlighthalfimage;
        this.fulldescription = fulldescription;
        this.expDate = expDate;
        this.legal = legal;
        this.bannerActionLocal = bannerActionLocal;
        this.priority = priority;
        this.venuesnumber = venuesnumber;
        this.bannerAction = bannerActionLocal;
    }

    /**
     * Read order mirrors writeToParcel: id, name, description, highlightlevel, value, the four
     * image strings, fulldescription, expDate, legal, banner action, priority, venuesnumber.
     */
    protected PromotionsLocal(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        highlightlevel = in.readInt();
        value = in.readInt();
        smallimage = in.readString();
        bigimage = in.readString();
        highlightfullimage = in.readString();
        highlighthalfimage = in.readString();
        fulldescription = in.readString();
        expDate = in.readLong();
        legal = in.readString();
        // readParcelable returns null when writeToParcel was given a null banner action, so both
        // banner fields may be null after unparceling. The class loader lets it find
        // BannerActionLocal's CREATOR.
        bannerActionLocal = in.readParcelable(BannerActionLocal.class.getClassLoader());
        bannerAction = bannerActionLocal;
        // These two ints are read after the banner action because writeToParcel writes them there.
        // Moving either call without the matching write would misread both.
        priority = in.readInt();
        venuesnumber = in.readInt();
    }

    public static final Creator<PromotionsLocal> CREATOR = new Creator<PromotionsLocal>() {
        @Override
        public PromotionsLocal createFromParcel(Parcel in) {
            return new PromotionsLocal(in);
        }

        @Override
        public PromotionsLocal[] newArray(int size) {
            return new PromotionsLocal[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHighlightlevel() {
        return highlightlevel;
    }

    public void setHighlightlevel(int highlightlevel) {
        this.highlightlevel = highlightlevel;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getSmallimage() {
        return smallimage;
    }

    public void setSmallimage(String smallimage) {
        this.smallimage = smallimage;
    }

    public String getBigimage() {
        return bigimage;
    }

    public void setBigimage(String bigimage) {
        this.bigimage = bigimage;
    }

    public String getHighlightfullimage() {
        return highlightfullimage;
    }

    public void setHighlightfullimage(String highlightfullimage) {
        this.highlightfullimage = highlightfullimage;
    }

    public String getHighlighthalfimage() {
        return highlighthalfimage;
    }

    public void setHighlighthalfimage(String highlighthalfimage) {
        this.highlighthalfimage = highlighthalfimage;
    }

    public String getFulldescription() {
        return fulldescription;
    }

    public void setFulldescription(String fulldescription) {
        this.fulldescription = fulldescription;
    }

    public long getExpDate() {
        return expDate;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getVenuesnumber() {
        return venuesnumber;
    }

    public void setVenuesnumber(int venuesnumber) {
        this.venuesnumber = venuesnumber;
    }

    /**
     * Returns bannerAction, which setBannerAction replaces, while bannerActionLocal keeps the
     * constructor's reference.
     */
    public BannerActionLocal getBannerAction() {
        return bannerAction;
    }

    /**
     * Changes only bannerAction, so writeToParcel, which writes bannerActionLocal, still sends the
     * value given at construction.
     */
    public void setBannerAction(BannerActionLocal bannerAction) {
        this.bannerAction = bannerAction;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(highlightlevel);
        dest.writeInt(value);
        dest.writeString(smallimage);
        dest.writeString(bigimage);
        dest.writeString(highlightfullimage);
        dest.writeString(highlighthalfimage);
        dest.writeString(fulldescription);
        // Written as a 64-bit long, so it must be read with readLong to keep the offsets that
        // follow aligned.
        dest.writeLong(expDate);
        dest.writeString(legal);
        // Writes the nested object's class name and then its own fields, passing flags through. A
        // null reference is written as a null marker.
        dest.writeParcelable(bannerActionLocal, flags);
        dest.writeInt(priority);
        dest.writeInt(venuesnumber);
    }
}
