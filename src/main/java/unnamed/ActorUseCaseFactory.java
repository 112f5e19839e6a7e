/*
 * Static entry point for the dependency graph; checkNotNullFromProvides turns a null from the
 * module method into a NullPointerException rather than injecting null.
 */
package unnamed;

import com.lorbetor.domain.repository.ActorRepository;

import dagger.internal.Preconditions;

/**
 * Provides ActorUseCase from UseCaseModule.
 */
public final class ActorUseCaseFactory {
  private ActorUseCaseFactory() {
  }

  public static ActorUseCase provide(ActorRepository repository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideActorUseCase(repository));
  }
}
