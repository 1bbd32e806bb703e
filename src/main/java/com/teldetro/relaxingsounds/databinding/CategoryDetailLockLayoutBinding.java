package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of category_detail_lock_layout, a locked sound in the category detail grid, as
 * typed fields.
 */
public abstract class CategoryDetailLockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView categorySoundImage;

  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView soundName;

  protected CategoryDetailLockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView categorySoundImage, RelativeLayout freeLayout, TextView lockText,
      TextView soundName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.categorySoundImage = categorySoundImage;
    this.freeLayout = freeLayout;
    this.lockText = lockText;
    this.soundName = soundName;
  }

  @NonNull
  public static CategoryDetailLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailLockLayoutBinding>inflateInternal(inflater, R.layout.category_detail_lock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryDetailLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static CategoryDetailLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailLockLayoutBinding>inflateInternal(inflater, R.layout.category_detail_lock_layout, null, false, component);
  }

  @NonNull
  public static CategoryDetailLockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailLockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a category_detail_lock_layout.
    return (CategoryDetailLockLayoutBinding)bind(component, view, R.layout.category_detail_lock_layout);
  }
}
