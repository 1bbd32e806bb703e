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
import com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel;

/**
 * This class holds all view bindings from <code>fragment_categories.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView categoriesRecyclerView;
    public final android.widget.FrameLayout detailContainer;
    // variables
    @Bindable
    protected CategoriesViewModel mCategoryViewModel;

    protected FragmentCategoriesBinding(@Nullable Object bindingComponent, @Nullable View root,
                                        int localFieldCount, @Nullable androidx.recyclerview.widget.RecyclerView categoriesRecyclerView,
                                        @Nullable android.widget.FrameLayout detailContainer) {
        super(bindingComponent, root, localFieldCount);

        this.categoriesRecyclerView = categoriesRecyclerView;
        this.detailContainer = detailContainer;
    }

    public abstract void setCategoryViewModel(@Nullable CategoriesViewModel categoryViewModel);

    @Nullable
    public CategoriesViewModel getCategoryViewModel() {
        return mCategoryViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        return (FragmentCategoriesBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_categories, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToParent) {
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
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentCategoriesBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_categories, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // view must be the root of a fragment_categories tree.
        return (FragmentCategoriesBinding) bind(bindingComponent, view, R.layout.fragment_categories);
    }
}
