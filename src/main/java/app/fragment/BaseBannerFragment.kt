package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the banner pages of the home pagers. Each banner inflates its own view binding in
 * onCreateView, so the base adds nothing to Fragment.
 */
abstract class BaseBannerFragment : Fragment()
