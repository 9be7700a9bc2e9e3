/*
 * A typed list of GetScoreResponseItem, so a JSON array can map straight onto one object.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

class GetScoreResponse : ArrayList<GetScoreResponseItem>(){
    /**
     * Each override below only forwards to ArrayList, so behaviour matches a plain ArrayList
     * exactly.
     */
    override fun contains(element: GetScoreResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: GetScoreResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GetScoreResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes the first equal element and returns false when none matches.
     */
    override fun remove(element: GetScoreResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun removeAt(index: Int): GetScoreResponseItem {
        return super.removeAt(index)
    }
}
