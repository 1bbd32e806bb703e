/*
 * Keeps the intro screen's skip button text in step with the static-key map. setStaticKeys stores
 * the map and sets dirty bit 0, and invalidateAll sets bit 1; each then asks for a rebind. The
 * later executeBindings pass takes and clears the flags under the binding's lock. When either bit
 * was set, it writes the map's continuous-button entry to the button.
 */
package com.teldetro.relaxingsounds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

import java.util.Map;

/**
 * Binds the static-key map to the text of the intro's skip button. The pager is only exposed.
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the array that mapBindings builds. The pager is found by
        // id in slot 2, which is why the constructor casts bindings[2] to ViewPager.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the skip button, found by its tag.
        sViewsWithIds.put(R.id.pager, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // Staled binding; bit 0: staticKeys, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the tag-bound skip button and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and skip button carried tags only so mapBindings could find them, and the tags
        // are cleared once the views sit in their slots.
        this.mboundView0.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // Update Flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the initial all-ones value. Bit
                // 1 alone still passes the 0x3 mask in executeBindings, so the next pass rewrites
                // the text.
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
        // 31 is the binding id of staticKeys
        if (31 == variableId) {
            // A value that is not a Map throws ClassCastException here. A map holding non-String
            // values fails only when executeBindings reads the entry into a String.
            setStaticKeys((Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null map is allowed; the next binding pass then clears the button text.
     */
    public void setStaticKeys(@Nullable Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // The bit is set under the lock that executeBindings takes, so a change made while a
            // pass is running raises a fresh bit instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String continuousButton = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        // For example, after setStaticKeys alone the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // entry is read. A null map or a missing key leaves continuousButton null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (staticKeys != null) {
                    // read staticKeys.get("INTRO_SCREEN_CONTINUOUS_BUTTON")
                    continuousButton = staticKeys.get("INTRO_SCREEN_CONTINUOUS_BUTTON");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, continuousButton);
        }
    }
}
