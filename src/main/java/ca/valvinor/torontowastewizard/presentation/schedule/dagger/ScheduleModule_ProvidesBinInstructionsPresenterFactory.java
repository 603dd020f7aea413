/*
 * Produces an IBinInstructionsPresenter by resolving a Context from its provider and passing it to
 * ScheduleModule.providesBinInstructionsPresenter. get repeats that lookup on every call, while
 * the static proxy takes a Context the caller has already obtained. Both paths reject a null
 * presenter with a NullPointerException.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.dagger;

import android.content.Context;

import ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.IBinInstructionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleModule_ProvidesBinInstructionsPresenterFactory implements Factory<IBinInstructionsPresenter> {
  private final ScheduleModule module;

  private final Provider<Context> contextProvider;

  public ScheduleModule_ProvidesBinInstructionsPresenterFactory(ScheduleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IBinInstructionsPresenter get() {
    // The Context is fetched at call time rather than at construction, so building this factory
    // needs no Context to exist yet.
    return Preconditions.checkNotNull(module.providesBinInstructionsPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScheduleModule_ProvidesBinInstructionsPresenterFactory create(ScheduleModule module,
      Provider<Context> contextProvider) {
    return new ScheduleModule_ProvidesBinInstructionsPresenterFactory(module, contextProvider);
  }

  public static IBinInstructionsPresenter proxyProvidesBinInstructionsPresenter(ScheduleModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesBinInstructionsPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
