/*
 * Binds a notification row by passing the message to a TextView and the image value to a
 * ShapeableImageView, both through BindingAdapters. No fields are observed, so changes inside a
 * Notification are not picked up. Only setNotification or setVariable sets the model bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and applies
 * both values whenever the model bit or the invalidate bit is set.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root RelativeLayout, the message TextView and the image view; none of
        // them is exposed as a public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed field slots, so onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass binds the text and the image even before a model is set, passing null for
        // both.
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
            // Only variable id 25 is taken; any other id returns false.
            if (25 == variableId) {
                setNotification((com.velvera.cityrush.model.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.velvera.cityrush.model.Notification Notification) {
        // Repeated calls with the same object still set the model bit and rebind both views.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationMessage = null;
        java.lang.String notificationImage = null;
        com.velvera.cityrush.model.Notification notification = mNotification;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null notification leaves both values null, and they are still passed to the
                // adapters below.
                if (notification != null) {
                    // read notification.image
                    notificationImage = notification.getImage();
                    // read notification.message
                    notificationMessage = notification.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView1, notificationMessage);
            com.google.android.material.imageview.ShapeableImageView view = this.mboundView2;
            // The drawable is looked up again from a fixed resource id with the view's context on
            // every pass through this branch. It is then handed to bindImageUrl together with the
            // view, null, 256 and the image value.
            com.velvera.cityrush.utility.BindingAdapters.bindImageUrl(androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), 2131231213),
                    view,
                    null,
                    256,
                    notificationImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
