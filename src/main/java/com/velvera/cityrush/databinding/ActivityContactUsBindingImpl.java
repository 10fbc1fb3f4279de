/*
 * Maps the contact layout's seven view slots to the fields of ActivityContactUsBinding and keeps
 * the toolbar and banner includes in step with this binding. Dirty flags record what must be
 * rebound: bit 0x2 marks a full pass, and bit 0x1 marks a change reported by the banner binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both includes, so the toolbar and banner refresh together with the form.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

/**
 * Binds activity_contact_us. Slot 1 holds the toolbar and banner includes (slots 3 and 4);
 * the two text fields are found by id.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the container, 2 the send button, 3 the toolbar, 4 the
        // banner, and 5 and 6 the two text fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_ads_container"},
            new int[] {3, 4},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_ads_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtEmail, 5);
        // Views found by id land in slots 5 and 6, the indexes the constructor reads for edtEmail
        // and edtMessage.
        sViewsWithIds.put(R.id.edt_message, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding mboundView3;

    public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Field 0 is layoutBanner, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.velvera.cityrush.databinding.LayoutAdsContainerBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // mapBindings uses binding tags only to locate views; clearing them leaves the views' tags
        // free.
        this.btnSend.setTag(null);
        this.layoutContainer.setTag(null);
        setContainedBinding(this.layoutBanner);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full pass. Bit 0x1 is raised separately when the banner
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        layoutBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (layoutBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        layoutBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBanner((com.velvera.cityrush.databinding.LayoutAdsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBanner(com.velvera.cityrush.databinding.LayoutAdsContainerBinding LayoutBanner, int fieldId) {
        // Only _all marks the banner dirty. Any other field id leaves the flags unchanged and
        // returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bounce selector is attached on the first pass and after invalidateAll. It is not
        // attached when only the banner bit 0x1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnSend);
        }
        // Both includes bind after this layout's own work, on every pass regardless of which flags
        // were set.
        executeBindingsOn(mboundView3);
        executeBindingsOn(layoutBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
