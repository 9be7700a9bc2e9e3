/*
 * Gson serializes this list of SetSimulacionesItem entries as a JSON array, and every override
 * simply forwards to ArrayList.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import java.util.ArrayList

class SetSimulacionesRequest : ArrayList<SetSimulacionesItem>() {
    override fun contains(element: SetSimulacionesItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SetSimulacionesItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SetSimulacionesItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first element that is equal under the data class equals, and returns false
     * when no element matches.
     */
    override fun remove(element: SetSimulacionesItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SetSimulacionesItem {
        return super.removeAt(index)
    }
}
