/*
 * Assembles an app.alledor.repository.StyleRepository by passing three DAOs, the
 * style.repository.StyleRepository, the NetWorkUseCase and the TaskStatusRepository to
 * AppProvidersModule.provideAlleDorRepository. get() resolves all six providers in one call and
 * hands the results to the static method, which can also be called with ready-made objects. Only
 * the module call is made here; what is shared across calls depends on each provider's own scope.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.ai.network.NetWorkUseCase;
import app.prompt.CategoryArtDao;
import app.prompt.NotificationStyleDao;
import app.prompt.StyleArtDao;
import prefs.TaskStatusRepository;
import style.repository.StyleRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatRepositoryFactory implements Factory<app.alledor.repository.StyleRepository> {
  /**
   * A CategoryArtDao provider such as HistoryDaoFactory, which reads the DAO from the AppDatabase.
   */
  private final Provider<CategoryArtDao> categoryArtDao;

  /**
   * This is the style.repository type; the produced type is always written out in full because
   * both StyleRepository types appear in this class.
   */
  private final Provider<StyleRepository> styleRepository;

  private final Provider<StyleArtDao> styleArtDao;

  private final Provider<NotificationStyleDao> notificationStyleDao;

  private final Provider<NetWorkUseCase> netWorkUseCase;

  private final Provider<TaskStatusRepository> taskStatusRepository;

  public ChatRepositoryFactory(Provider<CategoryArtDao> categoryArtDao,
      Provider<StyleRepository> styleRepository, Provider<StyleArtDao> styleArtDao,
      Provider<NotificationStyleDao> notificationStyleDao, Provider<NetWorkUseCase> netWorkUseCase,
      Provider<TaskStatusRepository> taskStatusRepository) {
    this.categoryArtDao = categoryArtDao;
    this.styleRepository = styleRepository;
    this.styleArtDao = styleArtDao;
    this.notificationStyleDao = notificationStyleDao;
    this.netWorkUseCase = netWorkUseCase;
    this.taskStatusRepository = taskStatusRepository;
  }

  @Override
  public app.alledor.repository.StyleRepository get() {
    // Each provider is read once per get(), so every dependency is built or taken from its scope
    // before the module runs.
    return provideChatRepository(categoryArtDao.get(), styleRepository.get(), styleArtDao.get(), notificationStyleDao.get(), netWorkUseCase.get(), taskStatusRepository.get());
  }

  public static app.alledor.repository.StyleRepository provideChatRepository(CategoryArtDao categoryArtDao,
      StyleRepository styleRepository, StyleArtDao styleArtDao,
      NotificationStyleDao notificationStyleDao, NetWorkUseCase netWorkUseCase,
      TaskStatusRepository taskStatusRepository) {
    // Arguments are passed in the order of the module method's parameters, and a null repository
    // from the module throws.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAlleDorRepository(categoryArtDao, styleRepository, styleArtDao, notificationStyleDao, netWorkUseCase, taskStatusRepository));
  }
}
