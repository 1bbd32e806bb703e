package com.teldetro.relaxingsounds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * This class holds all view bindings from <code>fragment_language.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLanguageBinding extends ViewDataBinding {
    // views
    public final android.widget.ListView languagesList;

    /**
     * Exposes only the list view. This layout declares no variable, so there is no setter or
     * getter.
     */
    protected FragmentLanguageBinding(@Nullable Object bindingComponent, @Nullable View root,
                                      int localFieldCount, @Nullable android.widget.ListView languagesList) {
        super(bindingComponent, root, localFieldCount);

        this.languagesList = languagesList;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // A null parent with attach set to false leaves the tree detached. Layout params from a
        // container are not applied.
        return (FragmentLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language, null,
            false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with the default component.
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
    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated views are added to root as part of inflation.
        return (FragmentLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language, root,
            attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentLanguageBinding bind(@NonNull View view) {
        // view must be the root of a fragment_language tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentLanguageBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent) {
        // The cast relies on the layout id fragment_language passed here.
        return (FragmentLanguageBinding) bind(bindingComponent, view, R.layout.fragment_language);
    }
}
