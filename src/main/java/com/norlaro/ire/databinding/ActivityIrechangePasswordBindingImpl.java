/*
 * Concrete binding for activity_irechange_password: it finds the layout's views by id, hands them
 * to the parent constructor and tracks whether a rebind is pending. A SparseIntArray, built once
 * per class, maps each view id to a slot in the array that mapBindings fills. The private
 * constructor then reads the slots back in the parent's argument order. Pending state lives in
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it
 * without touching any view.
 */
package com.norlaro.ire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

public class ActivityIrechangePasswordBindingImpl extends ActivityIrechangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads; slot 0 is kept for
        // the root layout, so the eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.newPasswordTextInputLayout, 2);
        sViewsWithIds.put(R.id.loginEditTextNewPassword, 3);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 4);
        sViewsWithIds.put(R.id.loginEditTextConfirmPassword, 5);
        sViewsWithIds.put(R.id.changeButtonPassword, 6);
        sViewsWithIds.put(R.id.loginButtonAuthenticate, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIrechangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIrechangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            );
        // The root ConstraintLayout sits in slot 0, and the cast fails if the layout's root is
        // another type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag the root carried and stores this binding in it, so the library can later
        // find the binding from the view.
        setRootTag(root);
        // Marks the binding dirty so that the next frame or executePendingBindings runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending: after this, hasPendingBindings returns true
                // until executeBindings writes 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is locked because invalidateAll and executeBindings write the flags under the
        // same monitor.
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
        if (com.norlaro.ire.BR.itemData == variableId) {
            // A value of another type throws ClassCastException. For any other id, itemData is
            // left unchanged and false is returned.
            setItemData((com.norlaro.ire.ui.login.IREChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.norlaro.ire.ui.login.IREChangePasswordViewModel ItemData) {
        // This only stores the reference; executeBindings never reads it, so setting it changes no
        // view.
        this.mItemData = ItemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports no change, and with 0 local fields passed to the parent nothing
        // is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state under the lock and sets no view values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
