/*
 * Exposes the nine views of the activity_irelogin layout as final fields and holds an optional
 * IRELoginViewModel. Every inflate and bind factory here resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_irelogin.
 * ActivityIreloginBindingImpl then maps the views and calls the protected constructor. The model
 * is attached later through setItemData and read with getItemData, which returns null until it is
 * set.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlaro.ire.R;
import com.norlaro.ire.ui.login.IRELoginViewModel;

/**
 * Abstract so that ActivityIreloginBindingImpl can supply setItemData and the view lookup, while
 * callers reach the views only through these fields.
 */
public abstract class ActivityIreloginBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button loginButtonAuthenticate;

  /**
   * The password and username fields are TextInputEditText, so their text can be read with getText
   * like any EditText.
   */
  @NonNull
  public final TextInputEditText loginEditTextPassword;

  @NonNull
  public final TextInputEditText loginEditTextUsername;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextInputLayout mailTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleLogin;

  @Bindable
  protected IRELoginViewModel mItemData;

  protected ActivityIreloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Button loginButtonAuthenticate, TextInputEditText loginEditTextPassword,
      TextInputEditText loginEditTextUsername, TextView loginForgotPassword,
      TextInputLayout mailTextInputLayout, TextInputLayout passwordTextInputLayout,
      ProgressBar progressBar, TextView titleLogin) {
    // The base class is told how many observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.loginButtonAuthenticate = loginButtonAuthenticate;
    this.loginEditTextPassword = loginEditTextPassword;
    this.loginEditTextUsername = loginEditTextUsername;
    this.loginForgotPassword = loginForgotPassword;
    this.mailTextInputLayout = mailTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.titleLogin = titleLogin;
  }

  public abstract void setItemData(@Nullable IRELoginViewModel itemData);

  @Nullable
  public IRELoginViewModel getItemData() {
    return mItemData;
  }

  @NonNull
  public static ActivityIreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters, and the binding's
    // root is the inflated layout.
    return ViewDataBinding.<ActivityIreloginBinding>inflateInternal(inflater, R.layout.activity_irelogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIreloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIreloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityIreloginBinding>inflateInternal(inflater, R.layout.activity_irelogin, null, false, component);
  }

  @NonNull
  public static ActivityIreloginBinding bind(@NonNull View view) {
    // view must be the root view of an inflated activity_irelogin layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIreloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding type registered for
    // R.layout.activity_irelogin.
    return (ActivityIreloginBinding)bind(component, view, R.layout.activity_irelogin);
  }
}
