/*
 * Binds the landing template layout to a LandingViewModel. The constructor collects the layout's
 * views into a slot array, passes them to the parent class as typed fields, and schedules a first
 * bind. setVm, or setVariable with BR.vm, stores and observes the view model. That call, an _all
 * change notification or invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under a lock and, if either bit was set,
 * attaches four click listeners that forward clicks on the cancel icon and the privacy, restore
 * and terms views to the view model.
 */
package com.teldetro.ares.landing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.ares.landing.BR;
import com.teldetro.ares.landing.R;

public class LandingTemplateErzurumBindingImpl extends LandingTemplateErzurumBinding  {

    /**
     * Null because the layout has no include tags whose bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent here, so
        // mapBindings must find them through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 5);
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.cl_video, 7);
        sViewsWithIds.put(R.id.pv_video, 8);
        sViewsWithIds.put(R.id.iv_placeholder, 9);
        sViewsWithIds.put(R.id.vpImages, 10);
        sViewsWithIds.put(R.id.iv_singleimage, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.ll_subtitle, 13);
        sViewsWithIds.put(R.id.tv_subtitle, 14);
        sViewsWithIds.put(R.id.tv_notice2, 15);
        sViewsWithIds.put(R.id.fl_benefits, 16);
        sViewsWithIds.put(R.id.ll_benefit_1, 17);
        sViewsWithIds.put(R.id.iv_benefit_1, 18);
        sViewsWithIds.put(R.id.tv_benefit_1, 19);
        sViewsWithIds.put(R.id.ll_benefit_2, 20);
        sViewsWithIds.put(R.id.iv_benefit_2, 21);
        sViewsWithIds.put(R.id.tv_benefit_2, 22);
        sViewsWithIds.put(R.id.ll_benefit_3, 23);
        sViewsWithIds.put(R.id.iv_benefit_3, 24);
        sViewsWithIds.put(R.id.tv_benefit_3, 25);
        sViewsWithIds.put(R.id.tv_trial, 26);
        sViewsWithIds.put(R.id.tv_price, 27);
        sViewsWithIds.put(R.id.cv_action, 28);
        sViewsWithIds.put(R.id.btn_action, 29);
        sViewsWithIds.put(R.id.tv_notice, 30);
        sViewsWithIds.put(R.id.footer, 31);
    }
    /**
     * Cached listener instances, created on the first bind with a non-null view model and reused
     * afterwards. Each later pass only swaps the view model they forward to.
     */
    private OnClickListenerImpl mVmOpenTermsOfUseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmRestoreButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOpenPrivacyPolicyAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmCancelClickedAndroidViewViewOnClickListener;

    public LandingTemplateErzurumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the slot array, one more than the highest slot, 31, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LandingTemplateErzurumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; vm is local field 0, the id updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Tagged views get their tags cleared once mapping has found them, so the lookup tags do
        // not stay on the views.
        this.clParent.setTag(null);
        this.ivCancel.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvRestore.setTag(null);
        this.tvTos.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, which attaches the listeners even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x2, the flag that stands for a full rebind with no
                // variable tied to it. Any pending bits are folded into it, because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due. No included bindings exist to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted. A non-null object of a type other than LandingViewModel makes
        // the cast throw ClassCastException, and any other id returns false without touching
        // state.
        if (BR.vm == variableId) {
            setVm((com.teldetro.ares.landing.LandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.teldetro.ares.landing.LandingViewModel Vm) {
        // Registers for property changes on the new view model under local field 0, so they reach
        // onFieldChange. The same call handles dropping the previously registered one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own vm property changed, then requests a rebind
        // for the dirty bit just set.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.teldetro.ares.landing.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.teldetro.ares.landing.LandingViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only an _all notification marks vm dirty. Changes to single properties return false,
            // because this binding reads no view model properties, only its four methods as
            // listeners.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change made during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.ares.landing.LandingViewModel vm = mVm;
        android.view.View.OnClickListener vmOpenTermsOfUseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmRestoreButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOpenPrivacyPolicyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCancelClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags. For example, after the constructor the flags are 0x2 and 0x2
        // & 0x3 = 2, so this runs. After setVm they are 0x1, so it runs too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four locals stay null, and the views below get null
                // listeners, which removes whatever click handlers an earlier view model left.
                if (vm != null) {
                    // read vm::openTermsOfUse
                    vmOpenTermsOfUseAndroidViewViewOnClickListener = (((mVmOpenTermsOfUseAndroidViewViewOnClickListener == null) ? (mVmOpenTermsOfUseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOpenTermsOfUseAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::restoreButtonClicked
                    vmRestoreButtonClickedAndroidViewViewOnClickListener = (((mVmRestoreButtonClickedAndroidViewViewOnClickListener == null) ? (mVmRestoreButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmRestoreButtonClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::openPrivacyPolicy
                    vmOpenPrivacyPolicyAndroidViewViewOnClickListener = (((mVmOpenPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mVmOpenPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOpenPrivacyPolicyAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::cancelClicked
                    vmCancelClickedAndroidViewViewOnClickListener = (((mVmCancelClickedAndroidViewViewOnClickListener == null) ? (mVmCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCancelClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Same mask as above, so listeners are reattached on every pass that rebuilt them,
        // including ones where they are now null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCancel.setOnClickListener(vmCancelClickedAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(vmOpenPrivacyPolicyAndroidViewViewOnClickListener);
            this.tvRestore.setOnClickListener(vmRestoreButtonClickedAndroidViewViewOnClickListener);
            this.tvTos.setOnClickListener(vmOpenTermsOfUseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each bind.
         */
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller ends up setting no listener rather
            // than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's openTermsOfUse.
            this.value.openTermsOfUse(arg0); 
        }
    }
    /**
     * Forwards clicks on the restore view to restoreButtonClicked, following the same setValue
     * rule as OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl1 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.restoreButtonClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the privacy view to openPrivacyPolicy, with the same null handling in
     * setValue.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl2 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPrivacyPolicy(arg0); 
        }
    }
    /**
     * Forwards clicks on the cancel icon to cancelClicked, with the same null handling in
     * setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl3 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
