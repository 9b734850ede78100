/*
 * Exposes the LottieAnimationView and TextView of activity_iresync as typed fields, and offers
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Every overload ends in inflateInternal or the protected ViewDataBinding.bind, and both are keyed
 * by R.layout.activity_iresync. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_iresync through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIresyncBindingImpl fills by position.
 */
public abstract class ActivityIresyncBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView feedbackTextView;

  /**
   * ActivityIresyncBindingImpl calls this with _localFieldCount 0 and the views from bindings
   * slots 1 and 2. Here alphabetical order and slot order happen to agree, so animationView comes
   * before feedbackTextView in both.
   */
  protected ActivityIresyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      TextView feedbackTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.feedbackTextView = feedbackTextView;
  }

  @NonNull
  public static ActivityIresyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIresyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. With attachToRoot true, the inflated view is
    // added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIresyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIresyncBinding>inflateInternal(inflater, R.layout.activity_iresync, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIresyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and without
    // layout parameters from any parent.
    return ViewDataBinding.<ActivityIresyncBinding>inflateInternal(inflater, R.layout.activity_iresync, null, false, component);
  }

  @NonNull
  public static ActivityIresyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIresyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIresyncBinding)bind(component, view, R.layout.activity_iresync);
  }
}
