package com.teldetro.relaxingsounds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.relaxingsounds.R;

/**
 * Binds the toolbar title to mainViewModel.mainObservable.title. The other views of the main
 * screen are only exposed.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 (toolbarTitle) carries the bound text and is found by its tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.deleteMixButton, 4);
        sViewsWithIds.put(R.id.navHostFragment, 5);
        sViewsWithIds.put(R.id.bottomNavigation, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the bound title and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is the MainObservable that executeBindings registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 10 is the binding id of mainViewModel
        if (10 == variableId) {
            setMainViewModel((com.teldetro.relaxingsounds.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.teldetro.relaxingsounds.viewmodel.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelMainObservable((com.teldetro.relaxingsounds.viewmodel.MainViewModel.MainObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelMainObservable(com.teldetro.relaxingsounds.viewmodel.MainViewModel.MainObservable MainViewModelMainObservable, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means every property changed, as after a language change.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 33 is the binding id of title
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.relaxingsounds.viewmodel.MainViewModel.MainObservable mainViewModelMainObservable = null;
        java.lang.String mainViewModelMainObservableTitle = null;
        com.teldetro.relaxingsounds.viewmodel.MainViewModel mainViewModel = mMainViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.mainObservable
                    mainViewModelMainObservable = mainViewModel.getMainObservable();
                }
                updateRegistration(0, mainViewModelMainObservable);


                if (mainViewModelMainObservable != null) {
                    // read mainViewModel.mainObservable.title
                    mainViewModelMainObservableTitle = mainViewModelMainObservable.getTitle();
                }
        }
        // When the view model or its observable is null, the title is set to null.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, mainViewModelMainObservableTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.mainObservable
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): mainViewModel.mainObservable.title
        flag 3 (0x8L): null
    flag mapping end*/
}
