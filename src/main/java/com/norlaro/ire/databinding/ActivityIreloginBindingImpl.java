/*
 * Concrete binding for activity_irelogin: a class-wide SparseIntArray maps nine view ids to slots
 * of the array that mapBindings fills. The private constructor reads those slots back in the
 * parent's argument order. A single dirty field records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings resets it
 * without changing any view. The view model is only stored, never read here.
 */
package com.norlaro.ire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

public class ActivityIreloginBindingImpl extends ActivityIreloginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null includes table means the layout has no nested bindings to create.
        sIncludes = null;
        // Each slot must match the index the private constructor casts; slot 0 is reserved for the
        // root, so the nine ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLogin, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.mailTextInputLayout, 3);
        sViewsWithIds.put(R.id.loginEditTextUsername, 4);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 5);
        sViewsWithIds.put(R.id.loginEditTextPassword, 6);
        sViewsWithIds.put(R.id.loginButtonAuthenticate, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.loginForgotPassword, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIreloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIreloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the parent constructor: for example, slot 6
        // (loginEditTextPassword) comes before slot 4 (loginEditTextUsername). Swapping the two
        // would still compile, since both are TextInputEditText.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout is read from slot 0; the cast fails if the layout root has
        // another type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Replaces the root's tag with this binding so that the library can find it from the view.
        setRootTag(root);
        // Ensures the first frame or executePendingBindings runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings stores
                // 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock that invalidateAll and executeBindings use to write.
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
        // For this id the value is cast and stored, and true is returned; a value of another type
        // throws ClassCastException.
        if (com.norlaro.ire.BR.itemData == variableId) {
            setItemData((com.norlaro.ire.ui.login.IRELoginViewModel) variable);
        }
        else {
            // Any other id leaves mItemData untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.norlaro.ire.ui.login.IRELoginViewModel ItemData) {
        // Only the reference is kept; executeBindings does not read it, so no view changes.
        this.mItemData = ItemData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent was given 0, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending state and sets no view values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
