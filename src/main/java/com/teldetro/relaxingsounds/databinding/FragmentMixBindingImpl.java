/*
 * Binds the mix fragment layout, pushing three strings from the mix view model's observable into
 * the relax time text, the remaining time text and the timer button. Setting the view model, or a
 * change on its observable, marks bits in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits and reads only the getters whose masks match. It sets only the
 * matching texts, while updateRegistration keeps a listener on the current observable.
 */
package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.relaxingsounds.R;

public class FragmentMixBindingImpl extends FragmentMixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 4 to 10; slots 1 to 3 are the three text views that executeBindings
        // writes to, and slot 0 is the root, hence the 11 slots below.
        sViewsWithIds.put(R.id.mixRecyclerView, 4);
        sViewsWithIds.put(R.id.mixPanel, 5);
        sViewsWithIds.put(R.id.mixerLayout, 6);
        sViewsWithIds.put(R.id.startStopTimer, 7);
        sViewsWithIds.put(R.id.showTimerLayout, 8);
        sViewsWithIds.put(R.id.timerLayout, 9);
        sViewsWithIds.put(R.id.timeRecyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which updateRegistration uses
        // for the view model's observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (me.grantland.widget.AutofitTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relaxForTimeText.setTag(null);
        this.remainingTimeText.setTag(null);
        this.setTimerButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask that executeBindings tests, so a full invalidation
                // refreshes all three texts.
                mDirtyFlags = 0x20L;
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
        if (13 == variableId) {
            setMixViewModel((com.teldetro.relaxingsounds.viewmodel.MixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMixViewModel(@Nullable com.teldetro.relaxingsounds.viewmodel.MixViewModel MixViewModel) {
        this.mMixViewModel = MixViewModel;
        synchronized(this) {
            // Bit 0x2 is also in every mask, so a new view model, or null, re-reads the observable
            // and resets all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observable registered in executeBindings; other slots are
                // ignored.
                return onChangeMixViewModelObservable((com.teldetro.relaxingsounds.viewmodel.MixViewModel.MixObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMixViewModelObservable(com.teldetro.relaxingsounds.viewmodel.MixViewModel.MixObservable MixViewModelObservable, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole observable with bit 0x1, which every mask includes; each
            // numbered case sets one bit, named in the flag mapping below, and unknown ids return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change arriving mid-pass
            // sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mixViewModelObservableRelaxTimeText = null;
        com.teldetro.relaxingsounds.viewmodel.MixViewModel.MixObservable mixViewModelObservable = null;
        java.lang.String mixViewModelObservableTimerOkButton = null;
        com.teldetro.relaxingsounds.viewmodel.MixViewModel mixViewModel = mMixViewModel;
        java.lang.String mixViewModelObservableRelaxRemainingTime = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // With no view model the observable stays null, so all three strings stay null and
                // are still passed to the text views whose masks match.
                if (mixViewModel != null) {
                    // read mixViewModel.observable
                    mixViewModelObservable = mixViewModel.observable;
                }
                // Runs on any dirty bit, moving the slot-0 listener to the current observable, or
                // to null when there is no view model.
                updateRegistration(0, mixViewModelObservable);


                // For example, field id 26 sets 0x8; 0x8 & 0x2b is 0x8, so the remaining time is
                // read, while 0x8 & 0x33 and 0x8 & 0x27 are 0, so the other two getters are
                // skipped.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (mixViewModelObservable != null) {
                            // read mixViewModel.observable.relaxRemainingTime
                            mixViewModelObservableRelaxRemainingTime = mixViewModelObservable.getRelaxRemainingTime();
                        }
                }

                if ((dirtyFlags & 0x33L) != 0) {

                        if (mixViewModelObservable != null) {
                            // read mixViewModel.observable.timerOkButton
                            mixViewModelObservableTimerOkButton = mixViewModelObservable.getTimerOkButton();
                        }
                }
                if ((dirtyFlags & 0x27L) != 0) {

                        if (mixViewModelObservable != null) {
                            // read mixViewModel.observable.relaxTimeText
                            mixViewModelObservableRelaxTimeText = mixViewModelObservable.getRelaxTimeText();
                        }
                }
        }
        // Each setText uses the same mask as its getter, so a text is set exactly when its value
        // was read in this pass.
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relaxForTimeText, mixViewModelObservableRelaxTimeText);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTimeText, mixViewModelObservableRelaxRemainingTime);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setTimerButton, mixViewModelObservableTimerOkButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mixViewModel.observable
        flag 1 (0x2L): mixViewModel
        flag 2 (0x4L): mixViewModel.observable.relaxTimeText
        flag 3 (0x8L): mixViewModel.observable.relaxRemainingTime
        flag 4 (0x10L): mixViewModel.observable.timerOkButton
        flag 5 (0x20L): null
    flag mapping end*/
}
