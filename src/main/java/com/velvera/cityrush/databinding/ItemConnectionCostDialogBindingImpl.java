/*
 * Keeps the cost bubble in step with three inputs, the world and the two coordinates, each owning
 * one dirty bit, while a separate bit forces everything. Each setter stores its value, ORs in its
 * bit and requests a rebind. executeBindings then takes and clears all bits under the lock and
 * runs only the view updates whose mask overlaps them. Only the world is observed, so it alone can
 * mark itself dirty after it has been set.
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
 * Binds item_connection_cost_dialog: the world's next street cost goes to the text in slot 1,
 * the two coordinates to the root's x and y.
 */
public class ItemConnectionCostDialogBindingImpl extends ItemConnectionCostDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemConnectionCostDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the root LinearLayout passed up as layoutParent, and index
        // 1 is the TextView that shows the cost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemConnectionCostDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that all three masks match on the first pass. Unset values
        // then fall back to a cost of 0.0 and a position of 0, 0.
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
        if (BR.world == variableId) {
            setWorld((com.velvera.cityrush.model.World) variable);
        }
        else if (BR.xValueOfCostDialog == variableId) {
            setXValueOfCostDialog((java.lang.Float) variable);
        }
        else if (BR.yValueOfCostDialog == variableId) {
            setYValueOfCostDialog((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorld(@Nullable com.velvera.cityrush.model.World World) {
        // Only the world is registered for change events; the coordinates are plain values and
        // change only through their setters.
        updateRegistration(0, World);
        this.mWorld = World;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.world);
        super.requestRebind();
    }

    @Override
    public void setXValueOfCostDialog(@Nullable java.lang.Float XValueOfCostDialog) {
        this.mXValueOfCostDialog = XValueOfCostDialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.xValueOfCostDialog);
        super.requestRebind();
    }

    @Override
    public void setYValueOfCostDialog(@Nullable java.lang.Float YValueOfCostDialog) {
        this.mYValueOfCostDialog = YValueOfCostDialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.yValueOfCostDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWorld((com.velvera.cityrush.model.World) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorld(com.velvera.cityrush.model.World World, int fieldId) {
        // Only BR._all sets the world bit. A notice for one named property returns false, and the
        // cost text is not refreshed by it.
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
        com.velvera.cityrush.model.World world = mWorld;
        java.lang.Float xValueOfCostDialog = mXValueOfCostDialog;
        java.lang.Float yValueOfCostDialog = mYValueOfCostDialog;
        // Stays 0.0 when the world is null, and that zero is still bound into the text.
        double worldNextStreetCreationCost = 0.0;

        if ((dirtyFlags & 0x9L) != 0) {

            if (world != null) {
                worldNextStreetCreationCost = world.getNextStreetCreationCost();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindNumericAdverb(this.mboundView1, worldNextStreetCreationCost);
        }
        // Mask 0xa is the x bit plus the full-rebind bit. For example, after only
        // setXValueOfCostDialog(120f) the flags are 0x2, so 0x2 & 0xa is nonzero and x becomes
        // 120. Meanwhile 0x2 & 0x9 and 0x2 & 0xc are zero, so the text and y are left as they
        // were.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null coordinate puts the view at 0 rather than leaving it at its last position.
            this.layoutParent.setX(xValueOfCostDialog != null ? xValueOfCostDialog : 0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutParent.setY(yValueOfCostDialog != null ? yValueOfCostDialog : 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): world
        flag 1 (0x2L): xValueOfCostDialog
        flag 2 (0x4L): yValueOfCostDialog
        flag 3 (0x8L): null
    flag mapping end*/
}
