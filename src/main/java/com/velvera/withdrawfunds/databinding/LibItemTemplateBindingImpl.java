/*
 * Binds one share-template row: the root FrameLayout, a RelativeLayout and two
 * ShapeableImageViews, found by index in the inflated layout. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings then reads and clears the bits under the lock.
 * When the data bit or the initial bit is set, it loads the template image and shows the check
 * mark only for a selected template.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibItemTemplateBindingImpl extends LibItemTemplateBinding {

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
    private final android.widget.FrameLayout mboundView0;

    public LibItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 4 tagged views. With no includes and no id table, index 0 is the
        // root FrameLayout, 1 the RelativeLayout, and 2 and 3 the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The tags are cleared once mapBindings has used them to find the views.
        this.imageTemplate.setTag(null);
        this.imgChecked.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the initial bit so the first executeBindings runs even while data is still
        // null. That pass hides the check mark and skips the image load.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit outside config (0x1) and data (0x2), per the mapping below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial 0x4 keeps this true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 20 are the ids paired with config and data, the same ones passed to
        // notifyPropertyChanged.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (20 == variableId) {
            setData((com.velvera.withdrawfunds.model.LibTemplate) variable);
        }
        else {
            // false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // OR keeps a data bit that is already pending, so both changes land in one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.velvera.withdrawfunds.model.LibTemplate Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        com.velvera.withdrawfunds.model.LibTemplate data = mData;
        java.lang.String dataImage = null;
        boolean dataIsSelected = false;

        // 0x6 is data 0x2 plus initial 0x4. A config-only change, 0x1, gives 0x1 & 0x6 = 0, so no
        // view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data the image stays null, so loadImage returns early, and the
                // unselected state hides the check mark.
                if (data != null) {
                    // read data.getImage()
                    dataImage = data.getImage();
                    // read data.isSelected()
                    dataIsSelected = data.isSelected();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewStyler.loadImage(this.imageTemplate, dataImage);
            this.imgChecked.setVisibility(dataIsSelected ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
