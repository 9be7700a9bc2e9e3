/*
 * Base shape for web-flow replies: an integer error code and its text, both null unless set.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

open class GenericWebFlowResponse() {
    var errcode: Int? = null
    var errstr: String? = null
    constructor(error: Int, mensaje: String) : this() {
        this.errcode = error
        this.errstr = mensaje
    }
}
