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
import com.teldetro.relaxingsounds.viewmodel.RateViewModel;

/**
 * This class holds all view bindings from <code>fragment_rate.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentRateBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView notConsidering;
    public final android.widget.Button rate;
    // variables
    @Bindable
    protected RateViewModel mRateViewModel;

    protected FragmentRateBinding(@Nullable Object bindingComponent, @Nullable View root,
                                  int localFieldCount,
                                  @Nullable android.widget.TextView notConsidering,
                                  @Nullable android.widget.Button rate) {
        super(bindingComponent, root, localFieldCount);

        this.notConsidering = notConsidering;
        this.rate = rate;
    }

    public abstract void setRateViewModel(@Nullable RateViewModel rateViewModel);

    @Nullable
    public RateViewModel getRateViewModel() {
        return mRateViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return (FragmentRateBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_rate, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentRateBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_rate, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentRateBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        // view must be the root of a fragment_rate tree.
        return (FragmentRateBinding) bind(bindingComponent, view, R.layout.fragment_rate);
    }
}
