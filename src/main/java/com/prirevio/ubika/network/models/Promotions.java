/*
 * Mutable promotion model for Gson, with several Spanish or snake_case JSON keys mapped by
 * annotation onto English field names. Most members are plain accessors. The exception is
 * fulldescription, held as Object so it can keep either a string or a map, which it reads back in
 * two ways. One getter casts it to String; the other rebuilds a typed object from a map by way of
 * a JSON tree. The date fields are primitive longs, so a missing value reads as 0.
 */
package com.prirevio.ubika.network.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class Promotions implements GenericData {

    private int id;
    private String name;
    private String description;
    private String cvs;
    private int highlightlevel;
    private int value;
    private String smallimage;
    private String bigimage;
    private int priority;
    private int venuesnumber;
    private String highlightfullimage;
    private String highlighthalfimage;
    /**
     * Typed as Object so that Gson can store a JSON string here as a String and a JSON object as a
     * LinkedTreeMap, which is what default Gson builds for an Object target.
     */
    private Object fulldescription;
    private long expDate;
    private String legal;
    /**
     * The keys desde and hasta fill primitive longs, so an absent bound reads as 0.
     */
    @SerializedName("desde")
    private long dateFrom;
    @SerializedName("hasta")
    private long dateTo;
    @SerializedName("urlExterna")
    private String externalUrl;
    /**
     * Bound to the key json_desc and kept as an unparsed string.
     */
    @SerializedName("json_desc")
    private String jsonDesc;
    private BannerAction bannerAction;

    public String getCvs() {
        return cvs;
    }

    public void setCvs(String cvs) {
        this.cvs = cvs;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getHighlightlevel() {
        return highlightlevel;
    }

    public int getValue() {
        return value;
    }

    public String getSmallimage() {
        return smallimage;
    }

    public String getBigimage() {
        return bigimage;
    }

    public int getPriority() {
        return priority;
    }

    public int getVenuesnumber() {
        return venuesnumber;
    }

    public String getHighlightfullimage() {
        return highlightfullimage;
    }

    public String getHighlighthalfimage() {
        return highlighthalfimage;
    }

    /**
     * Valid only while fulldescription holds a String or null. When the JSON had an object, the
     * field holds a LinkedTreeMap and this cast throws ClassCastException.
     */
    public String getFulldescription() {
        return (String)fulldescription;
    }

    /**
     * A map payload is turned back into a JsonObject tree and then bound to className. For
     * example, {"title":"x"} becomes a className instance whose title is "x". Any other value,
     * such as a String or null, is returned through an unchecked cast. A type mismatch therefore
     * throws at the caller's assignment, not inside this method.
     */
    public <T> T getFulldescription(Class<T> className) {
        // A new Gson with default settings is built on every call, so no custom type adapters take
        // part in the conversion.
        Gson gson = new Gson();
        if(fulldescription instanceof LinkedTreeMap) {
            return gson.fromJson(gson.toJsonTree(((LinkedTreeMap<?, ?>) fulldescription)).getAsJsonObject(), className);
        }
        else {
            return (T) fulldescription;
        }
    }

    public String getJsonDesc() {
        return jsonDesc;
    }

    public String getLegal() {
        return legal;
    }

    public long getExpDate() {
        return expDate;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlightlevel(int highlightlevel) {
        this.highlightlevel = highlightlevel;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setSmallimage(String smallimage) {
        this.smallimage = smallimage;
    }

    public void setBigimage(String bigimage) {
        this.bigimage = bigimage;
    }

    public void setHighlightfullimage(String highlightfullimage) {
        this.highlightfullimage = highlightfullimage;
    }

    public void setHighlighthalfimage(String highlighthalfimage) {
        this.highlighthalfimage = highlighthalfimage;
    }

    /**
     * Accepts only a String, so after it is called the typed getter returns the value through its
     * cast branch.
     */
    public void setFulldescription(String fulldescription) {
        this.fulldescription = fulldescription;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVenuesnumber(int venuesnumber) {
        this.venuesnumber = venuesnumber;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public BannerAction getBannerAction() {
        return bannerAction;
    }

    public void setBannerAction(BannerAction bannerAction) {
        this.bannerAction = bannerAction;
    }
}
