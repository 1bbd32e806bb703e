package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of rate_dialog_layout, the star rating dialog, as typed fields.
 */
public abstract class RateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedback;

  @NonNull
  public final TextView notConsidering;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final Button sendReqButton;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView starText;

  protected RateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedback, TextView notConsidering, TextView rateApp, Button sendReqButton,
      LinearLayout starLayout, TextView starText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.notConsidering = notConsidering;
    this.rateApp = rateApp;
    this.sendReqButton = sendReqButton;
    this.starLayout = starLayout;
    this.starText = starText;
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_dialog_layout, null, false, component);
  }

  @NonNull
  public static RateDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static RateDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rate_dialog_layout.
    return (RateDialogLayoutBinding)bind(component, view, R.layout.rate_dialog_layout);
  }
}
