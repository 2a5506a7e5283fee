/*
 * Obtains a NotificationStyleDao from the AppDatabase through
 * DatabaseModule.provideNotificationStyleDao. The database is read from a provider such as
 * AppDatabaseFactory on each get(), and ChatRepositoryFactory takes the resulting DAO.
 */
package app.di2;

import com.elrino.artimindchatbox.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.prompt.NotificationStyleDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsDaoFactory implements Factory<NotificationStyleDao> {
  private final Provider<AppDatabase> appDatabase;

  public SettingsDaoFactory(Provider<AppDatabase> appDatabase) {
    this.appDatabase = appDatabase;
  }

  @Override
  public NotificationStyleDao get() {
    return provideSettingsDao(appDatabase.get());
  }

  public static NotificationStyleDao provideSettingsDao(AppDatabase appDatabase) {
    // A null DAO from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotificationStyleDao(appDatabase));
  }
}
