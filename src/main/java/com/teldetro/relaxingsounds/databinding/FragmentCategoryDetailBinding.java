package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.viewmodel.CategoryDetailViewModel;

/**
 * This class holds all view bindings from <code>fragment_category_detail.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {
    // views
    public final android.widget.RelativeLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView soundsRecyclerView;
    // variables
    @Bindable
    protected CategoryDetailViewModel mDetailViewModel;

    /**
     * Stores the views the subclass pulled from its bindings array. localFieldCount is the number
     * of observable fields the subclass tracks, 0 for this layout.
     */
    protected FragmentCategoryDetailBinding(@Nullable Object bindingComponent, @Nullable View root,
                                            int localFieldCount, @Nullable android.widget.RelativeLayout rootView,
                                            @Nullable androidx.recyclerview.widget.RecyclerView soundsRecyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.soundsRecyclerView = soundsRecyclerView;
    }

    /**
     * The subclass decides whether setting the view model marks anything dirty or schedules a
     * rebind.
     */
    public abstract void setDetailViewModel(@Nullable CategoryDetailViewModel detailViewModel);

    @Nullable
    public CategoryDetailViewModel getDetailViewModel() {
        // Returns the last value passed to the setter, or null if none was set.
        return mDetailViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered as default through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object bindingComponent) {
        // With a null parent and attach set to false, the inflated tree belongs to no container.
        // The caller must add the returned root itself.
        return (FragmentCategoryDetailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_category_detail, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated views are added to root. The binding still
        // refers to the layout's own root, not to root.
        return (FragmentCategoryDetailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_category_detail, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoryDetailBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_category_detail tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentCategoryDetailBinding bind(@NonNull View view,
                                                     @Nullable Object bindingComponent) {
        // The cast assumes the view belongs to fragment_category_detail, since that layout id is
        // passed along.
        return (FragmentCategoryDetailBinding) bind(bindingComponent, view, R.layout.fragment_category_detail);
    }
}
