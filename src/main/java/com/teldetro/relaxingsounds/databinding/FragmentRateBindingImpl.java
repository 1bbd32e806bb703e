/*
 * Builds the typed view fields for fragment_rate from a walk of the view tree, and runs a binding
 * pass that has nothing to write. The public constructor has mapBindings fill a slot array using
 * the id table in the static block. The private constructor hands slots 1 and 2 to the parent and
 * keeps slot 0 as the root. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.relaxingsounds.R;

/**
 * Binds fragment_rate. No expression reads the view model, so executeBindings only clears the
 * dirty flags and never touches a view.
 */
public class FragmentRateBindingImpl extends FragmentRateBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so ids start at 1.
        sViewsWithIds.put(R.id.rate, 1);
        sViewsWithIds.put(R.id.notConsidering, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots are the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange can always return false;
        // the casts must match the slot numbers above, for example slot 2 is notConsidering and
        // slot 1 is rate.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs and sets the flags back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the binding id of rateViewModel
        if (25 == variableId) {
            setRateViewModel((com.teldetro.relaxingsounds.viewmodel.RateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRateViewModel(@Nullable com.teldetro.relaxingsounds.viewmodel.RateViewModel RateViewModel) {
        // Only stored: no view reads this value.
        this.mRateViewModel = RateViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
