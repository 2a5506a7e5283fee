/*
 * Empty Hilt module installed in the view model component; it contributes no bindings.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class TextToImageViewModelModule {
}
