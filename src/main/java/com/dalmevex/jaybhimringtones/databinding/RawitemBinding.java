/*
 * Defines the abstract binding for the rawitem layout, holding a final reference to its filename
 * text view and a bindable filename slot whose setter a subclass implements. The static inflate
 * and bind overloads all pass R.layout.rawitem to ViewDataBinding, which obtains the concrete
 * class from the mapper. The overloads without a component use the default from DataBindingUtil.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmevex.jaybhimringtones.R;

public abstract class RawitemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtFilename;

  /**
   * Read back by getFilename exactly as the subclass setter stored it.
   */
  @Bindable
  protected String mFilename;

  protected RawitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFilename = txtFilename;
  }

  public abstract void setFilename(@Nullable String filename);

  @Nullable
  public String getFilename() {
    return mFilename;
  }

  @NonNull
  public static RawitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent.
    return ViewDataBinding.<RawitemBinding>inflateInternal(inflater, R.layout.rawitem, root, attachToRoot, component);
  }

  @NonNull
  public static RawitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RawitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<RawitemBinding>inflateInternal(inflater, R.layout.rawitem, null, false, component);
  }

  public static RawitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RawitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds RawitemBindingImpl for this layout, or throws on a
    // mismatched tag.
    return (RawitemBinding)bind(component, view, R.layout.rawitem);
  }
}
