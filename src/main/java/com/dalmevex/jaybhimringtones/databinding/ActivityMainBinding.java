/*
 * Defines the abstract binding for the activity_main layout. It holds final references to the
 * layout's ad view, two guidelines, the recycler view and a text view, plus bindable file list and
 * click listener slots whose setters a subclass implements. Every static inflate and bind overload
 * funnels into ViewDataBinding with R.layout.activity_main, which asks the mapper for the concrete
 * binding.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalmevex.jaybhimringtones.R;
import com.dalmevex.mahadev.ringtone.adapter.CLickListner;

import java.util.ArrayList;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Guideline endguideline;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final Guideline startguideline;

  @NonNull
  public final AppCompatTextView txtnodat;

  /**
   * Written only by the subclass setter; getFilelist returns the stored reference as is.
   */
  @Bindable
  protected ArrayList<String> mFilelist;

  @Bindable
  protected CLickListner mClicklistner;

  /**
   * The view arguments arrive already looked up by the subclass constructor; _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Guideline endguideline, RecyclerView recycleview, Guideline startguideline,
      AppCompatTextView txtnodat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.endguideline = endguideline;
    this.recycleview = recycleview;
    this.startguideline = startguideline;
    this.txtnodat = txtnodat;
  }

  public abstract void setFilelist(@Nullable ArrayList<String> filelist);

  @Nullable
  public ArrayList<String> getFilelist() {
    return mFilelist;
  }

  public abstract void setClicklistner(@Nullable CLickListner clicklistner);

  @Nullable
  public CLickListner getClicklistner() {
    return mClicklistner;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default from DataBindingUtil and delegate to the
    // deprecated explicit form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityMainBindingImpl for this layout; a view
    // with the wrong tag makes the mapper throw instead.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
