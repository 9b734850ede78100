package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from view_product_picker_row through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ViewProductPickerRowBindingImpl fills by position.
 */
public abstract class ViewProductPickerRowBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton buttonProduct;

  protected ViewProductPickerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton buttonProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProduct = buttonProduct;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ViewProductPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductPickerRowBinding>inflateInternal(inflater, R.layout.view_product_picker_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewProductPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewProductPickerRowBinding>inflateInternal(inflater, R.layout.view_product_picker_row, null, false, component);
  }

  @NonNull
  public static ViewProductPickerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ViewProductPickerRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductPickerRowBinding)bind(component, view, R.layout.view_product_picker_row);
  }
}
