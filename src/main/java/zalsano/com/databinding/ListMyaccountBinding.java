/*
 * Declares the views and the MyAccount variable of a list row layout, plus the static factories
 * that create its binding. Every inflate overload ends in inflateInternal on
 * R.layout.list_myaccount; the forms without a parent pass a null root and never attach. bind
 * wraps a view that is already inflated, and the overloads without a component use the default one
 * from DataBindingUtil. The concrete subclass provides setMyAccount and all of the binding logic.
 */
package zalsano.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zalsano.com.R;
import zalsano.com.mvp.ui.account.MyAccount;

public abstract class ListMyaccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView listAccountAcceptedTv;

  @NonNull
  public final TextView listAccountTotalclaimedTv;

  @NonNull
  public final TextView listAccountUsernameTv;

  @NonNull
  public final TextView listAccountViewclaimTv;

  /**
   * Written only by the subclass's setMyAccount, so getMyAccount returns null until a model is
   * set.
   */
  @Bindable
  protected MyAccount mMyAccount;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  protected ListMyaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listAccountAcceptedTv, TextView listAccountTotalclaimedTv,
      TextView listAccountUsernameTv, TextView listAccountViewclaimTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listAccountAcceptedTv = listAccountAcceptedTv;
    this.listAccountTotalclaimedTv = listAccountTotalclaimedTv;
    this.listAccountUsernameTv = listAccountUsernameTv;
    this.listAccountViewclaimTv = listAccountViewclaimTv;
  }

  public abstract void setMyAccount(@Nullable MyAccount myAccount);

  @Nullable
  public MyAccount getMyAccount() {
    return mMyAccount;
  }

  @NonNull
  public static ListMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that don't use a custom
    // DataBindingComponent can skip that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMyaccountBinding>inflateInternal(inflater, R.layout.list_myaccount, root, attachToRoot, component);
  }

  @NonNull
  public static ListMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMyaccountBinding>inflateInternal(inflater, R.layout.list_myaccount, null, false, component);
  }

  public static ListMyaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMyaccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMyaccountBinding)bind(component, view, R.layout.list_myaccount);
  }
}
