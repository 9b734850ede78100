/*
 * Holds typed references to the results layout's button, progress bar, tab layout and ViewPager2,
 * and gives static ways to inflate activity_ireresults or bind an existing view of it. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind,
 * both with that layout id. Overloads without a component argument first fetch DataBindingUtil's
 * default component and delegate. The constructor sets the four final fields once.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_ireresults through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIreresultsBindingImpl fills by position.
 */
public abstract class ActivityIreresultsBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the Impl's bindings array, though it comes first in constructor order;
   * tabLayout is slot 1 and viewPager is slot 2.
   */
  @NonNull
  public final Button btnFinishPlanogram;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityIreresultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinishPlanogram,
      ProgressBar progressBarView,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    // Runs before the field stores, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinishPlanogram = btnFinishPlanogram;
    this.progressBarView = progressBarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityIreresultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIreresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. With a non-null root and attachToRoot false,
    // the root only supplies layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIreresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIreresultsBinding>inflateInternal(inflater, R.layout.activity_ireresults, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIreresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot create the view with no parent.
    return ViewDataBinding.<ActivityIreresultsBinding>inflateInternal(inflater, R.layout.activity_ireresults, null, false, component);
  }

  @NonNull
  public static ActivityIreresultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ActivityIreresultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIreresultsBinding)bind(component, view, R.layout.activity_ireresults);
  }
}
