/*
 * Binds the categories fragment layout to its view objects. The static table maps two view ids to
 * slots in the array that mapBindings fills, and the constructors cast those slots into the
 * recycler and container fields. The category view model is only stored, and executeBindings reads
 * no variable, so a rebind just clears the dirty flags.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.relaxingsounds.R;

public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, so the id-mapped views take slots 1 and 2, and mapBindings
        // is asked for 3 slots to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.categoriesRecyclerView, 1);
        sViewsWithIds.put(R.id.detailContainer, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag, then setRootTag records this binding on the root so later
        // lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but invalidateAll assigns rather than ORs, so after
        // construction only bit 0x2 is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 4 is accepted and any other id returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (4 == variableId) {
            setCategoryViewModel((com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategoryViewModel(@Nullable com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel CategoryViewModel) {
        this.mCategoryViewModel = CategoryViewModel;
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
