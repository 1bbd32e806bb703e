/*
 * An abstract data-binding class for the erzurum template: its concrete subclass, created by the
 * landing mapper once the root tag checks out, passes every view to the constructor, which fills
 * the final fields once. All the static inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.landing_template_erzurum, and bind goes through the mapper chain and its tag
 * check. The overloads without a component pass DataBindingUtil's default component.
 * LandingActivity inflates it without a parent, sets vm, and then sets texts and click handling on
 * the typed fields directly.
 */
package com.teldetro.ares.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.teldetro.ares.landing.LandingViewModel;
import com.teldetro.ares.landing.R;

/**
 * Holds the views of landing_template_erzurum.xml as typed fields, and its variable vm.
 * Its root is clParent.
 */
public abstract class LandingTemplateErzurumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CardView cvAction;

  @NonNull
  public final ConstraintLayout flBenefits;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBenefit1;

  @NonNull
  public final ImageView ivBenefit2;

  @NonNull
  public final ImageView ivBenefit3;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivSingleimage;

  @NonNull
  public final LinearLayout llBenefit1;

  @NonNull
  public final LinearLayout llBenefit2;

  @NonNull
  public final LinearLayout llBenefit3;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice2;

  /**
   * Its text is kept in step with LandingViewModel.price by LandingActivity.showPrice.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final ViewPager vpImages;

  @Bindable
  protected LandingViewModel mVm;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the view arguments come in
   * alphabetical order, the same order as the fields they fill.
   */
  protected LandingTemplateErzurumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAction, ConstraintLayout clParent, ConstraintLayout clTop,
      ConstraintLayout clVideo, CardView cvAction, ConstraintLayout flBenefits, LinearLayout footer,
      ImageView ivBackground, ImageView ivBenefit1, ImageView ivBenefit2, ImageView ivBenefit3,
      ImageView ivCancel, ImageView ivPlaceholder, ImageView ivSingleimage, LinearLayout llBenefit1,
      LinearLayout llBenefit2, LinearLayout llBenefit3, LinearLayout llSubtitle, PlayerView pvVideo,
      TextView tvBenefit1, TextView tvBenefit2, TextView tvBenefit3, TextView tvNotice,
      TextView tvNotice2, TextView tvPrice, TextView tvPrivacy, TextView tvRestore,
      TextView tvSubtitle, TextView tvTitle, TextView tvTos, TextView tvTrial, ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clParent = clParent;
    this.clTop = clTop;
    this.clVideo = clVideo;
    this.cvAction = cvAction;
    this.flBenefits = flBenefits;
    this.footer = footer;
    this.ivBackground = ivBackground;
    this.ivBenefit1 = ivBenefit1;
    this.ivBenefit2 = ivBenefit2;
    this.ivBenefit3 = ivBenefit3;
    this.ivCancel = ivCancel;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSingleimage = ivSingleimage;
    this.llBenefit1 = llBenefit1;
    this.llBenefit2 = llBenefit2;
    this.llBenefit3 = llBenefit3;
    this.llSubtitle = llSubtitle;
    this.pvVideo = pvVideo;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvNotice = tvNotice;
    this.tvNotice2 = tvNotice2;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvRestore = tvRestore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTos = tvTos;
    this.tvTrial = tvTrial;
    this.vpImages = vpImages;
  }

  /**
   * Implemented by the concrete binding the mapper creates; LandingActivity calls it through the
   * vm property before setContentView.
   */
  public abstract void setVm(@Nullable LandingViewModel vm);

  @Nullable
  public LandingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the Object-typed overload with DataBindingUtil's default component, which is
    // null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the mappers, so the inflated root
    // must carry the layout/landing_template_erzurum_0 tag that the landing mapper checks.
    return ViewDataBinding.<LandingTemplateErzurumBinding>inflateInternal(inflater, R.layout.landing_template_erzurum, root, attachToRoot, component);
  }

  @NonNull
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater) {
    // The form LandingActivity uses: with no parent and nothing attached, the caller has to set
    // binding.root as content itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static LandingTemplateErzurumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is returned on its own and
    // not added to any view group.
    return ViewDataBinding.<LandingTemplateErzurumBinding>inflateInternal(inflater, R.layout.landing_template_erzurum, null, false, component);
  }

  @NonNull
  public static LandingTemplateErzurumBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; that view must be this layout's tagged root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Deprecated
  public static LandingTemplateErzurumBinding bind(@NonNull View view, @Nullable Object component) {
    // The landing mapper throws IllegalArgumentException when the tag is not
    // landing_template_erzurum's; if no mapper gives a binding, the cast turns the null into a
    // null result.
    return (LandingTemplateErzurumBinding)bind(component, view, R.layout.landing_template_erzurum);
  }
}
