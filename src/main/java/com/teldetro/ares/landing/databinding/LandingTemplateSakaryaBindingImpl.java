/*
 * Connects a landing screen layout to a LandingViewModel by wiring four click listeners that
 * forward taps to view-model methods. The public constructor collects the inflated views into an
 * array, and the private one hands them to the superclass, clears the tags on the bound views and
 * schedules a first rebind. setVm and whole-object change notifications from the view model set
 * bits in mDirtyFlags. executeBindings later reads and clears those bits, and uses them to decide
 * whether the listeners must be rebuilt. Every access to mDirtyFlags is made inside
 * synchronized(this), so it can be touched from the setter side and the binding pass.
 */
package com.teldetro.ares.landing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.ares.landing.BR;
import com.teldetro.ares.landing.R;

/**
 * Exposes the layout's views through the superclass fields and keeps the current view model's
 * click handlers attached to four of them.
 */
public class LandingTemplateSakaryaBindingImpl extends LandingTemplateSakaryaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array; slots 0 to 4 are absent
        // because those views (the root, ivCancel and the three text links) are found by
        // mapBindings through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackgroundImage, 5);
        sViewsWithIds.put(R.id.bannerView, 6);
        sViewsWithIds.put(R.id.llBenefitsContainer, 7);
        sViewsWithIds.put(R.id.llBenefitsOne, 8);
        sViewsWithIds.put(R.id.iv_benefit_1, 9);
        sViewsWithIds.put(R.id.tv_benefit_1, 10);
        sViewsWithIds.put(R.id.llBenefitsThree, 11);
        sViewsWithIds.put(R.id.iv_benefit_3, 12);
        sViewsWithIds.put(R.id.tv_benefit_3, 13);
        sViewsWithIds.put(R.id.llBenefitsTwo, 14);
        sViewsWithIds.put(R.id.iv_benefit_2, 15);
        sViewsWithIds.put(R.id.tv_benefit_2, 16);
        sViewsWithIds.put(R.id.prices, 17);
        sViewsWithIds.put(R.id.tvFreeDays, 18);
        sViewsWithIds.put(R.id.tvPrice, 19);
        sViewsWithIds.put(R.id.llContainer, 20);
        sViewsWithIds.put(R.id.tvActionButtonTitle, 21);
        sViewsWithIds.put(R.id.notices, 22);
        sViewsWithIds.put(R.id.tv_notice, 23);
        sViewsWithIds.put(R.id.tv_notice2, 24);
        sViewsWithIds.put(R.id.footer, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOpenTermsOfUseAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmRestoreButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mVmOpenPrivacyPolicyAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mVmCancelClickedAndroidViewViewOnClickListener;

    public LandingTemplateSakaryaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the bindings array length, one slot for each index 0 through 25; the highest index
        // put in sViewsWithIds is 25, so the array must not shrink below that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LandingTemplateSakaryaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field ids; only id 0, the view model, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.teldetro.ares.landing.templates.sakarya.SakaryaBannerView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to locate bound views during mapping are cleared once the views are in place,
        // so they do not linger on the view objects.
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvRestore.setTag(null);
        this.tvTos.setTag(null);
        setRootTag(root);
        // Without this first invalidation the listeners would not be attached until setVm is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing records the full-invalidation bit, which the
                // 0x3 mask in executeBindings treats as dirty even when no view model has been
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id leaves state untouched and returns
        // false so the caller can tell the variable was not accepted.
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
        // Registering under local id 0 routes the new view model's change notifications to
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.teldetro.ares.landing.LandingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.teldetro.ares.landing.LandingViewModel Vm, int fieldId) {
        // Only a whole-object change dirties the binding; a change to a single property returns
        // false, because nothing here reads view-model properties, only method references.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setVm that lands after the
        // clear sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.ares.landing.LandingViewModel vm = mVm;
        android.view.View.OnClickListener androidViewViewOnClickLis = null;
        android.view.View.OnClickListener androidViewViewOnClickLis1 = null;
        android.view.View.OnClickListener androidViewViewOnClickLis2 = null;
        android.view.View.OnClickListener androidViewViewOnClickLis3 = null;

        // 0x3 combines the vm bit (0x1) and the invalidate-all bit (0x2). After setVm the flags
        // are 0x1, and after construction they are 0x2, so either case passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model all four locals stay null, so the views below receive
                // null listeners and their click handlers are removed.
                if (vm != null) {
                    // read (vm::openTermsOfUse)
                    androidViewViewOnClickLis = (((mVmOpenTermsOfUseAndroidViewViewOnClickListener == null) ? (mVmOpenTermsOfUseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOpenTermsOfUseAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm::restoreButtonClicked)
                    androidViewViewOnClickLis1 = (((mVmRestoreButtonClickedAndroidViewViewOnClickListener == null) ? (mVmRestoreButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmRestoreButtonClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm::openPrivacyPolicy)
                    androidViewViewOnClickLis2 = (((mVmOpenPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mVmOpenPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOpenPrivacyPolicyAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm::cancelClicked)
                    androidViewViewOnClickLis3 = (((mVmCancelClickedAndroidViewViewOnClickListener == null) ? (mVmCancelClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCancelClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCancel.setOnClickListener(androidViewViewOnClickLis3);
            this.tvPrivacy.setOnClickListener(androidViewViewOnClickLis2);
            this.tvRestore.setOnClickListener(androidViewViewOnClickLis1);
            this.tvTos.setOnClickListener(androidViewViewOnClickLis);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that a click is forwarded to; it is replaced on each rebind rather
         * than allocating a new listener.
         */
        private com.teldetro.ares.landing.LandingViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise it
         * returns this same cached instance.
         */
        public OnClickListenerImpl setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        /**
         * Passes the clicked view to openTermsOfUse on the stored view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openTermsOfUse(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the restore link to
     * restoreButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl1 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.restoreButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the privacy link to openPrivacyPolicy.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl2 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPrivacyPolicy(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the cancel image to cancelClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.teldetro.ares.landing.LandingViewModel value;
        public OnClickListenerImpl3 setValue(com.teldetro.ares.landing.LandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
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
