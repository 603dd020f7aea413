/*
 * Turns a layout id plus its inflated root view into the binding object for activity_main, and
 * maps tags and bindable-variable ids back to names for the data-binding runtime. getDataBinder
 * checks the layout id first and the root view's tag second, while getLayoutId runs the same tag
 * match the other way. Variable names sit in a nested holder whose table is built on first use of
 * convertBrIdToString.
 */
package ca.valvinor.torontowastewizard;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.valvinor.torontowastewizard.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's one data-binding layout, activity_main, to its binding class, as the
 * data-binding compiler writes it. The root view of the layout carries the tag
 * "layout/activity_main_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITY_MAIN = "layout/activity_main_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id returns null, leaving that layout to other mappers. For a matching id, a
    // missing tag throws rather than returning null.
    if (layoutId == R.layout.activity_main) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG_ACTIVITY_MAIN.equals(tag)) {
        return new ActivityMainBindingImpl(component, view);
      }
      // Reached when the tag is present but is not the expected string, for example a tag left on
      // the view by another layout.
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view of the array is bound. A null or empty array gives null instead of an
    // index error.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Calling equals on the constant copes with a null tag, so unknown and null tags both give 0.
    return TAG_ACTIVITY_MAIN.equals(tag) ? R.layout.activity_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the two stored keys, such as 5, get null back from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh empty list on each call: this mapper draws on no other mapper.
    return new ArrayList<>();
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids put in below. Java builds this class only when sKeys
     * is first read.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.navigation, "navigation");
    }
  }
}
