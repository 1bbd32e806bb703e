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
import com.teldetro.relaxingsounds.viewmodel.MainViewModel;

/**
 * This class holds all view bindings from <code>activity_main.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView backButton;
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    public final android.widget.ImageView deleteMixButton;
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    // variables
    @Bindable
    protected MainViewModel mMainViewModel;

    protected ActivityMainBinding(@Nullable Object bindingComponent, @Nullable View root,
                                  int localFieldCount,
                                  @Nullable android.widget.ImageView backButton,
                                  @Nullable com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation,
                                  @Nullable android.widget.ImageView deleteMixButton,
                                  @Nullable androidx.fragment.app.FragmentContainerView navHostFragment,
                                  @Nullable androidx.appcompat.widget.Toolbar toolbar,
                                  @Nullable android.widget.TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.bottomNavigation = bottomNavigation;
        this.deleteMixButton = deleteMixButton;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_main, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_main, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        // view must be the root of a activity_main tree.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
