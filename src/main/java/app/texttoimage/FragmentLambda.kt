/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package app.texttoimage

import androidx.fragment.app.Fragment

class FragmentLambda(private val fragment: Fragment) : Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}
