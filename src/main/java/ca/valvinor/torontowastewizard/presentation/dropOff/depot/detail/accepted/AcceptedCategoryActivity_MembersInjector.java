/*
 * Writes the single AcceptedItemAdapter field of an AcceptedCategoryActivity. The value comes from
 * the provider held since construction, read anew each time injectMembers runs.
 */
package ca.valvinor.torontowastewizard.presentation.dropOff.depot.detail.accepted;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptedCategoryActivity_MembersInjector implements MembersInjector<AcceptedCategoryActivity> {
  private final Provider<AcceptedItemAdapter> mAcceptedItemAdapterProvider;

  public AcceptedCategoryActivity_MembersInjector(
      Provider<AcceptedItemAdapter> mAcceptedItemAdapterProvider) {
    this.mAcceptedItemAdapterProvider = mAcceptedItemAdapterProvider;
  }

  public static MembersInjector<AcceptedCategoryActivity> create(
      Provider<AcceptedItemAdapter> mAcceptedItemAdapterProvider) {
    return new AcceptedCategoryActivity_MembersInjector(mAcceptedItemAdapterProvider);
  }

  @Override
  public void injectMembers(AcceptedCategoryActivity instance) {
    // The provider's value goes straight to the setter with no null check, so a null from get()
    // leaves the field null.
    injectMAcceptedItemAdapter(instance, mAcceptedItemAdapterProvider.get());
  }

  public static void injectMAcceptedItemAdapter(AcceptedCategoryActivity instance,
      AcceptedItemAdapter mAcceptedItemAdapter) {
    // A null instance throws NullPointerException here.
    instance.mAcceptedItemAdapter = mAcceptedItemAdapter;
  }
}
