/*
 * Obtains a StyleArtDao from the AppDatabase through DatabaseModule.provideStyleAlleDorDao. The
 * database comes from a provider such as AppDatabaseFactory and is read on each get();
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

import app.prompt.StyleArtDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CreditDaoFactory implements Factory<StyleArtDao> {
  private final Provider<AppDatabase> appDatabase;

  public CreditDaoFactory(Provider<AppDatabase> appDatabase) {
    this.appDatabase = appDatabase;
  }

  @Override
  public StyleArtDao get() {
    return provideCreditDao(appDatabase.get());
  }

  public static StyleArtDao provideCreditDao(AppDatabase appDatabase) {
    // A null DAO from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStyleAlleDorDao(appDatabase));
  }
}
