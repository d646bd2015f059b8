/*
 * Connects the three layouts of this module to their binding classes for the data-binding runtime.
 * getDataBinder turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and constructs the matching Impl class.
 * getLayoutId maps a tag string back to its resource id, and convertBrIdToString maps a variable
 * id to its name. collectDependencies adds the base adapters library mapper so that layouts
 * handled there are resolved too.
 */
package com.dalmevex.jaybhimringtones;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevex.jaybhimringtones.databinding.ActivityMainBindingImpl;
import com.dalmevex.jaybhimringtones.databinding.PlayerBindingImpl;
import com.dalmevex.jaybhimringtones.databinding.RawitemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_PLAYER = 2;

  private static final int LAYOUT_RAWITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout does not belong to this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player, LAYOUT_PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rawitem, LAYOUT_RAWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0, skips every branch and ends at the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The root tag must equal this exact string; any other tag throws rather than binding
          // the view tree of a different layout.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYER: {
          if ("layout/player_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player is invalid. Received: " + tag);
        }
        case  LAYOUT_RAWITEM: {
          if ("layout/rawitem_0".equals(tag)) {
            return new RawitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rawitem is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // None of the three layouts has a case here, so after the tag check this variant returns null
    // for every id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unlisted tag gives 0, the same value that getDataBinder treats as not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds variable ids 0 to 4; the same numbers select the setters in each setVariable, for
     * example 2 for filelist in ActivityMainBindingImpl.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "filename");
      sKeys.put(2, "filelist");
      sKeys.put(3, "title");
      sKeys.put(4, "clicklistner");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/player_0", R.layout.player);
      sKeys.put("layout/rawitem_0", R.layout.rawitem);
    }
  }
}
