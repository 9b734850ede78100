/*
 * Holds typed references to the six views of the settings layout: a spinner, a seek bar, three
 * text views and an apply button. It gives static ways to inflate activity_iresettings through
 * ViewDataBinding.inflateInternal, or to bind an existing view through ViewDataBinding.bind, in
 * each case with that layout id. Overloads without a component first fetch DataBindingUtil's
 * default component. The constructor sets all six final fields once, in the same alphabetical
 * order its parameters use.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_iresettings through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIresettingsBindingImpl fills by position.
 */
public abstract class ActivityIresettingsBinding extends ViewDataBinding {
  /**
   * Slot 6 in the Impl's bindings array, the last entry of its id table, although it comes first
   * here.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final Spinner environmentsSpinner;

  @NonNull
  public final TextView selectHostTextView;

  @NonNull
  public final TextView selectThresholdTextView;

  @NonNull
  public final SeekBar thresholdSlider;

  @NonNull
  public final TextView thresholdValueTextView;

  /**
   * Three parameters share the TextView type, so only position tells selectHostTextView,
   * selectThresholdTextView and thresholdValueTextView apart. The Impl passes them from slots 1, 3
   * and 5, in that order.
   */
  protected ActivityIresettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton,
      Spinner environmentsSpinner,
      TextView selectHostTextView,
      TextView selectThresholdTextView,
      SeekBar thresholdSlider,
      TextView thresholdValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.environmentsSpinner = environmentsSpinner;
    this.selectHostTextView = selectHostTextView;
    this.selectThresholdTextView = selectThresholdTextView;
    this.thresholdSlider = thresholdSlider;
    this.thresholdValueTextView = thresholdValueTextView;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityIresettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. A null root with attachToRoot false leaves the new
    // view without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIresettingsBinding>inflateInternal(inflater, R.layout.activity_iresettings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIresettingsBinding>inflateInternal(inflater, R.layout.activity_iresettings, null, false, component);
  }

  @NonNull
  public static ActivityIresettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ActivityIresettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (ActivityIresettingsBinding)bind(component, view, R.layout.activity_iresettings);
  }
}
