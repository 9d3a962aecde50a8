/*
 * Turns layout resource ids and root-view tags into binding objects for the app's four data-bound
 * layouts, and maps variable ids back to their names. getDataBinder first converts the layout id
 * to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before constructing the matching BindingImpl; getLayoutId runs the other way, from tag to layout
 * id. The two nested lookup holders are filled in their static blocks the first time they are
 * used. collectDependencies adds the library's base-adapters mapper alongside this one.
 */
package zalsano.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalsano.com.databinding.ActivityCovidThanksOnceBindingImpl;
import zalsano.com.databinding.ActivtyCovidBindingImpl;
import zalsano.com.databinding.FragmentMyAccountBindingImpl;
import zalsano.com.databinding.ListMyaccountBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCOVIDTHANKSONCE = 1;
    private static final int LAYOUT_ACTIVTYCOVID = 2;
    private static final int LAYOUT_FRAGMENTMYACCOUNT = 3;
    private static final int LAYOUT_LISTMYACCOUNT = 4;
    /**
     * Keys are R.layout ids and values are 1 to 4; SparseIntArray.get returns 0 for a missing key,
     * so 0 means the layout is not one of these four.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid_thanks_once, LAYOUT_ACTIVITYCOVIDTHANKSONCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_covid, LAYOUT_ACTIVTYCOVID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_myaccount, LAYOUT_LISTMYACCOUNT);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts return null instead of throwing; only a known layout goes on to the tag
        // checks below.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the exact string for its layout: for example layoutId
        // R.layout.activty_covid gives local 2, and only the tag "layout/activty_covid_0" builds
        // an ActivtyCovidBindingImpl, while any other tag throws with the received value in the
        // message.
        if (localizedLayoutId == LAYOUT_ACTIVITYCOVIDTHANKSONCE) {
            if ("layout/activity_covid_thanks_once_0".equals(tag)) {
                return new ActivityCovidThanksOnceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_covid_thanks_once is invalid. Received: " + tag);
        } else if (localizedLayoutId == LAYOUT_ACTIVTYCOVID) {
            if ("layout/activty_covid_0".equals(tag)) {
                return new ActivtyCovidBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activty_covid is invalid. Received: " + tag);
        } else if (localizedLayoutId == LAYOUT_FRAGMENTMYACCOUNT) {
            if ("layout/fragment_my_account_0".equals(tag)) {
                return new FragmentMyAccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
        } else if (localizedLayoutId != LAYOUT_LISTMYACCOUNT) {
            return null;
        } else {
            if ("layout/list_myaccount_0".equals(tag)) {
                return new ListMyaccountBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_myaccount is invalid. Received: " + tag);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the four layouts binds several root views, so this overload never builds a
        // binding: it returns null for a null or empty array, an unknown layout or a tagged first
        // view, and throws only when the layout is known and views[0] has no tag. The null and
        // length tests come first so views[0] is never read from an empty array.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Reverse lookup from a root tag to its layout id; a null tag or one not among the four
        // gives 0, while "layout/list_myaccount_0" gives R.layout.list_myaccount.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0..18; for example 5 gives
        // "product_name".
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Filled when the class is first touched, which here happens only through getLayoutId, so the
     * map is not built until a tag lookup is made.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(4);

        static {
            sKeys.put("layout/activity_covid_thanks_once_0", R.layout.activity_covid_thanks_once);
            sKeys.put("layout/activty_covid_0", R.layout.activty_covid);
            sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
            sKeys.put("layout/list_myaccount_0", R.layout.list_myaccount);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(19);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.account, "account");
            sKeys.put(BR.accountFirstClick, "accountFirstClick");
            sKeys.put(BR.account_heading, "account_heading");
            sKeys.put(BR.myAccount, "myAccount");
            sKeys.put(BR.product_name, "product_name");
            sKeys.put(BR.purchase_approve_remarks, "purchase_approve_remarks");
            sKeys.put(BR.purchase_invoice_date, "purchase_invoice_date");
            sKeys.put(BR.purchase_invoice_number, "purchase_invoice_number");
            sKeys.put(BR.purchase_point, "purchase_point");
            sKeys.put(BR.purchase_quantity, "purchase_quantity");
            sKeys.put(BR.purchase_status, "purchase_status");
            sKeys.put(BR.purchase_tnx_number, "purchase_tnx_number");
            sKeys.put(BR.purchase_type, "purchase_type");
            sKeys.put(BR.site_codes, "site_codes");
            sKeys.put(BR.total_approved_tnxs, "total_approved_tnxs");
            sKeys.put(BR.total_pending_tnxs, "total_pending_tnxs");
            sKeys.put(BR.total_rejected_tnxs, "total_rejected_tnxs");
            sKeys.put(BR.total_tnxs, "total_tnxs");
        }
    }
}
