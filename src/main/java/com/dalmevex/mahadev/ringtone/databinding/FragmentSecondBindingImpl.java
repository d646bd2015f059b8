/*
 * Maps the player layout's eight views into slots and keeps a dirty-bit mask, and on each rebind
 * pass writes only the title into txttitle. setTitle sets a bit and requests a rebind.
 * invalidateAll, called in the constructor, sets another bit so the first pass runs.
 * executeBindings takes and clears the mask under the lock before calling the text adapter, and
 * the filename it stores is never read by the binding.
 */
package com.dalmevex.mahadev.ringtone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.AdView;
import com.dalmevex.mahadev.ringtone.BR;
import com.dalmevex.mahadev.ringtone.R;

public class FragmentSecondBindingImpl extends FragmentSecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids take slots 2 to 7. Slot 0 is the root and slot 1 the title, found by its tag,
    // which is why mapBindings is asked for 8 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adView, 2);
    sViewsWithIds.put(R.id.img_play, 3);
    sViewsWithIds.put(R.id.txttimer, 4);
    sViewsWithIds.put(R.id.btnsetringtone, 5);
    sViewsWithIds.put(R.id.sharering, 6);
    sViewsWithIds.put(R.id.btnrateering, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order: adView from slot 2, rate button 7,
    // set-ringtone button 5, play image 3, share 6, timer 4 and title 1.
    super(bindingComponent, root, 0
      , (AdView) bindings[2]
      , (AppCompatTextView) bindings[7]
      , (AppCompatTextView) bindings[5]
      , (AppCompatImageView) bindings[3]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txttitle.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown variable ids return false and change nothing.
    boolean variableSet = true;
    if (BR.filename == variableId) {
      setFilename((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Setting the filename only stores it. It sets no bit, sends no change notice and requests no
   * rebind, because executeBindings never reads it.
   */
  @Override
  public void setFilename(@Nullable String Filename) {
    this.mFilename = Filename;
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    // Bit 0x2 marks the title. It is set under the same lock that executeBindings uses to read and
    // reset the mask.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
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

    // 0x6 covers the title bit and invalidateAll's bit. After construction the mask is 0x4, and
    // 0x4 & 0x6 is non-zero, so txttitle gets the title even while it is still null.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.txttitle, title);
    }
  }

  /**
   * No observable fields are registered, so no change events reach here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /* flag mapping
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
