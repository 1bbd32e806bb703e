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
 * Holds the views of coming_message_layout, an incoming support message, as typed fields.
 */
public abstract class ComingMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView time;

  protected ComingMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ImageView messageIcon, LinearLayout row, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageIcon = messageIcon;
    this.row = row;
    this.time = time;
  }

  @NonNull
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComingMessageLayoutBinding>inflateInternal(inflater, R.layout.coming_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComingMessageLayoutBinding>inflateInternal(inflater, R.layout.coming_message_layout, null, false, component);
  }

  @NonNull
  public static ComingMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static ComingMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a coming_message_layout.
    return (ComingMessageLayoutBinding)bind(component, view, R.layout.coming_message_layout);
  }
}
