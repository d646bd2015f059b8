/*
 * Implements the player binding with dirty bits 0x2 for title and 0x4 for a full refresh. setTitle
 * stores the value, sets its bit, notifies listeners and requests a rebind. executeBindings then
 * copies and clears the bits under the lock and writes the title into txttitle through
 * TextViewBindingAdapter. setFilename only keeps its value, so the filename never reaches a view
 * here.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.AdView;
import com.dalmevex.jaybhimringtones.R;

public class PlayerBindingImpl extends PlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 15 hold views found by id; slot 0 is the root and slot 1 the title text view,
    // found through their tags.
    sViewsWithIds.put(R.id.adView, 2);
    sViewsWithIds.put(R.id.playerbtn, 3);
    sViewsWithIds.put(R.id.img_play, 4);
    sViewsWithIds.put(R.id.txttimer, 5);
    sViewsWithIds.put(R.id.btnrateering, 6);
    sViewsWithIds.put(R.id.startguideline, 7);
    sViewsWithIds.put(R.id.endguideline, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.bottom1, 10);
    sViewsWithIds.put(R.id.btnsetringtone, 11);
    sViewsWithIds.put(R.id.btnsetnotification, 12);
    sViewsWithIds.put(R.id.bottom2, 13);
    sViewsWithIds.put(R.id.btnalarm, 14);
    sViewsWithIds.put(R.id.btnshare, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the bindings array; the private constructor casts each slot to the type
    // the base constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AdView) bindings[2]
      , (ConstraintLayout) bindings[10]
      , (ConstraintLayout) bindings[13]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[15]
      , (Guideline) bindings[8]
      , (Guideline) bindings[9]
      , (AppCompatImageView) bindings[4]
      , (ConstraintLayout) bindings[3]
      , (Guideline) bindings[7]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and txttitle are untagged here, since they are the two views located by tag.
    this.txttitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Starts from a clean set holding only the refresh bit, which makes the first
        // executeBindings write the title.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 1 or 3, for example the listener id 4 used by the main
    // layout.
    boolean variableSet = true;
    // 1: filename, 3: title
    if (1 == variableId) {
      setFilename((String) variable);
    }
    else if (3 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFilename(@Nullable String Filename) {
    // Stores the value only: no dirty bit, property notification or rebind follows.
    this.mFilename = Filename;
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;

    // 0x6 tests the title and refresh bits; after setTitle alone the flags are 0x2, 0x2 & 0x6 is
    // nonzero and the text is updated.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.txttitle, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
