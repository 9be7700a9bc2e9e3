/*
 * Posts the face step request and returns the repository's status response untouched; request is a
 * public var read fresh on each invoke, so it may be replaced between calls.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository
import com.prirevio.laanonimaplus.network.data.repository.Result
import com.prirevio.laanonimaplus.network.data.source.model.request.SavePostFaceRequest
import com.prirevio.laanonimaplus.network.data.source.model.response.GetTlaStatusResponse

class SavePostFaceUseCase(private var repository: Repository, var request: SavePostFaceRequest){

    suspend operator fun invoke(): Result<GetTlaStatusResponse> =
        repository.savePostFace(request)
}
