/*
 * Binds the fragment_faces layout through the data binding library and exposes its RecyclerView.
 * The class is abstract, so instances come from the static inflate and bind methods, which go
 * through ViewDataBinding with the fragment_faces layout id. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() down to the deprecated overloads that take one.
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

public abstract class FragmentFacesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productFacesList;

  /**
   * The binding component, root and local field count go to ViewDataBinding, which tracks them;
   * only the RecyclerView is stored here.
   */
  protected FragmentFacesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView productFacesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productFacesList = productFacesList;
  }

  @NonNull
  public static FragmentFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_faces into root, attaching only when attachToRoot is true,
    // and returns the binding for the result.
    return ViewDataBinding.<FragmentFacesBinding>inflateInternal(inflater, R.layout.fragment_faces, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFacesBinding>inflateInternal(inflater, R.layout.fragment_faces, null, false, component);
  }

  @NonNull
  public static FragmentFacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and layout id through ViewDataBinding and casts it; the
    // cast fails if the view was not inflated from fragment_faces.
    return (FragmentFacesBinding)bind(component, view, R.layout.fragment_faces);
  }
}
