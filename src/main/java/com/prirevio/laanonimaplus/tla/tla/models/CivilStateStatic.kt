package com.prirevio.laanonimaplus.tla.tla.models

class CivilStateStatic {
    /**
     * Builds a new list on every call. The "-1" entry, "Seleccionar", is placed last so that the
     * real states keep indexes 0 to 4.
     */
    fun civilStatusArray(): ArrayList<CivilState> {
        val civilStatuses = arrayListOf<CivilState>()
        civilStatuses.add(CivilState("1", "Soltero"))
        civilStatuses.add(CivilState("2", "Casado"))
        civilStatuses.add(CivilState("3", "Separado"))
        civilStatuses.add(CivilState("4", "Divorciado"))
        civilStatuses.add(CivilState("5", "Viudo"))
        civilStatuses.add(CivilState("-1", "Seleccionar"))
        return civilStatuses
    }
    /**
     * Each branch picks an entry by its index in civilStatusArray, so reordering that list changes
     * the result. Text matching no checked description, index 0's included, falls through to the
     * last branch, which returns index 0.
     */
    fun getCivilStatusFromString(state: String): CivilState{
        if (state == civilStatusArray()[1].description) {
            return civilStatusArray()[1]
        } else if (state == civilStatusArray()[2].description) {
            return civilStatusArray()[2]
        } else if (state == civilStatusArray()[3].description) {
            return civilStatusArray()[3]
        } else if (state == civilStatusArray()[4].description) {
            return civilStatusArray()[4]
        } else if (state == civilStatusArray()[5].description) {
            return civilStatusArray()[5]
        } else {
            return civilStatusArray()[0]
        }
    }
}
