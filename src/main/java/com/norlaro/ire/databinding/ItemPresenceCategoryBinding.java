/*
 * Holds typed references to fifteen views of the item_presence_category layout, all set once in
 * the constructor. They form three parallel groups, unsuffixed, Competition and Mine, and each
 * group has a ConstraintLayout card, a percentage TextView, a detectedSpace View, a
 * maxDetectedSpace LinearLayout and a presenceItemText TextView. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_presence_category. Because the groups share types, only the field names tell them
 * apart.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from item_presence_category through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ItemPresenceCategoryBindingImpl fills by position.
 */
public abstract class ItemPresenceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardCategory;

  @NonNull
  public final ConstraintLayout cardCategoryCompetition;

  @NonNull
  public final ConstraintLayout cardCategoryMine;

  @NonNull
  public final TextView categoryPercentage;

  @NonNull
  public final TextView categoryPercentageCompetition;

  @NonNull
  public final TextView categoryPercentageMine;

  /**
   * The detectedSpace fields are declared as plain View, so only View methods such as
   * setLayoutParams or setVisibility can be called on them without a cast.
   */
  @NonNull
  public final View detectedSpace;

  @NonNull
  public final View detectedSpaceCompetition;

  @NonNull
  public final View detectedSpaceMine;

  /**
   * Unlike detectedSpace, each maxDetectedSpace field is a LinearLayout, which is a ViewGroup and
   * so can contain child views.
   */
  @NonNull
  public final LinearLayout maxDetectedSpace;

  @NonNull
  public final LinearLayout maxDetectedSpaceCompetition;

  @NonNull
  public final LinearLayout maxDetectedSpaceMine;

  @NonNull
  public final TextView presenceItemText;

  @NonNull
  public final TextView presenceItemTextCompetition;

  @NonNull
  public final TextView presenceItemTextMine;

  /**
   * The fifteen parameters run in alphabetical order, which interleaves the groups: cardCategory,
   * cardCategoryCompetition, cardCategoryMine, then the three percentage TextViews, and so on.
   * Within each run of three the types match, so a caller that mixes up the Competition and Mine
   * views positionally gets no compile error.
   */
  protected ItemPresenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardCategory,
      ConstraintLayout cardCategoryCompetition,
      ConstraintLayout cardCategoryMine,
      TextView categoryPercentage,
      TextView categoryPercentageCompetition,
      TextView categoryPercentageMine,
      View detectedSpace,
      View detectedSpaceCompetition,
      View detectedSpaceMine,
      LinearLayout maxDetectedSpace,
      LinearLayout maxDetectedSpaceCompetition,
      LinearLayout maxDetectedSpaceMine,
      TextView presenceItemText,
      TextView presenceItemTextCompetition,
      TextView presenceItemTextMine) {
    // ViewDataBinding's constructor runs before any view field here is assigned, as Java requires,
    // so it cannot read these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCategory = cardCategory;
    this.cardCategoryCompetition = cardCategoryCompetition;
    this.cardCategoryMine = cardCategoryMine;
    this.categoryPercentage = categoryPercentage;
    this.categoryPercentageCompetition = categoryPercentageCompetition;
    this.categoryPercentageMine = categoryPercentageMine;
    this.detectedSpace = detectedSpace;
    this.detectedSpaceCompetition = detectedSpaceCompetition;
    this.detectedSpaceMine = detectedSpaceMine;
    this.maxDetectedSpace = maxDetectedSpace;
    this.maxDetectedSpaceCompetition = maxDetectedSpaceCompetition;
    this.maxDetectedSpaceMine = maxDetectedSpaceMine;
    this.presenceItemText = presenceItemText;
    this.presenceItemTextCompetition = presenceItemTextCompetition;
    this.presenceItemTextMine = presenceItemTextMine;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ItemPresenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPresenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPresenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout becomes a child of root.
    return ViewDataBinding.<ItemPresenceCategoryBinding>inflateInternal(inflater, R.layout.item_presence_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPresenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPresenceCategoryBinding>inflateInternal(inflater, R.layout.item_presence_category, null, false, component);
  }

  @NonNull
  public static ItemPresenceCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ItemPresenceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // If bind returns an object that is not an ItemPresenceCategoryBinding, this cast throws
    // ClassCastException; a null result passes through unchanged.
    return (ItemPresenceCategoryBinding)bind(component, view, R.layout.item_presence_category);
  }
}
