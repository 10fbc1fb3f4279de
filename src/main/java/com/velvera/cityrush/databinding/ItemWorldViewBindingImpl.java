/*
 * Shows one World in a row and switches between the locked and unlocked controls. setWorld
 * registers the world in observable slot 0, stores it, sets bit 0x1 and requests a rebind, and a
 * whole-object notice from the world sets the same bit. executeBindings takes and clears the
 * flags, reads the name, average earning, locked state and unlock cost once, then pushes them
 * through BindingAdapters. The bounce selector on the two buttons is attached only on a full
 * rebind.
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
 * Binds one World into item_world_view: name, average earning, and either the continue
 * button (unlocked) or the unlock button with its cost (locked).
 */
public class ItemWorldViewBindingImpl extends ItemWorldViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven views have ids but no binding expressions. These entries put them at indexes 7 to
        // 13 of the bindings array, after the tagged views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloudTop, 7);
        sViewsWithIds.put(R.id.cloudBottom, 8);
        sViewsWithIds.put(R.id.cloudLeft, 9);
        sViewsWithIds.put(R.id.cloudRight, 10);
        sViewsWithIds.put(R.id.layoutMain, 11);
        sViewsWithIds.put(R.id.ivStateImage, 12);
        sViewsWithIds.put(R.id.container, 13);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemWorldViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 to 6 come from binding tags and 7 to 13 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWorldViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the parent constructor in its parameter order, not in index order, so
        // the indexes here are out of sequence. Changing the layout's ids or tags changes which
        // index feeds which field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.layoutWorld.setTag(null);
        this.layoutUnlocked.setTag(null);
        this.btnContinue.setTag(null);
        this.btnUnlock.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so the first pass attaches the button effects and binds
        // the defaults: no name, not locked, and a cost of 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorld(@Nullable com.velvera.cityrush.model.World World) {
        updateRegistration(0, World);
        this.mWorld = World;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.world);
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
        // Only a whole-object notice marks the world dirty. A notice for one named property
        // returns false and leaves the row as it was.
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
        String worldWorldName = null;
        String worldAvgEarning = null;
        boolean worldIsLocked = false;
        double worldUnLockCost = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (world != null) {
                worldWorldName = world.getWorldName();
                worldAvgEarning = world.getAvgEarning();
                worldIsLocked = world.isLocked();
                worldUnLockCost = world.getUnLockCost();
            }
        }
        // Mask 0x2 matches only the full-rebind bit. setWorld alone leaves the flags at 0x1 and
        // skips this block, so the selectors are attached once per invalidateAll, not on every
        // world change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnContinue);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnUnlock);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView1, worldWorldName);
            // The same locked flag goes to two bindIsGone calls and one bindIsVisible call, so
            // layoutUnlocked and btnContinue are handled opposite to btnUnlock.
            com.velvera.cityrush.utility.BindingAdapters.bindIsGone(this.layoutUnlocked, worldIsLocked);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView3, worldAvgEarning);
            com.velvera.cityrush.utility.BindingAdapters.bindIsGone(this.btnContinue, worldIsLocked);
            com.velvera.cityrush.utility.BindingAdapters.bindIsVisible(this.btnUnlock, worldIsLocked);
            // With a null world the cost is 0.0 and is still written, so a row without a world
            // shows the adapter's form of zero.
            com.velvera.cityrush.utility.BindingAdapters.bindNumericAdverb(this.mboundView6, worldUnLockCost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): world
        flag 1 (0x2L): null
    flag mapping end*/
}
