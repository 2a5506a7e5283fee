/*
 * Supplies the AppDatabase by passing the Application to DatabaseModule.provideDatabase. The DAO
 * factories in this package take a Provider<AppDatabase>, so every DAO below is read from the
 * database produced here.
 */
package app.di2;

import android.app.Application;

import com.elrino.artimindchatbox.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> application;

  public AppDatabaseFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(application.get());
  }

  public static AppDatabase provideAppDatabase(Application application) {
    // Each call reaches the module. The Singleton scope annotation is only metadata and keeps no
    // instance in this class.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(application));
  }
}
