/*
 * Obtains a PromptSettingsDao from the AppDatabase through DatabaseModule.provideTextToImageDao.
 * The database is read from a provider such as AppDatabaseFactory on each get().
 * TemplateRepositoryFactory takes this DAO as its settingsDao input.
 */
package app.di2;

import com.elrino.artimindchatbox.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.prompt.PromptSettingsDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TemplateDaoFactory implements Factory<PromptSettingsDao> {
  private final Provider<AppDatabase> appDatabase;

  public TemplateDaoFactory(Provider<AppDatabase> appDatabase) {
    this.appDatabase = appDatabase;
  }

  @Override
  public PromptSettingsDao get() {
    return provideTemplateDao(appDatabase.get());
  }

  public static PromptSettingsDao provideTemplateDao(AppDatabase appDatabase) {
    // A null DAO from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTextToImageDao(appDatabase));
  }
}
