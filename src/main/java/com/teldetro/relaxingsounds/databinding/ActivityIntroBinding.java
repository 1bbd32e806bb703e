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

/**
 * This class holds all view bindings from <code>activity_intro.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class ActivityIntroBinding extends ViewDataBinding {
    // views
    public final androidx.viewpager.widget.ViewPager pager;
    public final android.widget.TextView skipButton;
    // variables
    @Bindable
    protected java.util.Map<java.lang.String,java.lang.String> mStaticKeys;

    protected ActivityIntroBinding(@Nullable Object bindingComponent, @Nullable View root,
                                   int localFieldCount,
                                   @Nullable androidx.viewpager.widget.ViewPager pager,
                                   @Nullable android.widget.TextView skipButton) {
        super(bindingComponent, root, localFieldCount);

        this.pager = pager;
        this.skipButton = skipButton;
    }

    public abstract void setStaticKeys(@Nullable java.util.Map<java.lang.String,java.lang.String> staticKeys);

    @Nullable
    public java.util.Map<java.lang.String,java.lang.String> getStaticKeys() {
        return mStaticKeys;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        return (ActivityIntroBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_intro, null, false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityIntroBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_intro, root, attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static ActivityIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static ActivityIntroBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        // view must be the root of a activity_intro tree.
        return (ActivityIntroBinding) bind(bindingComponent, view, R.layout.activity_intro);
    }
}
