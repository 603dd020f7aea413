/*
 * Injects two fields into SplashActivity from separate providers. injectMembers first stores a
 * PrefHelper, then a SplashPresenter, each through its own static setter that can also be called
 * on its own. Neither value is checked for null before assignment.
 */
package ca.valvinor.torontowastewizard.presentation.start;

import ca.valvinor.torontowastewizard.data.database.PrefHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<PrefHelper> prefHelperProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    this.prefHelperProvider = prefHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PrefHelper> prefHelperProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(prefHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // PrefHelper is set before the presenter; if the presenter provider throws, the activity keeps
    // the new prefHelper while mPresenter stays unchanged.
    injectPrefHelper(instance, prefHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPrefHelper(SplashActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }

  public static void injectMPresenter(SplashActivity instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
