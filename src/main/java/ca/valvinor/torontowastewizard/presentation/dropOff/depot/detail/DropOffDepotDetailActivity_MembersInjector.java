/*
 * Sets three injected fields of a DropOffDepotDetailActivity: its presenter, its operation-hour
 * adapter and its accepted-category adapter. It follows Dagger's MembersInjector contract. The
 * constructor or create captures the providers once, and they are reused for every injection.
 * injectMembers takes one value from each provider and passes it to the matching static setter in
 * a fixed order: presenter, then operation hours, then accepted categories. The static setters can
 * also be called directly to set one field from a value already in hand.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail;

import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.AcceptedCategoryAdapter;
import ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.adapter.OperationHourAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropOffDepotDetailActivity_MembersInjector implements MembersInjector<DropOffDepotDetailActivity> {
  private final Provider<IDropOffDepotDetailPresenter> mPresenterProvider;

  private final Provider<OperationHourAdapter> mOperationHourAdapterProvider;

  private final Provider<AcceptedCategoryAdapter> mAcceptedCategoryAdapterProvider;

  public DropOffDepotDetailActivity_MembersInjector(
      Provider<IDropOffDepotDetailPresenter> mPresenterProvider,
      Provider<OperationHourAdapter> mOperationHourAdapterProvider,
      Provider<AcceptedCategoryAdapter> mAcceptedCategoryAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mOperationHourAdapterProvider = mOperationHourAdapterProvider;
    this.mAcceptedCategoryAdapterProvider = mAcceptedCategoryAdapterProvider;
  }

  public static MembersInjector<DropOffDepotDetailActivity> create(
      Provider<IDropOffDepotDetailPresenter> mPresenterProvider,
      Provider<OperationHourAdapter> mOperationHourAdapterProvider,
      Provider<AcceptedCategoryAdapter> mAcceptedCategoryAdapterProvider) {
    // Same as calling the constructor, but the result is returned as the interface type.
    return new DropOffDepotDetailActivity_MembersInjector(mPresenterProvider, mOperationHourAdapterProvider, mAcceptedCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(DropOffDepotDetailActivity instance) {
    // This class caches nothing, so every provider is queried on each call and injecting the same
    // activity again replaces all three fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMOperationHourAdapter(instance, mOperationHourAdapterProvider.get());
    injectMAcceptedCategoryAdapter(instance, mAcceptedCategoryAdapterProvider.get());
  }

  public static void injectMPresenter(DropOffDepotDetailActivity instance,
      IDropOffDepotDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMOperationHourAdapter(DropOffDepotDetailActivity instance,
      OperationHourAdapter mOperationHourAdapter) {
    instance.mOperationHourAdapter = mOperationHourAdapter;
  }

  public static void injectMAcceptedCategoryAdapter(DropOffDepotDetailActivity instance,
      AcceptedCategoryAdapter mAcceptedCategoryAdapter) {
    instance.mAcceptedCategoryAdapter = mAcceptedCategoryAdapter;
  }
}
