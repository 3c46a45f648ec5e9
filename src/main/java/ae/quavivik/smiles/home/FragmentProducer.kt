/*
 * Always returns the fragment it was built with, wrapped as a Function0.
 */
package ae.quavivik.smiles.home

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
