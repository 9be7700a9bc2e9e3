/*
 * Request body that Gson serializes as a bare JSON array of GenerarDocsRequestItem objects.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import java.util.ArrayList

class GenerarDocsRequest : ArrayList<GenerarDocsRequestItem>()
