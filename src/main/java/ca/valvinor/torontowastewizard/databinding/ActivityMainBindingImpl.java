/*
 * Concrete binding for activity_main that turns the navigation value into visibility of four
 * selector views. Views are located once in the constructor into a 12-slot array. Tagged views
 * take slots 0 to 4, and views with ids take slots 5 to 11 from sViewsWithIds. Changes go through
 * a lock-guarded dirty-flag word: setNavigation sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags, then recomputes the selectors if either bit was
 * set.
 */
package ca.valvinor.torontowastewizard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.valvinor.torontowastewizard.R;
import ca.valvinor.torontowastewizard.data.enums.MainNavigation;
import ca.valvinor.torontowastewizard.util.BindingAdaptersKt;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, for example main_frame to slot 5, which
   * the constructor casts to FrameLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_frame, 5);
    sViewsWithIds.put(R.id.bottom_bar_divider, 6);
    sViewsWithIds.put(R.id.navigation_home, 7);
    sViewsWithIds.put(R.id.navigation_schedule, 8);
    sViewsWithIds.put(R.id.navigation_drop_off, 9);
    sViewsWithIds.put(R.id.navigation_notifications, 10);
    sViewsWithIds.put(R.id.notification_badge, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the total slot count: five tagged views at indices 0 to 4 plus the seven id-mapped
    // views at 5 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are watched. Each array index must
    // match the mapping, for example slot 1 as the home selector and slot 4 as the settings
    // selector.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[6]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.ImageView) bindings[9]
      , (android.view.View) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (android.view.View) bindings[1]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[8]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags on the root and the four selectors drops the markers used only
    // while locating views.
    this.mboundView0.setTag(null);
    this.navigationDropOffSelector.setTag(null);
    this.navigationHomeSelector.setTag(null);
    this.navigationScheduleSelector.setTag(null);
    this.navigationSettingsSelector.setTag(null);
    // invalidateAll runs after all fields are assigned, so the first executeBindings sees non-null
    // views.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the all-ones initial value with the single invalidate bit,
        // which is enough because executeBindings tests only the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are read under the same lock the setters use, so a flag set on another thread
        // is not missed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the binding id of the "navigation" variable
    if (1 == variableId) {
      setNavigation((ca.valvinor.torontowastewizard.data.enums.MainNavigation) variable);
    }
    else {
      // An unknown id returns false, which tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNavigation(@Nullable MainNavigation Navigation) {
    this.mNavigation = Navigation;
    synchronized(this) {
      // The bit is ORed in, so an earlier invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners about binding id 1, the navigation variable, before scheduling
    // the UI rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // Always false here, since no observable fields are registered.
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are cleared inside the lock before binding work starts, so a setNavigation during
      // binding sets fresh bits and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean navigationIsDropOff = false;
    boolean navigationIsHome = false;
    boolean navigationIsNotifications = false;
    boolean navigationIsSchedule = false;
    ca.valvinor.torontowastewizard.data.enums.MainNavigation navigation = mNavigation;

    // Either dirty bit triggers the recomputation. For example, after setNavigation(HOME) the
    // flags are 0x1, 0x1 & 0x3 is nonzero, only navigationIsHome becomes true, and the home
    // selector gets true while the other three get false. A null navigation leaves all four
    // booleans false.
    if ((dirtyFlags & 0x3L) != 0) {
        // read Navigation == MainNavigation.DROP_OFF
        navigationIsDropOff = (navigation) == (MainNavigation.DROP_OFF);
        // read Navigation == MainNavigation.HOME
        navigationIsHome = (navigation) == (MainNavigation.HOME);
        // read Navigation == MainNavigation.NOTIFICATIONS
        navigationIsNotifications = (navigation) == (MainNavigation.NOTIFICATIONS);
        // read Navigation == MainNavigation.SCHEDULE
        navigationIsSchedule = (navigation) == (MainNavigation.SCHEDULE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdaptersKt.showHide(this.navigationDropOffSelector, navigationIsDropOff);
        BindingAdaptersKt.showHide(this.navigationHomeSelector, navigationIsHome);
        BindingAdaptersKt.showHide(this.navigationScheduleSelector, navigationIsSchedule);
        // The settings selector's boolean comes from the NOTIFICATIONS comparison.
        BindingAdaptersKt.showHide(this.navigationSettingsSelector, navigationIsNotifications);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): navigation
      flag 1 (0x2L): null
    flag mapping end*/
}
