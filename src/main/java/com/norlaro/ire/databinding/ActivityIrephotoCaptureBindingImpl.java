/*
 * Concrete binding for activity_irephoto_capture. A SparseIntArray built once per class maps 27
 * view ids to slots 1 to 27, mapBindings fills an array of 28 from the view tree, and the private
 * constructor casts each slot into the parent's positional arguments. mDirtyFlags alone tracks
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings tests it and
 * executeBindings clears it. No view is set there, and no variable is accepted or stored.
 */
package com.norlaro.ire.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

public class ActivityIrephotoCaptureBindingImpl extends ActivityIrephotoCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slot numbers must agree with the indices cast in the private constructor; slot 0 is
        // reserved for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewLayout, 1);
        sViewsWithIds.put(R.id.takePhotoParent, 2);
        sViewsWithIds.put(R.id.previousImageView, 3);
        sViewsWithIds.put(R.id.viewFinder, 4);
        sViewsWithIds.put(R.id.flashButton, 5);
        sViewsWithIds.put(R.id.brightness, 6);
        sViewsWithIds.put(R.id.captureButtonRow, 7);
        sViewsWithIds.put(R.id.resetZoom, 8);
        sViewsWithIds.put(R.id.galleryButton, 9);
        sViewsWithIds.put(R.id.captureButton, 10);
        sViewsWithIds.put(R.id.takenPhotoView, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.fourButtons, 13);
        sViewsWithIds.put(R.id.leftButton, 14);
        sViewsWithIds.put(R.id.topButton, 15);
        sViewsWithIds.put(R.id.rightButton, 16);
        sViewsWithIds.put(R.id.bottomButton, 17);
        sViewsWithIds.put(R.id.takenPhotoRow, 18);
        sViewsWithIds.put(R.id.showAllButton, 19);
        sViewsWithIds.put(R.id.cropButton, 20);
        sViewsWithIds.put(R.id.confirmButton, 21);
        sViewsWithIds.put(R.id.cropView, 22);
        sViewsWithIds.put(R.id.cropViewPlaceHolder, 23);
        sViewsWithIds.put(R.id.cropButtonsRow, 24);
        sViewsWithIds.put(R.id.cancelCropButton, 25);
        sViewsWithIds.put(R.id.confirmCropButton, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIrephotoCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: the root plus the 27 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityIrephotoCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order: for example, the
        // first argument, bottomButton, comes from slot 17 and the last, viewFinder, from slot 4.
        // A change to either ordering must be matched in both places.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[27]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[15]
            , (androidx.camera.view.PreviewView) bindings[4]
            );
        // Slot 0 holds the root, and the cast fails if the layout root is not a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, after clearing the tag the root carried, so the
        // library can find the binding from the view.
        setRootTag(root);
        // Marks the binding dirty so the first frame or executePendingBindings runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending: after this, hasPendingBindings is true
                // until executeBindings writes 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read holds the same lock that invalidateAll and executeBindings take when they
        // write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to match, so any id and value is accepted, nothing is stored and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is nothing to observe and no change is
        // reported.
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
