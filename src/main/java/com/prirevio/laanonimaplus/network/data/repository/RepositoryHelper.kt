/*
 * Lazily builds one DefaultRepository wired to every remote data source, caches it in a volatile
 * field and gives that same instance to each caller of provideRepository. The Context from the
 * first call is the one kept by the data sources that take one, and later calls ignore their
 * argument.
 */
package com.prirevio.laanonimaplus.network.data.repository

import android.content.Context

import com.prirevio.laanonimaplus.network.data.source.dataSource.CardInfoRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.CardShipmentRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EasyPromosRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EtradeProductsRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.EtradeTicketsRemoteDatasource
import com.prirevio.laanonimaplus.network.data.source.dataSource.LoansRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.TlaRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.UbikaRemoteDataSource
import com.prirevio.laanonimaplus.network.data.source.dataSource.WebFlowRemoteDaraSource

object RepositoryHelper {

    @Volatile
    var repository: Repository? = null

    fun provideRepository(context: Context): Repository =
        synchronized(this) {
            // The null check and the creation both run under the lock on this object, so two
            // threads calling at once receive one instance, not two.
            repository ?: createRepository(context)
        }

    private fun createRepository(context: Context): Repository {
        val repo = DefaultRepository(
            ubikaRemoteDataSource = UbikaRemoteDataSource(context),
            tlaRemoteDataSource = TlaRemoteDataSource(context),
            easyPromosDataSource = EasyPromosRemoteDataSource(),
            loansDataSource = LoansRemoteDataSource(context),
            webFlowDaraSource = WebFlowRemoteDaraSource(context),
            etradeTicketsRemoteDatasource = EtradeTicketsRemoteDatasource(),
            cardInfoRemoteDataSource = CardInfoRemoteDataSource(),
            cardShipmentDataSource = CardShipmentRemoteDataSource(),
            etradeProductsDataSource = EtradeProductsRemoteDataSource()
        )
        // Storing the instance before returning is what makes later provideRepository calls reuse
        // it instead of building another.
        repository = repo
        return repo
    }
}
