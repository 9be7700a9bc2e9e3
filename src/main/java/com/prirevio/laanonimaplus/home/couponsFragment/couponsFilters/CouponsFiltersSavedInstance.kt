/*
 * Process-wide singleton that holds coupon filter choices in two stages. Section and type picks
 * first go into private temporal lists through the add and delete methods. saveTemporalFilters
 * copies those picks into the public saved lists and then empties the temporal stage.
 * savedFiltersChanged compares the two stages, and cvsList is a separate holder of filter options.
 */
package com.prirevio.laanonimaplus.home.couponsFragment.couponsFilters

object CouponsFiltersSavedInstance {

    val couponsFiltersSavedInstance : CouponsFiltersSavedInstance
        get() = this

    @JvmField var cvsList = arrayListOf<Cvs>()
    private val selectedFiltersBySectionTemporal = arrayListOf<String>()
    private val selectedFiltersByTypeTemporal = arrayListOf<String>()
    @JvmField val selectedFiltersBySection = arrayListOf<String>()
    @JvmField val selectedFiltersByType = arrayListOf<String>()

    fun getCvsList():ArrayList<Cvs>{
        return cvsList
    }

    fun setCvsList(cvsListInstance:ArrayList<Cvs>){
        // Stores the caller's list reference and does not copy it, so later changes the caller
        // makes to that list show here.
        cvsList = cvsListInstance
    }

    fun addSection(cvSection: String) {
        // The contains check keeps each section at most once, so adding the same value twice
        // leaves one entry.
        if (!selectedFiltersBySectionTemporal.contains(cvSection)) {
            selectedFiltersBySectionTemporal.add(cvSection)
        }
    }

    fun deleteSection(cvSection: String) {
        // Removes every matching entry through the iterator, which avoids a
        // concurrent-modification error; a value that is not present leaves the list unchanged.
        val iterator = selectedFiltersBySectionTemporal.iterator()
        while (iterator.hasNext()) {
            val section = iterator.next()
            if (section == cvSection) {
                iterator.remove()
            }
        }
    }

    fun addType(cvType: String) {
        if (!selectedFiltersByTypeTemporal.contains(cvType)) {
            selectedFiltersByTypeTemporal.add(cvType)
        }
    }
    fun deleteType(cvType: String) {
        val iterator = selectedFiltersByTypeTemporal.iterator()
        while (iterator.hasNext()) {
            val type = iterator.next()
            if (type == cvType) {
                iterator.remove()
            }
        }
    }

    fun getSelectedFiltersBySection():ArrayList<String>{
        return selectedFiltersBySection
    }

    fun getSelectedFiltersByType():ArrayList<String>{
        return selectedFiltersByType
    }

    /**
     * The saved lists are filled before clearTemporalFilters runs, because clearing first would
     * copy empty lists.
     */
    fun saveTemporalFilters(){
        selectedFiltersBySection.clear()
        selectedFiltersByType.clear()
        selectedFiltersBySection.addAll(selectedFiltersBySectionTemporal)
        selectedFiltersByType.addAll(selectedFiltersByTypeTemporal)
        clearTemporalFilters()
    }

    fun clearTemporalFilters(){
        selectedFiltersBySectionTemporal.clear()
        selectedFiltersByTypeTemporal.clear()
    }

    fun clearSavedFilters(){
        this.clearTemporalFilters()
        selectedFiltersBySection.clear()
        selectedFiltersByType.clear()
    }

    fun savedFiltersChanged():Boolean{
        val filtersSaved = arrayListOf<String>()
        filtersSaved.addAll(selectedFiltersBySection)
        filtersSaved.addAll(selectedFiltersByType)

        val filtersTemporal = arrayListOf<String>()
        filtersTemporal.addAll(selectedFiltersBySectionTemporal)
        filtersTemporal.addAll(selectedFiltersByTypeTemporal)

        // Section and type values are merged before comparing as sets, so order and duplicates are
        // ignored. The result is false whenever nothing is saved. For example, saved [A] and
        // temporal [] gives true, while saved [A,B] and temporal [B,A] gives false.
        return (filtersSaved.isNotEmpty() || filtersTemporal.isNotEmpty()) && filtersSaved.isNotEmpty() && filtersSaved.toSet() != filtersTemporal.toSet()
    }
}
