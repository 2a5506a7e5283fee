/*
 * Empty module installed in the view model component that declares no bindings.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(
    ViewModelComponent.class
)
public abstract class UsGenerateResultViewModelModule {
}
