/*
 * An empty Dagger module installed in the ViewModel component; it contributes no bindings.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class LoadingViewModelModule {

}
