/*
 * Implements the activity_main binding by tracking dirty bits: 0x1 for filelist, 0x2 for
 * clicklistner and 0x4 for a full refresh. Each setter stores its value, sets its bit, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and passes both current values to BindAdapters.bindFileList when any bit is set.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalmevex.jaybhimringtones.R;
import com.dalmevex.mahadev.ringtone.BindAdapters;
import com.dalmevex.mahadev.ringtone.adapter.CLickListner;

import java.util.ArrayList;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views reached only by id get slots 2 to 5; slot 0 is the root and slot 1 the recycler view,
    // both found through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.startguideline, 2);
    sViewsWithIds.put(R.id.endguideline, 3);
    sViewsWithIds.put(R.id.txtnodat, 4);
    sViewsWithIds.put(R.id.adView, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, one slot per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[5]
      , (Guideline) bindings[3]
      , (RecyclerView) bindings[1]
      , (Guideline) bindings[2]
      , (AppCompatTextView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Tags used during mapping are cleared once the views are stored, and setRootTag then marks
    // the root with this binding.
    this.mboundView0.setTag(null);
    this.recycleview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces the initial all-ones value, leaving only the refresh
        // bit pending.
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
    // Returns false for any id other than 2 or 4, telling the caller that this layout has no such
    // variable.
    boolean variableSet = true;
    // 2: filelist, 4: clicklistner
    if (2 == variableId) {
      setFilelist((ArrayList<String>) variable);
    }
    else if (4 == variableId) {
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setClicklistner(@Nullable CLickListner Clicklistner) {
    this.mClicklistner = Clicklistner;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter that runs during binding sets a fresh bit for the
      // next pass instead of being lost.
      mDirtyFlags = 0;
    }
    ArrayList<String> filelist = mFilelist;
    CLickListner clicklistner = mClicklistner;

    // 0x7 covers all three bits, so setting only the listener (0x2) still rebinds the list with
    // both current values.
    if ((dirtyFlags & 0x7L) != 0) {

        BindAdapters.bindFileList(this.recycleview, filelist, clicklistner);
    }
  }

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
