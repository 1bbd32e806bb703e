package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of category_detail_sound_layout, a playable sound in the category detail grid,
 * as typed fields.
 */
public abstract class CategoryDetailSoundLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView categorySoundImage;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView soundName;

  @NonNull
  public final SeekBar volumeBar;

  protected CategoryDetailSoundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView categorySoundImage, ImageView favButton, ImageView pause,
      LinearLayout playLayout, TextView soundName, SeekBar volumeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.categorySoundImage = categorySoundImage;
    this.favButton = favButton;
    this.pause = pause;
    this.playLayout = playLayout;
    this.soundName = soundName;
    this.volumeBar = volumeBar;
  }

  @NonNull
  public static CategoryDetailSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailSoundLayoutBinding>inflateInternal(inflater, R.layout.category_detail_sound_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryDetailSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static CategoryDetailSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryDetailSoundLayoutBinding>inflateInternal(inflater, R.layout.category_detail_sound_layout, null, false, component);
  }

  @NonNull
  public static CategoryDetailSoundLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoryDetailSoundLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a category_detail_sound_layout.
    return (CategoryDetailSoundLayoutBinding)bind(component, view, R.layout.category_detail_sound_layout);
  }
}
