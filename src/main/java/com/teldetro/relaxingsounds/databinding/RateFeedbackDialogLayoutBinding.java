package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of rate_feedback_dialog_layout, the feedback dialog that follows a low rating,
 * as typed fields.
 */
public abstract class RateFeedbackDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final Button sendReqButton;

  @NonNull
  public final LinearLayout starLayout;

  protected RateFeedbackDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageEditText, RelativeLayout messageLayout, Button sendReqButton,
      LinearLayout starLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.sendReqButton = sendReqButton;
    this.starLayout = starLayout;
  }

  @NonNull
  public static RateFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static RateFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateFeedbackDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_feedback_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RateFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static RateFeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateFeedbackDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_feedback_dialog_layout, null, false, component);
  }

  @NonNull
  public static RateFeedbackDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static RateFeedbackDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rate_feedback_dialog_layout.
    return (RateFeedbackDialogLayoutBinding)bind(component, view, R.layout.rate_feedback_dialog_layout);
  }
}
