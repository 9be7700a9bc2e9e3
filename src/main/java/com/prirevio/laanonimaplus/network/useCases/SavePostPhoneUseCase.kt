/*
 * Posts the phone step request and returns the repository's status response untouched; request is
 * a public var read fresh on each invoke, so it may be replaced between calls.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostPhoneRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

class SavePostPhoneUseCase(private var repository: Repository, var request: SavePostPhoneRequest){

    suspend operator fun invoke(): Result<GetTlaStatusResponse> =
        repository.savePostPhone(request)
}
