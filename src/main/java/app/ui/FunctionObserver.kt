/*
 * Adapts a NativeAdLoadCallback to a LiveData Observer of AdResult, forwarding each value to it.
 */
package app.ui

import androidx.lifecycle.Observer
import admodel.AdResult
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: NativeAdLoadCallback,
) : Observer<AdResult?>, FunctionAdapter {
    override fun onChanged(value: AdResult?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any object that is not both an Observer and a FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        var candidate = other
        if (candidate !is Observer<*> || candidate !is FunctionAdapter) {
            return false
        }

        candidate = candidate.functionDelegate
        // NativeAdLoadCallback does not override equals, so this compares callback instances by
        // identity.
        return function == candidate
    }

    /**
     * Matches equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
