/*
 * Binding type for the my-account fragment layout, exposing a recycler view and five text views
 * and holding two bindable variables: an AccountModel and an AccountClick handler. The variables
 * live in protected fields whose setters are abstract, while the getters here just read the
 * fields. Inflate and bind work as in the other binding types, going through ViewDataBinding with
 * R.layout.fragment_my_account and the default component when none is given.
 */
package zalsano.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zalsano.com.R;
import zalsano.com.mvp.ui.account.commands.AccountClick;
import zalsano.com.mvp.ui.account.viewmodel.AccountModel;

public abstract class FragmentMyAccountBinding extends ViewDataBinding {
    /**
     * These two fields correspond to BR.account and BR.accountFirstClick, ids 1 and 2, which the
     * mapper turns back into the names "account" and "accountFirstClick".
     */
    @Bindable
    protected AccountModel mAccount;
    @Bindable
    protected AccountClick mAccountFirstClick;
    public final RecyclerView merchantListview;
    public final TextView myaccountHeadingTv;
    public final TextView shopboyAccountApproveTv;
    public final TextView shopboyAccountPendingTv;
    public final TextView shopboyAccountRejectedTv;
    public final TextView shopboyAccountTotalTv;

    /**
     * Left abstract; the concrete binding decides how a new value reaches the views.
     */
    public abstract void setAccount(AccountModel accountModel);

    public abstract void setAccountFirstClick(AccountClick accountClick);

    protected FragmentMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView merchantListview, TextView myaccountHeadingTv, TextView shopboyAccountApproveTv, TextView shopboyAccountPendingTv, TextView shopboyAccountRejectedTv, TextView shopboyAccountTotalTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.merchantListview = merchantListview;
        this.myaccountHeadingTv = myaccountHeadingTv;
        this.shopboyAccountApproveTv = shopboyAccountApproveTv;
        this.shopboyAccountPendingTv = shopboyAccountPendingTv;
        this.shopboyAccountRejectedTv = shopboyAccountRejectedTv;
        this.shopboyAccountTotalTv = shopboyAccountTotalTv;
    }

    /**
     * Returns the field as it stands, which is null until a value is stored in it.
     */
    public AccountModel getAccount() {
        return this.mAccount;
    }

    public AccountClick getAccountFirstClick() {
        return this.mAccountFirstClick;
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
    }

    public static FragmentMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAccountBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentMyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_account, null, false, component);
    }

    /**
     * Uses the default component; the view must be the root of a fragment_my_account layout still
     * carrying the tag "layout/fragment_my_account_0", or the mapper throws.
     */
    public static FragmentMyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAccountBinding bind(View view, Object component) {
        return (FragmentMyAccountBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_account);
    }
}
