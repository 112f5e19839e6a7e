package unnamed;

import com.lorbetor.domain.repository.ActorRepository;

import dagger.internal.Preconditions;

/**
 * Provides ActorUseCase from RepositoryModule3.
 */
public final class ActorUseCaseFactory {
  private ActorUseCaseFactory() {
  }

  public static ActorUseCase provide(ActorRepository repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule3.INSTANCE.provideActorUseCase(repository));
  }
}
