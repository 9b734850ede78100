/*
 * Exposes six views of item_faces as typed fields: five TextViews and one ImageView. It also
 * offers static entry points that either inflate that layout or wrap a view already inflated from
 * it. Every overload ends in inflateInternal or the protected ViewDataBinding.bind, and both are
 * keyed by R.layout.item_faces. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Abstract. The data binding framework creates the concrete subclass from item_faces through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ItemFacesBindingImpl fills by position.
 */
public abstract class ItemFacesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyList;

  @NonNull
  public final TextView faceCount;

  @NonNull
  public final TextView facesLabel;

  @NonNull
  public final TextView productEan;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Parameters arrive in name order, so ItemFacesBindingImpl passes its slots out of sequence.
   * emptyList gets bindings[4], faceCount gets bindings[5], facesLabel gets bindings[6],
   * productEan gets bindings[3], productImage gets bindings[1] and productName gets bindings[2].
   * Reordering either list without the other would give a field the wrong view.
   */
  protected ItemFacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyList,
      TextView faceCount,
      TextView facesLabel,
      TextView productEan,
      ImageView productImage,
      TextView productName) {
    // _localFieldCount is 0 here, as the layout registers no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.faceCount = faceCount;
    this.facesLabel = facesLabel;
    this.productEan = productEan;
    this.productImage = productImage;
    this.productName = productName;
  }

  @NonNull
  public static ItemFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFacesBinding>inflateInternal(inflater, R.layout.item_faces, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFacesBinding>inflateInternal(inflater, R.layout.item_faces, null, false, component);
  }

  @NonNull
  public static ItemFacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the protected ViewDataBinding.bind, which is keyed by
    // R.layout.item_faces. The view passed in must be the root of that layout.
    return (ItemFacesBinding)bind(component, view, R.layout.item_faces);
  }
}
