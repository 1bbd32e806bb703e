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
import com.teldetro.relaxingsounds.viewmodel.MixViewModel;

/**
 * This class holds all view bindings from <code>fragment_mix.xml</code>
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMixBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mixPanel;
    /**
     * Field order follows the constructor parameters, not binding slots. For example, mixPanel
     * comes from slot 5 and mixRecyclerView from slot 4.
     */
    public final androidx.recyclerview.widget.RecyclerView mixRecyclerView;
    public final android.widget.LinearLayout mixerLayout;
    public final me.grantland.widget.AutofitTextView relaxForTimeText;
    public final android.widget.TextView remainingTimeText;
    public final android.widget.Button setTimerButton;
    public final android.widget.LinearLayout showTimerLayout;
    public final android.widget.ImageView startStopTimer;
    public final androidx.recyclerview.widget.RecyclerView timeRecyclerView;
    public final android.widget.RelativeLayout timerLayout;
    // variables
    @Bindable
    protected MixViewModel mMixViewModel;

    /**
     * Arguments must arrive in field order. The subclass supplies each view from its own slot
     * index and passes 1 as localFieldCount for the observable it tracks.
     */
    protected FragmentMixBinding(@Nullable Object bindingComponent, @Nullable View root,
                                 int localFieldCount, @Nullable androidx.constraintlayout.widget.ConstraintLayout mixPanel,
                                 @Nullable androidx.recyclerview.widget.RecyclerView mixRecyclerView, @Nullable android.widget.LinearLayout mixerLayout,
                                 @Nullable me.grantland.widget.AutofitTextView relaxForTimeText, @Nullable android.widget.TextView remainingTimeText,
                                 @Nullable android.widget.Button setTimerButton, @Nullable android.widget.LinearLayout showTimerLayout,
                                 @Nullable android.widget.ImageView startStopTimer, @Nullable androidx.recyclerview.widget.RecyclerView timeRecyclerView,
                                 @Nullable android.widget.RelativeLayout timerLayout) {
        super(bindingComponent, root, localFieldCount);

        this.mixPanel = mixPanel;
        this.mixRecyclerView = mixRecyclerView;
        this.mixerLayout = mixerLayout;
        this.relaxForTimeText = relaxForTimeText;
        this.remainingTimeText = remainingTimeText;
        this.setTimerButton = setTimerButton;
        this.showTimerLayout = showTimerLayout;
        this.startStopTimer = startStopTimer;
        this.timeRecyclerView = timeRecyclerView;
        this.timerLayout = timerLayout;
    }

    /**
     * In the subclass, setting this marks flag 0x2, notifies property 13 and schedules a rebind,
     * so all three bound texts refresh.
     */
    public abstract void setMixViewModel(@Nullable MixViewModel mixViewModel);

    @Nullable
    public MixViewModel getMixViewModel() {
        // Returns the last view model set, or null before any set.
        return mMixViewModel;
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentMixBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentMixBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        // A null parent with attach set to false leaves the tree detached until the caller adds
        // it.
        return (FragmentMixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mix, null, false,
            bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the views
     * @param attachToParent Should the Views be attached to their parent (root)?
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentMixBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentMixBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the views are added to root during inflation. The returned
        // binding still refers to the layout's own root.
        return (FragmentMixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mix, root,
            attachToParent, bindingComponent);
    }

    /**
     * @param view The only view in the hierarchy
     * @return The correctly bound view
     */
    @NonNull
    public static FragmentMixBinding bind(@NonNull View view) {
        // view must be the root of a fragment_mix tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view The only view in the hierarchy
     * @param bindingComponent The DataBindingComponent to bind the view
     * @return The correctly bound view
     */
    @NonNull
    @Deprecated
    public static FragmentMixBinding bind(@NonNull View view,
                                          @Nullable Object bindingComponent) {
        // The cast relies on the layout id fragment_mix passed here.
        return (FragmentMixBinding) bind(bindingComponent, view, R.layout.fragment_mix);
    }
}
