/*
 * Declares one method, OnChange, that receives a list of strings.
 */
package com.prirevio.laanonimaplus.account;

import java.util.List;

public interface OnProvinceChange {
    void OnChange(List<String> loc);
}
