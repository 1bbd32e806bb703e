/*
 * Gives typed access to the views of the desk360_fragment_ticket_list layout and offers the ways
 * to obtain that access. Every static inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout's id. Every bind overload funnels into
 * ViewDataBinding.bind. Wherever the caller gives no component, DataBindingUtil's default
 * component is used. The concrete subclass fills the final view fields once through the protected
 * constructor, so callers read them directly after inflating or binding.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360RecyclerView;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.TextViewFooter;

public abstract class Desk360FragmentTicketListBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is assigned once in the constructor and keeps pointing at the
   * same view for the life of the binding.
   */
  public final Desk360ConstraintLayout emptyListLayout;

  public final Desk360SendButton emptysAddNewTicketButton;

  public final TextViewFooter footerArea;

  public final Desk360Loading loadingProgress;

  public final ImageView textView;

  public final Desk360RecyclerView ticketList;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0 because this layout observes nothing.
   */
  protected Desk360FragmentTicketListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Desk360ConstraintLayout emptyListLayout,
      Desk360SendButton emptysAddNewTicketButton, TextViewFooter footerArea,
      Desk360Loading loadingProgress, ImageView textView, Desk360RecyclerView ticketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListLayout = emptyListLayout;
    this.emptysAddNewTicketButton = emptysAddNewTicketButton;
    this.footerArea = footerArea;
    this.loadingProgress = loadingProgress;
    this.textView = textView;
    this.ticketList = ticketList;
  }

  public static Desk360FragmentTicketListBinding inflate(LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false, so no container supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Desk360FragmentTicketListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360FragmentTicketListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the concrete
    // binding and returns it cast to this type.
    return ViewDataBinding.<Desk360FragmentTicketListBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_list, root, attachToRoot, component);
  }

  @Deprecated
  public static Desk360FragmentTicketListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Desk360FragmentTicketListBinding>inflateInternal(inflater, R.layout.desk360_fragment_ticket_list, null, false, component);
  }

  public static Desk360FragmentTicketListBinding bind(View view) {
    // Use this when the view already exists, for example one inflated by a fragment; no new views
    // are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360FragmentTicketListBinding bind(View view,
      Object component) {
    // The layout id tells the binding lookup which binding class to build for the view; the result
    // is cast to this type.
    return (Desk360FragmentTicketListBinding)bind(component, view, R.layout.desk360_fragment_ticket_list);
  }
}
