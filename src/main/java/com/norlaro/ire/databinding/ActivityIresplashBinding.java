/*
 * Exposes the ImageView of activity_iresplash as a typed field, and offers static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every overload ends in
 * one of two calls, inflateInternal for inflation or the protected ViewDataBinding.bind for
 * wrapping, and each is keyed by R.layout.activity_iresplash. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_iresplash through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIresplashBindingImpl fills by position.
 */
public abstract class ActivityIresplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * ActivityIresplashBindingImpl calls this with _localFieldCount 0, because the layout has no
   * observed fields, and passes the ImageView found in bindings slot 1.
   */
  protected ActivityIresplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ActivityIresplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the returned root view
    // is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIresplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIresplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIresplashBinding>inflateInternal(inflater, R.layout.activity_iresplash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIresplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIresplashBinding>inflateInternal(inflater, R.layout.activity_iresplash, null, false, component);
  }

  @NonNull
  public static ActivityIresplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIresplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_iresplash inflation, the layout id
    // passed alongside it.
    return (ActivityIresplashBinding)bind(component, view, R.layout.activity_iresplash);
  }
}
