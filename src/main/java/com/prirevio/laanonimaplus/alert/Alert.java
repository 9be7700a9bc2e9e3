/*
 * Holds one notification entry as read by the alert screen: identity, type, status, texts, the
 * received date, a heading date string and three long values named received, shown and open. All
 * fields are set through the constructors, and open is the only one that can be changed
 * afterwards.
 */
package com.prirevio.laanonimaplus.alert;

import java.util.Date;

public class Alert {
    private String id;
    private int type;
    private String subTitle;
    private String description;
    private Date recievedDate;
    private String headDate;
    private String status;
    private long received;
    /**
     * AlertActivity treats a value of 0 or less as not yet shown.
     */
    private long shown;
    private long open;


    /**
     * Leaves id null and the counters at 0. AlertActivity does not count id-less entries as
     * alerts, report them as shown or record them when swiped.
     */
    public Alert(int type, String headDate) {
        this.type = type;
        this.headDate = headDate;
    }

    public Alert(String id, int type, String status, String subTitle, String description, Date date, String headDate,
                 long received, long shown, long open) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.subTitle = subTitle;
        this.description = description;
        this.recievedDate = date;
        this.headDate = headDate;
        this.received = received;
        this.shown = shown;
        this.open = open;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public Date getRecievedDate() {
        return recievedDate;
    }

    public String getHeadDate() {
        return headDate;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getReceived() {
        return received;
    }

    public long getShown() {
        return shown;
    }

    public long getOpen() {
        return open;
    }

    public void setOpen(long open) {
        this.open = open;
    }
}
