/*
 * Sets NotificationsFragment's adapter and presenter fields from two providers. injectMembers
 * fetches the adapter first and the presenter second, writing each straight into the fragment's
 * field, so the fragment is fully wired only after both steps finish. The static per-field methods
 * let a caller assign one dependency from a value it already has, without going through a
 * provider.
 */
package ca.valvinor.torontowastewizard.presentation.notifications;

import ca.valvinor.torontowastewizard.presentation.notifications.adapter.NotificationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsAdapter> notificationsAdapterProvider;

  private final Provider<INotificationsPresenter> notificationsPresenterProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsAdapter> notificationsAdapterProvider,
      Provider<INotificationsPresenter> notificationsPresenterProvider) {
    this.notificationsAdapterProvider = notificationsAdapterProvider;
    this.notificationsPresenterProvider = notificationsPresenterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsAdapter> notificationsAdapterProvider,
      Provider<INotificationsPresenter> notificationsPresenterProvider) {
    return new NotificationsFragment_MembersInjector(
        notificationsAdapterProvider, notificationsPresenterProvider);
  }

  /**
   * Values are stored as returned with no null check here; whether fragments share an instance
   * depends on the providers.
   */
  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectNotificationsAdapter(instance, notificationsAdapterProvider.get());
    injectNotificationsPresenter(instance, notificationsPresenterProvider.get());
  }

  public static void injectNotificationsAdapter(
      NotificationsFragment instance,
      NotificationsAdapter notificationsAdapter) {
    instance.notificationsAdapter = notificationsAdapter;
  }

  public static void injectNotificationsPresenter(
      NotificationsFragment instance,
      INotificationsPresenter notificationsPresenter) {
    instance.notificationsPresenter = notificationsPresenter;
  }
}
