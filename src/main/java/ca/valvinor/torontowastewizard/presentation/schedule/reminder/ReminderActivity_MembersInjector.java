/*
 * Sets a ReminderActivity's mAdapter and mPresenter fields from two providers. injectMembers
 * resolves the adapter provider before the presenter provider and assigns each through a static
 * helper. The helpers accept values directly, so the fields can be set without providers. Nothing
 * here checks for null, so a provider that returns null leaves the matching field null.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.reminder;

import ca.valvinor.torontowastewizard.presentation.schedule.reminder.adapter.ReminderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final Provider<ReminderAdapter> mAdapterProvider;

  private final Provider<IReminderPresenter> mPresenterProvider;

  public ReminderActivity_MembersInjector(Provider<ReminderAdapter> mAdapterProvider,
      Provider<IReminderPresenter> mPresenterProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReminderActivity> create(
      Provider<ReminderAdapter> mAdapterProvider,
      Provider<IReminderPresenter> mPresenterProvider) {
    return new ReminderActivity_MembersInjector(mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMAdapter(ReminderActivity instance, ReminderAdapter mAdapter) {
    // Direct field assignment means mAdapter and mPresenter must not be private in
    // ReminderActivity.
    instance.mAdapter = mAdapter;
  }

  public static void injectMPresenter(ReminderActivity instance, IReminderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
