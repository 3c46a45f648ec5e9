package ae.quavivik.smiles.kt.presentation.gamificationbanner

import androidx.lifecycle.Observer

/**Kotlin lambda conversion for Observer */
class GamificationBannerObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(it: T) {
        function(it)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean =
        other is GamificationBannerObserver<*> && function == other.function

    /**
     * Derived only from the wrapped function, matching equals, so wrappers of one lambda hash
     * alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
