/*
 * Abstract binding for the player layout, created by the static inflate through the data-binding
 * runtime, which supplies the concrete subclass. It stores seven views from the layout and keeps
 * title and filename values that the subclass setters write and the getters return. The subclass
 * decides which of these values reach the screen.
 */
package com.dalmevex.mahadev.ringtone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.dalmevex.mahadev.ringtone.R;

/**
 * Binding for fragment_second: holds the player's views and the title and filename variables.
 */
public abstract class FragmentSecondBinding extends ViewDataBinding {
  /**
   * Set from the subclass constructor in this parameter order. Five of these are
   * AppCompatTextView, so a swapped argument there would pass the casts and hold the wrong view.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatTextView btnrateering;

  @NonNull
  public final AppCompatTextView btnsetringtone;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatTextView sharering;

  @NonNull
  public final AppCompatTextView txttimer;

  @NonNull
  public final AppCompatTextView txttitle;

  /**
   * Null until a setter runs; getTitle and getFilename return the last value stored.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mFilename;

  protected FragmentSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, AppCompatTextView btnrateering, AppCompatTextView btnsetringtone,
      AppCompatImageView imgPlay, AppCompatTextView sharering, AppCompatTextView txttimer,
      AppCompatTextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnrateering = btnrateering;
    this.btnsetringtone = btnsetringtone;
    this.imgPlay = imgPlay;
    this.sharering = sharering;
    this.txttimer = txttimer;
    this.txttitle = txttitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setFilename(@Nullable String filename);

  @Nullable
  public String getFilename() {
    return mFilename;
  }

  /**
   * The runtime picks the subclass from the layout id passed here, so the id must stay
   * fragment_second.
   */
  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSecondBinding>inflateInternal(inflater, R.layout.fragment_second, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
