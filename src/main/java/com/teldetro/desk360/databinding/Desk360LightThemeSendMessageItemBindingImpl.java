/*
 * Fills in the sent-message item binding. The mapBindings lookup places each view into an array
 * slot listed in the id table, and the constructor hands those slots to the superclass fields. A
 * lock-guarded dirty-flag word records whether a rebind is pending. Since no variables or
 * observable fields exist, executing bindings just clears the flags.
 */
package com.teldetro.desk360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360TextSend;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public class Desk360LightThemeSendMessageItemBindingImpl extends Desk360LightThemeSendMessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.message_send maps to slot 1 (messageSend) and R.id.date_send to slot 2 (dateSend); slot
     * 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_send, 1);
        sViewsWithIds.put(R.id.date_send, 2);
    }
    private final Desk360ConstraintLayout mboundView0;

    public Desk360LightThemeSendMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Desk360LightThemeSendMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Desk360TextViewInfo) bindings[2]
            , (Desk360TextSend) bindings[1]
            );
        // The root is kept on its own; its tag is cleared and setRootTag then stores this binding
        // there for later lookup by DataBindingUtil.
        this.mboundView0 = (Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with the reads in hasPendingBindings and the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored because the layout binds no variables; the method reports success for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so field changes are never reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; the views themselves are not changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 during construction, because invalidateAll runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
