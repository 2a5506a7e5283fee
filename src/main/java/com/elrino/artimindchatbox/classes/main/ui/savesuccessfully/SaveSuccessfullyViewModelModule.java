/*
 * Dagger module installed in the view-model component for SaveSuccessfullyViewModel; it currently
 * declares no bindings.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class SaveSuccessfullyViewModelModule {
}
