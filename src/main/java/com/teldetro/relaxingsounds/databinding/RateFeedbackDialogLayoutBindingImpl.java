/*
 * Maps an inflated rate_feedback_dialog_layout tree into typed view fields and runs binding passes
 * that set nothing. The constructor asks mapBindings for a five-slot array, passes slots 1 to 4 to
 * the superclass and keeps slot 0 as the root LinearLayout. A dirty flag under the instance lock
 * records whether a pass is pending: invalidateAll sets it and executeBindings clears it.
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
public class RateFeedbackDialogLayoutBindingImpl extends RateFeedbackDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 4; slot 0 holds the root.
        sViewsWithIds.put(R.id.starLayout, 1);
        sViewsWithIds.put(R.id.messageLayout, 2);
        sViewsWithIds.put(R.id.messageEditText, 3);
        sViewsWithIds.put(R.id.sendReqButton, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RateFeedbackDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the 4 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RateFeedbackDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are given in the superclass parameter order: messageEditText is slot 3,
        // messageLayout slot 2, sendReqButton slot 4 and starLayout slot 1.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass, so the binding reports pending work right
        // after it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag is read under the same lock its writers hold, so a clear made by
                // executeBindings on another thread is seen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings answers false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initializer is overwritten with 0x1 before the constructor finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
