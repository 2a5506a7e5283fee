/*
 * Obtains a CategoryArtDao from the AppDatabase through DatabaseModule.provideCategoryAlleDorDao.
 * The database comes from a provider such as AppDatabaseFactory and is read on each get();
 * ChatRepositoryFactory takes the resulting DAO.
 */
package app.di2;

import com.elrino.artimindchatbox.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.prompt.CategoryArtDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HistoryDaoFactory implements Factory<CategoryArtDao> {
  private final Provider<AppDatabase> appDatabase;

  public HistoryDaoFactory(Provider<AppDatabase> appDatabase) {
    this.appDatabase = appDatabase;
  }

  @Override
  public CategoryArtDao get() {
    return provideHistoryDao(appDatabase.get());
  }

  public static CategoryArtDao provideHistoryDao(AppDatabase appDatabase) {
    // A null DAO from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCategoryAlleDorDao(appDatabase));
  }
}
