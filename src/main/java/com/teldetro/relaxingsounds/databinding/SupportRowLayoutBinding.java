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
 * Holds the views of support_row_layout as typed fields. Each field is set once in the constructor
 * and never reassigned.
 */
public abstract class SupportRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView time;

  /**
   * Subclasses pass the views found in the inflated hierarchy. The root view is not one of these
   * fields.
   */
  protected SupportRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ImageView messageIcon, LinearLayout row, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageIcon = messageIcon;
    this.row = row;
    this.time = time;
  }

  @NonNull
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<SupportRowLayoutBinding>inflateInternal(inflater, R.layout.support_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller must add the result to a container.
    return ViewDataBinding.<SupportRowLayoutBinding>inflateInternal(inflater, R.layout.support_row_layout, null, false, component);
  }

  @NonNull
  public static SupportRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static SupportRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a support_row_layout, because the cast relies on the layout id
    // matching this class.
    return (SupportRowLayoutBinding)bind(component, view, R.layout.support_row_layout);
  }
}
