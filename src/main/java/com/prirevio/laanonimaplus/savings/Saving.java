package com.prirevio.laanonimaplus.savings;

/**
 * One month of savings: the date as an epoch-millis string and the preformatted amount.
 */
public class Saving {

    private String date;
    private String amount;

    public Saving(String date, String amount) {
        this.date = date;
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
