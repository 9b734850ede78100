/*
 * Exposes the category TextView and arrow ImageView of item_faces_expandable_group as typed
 * fields, and offers static entry points that either inflate that layout or wrap a view already
 * inflated from it. Every overload ends in inflateInternal or the protected ViewDataBinding.bind,
 * and both are keyed by R.layout.item_faces_expandable_group. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from item_faces_expandable_group through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ItemFacesExpandableGroupBindingImpl fills by position.
 */
public abstract class ItemFacesExpandableGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView imgArrow;

  /**
   * ItemFacesExpandableGroupBindingImpl passes _localFieldCount 0, categoryName from bindings slot
   * 1 (R.id.category_name) and imgArrow from slot 2 (R.id.imgArrow). Here alphabetical order
   * matches slot order.
   */
  protected ItemFacesExpandableGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName,
      ImageView imgArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.imgArrow = imgArrow;
  }

  @NonNull
  public static ItemFacesExpandableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFacesExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacesExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFacesExpandableGroupBinding>inflateInternal(inflater, R.layout.item_faces_expandable_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFacesExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFacesExpandableGroupBinding>inflateInternal(inflater, R.layout.item_faces_expandable_group, null, false, component);
  }

  @NonNull
  public static ItemFacesExpandableGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFacesExpandableGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_faces_expandable_group, the layout id handed
    // to ViewDataBinding.bind.
    return (ItemFacesExpandableGroupBinding)bind(component, view, R.layout.item_faces_expandable_group);
  }
}
