/*
 * Concrete binding for the activty_covid form that finds its twelve views once and then has
 * nothing to update. mapBindings fills a thirteen-slot array from the id-to-slot table, the
 * private constructor casts those slots into the superclass fields in parameter order, and the
 * root view's tag is cleared once the views are captured. The dirty flag, read and written only
 * inside synchronized blocks, is the only state that changes afterwards.
 */
package zalsano.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zalsano.com.R;

public class ActivtyCovidBindingImpl extends ActivtyCovidBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // Slots follow the form order, name then age for each row, so covid_age_four_edt is slot 9
        // and becomes the first EditText argument, covidAgeFourEdt.
        sViewsWithIds.put(R.id.linearLayout6, 1);
        sViewsWithIds.put(R.id.covid_name_one_edt, 2);
        sViewsWithIds.put(R.id.covid_age_one_edt, 3);
        sViewsWithIds.put(R.id.covid_name_two_edt, 4);
        sViewsWithIds.put(R.id.covid_age_two_edt, 5);
        sViewsWithIds.put(R.id.covid_name_three_edt, 6);
        sViewsWithIds.put(R.id.covid_age_three_edt, 7);
        sViewsWithIds.put(R.id.covid_name_four_edt, 8);
        sViewsWithIds.put(R.id.covid_age_four_edt, 9);
        sViewsWithIds.put(R.id.covid_tnc_chk, 10);
        sViewsWithIds.put(R.id.covid_tnc_tv, 11);
        sViewsWithIds.put(R.id.covid_submit_btn, 12);
    }

    public ActivtyCovidBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivtyCovidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[9], (EditText) bindings[3], (EditText) bindings[7], (EditText) bindings[5], (EditText) bindings[8], (EditText) bindings[2], (EditText) bindings[6], (EditText) bindings[4], (Button) bindings[12], (CheckBox) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag has done its job once the mapper matched it, so it is cleared; setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // invalidateAll sets the flag and asks for a rebind; executeBindings later resets it to 0,
        // which is what hasPendingBindings reports.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
