/*
 * Abstract typed holder for the five id'd views of the activity_ireplanograms layout, each set
 * once in the constructor and never reassigned. Every static factory ends in one of two framework
 * calls keyed by R.layout.activity_ireplanograms: inflateInternal for a new view tree, or bind for
 * an existing one. The concrete binding is then built for that layout id, and the subclass passes
 * in the views it found.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_ireplanograms through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIreplanogramsBindingImpl fills by position.
 */
public abstract class ActivityIreplanogramsBinding extends ViewDataBinding {
  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final RecyclerView planogramList;

  @NonNull
  public final Button reloadButton;

  /**
   * Declared as the Material TextInputEditText, so the layout must use that class or the
   * subclass's cast throws ClassCastException during construction.
   */
  @NonNull
  public final TextInputEditText searchBarTextInputEditText;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks; the subclass passes 0.
   */
  protected ActivityIreplanogramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button logoutButton,
      TextView noDataTextView,
      RecyclerView planogramList,
      Button reloadButton,
      TextInputEditText searchBarTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.noDataTextView = noDataTextView;
    this.planogramList = planogramList;
    this.reloadButton = reloadButton;
    this.searchBarTextInputEditText = searchBarTextInputEditText;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityIreplanogramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIreplanogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIreplanogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIreplanogramsBinding>inflateInternal(inflater, R.layout.activity_ireplanograms, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIreplanogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated tree gets no layout params from a parent.
    return ViewDataBinding.<ActivityIreplanogramsBinding>inflateInternal(inflater, R.layout.activity_ireplanograms, null, false, component);
  }

  @NonNull
  public static ActivityIreplanogramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ActivityIreplanogramsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIreplanogramsBinding)bind(component, view, R.layout.activity_ireplanograms);
  }
}
