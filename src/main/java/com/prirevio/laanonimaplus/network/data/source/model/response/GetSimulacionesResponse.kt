/*
 * Gives a concrete list type whose elements are GetSimulacionesResponseItem; every override shown
 * only forwards to the ArrayList implementation, so behaviour matches a plain ArrayList.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

class GetSimulacionesResponse : ArrayList<GetSimulacionesResponseItem>(){
    override fun contains(element: GetSimulacionesResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: GetSimulacionesResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GetSimulacionesResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal to element under data class equality across all four
     * fields, returning false when none matches.
     */
    override fun remove(element: GetSimulacionesResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): GetSimulacionesResponseItem {
        return super.removeAt(index)
    }
}
