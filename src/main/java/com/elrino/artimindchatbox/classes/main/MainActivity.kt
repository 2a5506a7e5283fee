/*
 * Hosts the main screen by giving the Hilt base class the activity_main layout, then switching to
 * full screen after the base view setup.
 */
package com.elrino.artimindchatbox.classes.main

import com.elrino.artimindchatbox.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.BaseBinding

@AndroidEntryPoint
class MainActivity(
    private val layoutResId: Int = R.layout.activity_main
) : HiltMainActivityBase<BaseBinding>() {

    override fun initViews() {
        super.initViews()
        setFullScreen(true)
    }

    override fun getLayoutResId(): Int = layoutResId

}
