/*
 * Loads one result from the network or the local database as an RxJava Observable, choosing which
 * to try first from a flag the subclass supplies. Subclasses provide the flag check, fetch, read
 * and save, and getResult chains them, saving only results that came from the network.
 */
package ca.valvinor.torontowastewizard.data.repository.source

import io.reactivex.Observable

abstract class DataSource<Result, in Param>(private val param: Param) {

    @JvmOverloads
    fun getResult(type: Int = 0): Observable<Result> {
        if (shouldFetch()) {
            // Network first; on failure fall back to the database without saving
            var shouldSave = true
            return fetchFromNetwork(param)
                .onErrorResumeNext { _: Throwable ->
                    shouldSave = false
                    loadFromDatabase(param, type)
                }.flatMap {
                    if (shouldSave) {
                        saveInDatabase(it)
                        // Reloading after the save emits what the database returns for this type,
                        // not the raw network value.
                        return@flatMap loadFromDatabase(param, type)
                    } else {
                        return@flatMap Observable.just(it)
                    }
                }
        }
        else {
            // Database first; on failure fetch from the network and save the result
            var shouldSave = false
            return loadFromDatabase(param, type)
                .onErrorResumeNext { _: Throwable ->
                    shouldSave = true
                    // If this fetch also fails, its error reaches the subscriber unchanged.
                    fetchFromNetwork(param)
                }.flatMap {
                    if (shouldSave) {
                        saveInDatabase(it)
                        return@flatMap loadFromDatabase(param, type)
                    } else {
                        return@flatMap Observable.just(it)
                    }
                }
        }
    }

    protected abstract fun shouldFetch(): Boolean
    protected abstract fun fetchFromNetwork(param: Param): Observable<Result>
    protected abstract fun loadFromDatabase(param: Param, type: Int = 0): Observable<Result>
    protected abstract fun saveInDatabase(result: Result)


}
