/*
 * Wraps a plain function as a LiveData Observer that passes each onChanged value to that function.
 */
package ae.quavivik.smiles.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(function: Function1<Any?,Unit>):Observer<Any?>, FunctionAdapter{

    private val function = function

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Adapters count as equal when their wrapped functions are equal, and hashCode uses the same
     * delegate, so a new wrapper around the same function matches on removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate.equals(other.functionDelegate)
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
