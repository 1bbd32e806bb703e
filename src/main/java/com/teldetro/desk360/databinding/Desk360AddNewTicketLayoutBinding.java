/*
 * Declares the typed view references and view-model slot of the new-ticket form binding, plus the
 * static factories that create it. The inflate overloads inflate the add-new-ticket layout, and
 * the bind overloads wrap a view that already exists. Both routes go through the data-binding
 * mapper, which picks the concrete subclass from the root's tag, and the result is cast to this
 * type. Callers then attach an AddNewTicketViewModel through setViewModel, which subclasses
 * implement.
 */
package com.teldetro.desk360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.Desk360Spinner;
import com.teldetro.desk360.helper.Desk360TextInputEditText;
import com.teldetro.desk360.helper.Desk360TextInputLayout;
import com.teldetro.desk360.helper.Desk360TextViewInfo;
import com.teldetro.desk360.helper.TextViewFooter;
import com.teldetro.desk360.viewmodel.AddNewTicketViewModel;

public abstract class Desk360AddNewTicketLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, set once by the constructor from the views the subclass
   * located in the inflated hierarchy.
   */
  @NonNull
  public final ScrollView baseLayout;

  @NonNull
  public final Desk360TextInputEditText emailEditText;

  @NonNull
  public final TextViewFooter footerArea;

  @NonNull
  public final Desk360Loading loadingProgress;

  @NonNull
  public final Desk360TextInputEditText messageEditText;

  @NonNull
  public final Desk360TextInputEditText nameEditText;

  @NonNull
  public final Desk360SendButton sendButton;

  @NonNull
  public final Desk360ConstraintLayout subjectLayout;

  @NonNull
  public final Desk360Spinner subjectType;

  @NonNull
  public final Desk360TextInputLayout textInputLayout;

  @NonNull
  public final Desk360TextInputLayout textInputLayout2;

  @NonNull
  public final Desk360TextInputLayout textInputLayout4;

  @NonNull
  public final Desk360TextViewInfo textView2;

  @Bindable
  protected AddNewTicketViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the other arguments are stored unchanged.
   */
  protected Desk360AddNewTicketLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView baseLayout, Desk360TextInputEditText emailEditText,
      TextViewFooter footerArea, Desk360Loading loadingProgress,
      Desk360TextInputEditText messageEditText, Desk360TextInputEditText nameEditText,
      Desk360SendButton sendButton, Desk360ConstraintLayout subjectLayout,
      Desk360Spinner subjectType, Desk360TextInputLayout textInputLayout,
      Desk360TextInputLayout textInputLayout2, Desk360TextInputLayout textInputLayout4,
      Desk360TextViewInfo textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.emailEditText = emailEditText;
    this.footerArea = footerArea;
    this.loadingProgress = loadingProgress;
    this.messageEditText = messageEditText;
    this.nameEditText = nameEditText;
    this.sendButton = sendButton;
    this.subjectLayout = subjectLayout;
    this.subjectType = subjectType;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout4 = textInputLayout4;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AddNewTicketViewModel viewModel);

  @Nullable
  public AddNewTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the inflater also takes layout params from it; the layout is added to
    // root only if attachToRoot is true.
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Desk360AddNewTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<Desk360AddNewTicketLayoutBinding>inflateInternal(inflater, R.layout.desk360_add_new_ticket_layout, null, false, component);
  }

  public static Desk360AddNewTicketLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The view must carry one of the layout's
    // tags, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Desk360AddNewTicketLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns only subclasses of this type for this layout id.
    return (Desk360AddNewTicketLayoutBinding)bind(component, view, R.layout.desk360_add_new_ticket_layout);
  }
}
