package app.fragment

import app.base.BaseViewModel

/** The view models that import AppFragment extend the app's ViewModel base. */
typealias AppFragment = BaseViewModel
