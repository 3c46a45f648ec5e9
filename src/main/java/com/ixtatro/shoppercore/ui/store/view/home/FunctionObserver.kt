/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two observers built around the same function count as equal.
 */
package com.ixtatro.shoppercore.ui.store.view.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any other Observer that is also a FunctionAdapter is compared by its delegate, not by
        // identity.
        return (other is Observer<*>) && (other is FunctionAdapter) && this.getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> =
        this.function

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

}
