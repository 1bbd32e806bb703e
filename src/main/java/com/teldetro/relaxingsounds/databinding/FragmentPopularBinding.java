/*
 * Abstract binding for the popular-sounds layout. It holds the one view that layout exposes, a
 * RecyclerView, and offers static factories that either inflate R.layout.fragment_popular or
 * attach to a view that is already inflated. Each factory without a component argument delegates
 * to its deprecated twin, passing DataBindingUtil's default component, and
 * FragmentPopularBindingImpl supplies the bind logic.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

public abstract class FragmentPopularBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newSoundsRecyclerView;

    /**
     * _localFieldCount goes to the base class as the number of observable slots a subclass will
     * use.
     */
    protected FragmentPopularBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView newSoundsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newSoundsRecyclerView = newSoundsRecyclerView;
    }

    /**
     * Inflates into root, attaching only when attachToRoot is true. With a null root, the view
     * gets no parent layout params.
     */
    public static FragmentPopularBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopularBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPopularBinding)androidx.databinding.ViewDataBinding.<FragmentPopularBinding>inflateInternal(inflater, R.layout.fragment_popular, root, attachToRoot, bindingComponent);
    }
    public static FragmentPopularBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopularBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a parent itself.
        return (FragmentPopularBinding)androidx.databinding.ViewDataBinding.<FragmentPopularBinding>inflateInternal(inflater, R.layout.fragment_popular, null, false, bindingComponent);
    }
    public static FragmentPopularBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopularBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_popular layout for the lookup to return this
        // binding type.
        return (FragmentPopularBinding)bind(bindingComponent, view, R.layout.fragment_popular);
    }
}
