/*
 * Abstract binding for the list layout. The static inflate passes the layout id and the default
 * component to the data-binding runtime, which builds the concrete subclass. Callers then set the
 * list and click handler through the abstract setters, and the subclass turns those into an
 * adapter binding on its next pass. The view fields are final and set once in the constructor.
 */
package com.dalmevex.mahadev.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalmevex.mahadev.ringtone.R;
import com.dalmevex.mahadev.ringtone.adapter.CLickListner;

import java.util.ArrayList;

/**
 * Binding for fragment_first: holds the list's views and the list and click handler variables.
 */
public abstract class FragmentFirstBinding extends ViewDataBinding {
  /**
   * The subclass constructor hands these in after mapping the layout; this constructor only stores
   * them.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final AppCompatTextView txtnodat;

  /**
   * Backing fields that the getters read and the subclass setters write; both stay null until a
   * setter runs.
   */
  @Bindable
  protected ArrayList<String> mFilelist;

  @Bindable
  protected CLickListner mClicklistner;

  protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, RecyclerView recycleview, AppCompatTextView txtnodat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.recycleview = recycleview;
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

  /**
   * A null root leaves the returned binding's root view without a parent, as in the tests that
   * inflate the list on its own.
   */
  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
