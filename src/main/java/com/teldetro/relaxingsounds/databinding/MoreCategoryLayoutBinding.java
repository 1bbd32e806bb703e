package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of more_category_layout, the tile that ends a category row and opens the whole
 * category, as typed fields.
 */
public abstract class MoreCategoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView moreSoundsImage;

  @NonNull
  public final TextView moreSoundsText;

  protected MoreCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView moreSoundsImage, TextView moreSoundsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreSoundsImage = moreSoundsImage;
    this.moreSoundsText = moreSoundsText;
  }

  @NonNull
  public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreCategoryLayoutBinding>inflateInternal(inflater, R.layout.more_category_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static MoreCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreCategoryLayoutBinding>inflateInternal(inflater, R.layout.more_category_layout, null, false, component);
  }

  @NonNull
  public static MoreCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MoreCategoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a more_category_layout.
    return (MoreCategoryLayoutBinding)bind(component, view, R.layout.more_category_layout);
  }
}
