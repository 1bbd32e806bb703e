package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.relaxingsounds.R;

/**
 * Holds the views of categories_row_layout, one category: its name, the show-all link and the
 * horizontal list of its sounds, as typed fields.
 */
public abstract class CategoriesRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView categorySoundsRViev;

  @NonNull
  public final TextView showAll;

  protected CategoriesRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, RecyclerView categorySoundsRViev, TextView showAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.categorySoundsRViev = categorySoundsRViev;
    this.showAll = showAll;
  }

  @NonNull
  public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoriesRowLayoutBinding>inflateInternal(inflater, R.layout.categories_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)} with second parameter instead of Object.
   */
  @NonNull
  @Deprecated
  public static CategoriesRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoriesRowLayoutBinding>inflateInternal(inflater, R.layout.categories_row_layout, null, false, component);
  }

  @NonNull
  public static CategoriesRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)} with second parameter instead of Object.
   */
  @Nullable
  @Deprecated
  public static CategoriesRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a categories_row_layout.
    return (CategoriesRowLayoutBinding)bind(component, view, R.layout.categories_row_layout);
  }
}
