/*
 * Pairs a year label with a list of savings. Both are set once in the constructor and only read
 * afterwards.
 */
package com.prirevio.laanonimaplus.savings;

import java.util.List;

public class SavingItem {

    private String year;
    private List<Saving> savingList;

    public SavingItem(String year, List<Saving> savingList) {
        this.year = year;
        this.savingList = savingList;
    }

    public String getYear() {
        return year;
    }

    public List<Saving> getSavingList() {
        return savingList;
    }
}
