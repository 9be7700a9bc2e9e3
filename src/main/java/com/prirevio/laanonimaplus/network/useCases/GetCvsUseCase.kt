/*
 * Triggers the repository's getCvs call and discards whatever it returns; invoke yields Unit.
 */
package com.prirevio.laanonimaplus.network.useCases

import com.prirevio.laanonimaplus.network.data.repository.Repository

class GetCvsUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke() {
        repository.getCvs()
    }
}
