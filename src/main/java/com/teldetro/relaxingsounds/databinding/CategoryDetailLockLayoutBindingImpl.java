/*
 * Builds the locked-sound cell binding. Four inner views are found by id, and the root itself
 * becomes the card field. A dirty flag then marks the one kind of pass this binding can run, and
 * that pass only resets the flag. invalidateAll and executeBindings both touch mDirtyFlags under
 * the instance lock.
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
public class CategoryDetailLockLayoutBindingImpl extends CategoryDetailLockLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.freeLayout, 1);
        sViewsWithIds.put(R.id.categorySoundImage, 2);
        sViewsWithIds.put(R.id.soundName, 3);
        sViewsWithIds.put(R.id.lockText, 4);
    }

    public CategoryDetailLockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the 4 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryDetailLockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed straight in as card, so no separate root field exists.
        // freeLayout is slot 1 and lockText is slot 4, which differs from the parameter order.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clearing the root's tag through card works only because card is the root view.
        // setRootTag then stores this binding on it.
        this.card.setTag(null);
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
            // The check runs under the same lock as the writers, so a flag set by invalidateAll on
            // another thread is seen here.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
