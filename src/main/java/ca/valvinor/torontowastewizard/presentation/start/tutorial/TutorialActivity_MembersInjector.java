/*
 * Sets TutorialActivity's prefHelper field. injectMembers pulls a PrefHelper from the provider and
 * assigns it through the static injectPrefHelper, which can also be called directly with a
 * PrefHelper already in hand.
 */
package ca.valvinor.torontowastewizard.presentation.start.tutorial;

import ca.valvinor.torontowastewizard.data.database.PrefHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<PrefHelper> prefHelperProvider;

  public TutorialActivity_MembersInjector(Provider<PrefHelper> prefHelperProvider) {
    this.prefHelperProvider = prefHelperProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<PrefHelper> prefHelperProvider) {
    return new TutorialActivity_MembersInjector(prefHelperProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // Each injection asks the provider again, and the assignment performs no null check on the
    // value it receives.
    injectPrefHelper(instance, prefHelperProvider.get());
  }

  public static void injectPrefHelper(TutorialActivity instance, PrefHelper prefHelper) {
    instance.prefHelper = prefHelper;
  }
}
