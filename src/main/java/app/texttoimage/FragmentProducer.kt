/*
 * Wraps a fragment as a zero-argument function that returns that same instance each time it is
 * invoked.
 */
package app.texttoimage

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
