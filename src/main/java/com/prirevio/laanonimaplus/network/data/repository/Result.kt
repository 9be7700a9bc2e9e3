/*
 * Models a repository call's outcome as one of four cases: data, a possibly null exception, a
 * business failure carrying no detail, or an in-progress marker.
 */
package com.prirevio.laanonimaplus.network.data.repository

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception?) : Result<Nothing>()
    object BusinessError : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            BusinessError -> "BusinessError"
            Loading -> "Loading"
        }
    }
}
