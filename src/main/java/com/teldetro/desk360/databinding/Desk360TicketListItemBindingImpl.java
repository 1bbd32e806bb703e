/*
 * Fills in the ticket list item binding. It finds the row's three views through the id table,
 * stores them in the superclass fields and tracks pending rebinds with one dirty-flag word guarded
 * by the instance lock. The layout has no variables or observable fields, so a rebind only clears
 * that word and never touches the views.
 */
package com.teldetro.desk360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360TextTitle;
import com.teldetro.desk360.helper.Desk360TextViewInfo;

public class Desk360TicketListItemBindingImpl extends Desk360TicketListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.ticket_subject maps to slot 1 (ticketSubject), R.id.ticket_date to slot 2 (ticketDate),
     * and R.id.message_status to slot 3 (messageStatus).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_subject, 1);
        sViewsWithIds.put(R.id.ticket_date, 2);
        sViewsWithIds.put(R.id.message_status, 3);
    }
    private final Desk360ConstraintLayout mboundView0;

    public Desk360TicketListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Desk360TicketListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Desk360TextViewInfo) bindings[2]
            , (Desk360TextTitle) bindings[1]
            );
        // Slot 0 holds the root; clearing its tag and calling setRootTag leaves this binding
        // retrievable from the root view.
        this.mboundView0 = (Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial executeBindings after all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so readers on other threads see the new value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The row layout has no variables; the value is discarded and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is clearing the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by invalidateAll in the constructor, since field initializers run just
     * after the superclass constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
