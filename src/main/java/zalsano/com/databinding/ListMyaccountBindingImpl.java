/*
 * Fills four TextViews of a list row from one observable MyAccount purchase record. Three of the
 * texts join several properties with newlines, and the fourth maps a status code to a word.
 * setMyAccount registers the record in observation slot 0 and sets the whole-record bit, and
 * onChangeMyAccount sets one bit for each changed property. executeBindings takes and clears the
 * bits, rebuilds only the texts whose masks contain a set bit, and writes them. Every mask
 * includes the whole-record bit 0 and the rebind-all bit 11, so a new record or invalidateAll
 * refreshes all four texts.
 */
package zalsano.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalsano.com.BR;

public class ListMyaccountBindingImpl extends ListMyaccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; mapBindings fills the five slots, the root layout and four
        // texts, without a lookup table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListMyaccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListMyaccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and the casts follow the superclass parameter order, so
        // slot 3 becomes the accepted text and slot 1 the username text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.listAccountAcceptedTv.setTag(null);
        this.listAccountTotalclaimedTv.setTag(null);
        this.listAccountUsernameTv.setTag(null);
        this.listAccountViewclaimTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 11 alone, which is enough to build and set
        // every text on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 11 is in every mask of executeBindings, so assigning it alone still rebuilds
                // all four texts.
                mDirtyFlags = 0x800L;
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
        if (BR.myAccount == variableId) {
            setMyAccount((zalsano.com.mvp.ui.account.MyAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAccount(@Nullable zalsano.com.mvp.ui.account.MyAccount MyAccount) {
        // Slot 0 now observes the new record; a null record makes the next pass write "null\nnull"
        // to the product text and "Rejected" to the status text.
        updateRegistration(0, MyAccount);
        this.mMyAccount = MyAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myAccount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyAccount((zalsano.com.mvp.ui.account.MyAccount) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its bit: BR._all goes to the whole-record bit 0, and
     * purchase_type through purchase_status go to bits 1 to 10 in the order checked; any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeMyAccount(zalsano.com.mvp.ui.account.MyAccount MyAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.purchase_type) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.purchase_invoice_number) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.purchase_invoice_date) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.site_codes) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.product_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.purchase_tnx_number) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.purchase_quantity) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.purchase_point) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.purchase_approve_remarks) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.purchase_status) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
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
            // Clearing under the lock lets a change that arrives during this pass set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        zalsano.com.mvp.ui.account.MyAccount myAccount = mMyAccount;
        boolean myAccountPurchaseStatus1 = false;
        boolean myAccountPurchaseStatus0 = false;
        java.lang.String purchaseStatus = null;
        java.lang.String myAccountProductNamePurchaseTnxNumber = null;
        java.lang.String myAccountPurchaseQuantityPurchasePoint = null;
        java.lang.String purchaseTypePurchaseInvoiceNumber = null;
        java.lang.String purchaseStatusRejected = null;
        java.lang.String purchaseStatusText = null;

        // 0xfff covers all twelve stored bits; bits 12 to 15 exist only in this local copy and are
        // set inside this block to record the status outcome.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0x861 is rebind-all, tnx number bit 6, product name bit 5 and the whole record;
            // product Rice with tnx T1 gives "Rice\nT1", and Java concatenation writes a missing
            // value as null.
            if (((dirtyFlags & 0x861L) != 0)) {
                    java.lang.String myAccountPurchaseTnxNumber = null;
                    java.lang.String myAccountProductName = null;

                    if (myAccount != null) {
                        // read myAccount.purchase_tnx_number
                        myAccountPurchaseTnxNumber = myAccount.getPurchase_tnx_number();
                        // read myAccount.product_name
                        myAccountProductName = myAccount.getProduct_name();
                    }


                    // read ((myAccount.product_name) + ("\n")) + (myAccount.purchase_tnx_number)
                    myAccountProductNamePurchaseTnxNumber = (myAccountProductName) + ("\n");
                    myAccountProductNamePurchaseTnxNumber = myAccountProductNamePurchaseTnxNumber + myAccountPurchaseTnxNumber;
            }
            // 0xb81 adds quantity, point and remarks, bits 7 to 9, to bits 0 and 11; quantity 2,
            // point 10 and remarks ok build "2\n10\nok".
            if (((dirtyFlags & 0xb81L) != 0)) {
                    java.lang.String myAccountPurchaseApproveRemarks = null;
                    java.lang.String myAccountPurchaseQuantity = null;
                    java.lang.String myAccountPurchasePoint = null;

                    if (myAccount != null) {
                        // read myAccount.purchase_approve_remarks
                        myAccountPurchaseApproveRemarks = myAccount.getPurchase_approve_remarks();
                        // read myAccount.purchase_quantity
                        myAccountPurchaseQuantity = myAccount.getPurchase_quantity();
                        // read myAccount.purchase_point
                        myAccountPurchasePoint = myAccount.getPurchase_point();
                    }


                    // read quantity, point and approve remarks, one per line
                    myAccountPurchaseQuantityPurchasePoint = (myAccountPurchaseQuantity) + ("\n");
                    myAccountPurchaseQuantityPurchasePoint = myAccountPurchaseQuantityPurchasePoint + myAccountPurchasePoint;
                    myAccountPurchaseQuantityPurchasePoint = myAccountPurchaseQuantityPurchasePoint + "\n";
                    myAccountPurchaseQuantityPurchasePoint = myAccountPurchaseQuantityPurchasePoint + myAccountPurchaseApproveRemarks;
            }
            // 0x81f adds bits 1 to 4 to bits 0 and 11; type, invoice number, invoice date and site
            // codes fill four lines in that order, so a change to any one of them rebuilds the
            // whole text.
            if (((dirtyFlags & 0x81fL) != 0)) {
                    java.lang.String myAccountPurchaseType = null;
                    java.lang.String myAccountSiteCodes = null;
                    java.lang.String myAccountPurchaseInvoiceDate = null;
                    java.lang.String myAccountPurchaseInvoiceNumber = null;

                    if (myAccount != null) {
                        // read myAccount.purchase_type
                        myAccountPurchaseType = myAccount.getPurchase_type();
                        // read myAccount.site_codes
                        myAccountSiteCodes = myAccount.getSite_codes();
                        // read myAccount.purchase_invoice_date
                        myAccountPurchaseInvoiceDate = myAccount.getPurchase_invoice_date();
                        // read myAccount.purchase_invoice_number
                        myAccountPurchaseInvoiceNumber = myAccount.getPurchase_invoice_number();
                    }


                    // read type, invoice number, invoice date and site codes, one per line
                    purchaseTypePurchaseInvoiceNumber = (myAccountPurchaseType) + ("\n");
                    purchaseTypePurchaseInvoiceNumber = purchaseTypePurchaseInvoiceNumber + myAccountPurchaseInvoiceNumber;
                    purchaseTypePurchaseInvoiceNumber = purchaseTypePurchaseInvoiceNumber + "\n";
                    purchaseTypePurchaseInvoiceNumber = purchaseTypePurchaseInvoiceNumber + myAccountPurchaseInvoiceDate;
                    purchaseTypePurchaseInvoiceNumber = purchaseTypePurchaseInvoiceNumber + "\n";
                    purchaseTypePurchaseInvoiceNumber = purchaseTypePurchaseInvoiceNumber + myAccountSiteCodes;
            }
            // 0xc01 adds the status bit 10; the code is first compared with "0", and the result is
            // stored as local bit 15 on a match or bit 14 for any other value, null included.
            if (((dirtyFlags & 0xc01L) != 0)) {

                    if (myAccount != null) {
                        // read myAccount.purchase_status
                        purchaseStatus = myAccount.getPurchase_status();
                    }


                    if (purchaseStatus != null) {
                        // read myAccount.purchase_status.equals("0")
                        myAccountPurchaseStatus0 = purchaseStatus.equals("0");
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(myAccountPurchaseStatus0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Runs only when the status was not "0": "1" becomes Approved, and anything else,
        // including a null status or a null record, becomes Rejected.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (purchaseStatus != null) {
                    // read myAccount.purchase_status.equals("1")
                    myAccountPurchaseStatus1 = purchaseStatus.equals("1");
                }
            if((dirtyFlags & 0x4000L) != 0) {
                if(myAccountPurchaseStatus1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read myAccount.purchase_status.equals("1") ? "Approved" : "Rejected"
                purchaseStatusRejected = ((myAccountPurchaseStatus1) ? ("Approved") : ("Rejected"));
        }
        // Status "0" shows Pending, and any other status uses the word chosen above; for example
        // "1" sets bit 14, matches "1" and shows Approved, while "5" sets bit 14, fails both tests
        // and shows Rejected.
        if ((dirtyFlags & 0xc01L) != 0) {
                // read myAccount.purchase_status.equals("0") ? "Pending" : purchaseStatusRejected
                purchaseStatusText = ((myAccountPurchaseStatus0) ? ("Pending") : (purchaseStatusRejected));
        }
        if ((dirtyFlags & 0xb81L) != 0) {

            // Each text is written only when its own mask matched, so a change to one property
            // leaves the other three views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listAccountAcceptedTv, myAccountPurchaseQuantityPurchasePoint);
        }
        if ((dirtyFlags & 0x861L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listAccountTotalclaimedTv, myAccountProductNamePurchaseTnxNumber);
        }
        if ((dirtyFlags & 0x81fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listAccountUsernameTv, purchaseTypePurchaseInvoiceNumber);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listAccountViewclaimTv, purchaseStatusText);
        }
    }
    // bit 0: myAccount, bits 1-10: myAccount properties, bit 11: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
