/*
 * Binds the welcome screen layout to a UserConfig. The constructor maps the inflated views into
 * slots. invalidateAll and setAppConfig set bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later reads and clears those bits to choose which views to update. Bit 0x1 marks
 * a new appConfig and bit 0x2 marks a full refresh. The welcome text is written on either bit,
 * while the button touch effects are applied only on a full refresh.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    /**
     * There are no included layouts here, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the nine-slot bindings array; slots 0 to 3
        // are found through the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362477, 4);
        sViewsWithIds.put(2131362439, 5);
        sViewsWithIds.put(2131362485, 6);
        sViewsWithIds.put(2131362140, 7);
        sViewsWithIds.put(2131363405, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 9 slots, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags drops the markers mapBindings used to find these views; from here on
        // the fields hold them directly.
        this.btnLogin.setTag(null);
        this.btnStartEarning.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full binding pass so the views show current values right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means refresh everything, and both masks in
                // executeBindings match it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged, so callers can tell the
        // variable was not taken.
        if (BR.appConfig == variableId) {
            setAppConfig((com.velvera.cityrush.model.UserConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppConfig(@Nullable com.velvera.cityrush.model.UserConfig AppConfig) {
        this.mAppConfig = AppConfig;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appConfig);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear: a setter that runs during this pass sets fresh bits and causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.model.UserConfig appConfig = mAppConfig;
        android.text.Spanned appConfigWelcomeMessage = null;

        // Mask 0x3 matches a new appConfig (0x1) or a full refresh (0x2); with a null appConfig
        // the message stays null and the text view receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appConfig != null) {
                    appConfigWelcomeMessage = appConfig.getWelcomeMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            
            // Applied only on a full refresh, since these calls depend on no variable.
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnLogin);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnStartEarning);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appConfigWelcomeMessage);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
