/*
 * Holds typed references to the views of the irp_dialog_planogram_comfirm layout: two Buttons, two
 * LinearLayouts, a RecyclerView, a TextView and a SearchView. Each static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.irp_dialog_planogram_comfirm, and the object that comes back is cast to this type. The
 * fields are final and set once in the constructor, so callers read them straight after inflating
 * or binding.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from irp_dialog_planogram_comfirm through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that IrpDialogPlanogramComfirmBindingImpl fills by position.
 */
public abstract class IrpDialogPlanogramComfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCompetitorProducts;

  @NonNull
  public final Button buttonMyProducts;

  @NonNull
  public final LinearLayout formContent;

  @NonNull
  public final LinearLayout formHeader;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView productsNotFound;

  @NonNull
  public final SearchView searchListProduct;

  /**
   * IrpDialogPlanogramComfirmBindingImpl fills these seven parameters from its slot array by
   * position, e.g. buttonCompetitorProducts from slot 4 and searchListProduct from slot 1.
   * Swapping formContent and formHeader in this list would still compile, since both are
   * LinearLayout, but each field would then hold the other view.
   */
  protected IrpDialogPlanogramComfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCompetitorProducts,
      Button buttonMyProducts,
      LinearLayout formContent,
      LinearLayout formHeader,
      RecyclerView productList,
      TextView productsNotFound,
      SearchView searchListProduct) {
    // The Impl passes 0 here, which matches its setVariable and onFieldChange: neither accepts a
    // variable or tracks a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompetitorProducts = buttonCompetitorProducts;
    this.buttonMyProducts = buttonMyProducts;
    this.formContent = formContent;
    this.formHeader = formHeader;
    this.productList = productList;
    this.productsNotFound = productsNotFound;
    this.searchListProduct = searchListProduct;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static IrpDialogPlanogramComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated two-argument overload, so the view is inflated with a null parent and
    // is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IrpDialogPlanogramComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IrpDialogPlanogramComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as a
    // child.
    return ViewDataBinding.<IrpDialogPlanogramComfirmBinding>inflateInternal(inflater, R.layout.irp_dialog_planogram_comfirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IrpDialogPlanogramComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IrpDialogPlanogramComfirmBinding>inflateInternal(inflater, R.layout.irp_dialog_planogram_comfirm, null, false, component);
  }

  @NonNull
  public static IrpDialogPlanogramComfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static IrpDialogPlanogramComfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // If bind returns an object that is not an IrpDialogPlanogramComfirmBinding, this cast throws
    // ClassCastException; a null result passes through unchanged.
    return (IrpDialogPlanogramComfirmBinding)bind(component, view, R.layout.irp_dialog_planogram_comfirm);
  }
}
