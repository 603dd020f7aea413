/*
 * Generic presenter contract: a view of type T is attached, then detached.
 */
package ca.valvinor.torontowastewizard.presentation

interface IPresenter<T> {
    fun attachView(view: T)
    fun detachView()
}
