package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of category_detail_base_ad_layout, the native ad slot of the category detail
 * grid, as typed fields.
 */
public abstract class CategoryDetailBaseAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView contentadHeadline;

  @NonNull
  public final CardView fbAdLayout;

  @NonNull
  public final UnifiedNativeAdView googleAdLayout;

  @NonNull
  public final ProgressBar loading;

  protected CategoryDetailBaseAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout adContainer, ImageView adImage, TextView contentadHeadline,
      CardView fbAdLayout, UnifiedNativeAdView googleAdLayout, ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.contentadHeadline = contentadHeadline;
    this.fbAdLayout = fbAdLayout;
    this.googleAdLayout = googleAdLayout;
    this.loading = loading;
  }

  @NonNull
  public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailBaseAdLayoutBinding>inflateInternal(inflater, R.layout.category_detail_base_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static CategoryDetailBaseAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailBaseAdLayoutBinding>inflateInternal(inflater, R.layout.category_detail_base_ad_layout, null, false, component);
  }

  @NonNull
  public static CategoryDetailBaseAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailBaseAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a category_detail_base_ad_layout.
    return (CategoryDetailBaseAdLayoutBinding)bind(component, view, R.layout.category_detail_base_ad_layout);
  }
}
