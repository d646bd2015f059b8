/*
 * Defines the abstract binding for the player layout. It holds final references to the ad view, an
 * image view, several text views, guidelines and constraint layouts, plus bindable title and
 * filename slots whose setters a subclass implements. The getters return the stored slots
 * directly. Every static inflate and bind overload passes R.layout.player to ViewDataBinding,
 * which resolves the concrete class through the mapper; the overloads without a component use the
 * default from DataBindingUtil.
 */
package com.dalmevex.jaybhimringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.dalmevex.jaybhimringtones.R;

public abstract class PlayerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout bottom1;

  @NonNull
  public final ConstraintLayout bottom2;

  @NonNull
  public final AppCompatTextView btnalarm;

  @NonNull
  public final AppCompatTextView btnrateering;

  @NonNull
  public final AppCompatTextView btnsetnotification;

  @NonNull
  public final AppCompatTextView btnsetringtone;

  @NonNull
  public final AppCompatTextView btnshare;

  @NonNull
  public final Guideline endguideline;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final ConstraintLayout playerbtn;

  @NonNull
  public final Guideline startguideline;

  @NonNull
  public final AppCompatTextView txttimer;

  @NonNull
  public final AppCompatTextView txttitle;

  /**
   * Set through setTitle in the subclass, which also triggers a rebind of the title text.
   */
  @Bindable
  protected String mTitle;

  /**
   * Unlike the title, this value is only stored by the subclass setter; no view reads it during
   * binding.
   */
  @Bindable
  protected String mFilename;

  /**
   * Takes fifteen views in alphabetical order of field name, each cast by the subclass from its
   * bindings array; the order must match the subclass call exactly.
   */
  protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView,
      ConstraintLayout bottom1, ConstraintLayout bottom2, AppCompatTextView btnalarm,
      AppCompatTextView btnrateering, AppCompatTextView btnsetnotification,
      AppCompatTextView btnsetringtone, AppCompatTextView btnshare, Guideline endguideline,
      Guideline guideline, AppCompatImageView imgPlay, ConstraintLayout playerbtn,
      Guideline startguideline, AppCompatTextView txttimer, AppCompatTextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.btnalarm = btnalarm;
    this.btnrateering = btnrateering;
    this.btnsetnotification = btnsetnotification;
    this.btnsetringtone = btnsetringtone;
    this.btnshare = btnshare;
    this.endguideline = endguideline;
    this.guideline = guideline;
    this.imgPlay = imgPlay;
    this.playerbtn = playerbtn;
    this.startguideline = startguideline;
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

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under an optional parent; with attachToRoot true the root view is added to that
    // parent.
    return ViewDataBinding.<PlayerBinding>inflateInternal(inflater, R.layout.player, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<PlayerBinding>inflateInternal(inflater, R.layout.player, null, false, component);
  }

  public static PlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning PlayerBindingImpl for the player layout, or throwing
    // when the root tag does not match.
    return (PlayerBinding)bind(component, view, R.layout.player);
  }
}
