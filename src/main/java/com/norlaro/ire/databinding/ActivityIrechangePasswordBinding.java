/*
 * Gives typed access to the eight views of the activity_irechange_password layout and holds an
 * optional IREChangePasswordViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 * ActivityIrechangePasswordBindingImpl then looks up the views and passes them to the protected
 * constructor. A caller first gets an instance from a factory, may then hand it a view model with
 * setItemData, and reads it back with getItemData.
 */
package com.norlaro.ire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlaro.ire.R;
import com.norlaro.ire.ui.login.IREChangePasswordViewModel;

/**
 * Abstract so that ActivityIrechangePasswordBindingImpl can supply the view lookup and the body of
 * setItemData, while callers depend only on these public fields.
 */
public abstract class ActivityIrechangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button changeButtonPassword;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final Button loginButtonAuthenticate;

  @NonNull
  public final EditText loginEditTextConfirmPassword;

  @NonNull
  public final EditText loginEditTextNewPassword;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected IREChangePasswordViewModel mItemData;

  protected ActivityIrechangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Button changeButtonPassword, TextInputLayout confirmPasswordTextInputLayout,
      Button loginButtonAuthenticate, EditText loginEditTextConfirmPassword,
      EditText loginEditTextNewPassword, TextInputLayout newPasswordTextInputLayout,
      ProgressBar progressBar) {
    // _localFieldCount tells the base class how many observable fields it must track, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.changeButtonPassword = changeButtonPassword;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.loginButtonAuthenticate = loginButtonAuthenticate;
    this.loginEditTextConfirmPassword = loginEditTextConfirmPassword;
    this.loginEditTextNewPassword = loginEditTextNewPassword;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.progressBar = progressBar;
  }

  public abstract void setItemData(@Nullable IREChangePasswordViewModel itemData);

  @Nullable
  public IREChangePasswordViewModel getItemData() {
    return mItemData;
  }

  @NonNull
  public static ActivityIrechangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrechangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // returned binding's root is the inflated layout itself.
    return ViewDataBinding.<ActivityIrechangePasswordBinding>inflateInternal(inflater, R.layout.activity_irechange_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIrechangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrechangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ActivityIrechangePasswordBinding>inflateInternal(inflater, R.layout.activity_irechange_password, null, false, component);
  }

  @NonNull
  public static ActivityIrechangePasswordBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_irechange_password layout, not a child of it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIrechangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivityIrechangePasswordBinding)bind(component, view, R.layout.activity_irechange_password);
  }
}
