/*
 * Maps the inflated list layout's views into slots and keeps a bit mask of changed inputs. On each
 * rebind pass it hands the list and click handler to BindAdapters.bindFileList for the
 * RecyclerView. Setters set their bit and request a rebind, and executeBindings takes and clears
 * the mask under the lock, then binds if any bit was set. invalidateAll, which the constructor
 * calls last, sets the third bit so the first pass binds even before any variable is set.
 */
package com.dalmevex.mahadev.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalmevex.mahadev.ringtone.BR;
import com.dalmevex.mahadev.ringtone.BindAdapters;
import com.dalmevex.mahadev.ringtone.R;
import com.dalmevex.mahadev.ringtone.adapter.CLickListner;

import java.util.ArrayList;

public class FragmentFirstBindingImpl extends FragmentFirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root and slot 1 the recycleview, found by its tag.
    sViewsWithIds = new SparseIntArray();
    // Views with plain ids get slots after the tagged ones, so mapBindings is asked for 4 slots in
    // all.
    sViewsWithIds.put(R.id.txtnodat, 2);
    sViewsWithIds.put(R.id.adView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[3]
      , (RecyclerView) bindings[1]
      , (AppCompatTextView) bindings[2]
      );
    // The tags that mapBindings matched on are cleared, then setRootTag links the root view to
    // this binding so it can be found from the view.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recycleview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout doesn't declare, so a caller can tell the
    // value was ignored.
    boolean variableSet = true;
    if (BR.filelist == variableId) {
      setFilelist((ArrayList<String>) variable);
    }
    else if (BR.clicklistner == variableId) {
      setClicklistner((CLickListner) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFilelist(@Nullable ArrayList<String> Filelist) {
    this.mFilelist = Filelist;
    synchronized(this) {
      // Bit 0x1 marks the list. The lock pairs with executeBindings so a bit set here can't be
      // lost between that method's read and its reset.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.filelist);
    super.requestRebind();
  }
  @Override
  public void setClicklistner(@Nullable CLickListner Clicklistner) {
    this.mClicklistner = Clicklistner;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clicklistner);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means a setter that runs after this point
    // leaves its bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArrayList<String> filelist = mFilelist;
    CLickListner clicklistner = mClicklistner;

    // 0x7 covers the list, the handler and invalidateAll, so any change rebinds with both current
    // values. For example, calling only setFilelist leaves 0x1, and 0x1 & 0x7 = 1, so bindFileList
    // runs and still receives the handler, which may be null.
    if ((dirtyFlags & 0x7L) != 0) {

        BindAdapters.bindFileList(this.recycleview, filelist, clicklistner);
    }
  }

  /**
   * No observable fields are registered (the local field count is 0), so no change events reach
   * here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): filelist
      flag 1 (0x2L): clicklistner
      flag 2 (0x4L): null
    flag mapping end*/
}
