/*
 * Parameter object for a promotions query, carrying program and device details, coordinates,
 * filters, paging and field-inclusion flags. The two constructors differ only by a trailing
 * dayWeek argument; the shorter one leaves dayWeek at its initialised false. Every setter
 * overwrites one field with no validation, so the object carries exactly what the caller gave it.
 * The nested enum supplies the response type, whose wire value is available through getValue.
 */
package com.prirevio.ubika.network.models;

public class PromotionsRequest {

    /**
     * Has a single constant, JSON, whose getValue returns the lowercase "json". Its name() is
     * "JSON", so default Gson serialization of this field writes "JSON" unless the caller uses
     * getValue.
     */
    public enum ResponseTypeEnum {
        JSON("json");

        private String value;

        ResponseTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String program;
    private String deviceOS;
    private String appVersion;

    /**
     * Stored as float. Near 34 degrees the spacing between floats is 2^-18, about 0.0000038
     * degrees, which is roughly 0.4 m of latitude.
     */
    private float latitude;
    private float longitude;
    private String promotion;
    private String cvs;
    private String order;

    /**
     * Passed through without checks, so zero or negative values are kept as given.
     */
    private int pagesize;
    private int page;

    private String filter;

    private boolean activeonly; /* Solo promos vigentes */
    private boolean largefields; /* Traer texto largo */
    private boolean webfields;  /* Traer campo externalUrl */
    private String userId;

    private ResponseTypeEnum responseType;

    /**
     * A boxed Boolean set to false, so the sixteen-argument constructor leaves it false. Only
     * setDayWeek(null) can make it null; the getter then returns null, which throws
     * NullPointerException if it is unboxed into a boolean.
     */
    private Boolean dayWeek= false;

    /**
     * Sixteen positional arguments with runs of the same type. program, deviceOS and appVersion
     * are consecutive Strings, as are promotion, cvs and order, and the three booleans sit side by
     * side. Swapping any two of these compiles without error.
     */
    public PromotionsRequest(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion, String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields, boolean webfields, String userId, ResponseTypeEnum responseType) {
        this.program = program;
        this.deviceOS = deviceOS;
        this.appVersion = appVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.promotion = promotion;
        this.cvs = cvs;
        this.order = order;
        this.pagesize = pagesize;
        this.page = page;
        this.filter = filter;
        this.activeonly = activeonly;
        this.largefields = largefields;
        this.webfields = webfields;
        this.userId = userId;
        this.responseType = responseType;
    }

    /**
     * The same assignments as above plus dayWeek; the primitive boolean argument is boxed when
     * stored.
     */
    public PromotionsRequest(String program, String deviceOS, String appVersion, float latitude, float longitude, String promotion, String cvs, String order, int pagesize, int page, String filter, boolean activeonly, boolean largefields, boolean webfields, String userId, ResponseTypeEnum responseType, boolean dayWeek) {
        this.program = program;
        this.deviceOS = deviceOS;
        this.appVersion = appVersion;
        this.latitude = latitude;
        this.longitude = longitude;
        this.promotion = promotion;
        this.cvs = cvs;
        this.order = order;
        this.pagesize = pagesize;
        this.page = page;
        this.filter = filter;
        this.activeonly = activeonly;
        this.largefields = largefields;
        this.webfields = webfields;
        this.userId = userId;
        this.responseType = responseType;
        this.dayWeek = dayWeek;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getCvs() {
        return cvs;
    }

    public void setCvs(String cvs) {
        this.cvs = cvs;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean isActiveonly() {
        return activeonly;
    }

    public void setActiveonly(boolean activeonly) {
        this.activeonly = activeonly;
    }

    public boolean isLargefields() {
        return largefields;
    }

    public void setLargefields(boolean largefields) {
        this.largefields = largefields;
    }

    public boolean isWebfields() {
        return webfields;
    }

    public void setWebfields(boolean webfields) {
        this.webfields = webfields;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ResponseTypeEnum getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseTypeEnum responseType) {
        this.responseType = responseType;
    }

    public Boolean getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(Boolean dayWeek) {
        this.dayWeek = dayWeek;
    }
}
