/*
 * Holds a final public reference to each view that the fragment_presence_planogram layout names
 * with an id, so fragment code reads views straight from the binding. The static inflate and bind
 * factories pass that layout resource to the data binding library. The library creates a concrete
 * subclass, which finds the views and hands them to the protected constructor. Overloads without a
 * component use DataBindingUtil's default one and delegate to the deprecated overloads that accept
 * it. The field set matches FragmentPresenceFreeBinding, except that the competitor label is named
 * presenceItemLabelCompetitor.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

public abstract class FragmentPresencePlanogramBinding extends ViewDataBinding {
    /**
     * The eight card fields are ConstraintLayout containers. Their children are reached through
     * separate fields, so code that changes a child goes through that child's own field and not
     * through the card.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardCategoryList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardCorrectCategories;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardFoundFaces;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardMissingCategories;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSpace;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSpaceCompetitor;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardSpaceMine;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTotalOfFaces;
    /**
     * correctCategories and correctCategoriesNumber are distinct TextViews, and the missing
     * categories pair is split the same way, so label and count are written separately.
     */
    @NonNull
    public final android.widget.TextView correctCategories;
    @NonNull
    public final android.widget.TextView correctCategoriesNumber;
    /**
     * The three detectedSpace fields are typed as plain View, so without a cast only View methods
     * apply to them.
     */
    @NonNull
    public final android.view.View detectedSpace;
    @NonNull
    public final android.view.View detectedSpaceCompetitor;
    @NonNull
    public final android.view.View detectedSpaceMine;
    /**
     * Each space figure has a plain, a Mine and a Competitor variant, and each variant has a
     * percentage and a total percentage TextView. That makes six text fields, and setting one
     * changes none of the other five.
     */
    @NonNull
    public final android.widget.TextView detectedSpacePercentage;
    @NonNull
    public final android.widget.TextView detectedSpacePercentageCompetitor;
    @NonNull
    public final android.widget.TextView detectedSpacePercentageMine;
    @NonNull
    public final android.widget.TextView detectedSpaceTotalPercentage;
    @NonNull
    public final android.widget.TextView detectedSpaceTotalPercentageCompetitor;
    @NonNull
    public final android.widget.TextView detectedSpaceTotalPercentageMine;
    /**
     * The four icons are plain ImageViews with no binding expressions, so any image change has to
     * be made on these fields directly.
     */
    @NonNull
    public final android.widget.ImageView iconCorrectCategories;
    @NonNull
    public final android.widget.ImageView iconMissingCategories;
    @NonNull
    public final android.widget.ImageView iconProductFaces;
    @NonNull
    public final android.widget.ImageView iconTotalFaces;
    /**
     * The three maxDetectedSpace LinearLayouts mirror the plain, Mine and Competitor split of the
     * detectedSpace views.
     */
    @NonNull
    public final android.widget.LinearLayout maxDetectedSpace;
    @NonNull
    public final android.widget.LinearLayout maxDetectedSpaceCompetitor;
    @NonNull
    public final android.widget.LinearLayout maxDetectedSpaceMine;
    @NonNull
    public final android.widget.TextView missingCategories;
    @NonNull
    public final android.widget.TextView missingCategoriesNumber;
    /**
     * presenceFragmentLayout is a ConstraintLayout inside the tree; it is held apart from
     * scrollable, which is typed as the NestedScrollView.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout presenceFragmentLayout;
    /**
     * Named presenceItemLabelCompetitor here and presenceItemLabelCompetition in
     * FragmentPresenceFreeBinding, so code shared between the two layouts cannot use one field
     * name for both.
     */
    @NonNull
    public final android.widget.TextView presenceItemLabelCompetitor;
    @NonNull
    public final android.widget.TextView presenceItemLabelMine;
    /**
     * presenceList is the only RecyclerView here and shows no rows until a layout manager and an
     * adapter are set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView presenceList;
    @NonNull
    public final android.widget.TextView productFacesCategories;
    @NonNull
    public final android.widget.TextView productFacesNumber;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollable;
    /**
     * textView5 through textView8 keep their layout ids as field names.
     */
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    /**
     * totalFaces and totalFacesNumber are separate TextViews, as are productFacesCategories and
     * productFacesNumber, so each text is set on its own.
     */
    @NonNull
    public final android.widget.TextView totalFaces;
    @NonNull
    public final android.widget.TextView totalFacesNumber;

    /**
     * Arguments bind by position, and many neighbours share a type. Swapping two TextViews or two
     * ConstraintLayouts in a subclass call still compiles but wires the wrong view to a field, so
     * the subclass must pass them in exactly this order.
     */
    protected FragmentPresencePlanogramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardCategoryList
        , androidx.constraintlayout.widget.ConstraintLayout cardCorrectCategories
        , androidx.constraintlayout.widget.ConstraintLayout cardFoundFaces
        , androidx.constraintlayout.widget.ConstraintLayout cardMissingCategories
        , androidx.constraintlayout.widget.ConstraintLayout cardSpace
        , androidx.constraintlayout.widget.ConstraintLayout cardSpaceCompetitor
        , androidx.constraintlayout.widget.ConstraintLayout cardSpaceMine
        , androidx.constraintlayout.widget.ConstraintLayout cardTotalOfFaces
        , android.widget.TextView correctCategories
        , android.widget.TextView correctCategoriesNumber
        , android.view.View detectedSpace
        , android.view.View detectedSpaceCompetitor
        , android.view.View detectedSpaceMine
        , android.widget.TextView detectedSpacePercentage
        , android.widget.TextView detectedSpacePercentageCompetitor
        , android.widget.TextView detectedSpacePercentageMine
        , android.widget.TextView detectedSpaceTotalPercentage
        , android.widget.TextView detectedSpaceTotalPercentageCompetitor
        , android.widget.TextView detectedSpaceTotalPercentageMine
        , android.widget.ImageView iconCorrectCategories
        , android.widget.ImageView iconMissingCategories
        , android.widget.ImageView iconProductFaces
        , android.widget.ImageView iconTotalFaces
        , android.widget.LinearLayout maxDetectedSpace
        , android.widget.LinearLayout maxDetectedSpaceCompetitor
        , android.widget.LinearLayout maxDetectedSpaceMine
        , android.widget.TextView missingCategories
        , android.widget.TextView missingCategoriesNumber
        , androidx.constraintlayout.widget.ConstraintLayout presenceFragmentLayout
        , android.widget.TextView presenceItemLabelCompetitor
        , android.widget.TextView presenceItemLabelMine
        , androidx.recyclerview.widget.RecyclerView presenceList
        , android.widget.TextView productFacesCategories
        , android.widget.TextView productFacesNumber
        , androidx.core.widget.NestedScrollView scrollable
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView totalFaces
        , android.widget.TextView totalFacesNumber
    ) {
        // _localFieldCount is the number of observable fields the subclass asks ViewDataBinding to
        // track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored as given, without a null check behind the NonNull markers.
        this.cardCategoryList = cardCategoryList;
        this.cardCorrectCategories = cardCorrectCategories;
        this.cardFoundFaces = cardFoundFaces;
        this.cardMissingCategories = cardMissingCategories;
        this.cardSpace = cardSpace;
        this.cardSpaceCompetitor = cardSpaceCompetitor;
        this.cardSpaceMine = cardSpaceMine;
        this.cardTotalOfFaces = cardTotalOfFaces;
        this.correctCategories = correctCategories;
        this.correctCategoriesNumber = correctCategoriesNumber;
        this.detectedSpace = detectedSpace;
        this.detectedSpaceCompetitor = detectedSpaceCompetitor;
        this.detectedSpaceMine = detectedSpaceMine;
        this.detectedSpacePercentage = detectedSpacePercentage;
        this.detectedSpacePercentageCompetitor = detectedSpacePercentageCompetitor;
        this.detectedSpacePercentageMine = detectedSpacePercentageMine;
        this.detectedSpaceTotalPercentage = detectedSpaceTotalPercentage;
        this.detectedSpaceTotalPercentageCompetitor = detectedSpaceTotalPercentageCompetitor;
        this.detectedSpaceTotalPercentageMine = detectedSpaceTotalPercentageMine;
        this.iconCorrectCategories = iconCorrectCategories;
        this.iconMissingCategories = iconMissingCategories;
        this.iconProductFaces = iconProductFaces;
        this.iconTotalFaces = iconTotalFaces;
        this.maxDetectedSpace = maxDetectedSpace;
        this.maxDetectedSpaceCompetitor = maxDetectedSpaceCompetitor;
        this.maxDetectedSpaceMine = maxDetectedSpaceMine;
        this.missingCategories = missingCategories;
        this.missingCategoriesNumber = missingCategoriesNumber;
        this.presenceFragmentLayout = presenceFragmentLayout;
        this.presenceItemLabelCompetitor = presenceItemLabelCompetitor;
        this.presenceItemLabelMine = presenceItemLabelMine;
        this.presenceList = presenceList;
        this.productFacesCategories = productFacesCategories;
        this.productFacesNumber = productFacesNumber;
        this.scrollable = scrollable;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.totalFaces = totalFaces;
        this.totalFacesNumber = totalFacesNumber;
    }
    @NonNull
    public static FragmentPresencePlanogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set through
        // setDefaultComponent, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresencePlanogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only lends
        // layout parameters, as with LayoutInflater.inflate.
        return (FragmentPresencePlanogramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presence_planogram, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPresencePlanogramBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root has no container layout parameters until it
        // is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresencePlanogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same path as the overload above, but with a null parent and attachToRoot false.
        return (FragmentPresencePlanogramBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presence_planogram, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPresencePlanogramBinding bind(@NonNull View view) {
        // Builds a binding around a view tree that already exists, without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresencePlanogramBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view and the layout id go to the library, which looks up the binding class for that
        // layout. The cast assumes the view was inflated from fragment_presence_planogram.
        return (FragmentPresencePlanogramBinding)bind(bindingComponent, view, R.layout.fragment_presence_planogram);
    }
}
