/*
 * Holds typed references to the five views of the sound_lock_layout resource and builds them
 * through ViewDataBinding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its Object-typed twin. Those twins call
 * inflateInternal or bind with R.layout.sound_lock_layout, so every creation path ends at the same
 * layout id. The view fields are final and are set once in the constructor, which only subclasses
 * can call.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

public abstract class SoundLockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView categorySoundImage;

  @NonNull
  public final RelativeLayout freeLayout;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView soundName;

  /**
   * Receives views already located in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks, and it is handed straight to ViewDataBinding.
   */
  protected SoundLockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView categorySoundImage, RelativeLayout freeLayout, TextView lockText,
      TextView soundName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.categorySoundImage = categorySoundImage;
    this.freeLayout = freeLayout;
    this.lockText = lockText;
    this.soundName = soundName;
  }

  @NonNull
  public static SoundLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static SoundLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root,
    // LayoutInflater has no parent to resolve the layout params from the XML against.
    return ViewDataBinding.<SoundLockLayoutBinding>inflateInternal(inflater, R.layout.sound_lock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SoundLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static SoundLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<SoundLockLayoutBinding>inflateInternal(inflater, R.layout.sound_lock_layout, null, false, component);
  }

  @NonNull
  public static SoundLockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static SoundLockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast relies on the view having been
    // inflated from sound_lock_layout.
    return (SoundLockLayoutBinding)bind(component, view, R.layout.sound_lock_layout);
  }
}
