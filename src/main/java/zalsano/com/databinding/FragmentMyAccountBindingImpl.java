/*
 * Binds an account model and a click handler to a layout's heading text and four count texts, and
 * sends clicks on the total text to that handler. Each setter stores its variable, sets that
 * variable's dirty bit and requests a rebind, while onChangeAccount sets per-property bits when
 * the observed model reports a change. executeBindings later takes and clears the bits under the
 * lock, calls only the getters whose bits are set and pushes each value to its TextView. The click
 * listener is attached only on a rebind-all pass, and it looks up the current handler when each
 * click happens.
 */
package zalsano.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalsano.com.BR;
import zalsano.com.R;

public class FragmentMyAccountBindingImpl extends FragmentMyAccountBinding implements zalsano.com.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list view is found through this table, landing in bindings slot 6; mapBindings
        // fills the other slots without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.merchant_listview, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with this binding as its listener and source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot array filled from root, which the private constructor then
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setAccount uses; the casts follow the
        // superclass parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myaccountHeadingTv.setTag(null);
        this.shopboyAccountApproveTv.setTag(null);
        this.shopboyAccountPendingTv.setTag(null);
        this.shopboyAccountRejectedTv.setTag(null);
        this.shopboyAccountTotalTv.setTag(null);
        setRootTag(root);
        mCallback1 = new zalsano.com.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the rebind-all bit, so the first pass sets
        // every text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 6 is in every mask of executeBindings, so any
                // other pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.accountFirstClick == variableId) {
            setAccountFirstClick((zalsano.com.mvp.ui.account.commands.AccountClick) variable);
        }
        else if (BR.account == variableId) {
            setAccount((zalsano.com.mvp.ui.account.viewmodel.AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountFirstClick(@Nullable zalsano.com.mvp.ui.account.commands.AccountClick AccountFirstClick) {
        this.mAccountFirstClick = AccountFirstClick;
        synchronized(this) {
            // Bit 1 is in no mask of executeBindings, so a new handler changes no view; the click
            // callback reads the field when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.accountFirstClick);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable zalsano.com.mvp.ui.account.viewmodel.AccountModel Account) {
        // Moves observation slot 0 to the new model so its property changes reach onFieldChange;
        // with a null model the next pass sets every text to null.
        updateRegistration(0, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((zalsano.com.mvp.ui.account.viewmodel.AccountModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed, so it marks the whole model (bit 0); the other ids
     * mark one text's bit, total_tnxs sharing the approved bit whose step also sets the total. An
     * unknown id returns false and schedules nothing.
     */
    private boolean onChangeAccount(zalsano.com.mvp.ui.account.viewmodel.AccountModel AccountModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.account_heading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.total_approved_tnxs || fieldId == BR.total_tnxs) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.total_rejected_tnxs) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.total_pending_tnxs) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        zalsano.com.mvp.ui.account.commands.AccountClick accountFirstClick = mAccountFirstClick;
        zalsano.com.mvp.ui.account.viewmodel.AccountModel account = mAccount;
        java.lang.String accountHeading = null;
        java.lang.String accountRejectTnxs = null;
        java.lang.String accountPendingTnxs = null;
        java.lang.String accountApprovedTnxs = null;

        // 0x7d is every stored bit except the handler bit 1; when only the handler changed, no
        // read and no setText runs at all.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x45 is rebind-all plus the heading bit plus the whole-model bit; each later mask
            // pairs its own property bit with those same two.
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (account != null) {
                        // read account.account_heading
                        accountHeading = account.getAccount_heading();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (account != null) {
                        // read account.total_approved_tnxs
                        accountApprovedTnxs = account.getTotal_approved_tnxs();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (account != null) {
                        // read account.total_rejected_tnxs
                        accountRejectTnxs = account.getTotal_rejected_tnxs();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (account != null) {
                        // read account.total_pending_tnxs
                        accountPendingTnxs = account.getTotal_pending_tnxs();
                    }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myaccountHeadingTv, accountHeading);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopboyAccountApproveTv, accountApprovedTnxs);
            // The total has no bit of its own and is read inline, so it refreshes with the
            // approved text; a total_tnxs change sets 0x8 and rewrites both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopboyAccountTotalTv, account != null ? account.getTotal_tnxs() : null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopboyAccountRejectedTv, accountRejectTnxs);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopboyAccountPendingTv, accountPendingTnxs);
        }
        // Only the rebind-all bit attaches the listener, so replacing the model or the handler
        // never reattaches it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.shopboyAccountTotalTv.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // accountFirstClick != null
        boolean accountFirstClickJavaLangObjectNull = false;
        // accountFirstClick
        zalsano.com.mvp.ui.account.commands.AccountClick accountFirstClick = mAccountFirstClick;

        // With no handler set the click does nothing; sourceId is not checked because 1 is the
        // only callback id created here.
        accountFirstClickJavaLangObjectNull = (accountFirstClick) != (null);
        if (accountFirstClickJavaLangObjectNull) {

            accountFirstClick.onClickAccount();
        }
    }
    // bit 0: account, bit 1: accountFirstClick, bits 2-5: account properties, bit 6: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
