/*
 * Binds the views of the support row layout for SupportRowLayoutBinding. A static id-to-slot table
 * lets mapBindings collect the tree into a five-slot array. The constructor then casts the slots
 * into the parent's fields, keeps the root card privately and marks the binding dirty. There are
 * no variables or observed fields, so a rebind only resets mDirtyFlags.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

public class SupportRowLayoutBindingImpl extends SupportRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 stays for the root; row, message, messageIcon and time take slots 1 to 4,
        // matching the indices cast in the constructor.
        sViewsWithIds.put(R.id.row, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.messageIcon, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    /**
     * The root CardView has no public field in the parent class, so it is held here; its tag is
     * cleared once mapping is done.
     */
    @NonNull
    private final CardView mboundView0;

    public SupportRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SupportRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets one dirty bit and asks for a rebind. executeBindings later resets the flags to
            // zero, after which hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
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
            return variableSet;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
