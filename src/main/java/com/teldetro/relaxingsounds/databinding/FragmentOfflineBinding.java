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
 * This class holds all view bindings from <code>fragment_offline.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentOfflineBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView goPremiumButton;
    // variables
    @Bindable
    protected java.util.Map<java.lang.String,java.lang.String> mStaticKeys;

    /**
     * Stores the goPremiumButton view handed over by the subclass. localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected FragmentOfflineBinding(@Nullable Object bindingComponent, @Nullable View root,
                                     int localFieldCount, @Nullable android.widget.TextView goPremiumButton) {
        super(bindingComponent, root, localFieldCount);

        this.goPremiumButton = goPremiumButton;
    }

    /**
     * staticKeys is a string-to-string map. The subclass decides which views read it and whether
     * setting it triggers a rebind.
     */
    public abstract void setStaticKeys(@Nullable java.util.Map<java.lang.String,java.lang.String> staticKeys);

    @Nullable
    public java.util.Map<java.lang.String,java.lang.String> getStaticKeys() {
        // Returns the last map set, or null if none was set.
        return mStaticKeys;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        // A null parent with attach set to false leaves the tree detached. The caller must add the
        // returned root itself.
        return (FragmentOfflineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline, null,
            false, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated views are added to root. The binding still
        // refers to the layout's own root.
        return (FragmentOfflineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offline, root,
            attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentOfflineBinding bind(@NonNull View view) {
        // view must be the root of a fragment_offline tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentOfflineBinding bind(@NonNull View view,
                                              @Nullable Object bindingComponent) {
        // The cast relies on the layout id fragment_offline passed here.
        return (FragmentOfflineBinding) bind(bindingComponent, view, R.layout.fragment_offline);
    }
}
