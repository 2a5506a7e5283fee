/*
 * Dagger module installed in the view-model component for the splash screen; it declares no
 * bindings.
 */
package com.elrino.artimindchatbox.classes.main.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class SplashViewModelModule {
}
