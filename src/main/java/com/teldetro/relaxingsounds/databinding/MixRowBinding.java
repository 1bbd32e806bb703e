package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of mix_row, a sound of the mix with its own play button and volume, as typed
 * fields.
 */
public abstract class MixRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final SeekBar favVolumeBar;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final TextView title;

  protected MixRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, SeekBar favVolumeBar, ImageView playPause, ImageView soundImage,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.favVolumeBar = favVolumeBar;
    this.playPause = playPause;
    this.soundImage = soundImage;
    this.title = title;
  }

  @NonNull
  public static MixRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MixRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MixRowBinding>inflateInternal(inflater, R.layout.mix_row, root, attachToRoot, component);
  }

  @NonNull
  public static MixRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static MixRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MixRowBinding>inflateInternal(inflater, R.layout.mix_row, null, false, component);
  }

  @NonNull
  public static MixRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static MixRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mix_row.
    return (MixRowBinding)bind(component, view, R.layout.mix_row);
  }
}
