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
import com.teldetro.relaxingsounds.viewmodel.SplashViewModel;

/**
 * This class holds all view bindings from <code>activity_splash.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySplashBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SplashViewModel mSplashViewModel;

    protected ActivitySplashBinding(@Nullable Object bindingComponent, @Nullable View root,
                                    int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);

    @Nullable
    public SplashViewModel getSplashViewModel() {
        return mSplashViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_splash, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_splash, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view,
                                             @Nullable Object bindingComponent) {
        // view must be the root of a activity_splash tree.
        return (ActivitySplashBinding) bind(bindingComponent, view, R.layout.activity_splash);
    }
}
