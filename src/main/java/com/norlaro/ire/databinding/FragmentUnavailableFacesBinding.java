/*
 * Exposes the RecyclerView of fragment_unavailable_faces as a typed field, and offers static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every overload
 * ends in inflateInternal or the protected ViewDataBinding.bind, and both are keyed by
 * R.layout.fragment_unavailable_faces. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from fragment_unavailable_faces through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that FragmentUnavailableFacesBindingImpl fills by position.
 */
public abstract class FragmentUnavailableFacesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productFacesList;

  /**
   * FragmentUnavailableFacesBindingImpl supplies _localFieldCount 0 and the RecyclerView it mapped
   * from R.id.product_faces_list into bindings slot 1.
   */
  protected FragmentUnavailableFacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productFacesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productFacesList = productFacesList;
  }

  @NonNull
  public static FragmentUnavailableFacesBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives the same result as the three-argument overload with root null and attachToRoot
    // false, since both paths end in inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUnavailableFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnavailableFacesBinding>inflateInternal(inflater, R.layout.fragment_unavailable_faces, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUnavailableFacesBinding>inflateInternal(inflater, R.layout.fragment_unavailable_faces, null, false, component);
  }

  @NonNull
  public static FragmentUnavailableFacesBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_unavailable_faces inflation for the cast in the
    // two-argument overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnavailableFacesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUnavailableFacesBinding)bind(component, view, R.layout.fragment_unavailable_faces);
  }
}
