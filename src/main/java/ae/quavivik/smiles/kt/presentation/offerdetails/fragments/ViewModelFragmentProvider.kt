/*
 * Returns the same fragment it was given on every invocation.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.fragments

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
