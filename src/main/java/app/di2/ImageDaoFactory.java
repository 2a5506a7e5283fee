/*
 * Obtains a BulkInsertDao from the AppDatabase through DatabaseModule.provideAlleDorDao. The
 * database is read from its provider, such as AppDatabaseFactory, on each get(), and the static
 * method accepts an already built database.
 */
package app.di2;

import com.elrino.artimindchatbox.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.prompt.BulkInsertDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageDaoFactory implements Factory<BulkInsertDao> {
  private final Provider<AppDatabase> appDatabase;

  public ImageDaoFactory(Provider<AppDatabase> appDatabase) {
    this.appDatabase = appDatabase;
  }

  @Override
  public BulkInsertDao get() {
    return provideImageDao(appDatabase.get());
  }

  public static BulkInsertDao provideImageDao(AppDatabase appDatabase) {
    // A null DAO from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAlleDorDao(appDatabase));
  }
}
