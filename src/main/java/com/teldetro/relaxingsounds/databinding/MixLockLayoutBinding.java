package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of mix_lock_layout, a locked sound in the mix list, as typed fields.
 */
public abstract class MixLockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final TextView title;

  protected MixLockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, LinearLayout lockLayout, TextView lockText, ImageView soundImage,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.lockLayout = lockLayout;
    this.lockText = lockText;
    this.soundImage = soundImage;
    this.title = title;
  }

  @NonNull
  public static MixLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MixLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MixLockLayoutBinding>inflateInternal(inflater, R.layout.mix_lock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MixLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static MixLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MixLockLayoutBinding>inflateInternal(inflater, R.layout.mix_lock_layout, null, false, component);
  }

  @NonNull
  public static MixLockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MixLockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mix_lock_layout.
    return (MixLockLayoutBinding)bind(component, view, R.layout.mix_lock_layout);
  }
}
