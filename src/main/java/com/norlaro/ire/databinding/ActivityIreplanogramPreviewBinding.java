/*
 * Declares the base binding for the preview layout: two public view fields set once by the
 * protected constructor, plus static entry points that all end in ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one.
 * Those inflate R.layout.activity_ireplanogram_preview through inflateInternal. bind hands an
 * existing view, with the same layout id, to ViewDataBinding.bind.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_ireplanogram_preview through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIreplanogramPreviewBindingImpl fills by position.
 */
public abstract class ActivityIreplanogramPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button previewButtonStartCapture;

  @NonNull
  public final FrameLayout previewFramePlanogram;

  /**
   * The concrete subclass in this document passes 0 for _localFieldCount, since its layout has no
   * observable variables.
   */
  protected ActivityIreplanogramPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button previewButtonStartCapture,
      FrameLayout previewFramePlanogram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewButtonStartCapture = previewButtonStartCapture;
    this.previewFramePlanogram = previewFramePlanogram;
  }

  @NonNull
  public static ActivityIreplanogramPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIreplanogramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIreplanogramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent, attaching only when attachToRoot is true; the type
    // argument only types the returned binding.
    return ViewDataBinding.<ActivityIreplanogramPreviewBinding>inflateInternal(inflater, R.layout.activity_ireplanogram_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIreplanogramPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and false, so the inflated view is
    // left unattached.
    return ViewDataBinding.<ActivityIreplanogramPreviewBinding>inflateInternal(inflater, R.layout.activity_ireplanogram_preview, null, false, component);
  }

  @NonNull
  public static ActivityIreplanogramPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIreplanogramPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return ViewDataBinding, hence the downcast to this type.
    return (ActivityIreplanogramPreviewBinding)bind(component, view, R.layout.activity_ireplanogram_preview);
  }
}
