/*
 * Request body that Gson serializes as a bare JSON array of GetScoreItem entries.
 */
package com.prirevio.laanonimaplus.network.data.source.model.request

import java.util.ArrayList

class GetScoreRequest : ArrayList<GetScoreItem>()
