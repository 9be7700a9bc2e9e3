/*
 * Posts the validation step, which the repository handles through savePostScoring, and returns its
 * status response untouched; request is a public var read at each invoke.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostScringRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

class SavePostValidateUseCase(private var repository: Repository, var request: SavePostScringRequest){

    suspend operator fun invoke(): Result<GetTlaStatusResponse> =
        repository.savePostScoring(request)
}
