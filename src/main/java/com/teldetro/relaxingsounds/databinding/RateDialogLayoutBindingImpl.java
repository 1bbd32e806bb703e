/*
 * Maps an inflated rate_dialog_layout tree into typed view fields and runs binding passes that
 * only clear state. The constructor fills a seven-slot array through mapBindings, hands slots 1 to
 * 6 to the superclass and keeps slot 0, the root LinearLayout. The single dirty flag, guarded by
 * the instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * This binding declares no variables, so a binding pass only clears the dirty flags.
 */
public class RateDialogLayoutBindingImpl extends RateDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are assigned in layout order, so rateApp is slot 1 and notConsidering is
        // slot 6.
        sViewsWithIds.put(R.id.rateApp, 1);
        sViewsWithIds.put(R.id.starText, 2);
        sViewsWithIds.put(R.id.starLayout, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.sendReqButton, 5);
        sViewsWithIds.put(R.id.notConsidering, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RateDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the 6 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RateDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by the superclass constructor: feedback takes slot 4,
        // notConsidering slot 6 and rateApp slot 1. If the slot numbers above change, these
        // indices must change with them.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, and setRootTag then stores this binding on the root so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules a pass; executeBindings runs later and resets the flag.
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
        // Every variable id is accepted and ignored, because none exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initializer is replaced by 0x1 in the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
