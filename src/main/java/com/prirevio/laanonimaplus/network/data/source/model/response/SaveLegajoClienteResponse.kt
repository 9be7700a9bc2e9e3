/*
 * Gives a concrete list type so Gson can deserialize a top-level JSON array.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

class SaveLegajoClienteResponse : ArrayList<GenericWebFlowResponse>()
