/*
 * Builds the concrete binding for fragment_presence_planogram. A static table gives 40 view ids
 * fixed slots 1 to 40. The public constructor has mapBindings walk the inflated tree into a
 * 41-entry array, and the private constructor casts each slot and passes it to the base class by
 * position. A single long, mDirtyFlags, tracks pending work: invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports any non-zero value, and executeBindings resets it
 * to 0. setVariable and onFieldChange return false for every input.
 */
package com.norlaro.ire.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlaro.ire.R;

/**
 * Connects the 41 views of fragment_presence_planogram to the base-class fields. The layout declares no
 * variables, so a rebind only clears the dirty flag.
 */
public class FragmentPresencePlanogramBindingImpl extends FragmentPresencePlanogramBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is given a fixed slot in the bindings array. Slot 0 is the root NestedScrollView,
        // which needs no entry here.
        sViewsWithIds.put(R.id.presence_fragment_layout, 1);
        // Each slot number here must match the index the private constructor casts for that view.
        // Changing only one side puts a view into the wrong field or fails the cast.
        sViewsWithIds.put(R.id.card_correct_categories, 2);
        sViewsWithIds.put(R.id.correct_categories_number, 3);
        sViewsWithIds.put(R.id.correct_categories, 4);
        sViewsWithIds.put(R.id.icon_correct_categories, 5);
        sViewsWithIds.put(R.id.card_missing_categories, 6);
        sViewsWithIds.put(R.id.missing_categories_number, 7);
        sViewsWithIds.put(R.id.missing_categories, 8);
        sViewsWithIds.put(R.id.icon_missing_categories, 9);
        sViewsWithIds.put(R.id.card_found_faces, 10);
        sViewsWithIds.put(R.id.total_faces_number, 11);
        sViewsWithIds.put(R.id.total_faces, 12);
        sViewsWithIds.put(R.id.icon_total_faces, 13);
        sViewsWithIds.put(R.id.card_total_of_faces, 14);
        sViewsWithIds.put(R.id.product_faces_number, 15);
        sViewsWithIds.put(R.id.product_faces_categories, 16);
        sViewsWithIds.put(R.id.icon_product_faces, 17);
        sViewsWithIds.put(R.id.card_space, 18);
        sViewsWithIds.put(R.id.detected_space_percentage, 19);
        sViewsWithIds.put(R.id.detected_space_total_percentage, 20);
        sViewsWithIds.put(R.id.textView5, 21);
        sViewsWithIds.put(R.id.max_detected_space, 22);
        sViewsWithIds.put(R.id.detected_space, 23);
        sViewsWithIds.put(R.id.card_space_mine, 24);
        sViewsWithIds.put(R.id.detected_space_percentage_mine, 25);
        sViewsWithIds.put(R.id.detected_space_total_percentage_mine, 26);
        sViewsWithIds.put(R.id.textView7, 27);
        sViewsWithIds.put(R.id.presence_item_label_mine, 28);
        sViewsWithIds.put(R.id.max_detected_space_mine, 29);
        sViewsWithIds.put(R.id.detected_space_mine, 30);
        sViewsWithIds.put(R.id.card_space_competitor, 31);
        sViewsWithIds.put(R.id.detected_space_percentage_competitor, 32);
        sViewsWithIds.put(R.id.detected_space_total_percentage_competitor, 33);
        sViewsWithIds.put(R.id.textView8, 34);
        sViewsWithIds.put(R.id.presence_item_label_competitor, 35);
        sViewsWithIds.put(R.id.max_detected_space_competitor, 36);
        sViewsWithIds.put(R.id.detected_space_competitor, 37);
        sViewsWithIds.put(R.id.card_category_list, 38);
        sViewsWithIds.put(R.id.textView6, 39);
        sViewsWithIds.put(R.id.presence_list, 40);
    }

    public FragmentPresencePlanogramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 covers slots 0 through 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Taking the array as a parameter lets it be built once before the super call, which Java
     * requires to come first. It is then indexed for all 41 view arguments, slot 0 included.
     */
    private FragmentPresencePlanogramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the plain tag of the scrollable view before setRootTag attaches this binding to
        // root.
        this.scrollable.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is -1 here and this call sets
        // it to 1. hasPendingBindings then stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings lock the same object, so this write to the long
        // flag is seen whole and in order by both.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not run while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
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
        // Returning false tells the caller the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no expressions are bound to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
