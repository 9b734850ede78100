package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from planogram_item through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that PlanogramItemBindingImpl fills by position.
 */
public abstract class PlanogramItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartPlanogram;

  @NonNull
  public final TextView planogramTitle;

  protected PlanogramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStartPlanogram,
      TextView planogramTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartPlanogram = btnStartPlanogram;
    this.planogramTitle = planogramTitle;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static PlanogramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanogramItemBinding>inflateInternal(inflater, R.layout.planogram_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlanogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlanogramItemBinding>inflateInternal(inflater, R.layout.planogram_item, null, false, component);
  }

  @NonNull
  public static PlanogramItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static PlanogramItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanogramItemBinding)bind(component, view, R.layout.planogram_item);
  }
}
