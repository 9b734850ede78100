/*
 * Holds typed references to the four views of the password-recovery layout and gives static ways
 * to inflate that layout or bind an existing view of it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id activity_irerecover_password. Each bind
 * overload ends in ViewDataBinding.bind with that same id. The overloads without a component first
 * fetch DataBindingUtil's default component and then delegate. The constructor sets the four final
 * view fields once.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.norlaro.ire.R;

/**
 * Abstract. The data binding framework creates the concrete subclass from activity_irerecover_password through
 * inflateInternal and bind. Fields are in alphabetical order, and so are the constructor
 * parameters that ActivityIrerecoverPasswordBindingImpl fills by position.
 */
public abstract class ActivityIrerecoverPasswordBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the Impl's bindings array, while the title comes from slot 1, because
   * slots follow the Impl's id table and not this field order.
   */
  @NonNull
  public final TextInputLayout mailTextInputLayout;

  @NonNull
  public final TextInputEditText recoveryPassEditTextMail;

  @NonNull
  public final Button recoveryPasswordButton;

  @NonNull
  public final TextView titleRecoveryPassword;

  protected ActivityIrerecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout mailTextInputLayout,
      TextInputEditText recoveryPassEditTextMail,
      Button recoveryPasswordButton,
      TextView titleRecoveryPassword) {
    // The super call must come first. The Impl passes 0 as the local field count because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mailTextInputLayout = mailTextInputLayout;
    this.recoveryPassEditTextMail = recoveryPassEditTextMail;
    this.recoveryPasswordButton = recoveryPasswordButton;
    this.titleRecoveryPassword = titleRecoveryPassword;
  }

  /**
   * Overloads with no component argument use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityIrerecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-only overload, so the call becomes inflateInternal(inflater,
    // layout, null, false, default component) and the new root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIrerecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIrerecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIrerecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_irerecover_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIrerecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, so the caller must add it to
    // a parent or set it as content.
    return ViewDataBinding.<ActivityIrerecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_irerecover_password, null, false, component);
  }

  @NonNull
  public static ActivityIrerecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout. The component is passed on as given.
   */
  @Deprecated
  public static ActivityIrerecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (ActivityIrerecoverPasswordBinding)bind(component, view, R.layout.activity_irerecover_password);
  }
}
