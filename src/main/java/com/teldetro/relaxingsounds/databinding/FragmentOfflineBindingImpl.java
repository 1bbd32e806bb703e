/*
 * Binds the offline screen to a map of label strings: the root scroll view, four text views and
 * the inherited goPremiumButton text view each show one looked-up value. The constructor takes six
 * views from the bindings array, clears their tags and calls invalidateAll, which marks a full
 * rebind and schedules one. setStaticKeys and setVariable store the map, set its dirty bit and
 * request a rebind. executeBindings later copies and clears the dirty bits under the lock, then
 * writes the five looked-up strings into the views. Setters and the binding pass share
 * mDirtyFlags, so each read and write of it is synchronized.
 */
package com.teldetro.relaxingsounds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

public class FragmentOfflineBindingImpl extends FragmentOfflineBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-only views, and every
     * view comes from its index in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // Staled binding; bit 0: staticKeys, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, indices 0 to 5, which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.goPremiumButton.setTag(null);
        // Views
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Every captured view's tag is set to null above, so the root is the only view left
        // tagged.
        setRootTag(root);
        // Update Flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings tests the mask
                // 0x3, so bit 1 alone rewrites every label whether or not the map changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: after setStaticKeys the flags are 0x1, so this returns true
            // until executeBindings clears them.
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
            // A value that is not a Map throws ClassCastException here, while a Map whose values
            // are not Strings only fails when executeBindings reads them.
            setStaticKeys((Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // OR keeps a pending full-rebind bit 0x2, giving 0x3, instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 31 are notified at once, but the views change only later, when
        // executeBindings runs.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observed field exists and a
        // field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionLabel3 = null;
        java.lang.String descriptionLabel2 = null;
        java.lang.String descriptionLabel1 = null;
        java.lang.String titleLabel = null;
        java.lang.String goPremiumButton = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null map leaves all five locals null, and a missing key does the same for its
                // own label, so those views are given null text.
                if (staticKeys != null) {
                    // read staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL3")
                    descriptionLabel3 = staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL3");
                    // read staticKeys.get("OFFLINE_SCREEN_GO_PREMIUM_BUTTON")
                    goPremiumButton = staticKeys.get("OFFLINE_SCREEN_GO_PREMIUM_BUTTON");
                    // read staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL2")
                    descriptionLabel2 = staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL2");
                    // read staticKeys.get("OFFLINE_SCREEN_TITLE_LABEL")
                    titleLabel = staticKeys.get("OFFLINE_SCREEN_TITLE_LABEL");
                    // read staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL1")
                    descriptionLabel1 = staticKeys.get("OFFLINE_SCREEN_DESCRIPTION_LABEL1");
                }
        }
        // Flags 0x1 from setStaticKeys or 0x2 from invalidateAll both pass, and each pass rewrites
        // all five views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goPremiumButton, goPremiumButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, descriptionLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, descriptionLabel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, descriptionLabel3);
        }
    }
}
