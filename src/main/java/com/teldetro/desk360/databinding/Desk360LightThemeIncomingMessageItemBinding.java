/*
 * Exposes the two text views of the desk360_light_theme_incoming_message_item layout, a date and a
 * message body, as final fields. Static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to an existing view through
 * ViewDataBinding.bind. The no-component variants pass DataBindingUtil's default component.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360TextIncoming;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public abstract class Desk360LightThemeIncomingMessageItemBinding extends ViewDataBinding {
  /**
   * The date and message views are set once by the constructor and can be read directly after
   * inflation.
   */
  public final Desk360TextViewInfo dateIncoming;

  public final Desk360TextIncoming messageIncoming;

  /**
   * Subclasses supply the views they looked up; the superclass stores the root and the component.
   */
  protected Desk360LightThemeIncomingMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360TextViewInfo dateIncoming, Desk360TextIncoming messageIncoming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateIncoming = dateIncoming;
    this.messageIncoming = messageIncoming;
  }

  public static Desk360LightThemeIncomingMessageItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Desk360LightThemeIncomingMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Typical form for list item views: root provides layout params, and attachToRoot decides
    // whether the view is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeIncomingMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id selects which concrete binding DataBindingUtil constructs for the inflated
    // tree.
    return ViewDataBinding.<Desk360LightThemeIncomingMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_incoming_message_item, root, attachToRoot, component);
  }

  @Deprecated
  public static Desk360LightThemeIncomingMessageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Desk360LightThemeIncomingMessageItemBinding>inflateInternal(inflater, R.layout.desk360_light_theme_incoming_message_item, null, false, component);
  }

  public static Desk360LightThemeIncomingMessageItemBinding bind(View view) {
    // Wraps a view that is already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360LightThemeIncomingMessageItemBinding bind(View view,
      Object component) {
    // The cast relies on the layout id having produced a binding of this type.
    return (Desk360LightThemeIncomingMessageItemBinding)bind(component, view, R.layout.desk360_light_theme_incoming_message_item);
  }
}
