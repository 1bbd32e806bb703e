/*
 * Keeps the views of the others screen in step with an OthersViewModel and its observable holder,
 * and writes the offline-mode switch state back into that holder. Setting the view model, a
 * property notification from the holder or from its isPremium flag, or a call to invalidateAll
 * each ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits, re-reads only the properties whose masks match, and pushes the
 * values into the views. The switch's inverse listener is the only path from view to model, and it
 * is attached during the first full bind.
 */
package com.teldetro.relaxingsounds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teldetro.relaxingsounds.R;

/**
 * Binds one instance of the layout. The private constructor unpacks the view array filled by
 * mapBindings, and the base class holds the public view fields and mOthersViewModel.
 */
public class FragmentOthersBindingImpl extends FragmentOthersBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ten layout ids of views with no expressions of their own to slots 24 through
        // 33. These follow slots 0 to 23, which are used by the views found through their binding
        // tags. The 34-slot array requested in the public constructor must reach the highest slot,
        // 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freeUserLayout, 24);
        sViewsWithIds.put(R.id.goPremium, 25);
        sViewsWithIds.put(R.id.offlineMode, 26);
        sViewsWithIds.put(R.id.language, 27);
        sViewsWithIds.put(R.id.contactUs, 28);
        sViewsWithIds.put(R.id.rateApp, 29);
        sViewsWithIds.put(R.id.aboutSubscriptions, 30);
        sViewsWithIds.put(R.id.privacyPolicy, 31);
        sViewsWithIds.put(R.id.playIntro, 32);
        sViewsWithIds.put(R.id.detailContainer, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These views receive bound values but have no field in the base class, so they are kept here
     * by their slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final me.grantland.widget.AutofitTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Runs when the offline-mode switch's checked state changes and copies that state into
     * viewModel.observable through setChecked. If the view model or its holder is null at that
     * moment, the new state is dropped and the model stays as it was.
     */
    private InverseBindingListener offlineModeSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.observable.isChecked()
            //         is viewModel.observable.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = offlineModeSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.teldetro.relaxingsounds.viewmodel.OthersViewModel viewModel = mOthersViewModel;
            // viewModel.observable != null
            boolean viewModelObservableJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.observable
            com.teldetro.relaxingsounds.viewmodel.OthersViewModel.OthersObservable viewModelObservable = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObservable = viewModel.observable;

                viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                if (viewModelObservableJavaLangObjectNull) {




                    viewModelObservable.setChecked(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and returns a 34-slot array of views, located by
     * binding tag or by the ids in sViewsWithIds, which the private constructor then unpacks.
     */
    public FragmentOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: slot 0 for
        // viewModel.observable and slot 1 for its isPremium flag, matching the two cases in
        // onFieldChange. The casts must follow the base constructor's parameter order; if a view
        // moves to another slot or type in the layout, the cast fails here with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, so none of the bound views
        // keeps its lookup tag.
        this.appLanguage.setTag(null);
        this.freeAccount.setTag(null);
        this.freeAccountLayout.setTag(null);
        this.goPremiumText.setTag(null);
        this.languageText.setTag(null);
        this.manageSubscripitions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (me.grantland.widget.AutofitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.offerslimitedAccess.setTag(null);
        this.offlineModeSwitch.setTag(null);
        this.offlineModeText.setTag(null);
        this.premiumUserLayout.setTag(null);
        this.rateAppText.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root returns this
        // instance instead of binding the tree again.
        setRootTag(root);
        // Queues the first full bind. This also replaces the all-ones start value of mDirtyFlags
        // with the single full-bind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because the full-bind bit alone matches every mask
                // tested in executeBindings, including the listener mask 0x400000.
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example right after construction or after a model change
        // that no executeBindings has consumed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 15 is handled. The cast throws ClassCastException for an object of
        // another type, while null passes through and clears the view model.
        boolean variableSet = true;
        // 15: othersViewModel
        if (15 == variableId) {
            setOthersViewModel((com.teldetro.relaxingsounds.viewmodel.OthersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOthersViewModel(@Nullable com.teldetro.relaxingsounds.viewmodel.OthersViewModel OthersViewModel) {
        // The field is written outside the lock. The 0x4 bit set next marks every property as
        // stale, because each read mask in executeBindings contains 0x4.
        this.mOthersViewModel = OthersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding, through the base class, that variable 15 changed,
        // before the rebind is queued.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // lets the base class schedule a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModelObservable((com.teldetro.relaxingsounds.viewmodel.OthersViewModel.OthersObservable) object, fieldId);
            case 1 :
                return onChangeOthersViewModelObservableIsPremium((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id reported by the holder to its own dirty bit, so the next pass runs
     * only the matching getter and view. Id 0 means the whole holder changed and sets 0x1, which
     * every read mask includes. For example, a premiumEndDate change (id 21) sets 0x400; among the
     * read masks only 0x400405 and 0x7fffff then match, so only mboundView10 is refreshed. Any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeOthersViewModelObservable(com.teldetro.relaxingsounds.viewmodel.OthersViewModel.OthersObservable OthersViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) { // standartAccount
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) { // standartAccountDesc
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) { // goPremiumText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) { // premiumAccount
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 19) { // premiumAccountDesc
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) { // premiumAccountIndicator
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) { // packageBought
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 21) { // premiumEndDate
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 11) { // manageSubscriptions
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 14) { // offlineModeText
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 3) { // appLanguageLabel
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 9) { // languageText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 5) { // contactLabel
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 6) { // contactUsText
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 23) { // rateAppText
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 2) { // appInfoLabel
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1) { // aboutSubscriptionsText
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 22) { // privacyPolicyText
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 17) { // playIntroText
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOthersViewModelObservableIsPremium(androidx.databinding.ObservableBoolean OthersViewModelObservableIsPremium, int fieldId) {
        // The ObservableBoolean reports its change with id 0. The resulting 0x2 bit appears,
        // besides 0x7fffff, only in the 0x400007 mask, so just the four visibility updates run
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that lands while the views are being written
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.observable.premiumEndDate
        java.lang.String viewModelObservablePremiumEndDate = null;
        // viewModel.observable.contactLabel
        java.lang.String viewModelObservableContactLabel = null;
        // viewModel.observable.rateAppText
        java.lang.String viewModelObservableRateAppText = null;
        // isPremium.get()
        boolean isPremiumGet = false;
        // viewModel.observable.isPremium
        androidx.databinding.ObservableBoolean viewModelObservableIsPremium = null;
        // viewModel.observable.appInfoLabel
        java.lang.String viewModelObservableAppInfoLabel = null;
        // viewModel.observable.privacyPolicyText
        java.lang.String viewModelObservablePrivacyPolicyText = null;
        // viewModel
        com.teldetro.relaxingsounds.viewmodel.OthersViewModel viewModel = mOthersViewModel;
        // viewModel.observable.premiumAccount
        java.lang.String viewModelObservablePremiumAccount = null;
        // viewModel.observable.standartAccount
        java.lang.String viewModelObservableStandartAccount = null;
        // viewModel.observable.premiumAccountDesc
        java.lang.String viewModelObservablePremiumAccountDesc = null;
        // viewModel.observable.goPremiumText
        java.lang.String viewModelObservableGoPremiumText = null;
        // viewModel.observable.playIntroText
        java.lang.String viewModelObservablePlayIntroText = null;
        // viewModel.observable
        com.teldetro.relaxingsounds.viewmodel.OthersViewModel.OthersObservable viewModelObservable = null;
        // viewModel.observable.packageBought
        java.lang.String viewModelObservablePackageBought = null;
        // Visibility for the free-account views. It starts at 0, which is View.VISIBLE, and is
        // only used after the 0x400007 mask has matched and set it below.
        int viewModelIsPremiumViewGONEViewVISIBLE = 0;
        // viewModel.observable.standartAccountDesc
        java.lang.String viewModelObservableStandartAccountDesc = null;
        // viewModel.observable.appLanguageLabel
        java.lang.String viewModelObservableAppLanguageLabel = null;
        // viewModel.observable.checked
        boolean viewModelObservableChecked = false;
        // viewModel.observable.languageText
        java.lang.String viewModelObservableLanguageText = null;
        int viewModelIsPremiumViewVISIBLEViewGONE = 0;
        // viewModel.observable.contactUsText
        java.lang.String viewModelObservableContactUsText = null;
        // viewModel.observable.premiumAccountIndicator
        java.lang.String viewModelObservablePremiumAccountIndicator = null;
        // viewModel.observable.manageSubscriptions
        java.lang.String viewModelObservableManageSubscriptions = null;
        // viewModel.observable.offlineModeText
        java.lang.String viewModelObservableOfflineModeText = null;
        // viewModel.observable.aboutSubscriptionsText
        java.lang.String viewModelObservableAboutSubscriptionsText = null;

        // 0x7fffff covers bits 0 through 22, which is every bit that the setters, listeners and
        // invalidateAll can set, so this block runs whenever anything is pending.
        if (((dirtyFlags & 0x7fffffL) != 0)) {



                // With no view model the holder stays null, every string stays null and the
                // booleans stay false. The matching views are then set to null text, and the
                // free-account views are shown.
                if (viewModel != null) {
                    // read viewModel.observable
                    viewModelObservable = viewModel.observable;
                }
                // Moves the slot-0 listener to the current holder and drops the one on any
                // previous holder, or unregisters it when the holder is null. Without this,
                // property changes from a newly set view model would never reach onFieldChange.
                updateRegistration(0, viewModelObservable);


                // Each read is gated by its own bit plus 0x1 (holder changed), 0x4 (view model
                // set) and 0x400000 (full bind). Here 0x420005 = 0x400000 + 0x20000 + 0x4 + 0x1,
                // where 0x20000 is the rateAppText bit (id 23).
                if (((dirtyFlags & 0x420005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.rateAppText
                            viewModelObservableRateAppText = viewModelObservable.getRateAppText();
                        }
                }
                if (((dirtyFlags & 0x401005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.offlineModeText
                            viewModelObservableOfflineModeText = viewModelObservable.getOfflineModeText();
                        }
                }
                if (((dirtyFlags & 0x400085L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.premiumAccountDesc
                            viewModelObservablePremiumAccountDesc = viewModelObservable.getPremiumAccountDesc();
                        }
                }
                // checked has no bit of its own. It is re-read only when the view model is set,
                // the holder reports id 0 or a full bind runs.
                if (((dirtyFlags & 0x400005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.checked
                            viewModelObservableChecked = viewModelObservable.isChecked();
                        }
                }
                if (((dirtyFlags & 0x500005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.privacyPolicyText
                            viewModelObservablePrivacyPolicyText = viewModelObservable.getPrivacyPolicyText();
                        }
                }
                if (((dirtyFlags & 0x400015L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.standartAccountDesc
                            viewModelObservableStandartAccountDesc = viewModelObservable.getStandartAccountDesc();
                        }
                }
                if (((dirtyFlags & 0x400205L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.packageBought
                            viewModelObservablePackageBought = viewModelObservable.getPackageBought();
                        }
                }
                if (((dirtyFlags & 0x440005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.appInfoLabel
                            viewModelObservableAppInfoLabel = viewModelObservable.getAppInfoLabel();
                        }
                }
                if (((dirtyFlags & 0x408005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.contactLabel
                            viewModelObservableContactLabel = viewModelObservable.getContactLabel();
                        }
                }
                if (((dirtyFlags & 0x402005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.appLanguageLabel
                            viewModelObservableAppLanguageLabel = viewModelObservable.getAppLanguageLabel();
                        }
                }
                if (((dirtyFlags & 0x404005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.languageText
                            viewModelObservableLanguageText = viewModelObservable.getLanguageText();
                        }
                }
                if (((dirtyFlags & 0x400105L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.premiumAccountIndicator
                            viewModelObservablePremiumAccountIndicator = viewModelObservable.getPremiumAccountIndicator();
                        }
                }
                if (((dirtyFlags & 0x400045L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.premiumAccount
                            viewModelObservablePremiumAccount = viewModelObservable.getPremiumAccount();
                        }
                }
                if (((dirtyFlags & 0x400405L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.premiumEndDate
                            viewModelObservablePremiumEndDate = viewModelObservable.getPremiumEndDate();
                        }
                }
                if (((dirtyFlags & 0x600005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.playIntroText
                            viewModelObservablePlayIntroText = viewModelObservable.getPlayIntroText();
                        }
                }
                if (((dirtyFlags & 0x480005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.aboutSubscriptionsText
                            viewModelObservableAboutSubscriptionsText = viewModelObservable.getAboutSubscriptionsText();
                        }
                }
                // The same pattern with 0x8, the standartAccount bit (id 29), giving 0x40000d.
                if (((dirtyFlags & 0x40000dL) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.standartAccount
                            viewModelObservableStandartAccount = viewModelObservable.getStandartAccount();
                        }
                }
                if (((dirtyFlags & 0x410005L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.contactUsText
                            viewModelObservableContactUsText = viewModelObservable.getContactUsText();
                        }
                }
                if (((dirtyFlags & 0x400025L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.goPremiumText
                            viewModelObservableGoPremiumText = viewModelObservable.getGoPremiumText();
                        }
                }
                if (((dirtyFlags & 0x400805L) != 0)) {

                        if (viewModelObservable != null) {
                            // read viewModel.observable.manageSubscriptions
                            viewModelObservableManageSubscriptions = viewModelObservable.getManageSubscriptions();
                        }
                }

                // 0x400007 adds 0x2, which is set when isPremium itself flips, to the usual three
                // bits.
                if (((dirtyFlags & 0x400007L) != 0)) {



                        if (viewModelObservable != null) {
                            // read viewModel.observable.isPremium
                            viewModelObservableIsPremium = viewModelObservable.isPremium;
                        }
                        // Slot 1 follows the ObservableBoolean instance, so a new holder also
                        // moves the isPremium listener. A null flag unregisters it and leaves
                        // isPremiumGet false.
                        updateRegistration(1, viewModelObservableIsPremium);


                        if (viewModelObservableIsPremium != null) {
                            // read viewModel.observable.isPremium.get()
                            isPremiumGet = viewModelObservableIsPremium.get();
                        }
                    if((dirtyFlags & 0x400007L) != 0) {
                        if(isPremiumGet) {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                        // read viewModel.observable.isPremium.get() ? View.GONE : View.VISIBLE
                        viewModelIsPremiumViewGONEViewVISIBLE = ((isPremiumGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.observable.isPremium.get() ? View.VISIBLE : View.GONE
                        viewModelIsPremiumViewVISIBLEViewGONE = ((isPremiumGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Each view is written under the same mask that guarded its read. If the two masks
        // differed, a view could be written with the null default of a value that was never read.
        if ((dirtyFlags & 0x402005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appLanguage, viewModelObservableAppLanguageLabel);
        }
        if ((dirtyFlags & 0x40000dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAccount, viewModelObservableStandartAccount);
        }
        // The two visibility values flip together. When isPremium is true, freeAccountLayout and
        // mboundView13 become View.GONE and offlineModeSwitch and premiumUserLayout become
        // View.VISIBLE; when it is false, the reverse happens.
        if ((dirtyFlags & 0x400007L) != 0) {

            this.freeAccountLayout.setVisibility(viewModelIsPremiumViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewModelIsPremiumViewGONEViewVISIBLE);
            this.offlineModeSwitch.setVisibility(viewModelIsPremiumViewVISIBLEViewGONE);
            this.premiumUserLayout.setVisibility(viewModelIsPremiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400105L) != 0) {

            // The goPremiumText view is filled from premiumAccountIndicator, while the
            // goPremiumText value goes to mboundView4 further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goPremiumText, viewModelObservablePremiumAccountIndicator);
        }
        if ((dirtyFlags & 0x404005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageText, viewModelObservableLanguageText);
        }
        if ((dirtyFlags & 0x400805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageSubscripitions, viewModelObservableManageSubscriptions);
        }
        if ((dirtyFlags & 0x400405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelObservablePremiumEndDate);
        }
        if ((dirtyFlags & 0x408005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelObservableContactLabel);
        }
        if ((dirtyFlags & 0x410005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelObservableContactUsText);
        }
        if ((dirtyFlags & 0x440005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelObservableAppInfoLabel);
        }
        if ((dirtyFlags & 0x480005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelObservableAboutSubscriptionsText);
        }
        if ((dirtyFlags & 0x500005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelObservablePrivacyPolicyText);
        }
        if ((dirtyFlags & 0x600005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelObservablePlayIntroText);
        }
        if ((dirtyFlags & 0x400025L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObservableGoPremiumText);
        }
        if ((dirtyFlags & 0x400045L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelObservablePremiumAccount);
        }
        if ((dirtyFlags & 0x400085L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelObservablePremiumAccountDesc);
        }
        if ((dirtyFlags & 0x400205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelObservablePackageBought);
        }
        if ((dirtyFlags & 0x400015L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerslimitedAccess, viewModelObservableStandartAccountDesc);
        }
        if ((dirtyFlags & 0x400005L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value
            // differs, so writing the model's state back does not fire the inverse listener again
            // in a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineModeSwitch, viewModelObservableChecked);
        }
        // Listeners are attached only on a full bind, bit 0x400000, which the constructor's
        // invalidateAll queues. The null OnCheckedChangeListener means only the inverse listener
        // reacts, pushing each toggle into the model.
        if ((dirtyFlags & 0x400000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.offlineModeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, offlineModeSwitchandroidCheckedAttrChanged);
        }
        // offlineModeText is refreshed by bit 0x1000, set for id 14, and rateAppText below by
        // 0x20000.
        if ((dirtyFlags & 0x401005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineModeText, viewModelObservableOfflineModeText);
        }
        if ((dirtyFlags & 0x420005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateAppText, viewModelObservableRateAppText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
