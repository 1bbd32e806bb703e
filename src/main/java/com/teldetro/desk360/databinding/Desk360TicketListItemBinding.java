/*
 * Exposes the views of the desk360_ticket_list_item layout: a status image, a date text and a
 * subject text. The inflate overloads route into ViewDataBinding.inflateInternal with the layout's
 * id, and the bind overloads wrap an existing view. The default DataBindingUtil component fills in
 * when none is given, and the subclass supplies all three views through the protected constructor.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public abstract class Desk360TicketListItemBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once, so an adapter can reuse them for every bind without
   * looking them up again.
   */
  public final ImageView messageStatus;

  public final Desk360TextViewInfo ticketDate;

  public final Desk360TextTitle ticketSubject;

  /**
   * Receives the three looked-up views from the subclass; _localFieldCount is the number of
   * observed fields, 0 here.
   */
  protected Desk360TicketListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView messageStatus, Desk360TextViewInfo ticketDate,
      Desk360TextTitle ticketSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageStatus = messageStatus;
    this.ticketDate = ticketDate;
    this.ticketSubject = ticketSubject;
  }

  public static Desk360TicketListItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Desk360TicketListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Usual call from a list adapter: root provides layout params and attachToRoot false leaves
    // adding the row to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360TicketListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation and binding creation happen in ViewDataBinding, keyed by this layout id.
    return ViewDataBinding.<Desk360TicketListItemBinding>inflateInternal(inflater, R.layout.desk360_ticket_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static Desk360TicketListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Desk360TicketListItemBinding>inflateInternal(inflater, R.layout.desk360_ticket_list_item, null, false, component);
  }

  public static Desk360TicketListItemBinding bind(View view) {
    // Wraps a row view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360TicketListItemBinding bind(View view, Object component) {
    // The layout id picks the binding class to construct, and the result is cast to this type.
    return (Desk360TicketListItemBinding)bind(component, view, R.layout.desk360_ticket_list_item);
  }
}
