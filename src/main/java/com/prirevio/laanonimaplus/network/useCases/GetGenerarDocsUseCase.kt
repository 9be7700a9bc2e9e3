/*
 * Holds a GenerarDocsRequest and, when invoked, passes it to the repository's getGenerarDocs,
 * returning the Result as is; the public body property lets callers read the request afterwards.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.GenerarDocsRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetGenerarDocsResponse

class GetGenerarDocsUseCase(
    private val repository: Repository,
    val body: GenerarDocsRequest
) {
    suspend operator fun invoke(): Result<GetGenerarDocsResponse> =
        repository.getGenerarDocs(body)
}
