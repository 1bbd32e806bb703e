/*
 * Fills in the ticket list binding: it collects the layout's views into an array and hands them to
 * the superclass fields. The array is indexed by the id table below. It also tracks pending
 * rebinds in a single dirty-flag word guarded by the instance lock. Because the layout has no
 * variables and no observable fields, a rebind only clears the flags and leaves every view
 * untouched.
 */
package com.teldetro.desk360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.R;
import com.teldetro.desk360.helper.Desk360ConstraintLayout;
import com.teldetro.desk360.helper.Desk360Loading;
import com.teldetro.desk360.helper.Desk360RecyclerView;
import com.teldetro.desk360.helper.Desk360SendButton;
import com.teldetro.desk360.helper.TextViewFooter;

public class Desk360FragmentTicketListBindingImpl extends Desk360FragmentTicketListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
     * R.id.ticket_list in slot 1 becomes ticketList and R.id.footer_area in slot 6 becomes
     * footerArea.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_list, 1);
        sViewsWithIds.put(R.id.empty_list_layout, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.emptys_add_new_ticket_button, 4);
        sViewsWithIds.put(R.id.loading_progress, 5);
        sViewsWithIds.put(R.id.footer_area, 6);
    }
    private final Desk360ConstraintLayout mboundView0;

    public Desk360FragmentTicketListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at index 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Desk360FragmentTicketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Desk360ConstraintLayout) bindings[2]
            , (Desk360SendButton) bindings[4]
            , (TextViewFooter) bindings[6]
            , (Desk360Loading) bindings[5]
            , (ImageView) bindings[3]
            , (Desk360RecyclerView) bindings[1]
            );
        // The root view is held separately; after lookup its tag is cleared, and setRootTag stores
        // this binding on it so DataBindingUtil.getBinding can find it later.
        this.mboundView0 = (Desk360ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes a flag written here visible to hasPendingBindings and executeBindings on
        // whatever thread calls them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here ever requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no binding expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after the superclass constructor, so this all-ones value is
     * replaced by 0x1 when invalidateAll runs later in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
