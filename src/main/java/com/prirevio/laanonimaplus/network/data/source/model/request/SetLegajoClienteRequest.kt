/*
 * Gson serializes this list of SetLegajoClienteRequestItem entries as a top-level JSON array. Each
 * override only forwards to ArrayList, so the list behaves exactly like a plain ArrayList.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import java.util.ArrayList

class SetLegajoClienteRequest : ArrayList<SetLegajoClienteRequestItem>() {
    /**
     * Lookups use the data class equals, so two items with all fields equal count as the same
     * element.
     */
    override fun contains(element: SetLegajoClienteRequestItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SetLegajoClienteRequestItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SetLegajoClienteRequestItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SetLegajoClienteRequestItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SetLegajoClienteRequestItem {
        return super.removeAt(index)
    }
}
