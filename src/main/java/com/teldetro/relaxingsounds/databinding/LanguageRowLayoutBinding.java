package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of language_row_layout, one entry of the language list, as typed fields.
 */
public abstract class LanguageRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView language;

  protected LanguageRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView language) {
    super(_bindingComponent, _root, _localFieldCount);
    this.language = language;
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, null, false, component);
  }

  @NonNull
  public static LanguageRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static LanguageRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a language_row_layout.
    return (LanguageRowLayoutBinding)bind(component, view, R.layout.language_row_layout);
  }
}
