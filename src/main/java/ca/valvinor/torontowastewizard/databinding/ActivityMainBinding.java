/*
 * Declares the typed binding handle for the activity_main layout. It holds final references to the
 * bottom navigation's icons, selector views, divider, badge and content frame, plus the bindable
 * navigation variable. The static inflate and bind entry points all route through ViewDataBinding
 * with R.layout.activity_main. A concrete subclass supplies the located views and decides how a
 * navigation change is drawn.
 */
package ca.valvinor.torontowastewizard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.valvinor.torontowastewizard.R;
import ca.valvinor.torontowastewizard.data.enums.MainNavigation;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBarDivider;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ImageView navigationDropOff;

  @NonNull
  public final View navigationDropOffSelector;

  @NonNull
  public final ImageView navigationHome;

  @NonNull
  public final View navigationHomeSelector;

  @NonNull
  public final ImageView navigationNotifications;

  @NonNull
  public final ImageView navigationSchedule;

  @NonNull
  public final View navigationScheduleSelector;

  @NonNull
  public final View navigationSettingsSelector;

  @NonNull
  public final View notificationBadge;

  /**
   * Holds the current screen selection; only setNavigation in the subclass writes it, so that each
   * change also schedules a rebind.
   */
  @Bindable
  protected MainNavigation mNavigation;

  /**
   * _localFieldCount is the number of observable fields the binding watches. Every view arrives
   * already located and cast by the subclass, so these fields are never null after construction.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBarDivider, FrameLayout mainFrame, ImageView navigationDropOff,
      View navigationDropOffSelector, ImageView navigationHome, View navigationHomeSelector,
      ImageView navigationNotifications, ImageView navigationSchedule,
      View navigationScheduleSelector, View navigationSettingsSelector, View notificationBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarDivider = bottomBarDivider;
    this.mainFrame = mainFrame;
    this.navigationDropOff = navigationDropOff;
    this.navigationDropOffSelector = navigationDropOffSelector;
    this.navigationHome = navigationHome;
    this.navigationHomeSelector = navigationHomeSelector;
    this.navigationNotifications = navigationNotifications;
    this.navigationSchedule = navigationSchedule;
    this.navigationScheduleSelector = navigationScheduleSelector;
    this.navigationSettingsSelector = navigationSettingsSelector;
    this.notificationBadge = notificationBadge;
  }

  /**
   * Left abstract so the implementation can mark the value dirty and request a rebind; null is
   * allowed.
   */
  public abstract void setNavigation(@Nullable MainNavigation navigation);

  @Nullable
  public MainNavigation getNavigation() {
    return mNavigation;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main into a new binding; root and attachToRoot carry their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view is left detached and
    // receives no parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is activity_main, which maps to this
    // binding type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
