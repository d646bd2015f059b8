/*
 * Maps inflated layouts to their generated binding classes. A layout resource id is first turned
 * into a small local id, then the root view's tag must match the expected tag string before the
 * binding is built. getLayoutId runs the reverse path from tag to resource id, and
 * convertBrIdToString turns a property id back into its name using the same numbering as BR. The
 * static tables are filled once at class load and only read afterwards.
 */
package com.dalmevex.mahadev.ringtone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmevex.mahadev.ringtone.databinding.FragmentFirstBindingImpl;
import com.dalmevex.mahadev.ringtone.databinding.FragmentSecondBindingImpl;
import com.dalmevex.jaybhimringtones.databinding.RawitemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTFIRST = 1;

  private static final int LAYOUT_FRAGMENTSECOND = 2;

  private static final int LAYOUT_RAWITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmevex.mahadev.ringtone.R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmevex.mahadev.ringtone.R.layout.fragment_second, LAYOUT_FRAGMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmevex.mahadev.ringtone.R.layout.rawitem, LAYOUT_RAWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the three registered here, so the method falls through
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each generated layout's root carries a tag naming the layout and its variant, and matching
      // depends on it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFIRST: {
          // The tag must name this same layout's variant 0; for example, a fragment_second tag on
          // a fragment_first view throws below instead of building a mismatched binding.
          if("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECOND: {
          if("layout/fragment_second_0".equals(tag)) {
            return new FragmentSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
        }
        case  LAYOUT_RAWITEM: {
          if("layout/rawitem_0".equals(tag)) {
            return new RawitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rawitem is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view whose tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is registered for multiple roots, so for a registered id with a tagged first
      // view this ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same miss value the resource lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper so its bindings are also reachable.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is built only when first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clicklistner");
      sKeys.put(2, "filelist");
      sKeys.put(3, "filename");
      sKeys.put(4, "title");
    }
  }

  /**
   * Inverse of the tag checks above: each tag string maps to its layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_first_0", com.dalmevex.mahadev.ringtone.R.layout.fragment_first);
      sKeys.put("layout/fragment_second_0", com.dalmevex.mahadev.ringtone.R.layout.fragment_second);
      sKeys.put("layout/rawitem_0", com.dalmevex.mahadev.ringtone.R.layout.rawitem);
    }
  }
}
