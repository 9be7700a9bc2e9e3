/*
 * Lets Gson read a top-level JSON array straight into one typed list of
 * GetGenerarDocsResponseItem.
 */
package com.prirevio.laanonimaplus.network.data.source.model.response

import java.util.ArrayList

class GetGenerarDocsResponse : ArrayList<GetGenerarDocsResponseItem>()
