/*
 * Declares a final public reference to each view that the fragment_presence_free layout gives an
 * id, so callers reach views without looking them up. Instances come from the static inflate and
 * bind factories, which hand the layout resource to the data binding library. The library builds
 * the concrete subclass, and that subclass calls the protected constructor with the views it
 * found. The overloads without a component fill in DataBindingUtil's default component and forward
 * to the deprecated overloads that take one. Beyond the view references, which are set once in the
 * constructor and are final, there is no state.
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

public abstract class FragmentPresenceFreeBinding extends ViewDataBinding {
    /**
     * The eight card fields are the layout's ConstraintLayout containers. Their child views are
     * held in separate fields, so code that changes a child goes through that child's own field
     * and not through the card.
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
     * correctCategories and correctCategoriesNumber are separate TextViews, so the label and the
     * count are set independently; the missing categories pair below follows the same split.
     */
    @NonNull
    public final android.widget.TextView correctCategories;
    @NonNull
    public final android.widget.TextView correctCategoriesNumber;
    /**
     * detectedSpace and its Mine and Competitor variants are typed as plain View. Only View
     * methods, such as setLayoutParams or setBackground, reach them without a cast.
     */
    @NonNull
    public final android.view.View detectedSpace;
    @NonNull
    public final android.view.View detectedSpaceCompetitor;
    @NonNull
    public final android.view.View detectedSpaceMine;
    /**
     * Each detected space figure comes in three variants: plain, Mine and Competitor. Each variant
     * has both a percentage and a total percentage TextView, and writing one of the six leaves the
     * others unchanged.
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
     * The maxDetectedSpace LinearLayouts follow the same three-way split as the detectedSpace
     * views.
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
     * presenceFragmentLayout is a ConstraintLayout inside the tree, not its root:
     * FragmentPresenceFreeBindingImpl reads it from slot 1 and reads scrollable from slot 0, the
     * root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout presenceFragmentLayout;
    @NonNull
    public final android.widget.TextView presenceItemLabelCompetition;
    @NonNull
    public final android.widget.TextView presenceItemLabelMine;
    /**
     * presenceList is the only RecyclerView here. It shows no rows until a layout manager and an
     * adapter are set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView presenceList;
    @NonNull
    public final android.widget.TextView productFacesCategories;
    @NonNull
    public final android.widget.TextView productFacesNumber;
    /**
     * scrollable, a NestedScrollView, is the view the Impl maps from slot 0, so it is the root
     * that getRoot returns.
     */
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
     * The parameters are positional and many share a type. A caller that swaps two TextViews or
     * two ConstraintLayouts still compiles but wires the wrong view to a field, so the argument
     * order in FragmentPresenceFreeBindingImpl must match this list exactly.
     */
    protected FragmentPresenceFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        , android.widget.TextView presenceItemLabelCompetition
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
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to; FragmentPresenceFreeBindingImpl passes 0.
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
        this.presenceItemLabelCompetition = presenceItemLabelCompetition;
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
    public static FragmentPresenceFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set through
        // setDefaultComponent, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresenceFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return (FragmentPresenceFreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presence_free, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPresenceFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresenceFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same path as the overload above, but with a null parent and attachToRoot false.
        return (FragmentPresenceFreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_presence_free, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPresenceFreeBinding bind(@NonNull View view) {
        // Wraps a view tree that already exists in a binding, without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPresenceFreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the view and the layout id to the library, which looks up the binding class for
        // that layout. The cast assumes the view was inflated from fragment_presence_free.
        return (FragmentPresenceFreeBinding)bind(bindingComponent, view, R.layout.fragment_presence_free);
    }
}
