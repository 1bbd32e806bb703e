package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of add_new_sound_layout, the row that ends the mix list and opens the
 * categories, as typed fields.
 */
public abstract class AddNewSoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNewSound;

  @NonNull
  public final LinearLayout addNewSoundButton;

  protected AddNewSoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewSound, LinearLayout addNewSoundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewSound = addNewSound;
    this.addNewSoundButton = addNewSoundButton;
  }

  @NonNull
  public static AddNewSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static AddNewSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddNewSoundLayoutBinding>inflateInternal(inflater, R.layout.add_new_sound_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddNewSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static AddNewSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddNewSoundLayoutBinding>inflateInternal(inflater, R.layout.add_new_sound_layout, null, false, component);
  }

  @NonNull
  public static AddNewSoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static AddNewSoundLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a add_new_sound_layout.
    return (AddNewSoundLayoutBinding)bind(component, view, R.layout.add_new_sound_layout);
  }
}
