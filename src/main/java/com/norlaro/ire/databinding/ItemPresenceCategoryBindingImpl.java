/*
 * Builds the item_presence_category binding in two steps. The public constructor has mapBindings
 * walk the inflated tree and put each view into the slot its id maps to. The private constructor
 * then casts those slots into the base-class fields. After that, invalidateAll marks the binding
 * dirty and asks for a rebind. When the framework runs executeBindings, it only resets
 * mDirtyFlags, because no view takes bound values. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each touches it under the lock on this.
 */
package com.norlaro.ire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlaro.ire.R;

/**
 * Connects the 16 views of item_presence_category to the base-class fields. The layout declares no
 * variables, so a rebind only clears the dirty flag.
 */
public class ItemPresenceCategoryBindingImpl extends ItemPresenceCategoryBinding {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has no include
     * entries to handle.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its index in the bindings array, and mapBindings reads it while
     * walking the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is given a fixed slot in the bindings array. Slot 0 is the root LinearLayout,
        // which needs no entry here.
        sViewsWithIds.put(R.id.card_category, 1);
        sViewsWithIds.put(R.id.presence_item_text, 2);
        sViewsWithIds.put(R.id.category_percentage, 3);
        sViewsWithIds.put(R.id.max_detected_space, 4);
        sViewsWithIds.put(R.id.detected_space, 5);
        // Slots 6 to 10 follow the same order as slots 1 to 5, for the views ending in _mine, and
        // slots 11 to 15 do the same for _competition.
        sViewsWithIds.put(R.id.card_category_mine, 6);
        sViewsWithIds.put(R.id.presence_item_text_mine, 7);
        sViewsWithIds.put(R.id.category_percentage_mine, 8);
        sViewsWithIds.put(R.id.max_detected_space_mine, 9);
        sViewsWithIds.put(R.id.detected_space_mine, 10);
        sViewsWithIds.put(R.id.card_category_competition, 11);
        sViewsWithIds.put(R.id.presence_item_text_competition, 12);
        sViewsWithIds.put(R.id.category_percentage_competition, 13);
        sViewsWithIds.put(R.id.max_detected_space_competition, 14);
        sViewsWithIds.put(R.id.detected_space_competition, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings returns an Object array of length 16, with the root in slot 0 and each id-mapped
     * view in its slot.
     */
    public ItemPresenceCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The second view argument is bindings[11], card_category_competition, because it sorts before
     * card_category_mine in bindings[6].
     */
    private ItemPresenceCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root, and its tag is cleared after mapping has read it. setRootTag then
        // attaches this binding to root so the framework can find it again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings, so hasPendingBindings
        // reports true until that run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also read or
        // write under the same monitor.
        synchronized(this) {
                // With no variables there is a single dirty bit, and setting it marks everything
                // for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the field's initial -1 before the
            // constructor's invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so no id is accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields in the layout, no field change is handled, so nothing here
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zero means no pending bindings, and nothing is written to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
