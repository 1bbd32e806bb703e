/*
 * Exposes the sent-message item layout, desk360_light_theme_send_message_item, through two final
 * view fields for the date and the message. Static inflate methods create the views through
 * ViewDataBinding.inflateInternal, and the bind methods wrap views that already exist. Overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360TextSend;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public abstract class Desk360LightThemeSendMessageItemBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor; both fields refer to views inside the inflated root.
   */
  public final Desk360TextViewInfo dateSend;

  public final Desk360TextSend messageSend;

  /**
   * Receives the views the subclass looked up and forwards root and component to ViewDataBinding.
   */
  protected Desk360LightThemeSendMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo dateSend, Desk360TextSend messageSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSend = dateSend;
    this.messageSend = messageSend;
  }

  public static Desk360LightThemeSendMessageItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Desk360LightThemeSendMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Pass the list or container as root so its layout params apply; attachToRoot false leaves
    // adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeSendMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Delegates the inflation and binding creation to ViewDataBinding using this layout's id.
    return ViewDataBinding.<Desk360LightThemeSendMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_send_message_item, root, attachToRoot, component);
  }

  @Deprecated
  public static Desk360LightThemeSendMessageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Desk360LightThemeSendMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_send_message_item, null, false, component);
  }

  public static Desk360LightThemeSendMessageItemBinding bind(View view) {
    // Builds the binding over an existing view from this layout without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeSendMessageItemBinding bind(View view,
      Object component) {
    // The layout id decides which binding class is created; the result is cast to this type.
    return (Desk360LightThemeSendMessageItemBinding)bind(component, view, R.layout.desk360_light_theme_send_message_item);
  }
}
