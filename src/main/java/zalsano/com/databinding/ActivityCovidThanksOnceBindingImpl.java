/*
 * Concrete binding for activity_covid_thanks_once that locates its views once and has no variables
 * or observed fields to update. The public constructor has mapBindings walk the root view into a
 * six-slot array using the id-to-slot table, then the private constructor casts each slot into the
 * superclass fields. A single dirty flag, guarded by synchronized blocks, tracks whether a rebind
 * is pending, and executeBindings only clears it.
 */
package zalsano.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import zalsano.com.R;

public class ActivityCovidThanksOnceBindingImpl extends ActivityCovidThanksOnceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and slots 1 to 5 come from this table, which is why
     * mapBindings gets a count of 6; for example covid_download_btn lands in bindings[5], the
     * first view argument passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.linearLayout6, 1);
        sViewsWithIds.put(R.id.covidthanks_name_tv, 2);
        sViewsWithIds.put(R.id.covid_tnc_chk, 3);
        sViewsWithIds.put(R.id.covid_tnc_tv, 4);
        sViewsWithIds.put(R.id.covid_download_btn, 5);
    }

    public ActivityCovidThanksOnceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCovidThanksOnceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (CheckBox) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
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
