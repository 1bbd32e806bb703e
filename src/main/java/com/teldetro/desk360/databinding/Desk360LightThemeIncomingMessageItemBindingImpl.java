/*
 * Fills in the incoming-message item binding by locating its views through an id table. It passes
 * them into the superclass fields and keeps a dirty-flag word under the instance lock. The layout
 * binds no variables or observable fields, so executing bindings only resets that word and leaves
 * the views as inflated.
 */
package com.teldetro.desk360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360TextIncoming;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public class Desk360LightThemeIncomingMessageItemBindingImpl extends Desk360LightThemeIncomingMessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings: R.id.message_incoming goes to slot 1 and becomes
     * messageIncoming, R.id.date_incoming goes to slot 2 and becomes dateIncoming.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_incoming, 1);
        sViewsWithIds.put(R.id.date_incoming, 2);
    }
    private final Desk360ConstraintLayout mboundView0;

    public Desk360LightThemeIncomingMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Desk360LightThemeIncomingMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Desk360TextViewInfo) bindings[2]
            , (Desk360TextIncoming) bindings[1]
            );
        // Slot 0 is the root; its tag is cleared once the lookup is done, then setRootTag records
        // this binding on the root view.
        this.mboundView0 = (Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields are assigned, since it requests a rebind of this instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so concurrent hasPendingBindings and executeBindings
                // calls see a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings sets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids belong to this layout; the call accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields whose change could matter.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, as no expressions read from variables.
            mDirtyFlags = 0;
        }
    }
    /**
     * Runs after the superclass constructor and before invalidateAll in this class's constructor,
     * which narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
