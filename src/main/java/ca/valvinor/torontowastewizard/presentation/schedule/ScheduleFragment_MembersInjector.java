/*
 * Wires ScheduleFragment by writing a schedule presenter and a schedule adapter, taken from two
 * providers, into its mPresenter and mAdapter fields. injectMembers resolves the presenter first,
 * then the adapter; the static inject methods each set one field from a value the caller supplies.
 * Fields are assigned directly, so they must stay reachable from this package.
 */
package ca.valvinor.torontowastewizard.presentation.schedule;

import ca.valvinor.torontowastewizard.presentation.schedule.adapter.ScheduleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ISchedulePresenter> mPresenterProvider;

  private final Provider<ScheduleAdapter> mAdapterProvider;

  public ScheduleFragment_MembersInjector(Provider<ISchedulePresenter> mPresenterProvider,
      Provider<ScheduleAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<ISchedulePresenter> mPresenterProvider, Provider<ScheduleAdapter> mAdapterProvider) {
    return new ScheduleFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    // A throw from the presenter provider leaves both fields untouched; one from the adapter
    // provider leaves only mPresenter set.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      ScheduleFragment instance, ISchedulePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      ScheduleFragment instance, ScheduleAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
