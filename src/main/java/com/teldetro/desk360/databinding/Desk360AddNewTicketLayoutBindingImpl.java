/*
 * Concrete binding for the new-ticket form. It pushes the view model's message-length text into
 * textView2 and forwards text typed into the name, email and message fields to the view model's
 * observable. Changes are tracked in a bit mask of dirty flags: setters and observable
 * notifications set bits and request a rebind, and executeBindings later consumes the mask to
 * decide which views to update. The three text watchers share one listener, this object, and are
 * told apart by the source id that each OnTextChanged wrapper carries.
 */
package com.teldetro.desk360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.desk360.BR;
import com.teldetro.desk360.R;
import com.teldetro.desk360.generated.callback.OnTextChanged;

public class Desk360AddNewTicketLayoutBindingImpl extends Desk360AddNewTicketLayoutBinding implements OnTextChanged.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 0 to 4 hold the tagged views that expressions use.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayout, 5);
        sViewsWithIds.put(R.id.textInputLayout2, 6);
        sViewsWithIds.put(R.id.subject_layout, 7);
        sViewsWithIds.put(R.id.subject_type, 8);
        sViewsWithIds.put(R.id.textInputLayout4, 9);
        sViewsWithIds.put(R.id.send_button, 10);
        sViewsWithIds.put(R.id.loading_progress, 11);
        sViewsWithIds.put(R.id.footer_area, 12);
    }
    // variables
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;
    /**
     * Each wrapper carries a source id: 1 serves the name field, 2 the email field and 3 the
     * message field, matching the cases in _internalCallbackOnTextChanged.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before the
     * first rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Desk360AddNewTicketLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12: five tagged views plus the eight id-only views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private Desk360AddNewTicketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, where executeBindings registers the view model's
        // observable.
        super(bindingComponent, root, 1
                , (android.widget.ScrollView) bindings[0]
                , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[2]
                , (com.teldetro.desk360.helper.TextViewFooter) bindings[12]
                , (com.teldetro.desk360.helper.Desk360Loading) bindings[11]
                , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[3]
                , (com.teldetro.desk360.helper.Desk360TextInputEditText) bindings[1]
                , (com.teldetro.desk360.helper.Desk360SendButton) bindings[10]
                , (com.teldetro.desk360.helper.Desk360ConstraintLayout) bindings[7]
                , (com.teldetro.desk360.helper.Desk360Spinner) bindings[8]
                , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[5]
                , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[6]
                , (com.teldetro.desk360.helper.Desk360TextInputLayout) bindings[9]
                , (com.teldetro.desk360.helper.Desk360TextViewInfo) bindings[4]
        );
        // Binding tags are cleared once the views are mapped, and setRootTag then ties this
        // binding to the root view.
        this.baseLayout.setTag(null);
        this.emailEditText.setTag(null);
        this.messageEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnTextChanged(this, 3);
        // The wrappers must exist before invalidateAll, because the first executeBindings attaches
        // them as text watchers.
        mCallback1 = new OnTextChanged(this, 1);
        mCallback2 = new OnTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 3 (0x8) is set. It selects the one-time watcher setup, and because it lies
            // inside the 0xf mask, the model read and setText also run on a full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false to signal that the variable is not
        // part of this layout. A value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.desk360.viewmodel.AddNewTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.teldetro.desk360.viewmodel.AddNewTicketViewModel ViewModel) {
        // The field is written first, then flag 0x2, then the notification and rebind, so the
        // rebind sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable; see updateRegistration in executeBindings.
            case 0 :
                return onChangeViewModelObservable((com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable ViewModelObservable, int fieldId) {
        // A whole-object change sets flag 0, and a messageLengthData change sets flag 2. Any other
        // property returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.messageLengthData) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObservableMessageLengthData = null;
        com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
        // dirty flag
        long dirtyFlagsValue = (dirtyFlags & 0xfL);

        if (dirtyFlagsValue != 0) {

            // read viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // read viewModel.getObservable() != null
            boolean viewModelObservableJavaLangObjectNull;
            // read viewModel.getObservable()
            com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = null;

            // A null model or a null observable leaves the length text null.
            if (viewModelJavaLangObjectNull) {

                viewModelObservable = viewModel.getObservable();
            }

            // Registration is redone on every pass: a new observable replaces the one in slot 0,
            // and null clears the slot, so notifications come from the current model's observable.
            updateRegistration(0, viewModelObservable);

            viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);

            if (viewModelObservableJavaLangObjectNull) {

                viewModelObservableMessageLengthData = viewModelObservable.getMessageLengthData();
            }

        }
        // Watchers are attached only when flag 3 is set, that is, after invalidateAll. Setting a
        // new view model does not reattach them, because the callbacks read mViewModel when they
        // fire.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // This uses the same mask as above, so textView2 is updated whenever any flag was set. For
        // example, a messageLengthData change gives a mask of 0x4, so the text is set and the
        // watchers are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelObservableMessageLengthData);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id given to the OnTextChanged wrapper, and callbackArg_0 is the field's
        // current text; the three int arguments go unused.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The model is read when the event fires, so text typed while no view model is
                // set, or while it has no observable, is not forwarded.
                if (viewModelJavaLangObjectNull) {

                    {
                        // viewModel.getObservable()
                        com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = viewModel.getObservable();
                        // viewModel.getObservable() != null
                        boolean viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                        if (viewModelObservableJavaLangObjectNull) {

                            viewModelObservable.nameQuality(callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    {
                        // viewModel.getObservable()
                        com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = viewModel.getObservable();
                        // viewModel.getObservable() != null
                        boolean viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                        if (viewModelObservableJavaLangObjectNull) {

                            viewModelObservable.emailQuality(callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                com.teldetro.desk360.viewmodel.AddNewTicketViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    {
                        // viewModel.getObservable()
                        com.teldetro.desk360.viewmodel.AddNewTicketViewModel.NewSupportObservable viewModelObservable = viewModel.getObservable();
                        // viewModel.getObservable() != null
                        boolean viewModelObservableJavaLangObjectNull = (viewModelObservable) != (null);
                        if (viewModelObservableJavaLangObjectNull) {

                            viewModelObservable.messageQuality(callbackArg_0);
                        }
                    }
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.observable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.observable.messageLengthData
        flag 3 (0x8L): null
    flag mapping end*/
}
