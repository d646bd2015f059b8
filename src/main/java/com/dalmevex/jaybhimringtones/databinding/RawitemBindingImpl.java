/*
 * Implements the rawitem binding with dirty bit 0x1 for filename and 0x2 for a full refresh.
 * setFilename stores the value, sets its bit, notifies listeners and requests a rebind.
 * executeBindings copies and clears the bits under the lock and writes the filename into
 * txtFilename when either bit is set.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RawitemBindingImpl extends RawitemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is reached by id alone; the root and txtFilename are both found through tags, so the
    // bindings array has just 2 slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RawitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RawitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtFilename.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The refresh bit alone ensures the first pass writes the filename even if no setter runs.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 1 is accepted; any other id returns false without changing state.
    boolean variableSet = true;
    // 1: filename
    if (1 == variableId) {
      setFilename((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFilename(@Nullable String Filename) {
    this.mFilename = Filename;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String filename = mFilename;

    // 0x3 covers both bits, so either setFilename or invalidateAll leads to one setText call per
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.txtFilename, filename);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): filename
      flag 1 (0x2L): null
    flag mapping end*/
}
