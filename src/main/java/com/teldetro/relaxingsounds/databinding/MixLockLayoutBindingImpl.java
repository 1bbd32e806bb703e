/*
 * Builds the typed view fields for mix_lock_layout, whose root is a CardView. The public
 * constructor has mapBindings fill six slots from the id table in the static block. The private
 * constructor passes slots 1 to 5 to the parent and keeps slot 0. The binding has no expressions,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags
 * under a lock on this.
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
public class MixLockLayoutBindingImpl extends MixLockLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the indexes the constructor below casts, so changing one here needs the
        // same change there.
        sViewsWithIds.put(R.id.soundImage, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.lockLayout, 3);
        sViewsWithIds.put(R.id.lockText, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public MixLockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the 5 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MixLockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: delete comes first though
        // it is slot 5, and lockLayout is slot 3. A slot holding the wrong view type fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Locking on this keeps the clear from interleaving with invalidateAll setting the flag on
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
