/*
 * Holds a batch of simulation items that Gson writes as one JSON array; each overridden member
 * only forwards to ArrayList, so it behaves like a plain list.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

class GetSimulacionRequest : ArrayList<GetSimulacionesItem>(){
    override val size: Int
        get() = super.size

    override fun contains(element: GetSimulacionesItem) = super.contains(element)

    override fun indexOf(element: GetSimulacionesItem) = super.indexOf(element)

    override fun lastIndexOf(element: GetSimulacionesItem) = super.lastIndexOf(element)

    override fun remove(element: GetSimulacionesItem) = super.remove(element)

    override fun removeAt(index: Int) = super.removeAt(index)
}
