/*
 * Builds the TextToImageRepository from the PromptSettingsDao, the NetWorkUseCase and the
 * TaskStatusRepository through AppProvidersModule.provideTextToImageRepository. get() resolves the
 * three providers and passes the results to the static method, which rejects a null module result.
 * The static method also works with objects the caller already holds.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.alledor.repository.TextToImageRepository;
import app.ai.network.NetWorkUseCase;
import app.prompt.PromptSettingsDao;
import prefs.TaskStatusRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TemplateRepositoryFactory implements Factory<TextToImageRepository> {
  /**
   * A PromptSettingsDao provider such as TemplateDaoFactory, which reads the DAO from the
   * AppDatabase.
   */
  private final Provider<PromptSettingsDao> settingsDao;

  private final Provider<NetWorkUseCase> netWorkUseCase;

  private final Provider<TaskStatusRepository> taskStatusRepository;

  public TemplateRepositoryFactory(Provider<PromptSettingsDao> settingsDao,
      Provider<NetWorkUseCase> netWorkUseCase, Provider<TaskStatusRepository> taskStatusRepository) {
    this.settingsDao = settingsDao;
    this.netWorkUseCase = netWorkUseCase;
    this.taskStatusRepository = taskStatusRepository;
  }

  @Override
  public TextToImageRepository get() {
    // All three providers are read before the module runs, so an exception from any dependency
    // stops construction before provideTextToImageRepository is called.
    return provideTemplateRepository(settingsDao.get(), netWorkUseCase.get(), taskStatusRepository.get());
  }

  public static TextToImageRepository provideTemplateRepository(PromptSettingsDao settingsDao,
      NetWorkUseCase netWorkUseCase, TaskStatusRepository taskStatusRepository) {
    // Arguments follow the module method's parameter order: DAO, use case, then status repository.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideTextToImageRepository(settingsDao,netWorkUseCase,taskStatusRepository));
  }
}
