/*
 * Holds typed final references to the views of R.layout.fragment_others and a bindable
 * OthersViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the one-argument forms pass
 * DataBindingUtil's default component. What they return is a concrete subclass that implements
 * setOthersViewModel. The constructor only hands the component, root and local field count to
 * ViewDataBinding and stores the views, so a subclass must supply them in the declared parameter
 * order.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.viewmodel.OthersViewModel;

public abstract class FragmentOthersBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout aboutSubscriptions;

  @NonNull
  public final TextView appLanguage;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final TextView freeAccount;

  @NonNull
  public final LinearLayout freeAccountLayout;

  @NonNull
  public final LinearLayout freeUserLayout;

  @NonNull
  public final RelativeLayout goPremium;

  @NonNull
  public final TextView goPremiumText;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView manageSubscripitions;

  @NonNull
  public final TextView offerslimitedAccess;

  @NonNull
  public final RelativeLayout offlineMode;

  @NonNull
  public final Switch offlineModeSwitch;

  @NonNull
  public final TextView offlineModeText;

  @NonNull
  public final RelativeLayout playIntro;

  @NonNull
  public final LinearLayout premiumUserLayout;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final RelativeLayout rateApp;

  @NonNull
  public final TextView rateAppText;

  /**
   * Stays null until a value is stored, so getOthersViewModel can return null.
   */
  @Bindable
  protected OthersViewModel mOthersViewModel;

  protected FragmentOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutSubscriptions, TextView appLanguage, RelativeLayout contactUs,
      FrameLayout detailContainer, TextView freeAccount,
      LinearLayout freeAccountLayout, LinearLayout freeUserLayout, RelativeLayout goPremium,
      TextView goPremiumText, RelativeLayout language, TextView languageText,
      TextView manageSubscripitions, TextView offerslimitedAccess, RelativeLayout offlineMode,
      Switch offlineModeSwitch, TextView offlineModeText, RelativeLayout playIntro,
      LinearLayout premiumUserLayout, RelativeLayout privacyPolicy, RelativeLayout rateApp,
      TextView rateAppText) {
    // The local field count goes straight to ViewDataBinding together with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are taken by position, so a subclass that swaps two views of the same type, such
    // as two TextViews, still compiles but stores the wrong views.
    this.aboutSubscriptions = aboutSubscriptions;
    this.appLanguage = appLanguage;
    this.contactUs = contactUs;
    this.detailContainer = detailContainer;
    this.freeAccount = freeAccount;
    this.freeAccountLayout = freeAccountLayout;
    this.freeUserLayout = freeUserLayout;
    this.goPremium = goPremium;
    this.goPremiumText = goPremiumText;
    this.language = language;
    this.languageText = languageText;
    this.manageSubscripitions = manageSubscripitions;
    this.offerslimitedAccess = offerslimitedAccess;
    this.offlineMode = offlineMode;
    this.offlineModeSwitch = offlineModeSwitch;
    this.offlineModeText = offlineModeText;
    this.playIntro = playIntro;
    this.premiumUserLayout = premiumUserLayout;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.rateAppText = rateAppText;
  }

  /**
   * Left abstract, so the concrete binding returned by inflate and bind decides how a new view
   * model is stored and applied.
   */
  public abstract void setOthersViewModel(@Nullable OthersViewModel othersViewModel);

  @Nullable
  public OthersViewModel getOthersViewModel() {
    return mOthersViewModel;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the layout is inflated using root's layout params but is not added
    // to it, so the caller must attach the view, as a fragment returning it from onCreateView
    // would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_others, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal turns the Object component into a DataBindingComponent and returns the
    // binding typed as FragmentOthersBinding.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_others, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, null, false, component);
  }

  public static FragmentOthersBinding bind(@NonNull View view) {
    // The view must already be inflated from fragment_others; the layout id passed below selects
    // which binding is created for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this layout's binding type.
    return (FragmentOthersBinding)bind(component, view, R.layout.fragment_others);
  }
}
