/*
 * Gives typed access to the views of the activity_covid_thanks_once layout: a download button, a
 * terms checkbox and its text, a name text view and a linear layout. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and the bind methods wrap an already
 * inflated view through ViewDataBinding.bind, casting the result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package zalsano.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zalsano.com.R;

public abstract class ActivityCovidThanksOnceBinding extends ViewDataBinding {
    public final Button covidDownloadBtn;
    public final CheckBox covidTncChk;
    public final TextView covidTncTv;
    public final TextView covidthanksNameTv;
    public final LinearLayout linearLayout6;

    /**
     * The concrete binding passes views by position, so the parameter order here must match the
     * casts in its constructor.
     */
    protected ActivityCovidThanksOnceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button covidDownloadBtn, CheckBox covidTncChk, TextView covidTncTv, TextView covidthanksNameTv, LinearLayout linearLayout6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.covidDownloadBtn = covidDownloadBtn;
        this.covidTncChk = covidTncChk;
        this.covidTncTv = covidTncTv;
        this.covidthanksNameTv = covidthanksNameTv;
        this.linearLayout6 = linearLayout6;
    }

    public static ActivityCovidThanksOnceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCovidThanksOnceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCovidThanksOnceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid_thanks_once, root, attachToRoot, component);
    }

    public static ActivityCovidThanksOnceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCovidThanksOnceBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated view is attached nowhere and no parent supplies its
        // layout parameters.
        return (ActivityCovidThanksOnceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid_thanks_once, null, false, component);
    }

    public static ActivityCovidThanksOnceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCovidThanksOnceBinding bind(View view, Object component) {
        return (ActivityCovidThanksOnceBinding) ViewDataBinding.bind(component, view, R.layout.activity_covid_thanks_once);
    }
}
