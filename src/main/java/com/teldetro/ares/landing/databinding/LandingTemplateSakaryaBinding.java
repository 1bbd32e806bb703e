/*
 * Gives typed access to each view with an id in the Sakarya landing layout, plus its
 * LandingViewModel variable. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with R.layout.landing_template_sakarya, and bind wraps a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated Object ones. A concrete subclass
 * passes the found views to the constructor and implements setVm, which stores into mVm; getVm
 * reads that field back.
 */
package com.teldetro.ares.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.LandingViewModel;
import com.teldetro.ares.landing.R;
import com.teldetro.ares.landing.templates.sakarya.SakaryaBannerView;

/**
 * Holds the views of landing_template_sakarya.xml as typed fields, and its variable vm.
 * Its root is an unnamed ConstraintLayout.
 */
public abstract class LandingTemplateSakaryaBinding extends ViewDataBinding {
  /**
   * Fills in its title and description only through SakaryaBannerView.setTexts; until then both
   * texts are empty.
   */
  @NonNull
  public final SakaryaBannerView bannerView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivBackgroundImage;

  @NonNull
  public final ImageView ivBenefit1;

  @NonNull
  public final ImageView ivBenefit2;

  @NonNull
  public final ImageView ivBenefit3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout llBenefitsContainer;

  @NonNull
  public final LinearLayout llBenefitsOne;

  @NonNull
  public final LinearLayout llBenefitsThree;

  @NonNull
  public final LinearLayout llBenefitsTwo;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout notices;

  @NonNull
  public final LinearLayout prices;

  @NonNull
  public final TextView tvActionButtonTitle;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvFreeDays;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTos;

  @Bindable
  protected LandingViewModel mVm;

  /**
   * After _localFieldCount the views come in alphabetical order of their ids (llBenefitsThree
   * comes before llBenefitsTwo), and the subclass must pass them in exactly this order.
   * _localFieldCount goes on to ViewDataBinding, which sizes its tracking of observed fields by
   * it.
   */
  protected LandingTemplateSakaryaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SakaryaBannerView bannerView, LinearLayout footer,
      ImageView ivBackgroundImage, ImageView ivBenefit1, ImageView ivBenefit2, ImageView ivBenefit3,
      ImageView ivCancel, ConstraintLayout llBenefitsContainer, LinearLayout llBenefitsOne,
      LinearLayout llBenefitsThree, LinearLayout llBenefitsTwo, ConstraintLayout llContainer,
      LinearLayout notices, LinearLayout prices, TextView tvActionButtonTitle, TextView tvBenefit1,
      TextView tvBenefit2, TextView tvBenefit3, TextView tvFreeDays, TextView tvNotice,
      TextView tvNotice2, TextView tvPrice, TextView tvPrivacy, TextView tvRestore,
      TextView tvTos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.footer = footer;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBenefit1 = ivBenefit1;
    this.ivBenefit2 = ivBenefit2;
    this.ivBenefit3 = ivBenefit3;
    this.ivCancel = ivCancel;
    this.llBenefitsContainer = llBenefitsContainer;
    this.llBenefitsOne = llBenefitsOne;
    this.llBenefitsThree = llBenefitsThree;
    this.llBenefitsTwo = llBenefitsTwo;
    this.llContainer = llContainer;
    this.notices = notices;
    this.prices = prices;
    this.tvActionButtonTitle = tvActionButtonTitle;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvFreeDays = tvFreeDays;
    this.tvNotice = tvNotice;
    this.tvNotice2 = tvNotice2;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvTos = tvTos;
  }

  /**
   * Abstract because the binding expressions that react to the model live in the subclass; the
   * annotation allows null.
   */
  public abstract void setVm(@Nullable LandingViewModel vm);

  @Nullable
  public LandingViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the root ConstraintLayout is added to root; with false, root only
   * supplies the layout params and the caller adds getRoot() itself.
   */
  @NonNull
  public static LandingTemplateSakaryaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static LandingTemplateSakaryaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the component's mapper create the matching
    // binding; the type argument fixes the class that is returned.
    return ViewDataBinding.<LandingTemplateSakaryaBinding>inflateInternal(inflater, R.layout.landing_template_sakarya, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static LandingTemplateSakaryaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static LandingTemplateSakaryaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingTemplateSakaryaBinding>inflateInternal(inflater, R.layout.landing_template_sakarya, null, false, component);
  }

  /**
   * view must be the root of an inflated landing_template_sakarya layout, because the layout id is
   * what selects this binding class.
   */
  @NonNull
  public static LandingTemplateSakaryaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Deprecated
  public static LandingTemplateSakaryaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited static bind returns a plain ViewDataBinding.
    return (LandingTemplateSakaryaBinding)bind(component, view, R.layout.landing_template_sakarya);
  }
}
