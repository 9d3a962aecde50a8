/*
 * Gives typed access to the views of the activty_covid form: four name and age edit-text pairs, a
 * submit button, a terms checkbox with its text and a linear layout. As with the other binding
 * types, inflate goes through ViewDataBinding.inflateInternal for R.layout.activty_covid and bind
 * wraps an existing view through ViewDataBinding.bind, with the component-less overloads supplying
 * DataBindingUtil.getDefaultComponent(). It exposes views only and declares no bindable variables.
 */
package zalsano.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import zalsano.com.R;

public abstract class ActivtyCovidBinding extends ViewDataBinding {
    public final EditText covidAgeFourEdt;
    public final EditText covidAgeOneEdt;
    public final EditText covidAgeThreeEdt;
    public final EditText covidAgeTwoEdt;
    public final EditText covidNameFourEdt;
    public final EditText covidNameOneEdt;
    public final EditText covidNameThreeEdt;
    public final EditText covidNameTwoEdt;
    public final Button covidSubmitBtn;
    public final CheckBox covidTncChk;
    public final TextView covidTncTv;
    public final LinearLayout linearLayout6;

    /**
     * Eight parameters share the EditText type, so swapping two of them here or in the concrete
     * constructor still compiles but wires a field to the wrong input; the order must match the
     * bindings[...] casts in ActivtyCovidBindingImpl.
     */
    protected ActivtyCovidBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText covidAgeFourEdt, EditText covidAgeOneEdt, EditText covidAgeThreeEdt, EditText covidAgeTwoEdt, EditText covidNameFourEdt, EditText covidNameOneEdt, EditText covidNameThreeEdt, EditText covidNameTwoEdt, Button covidSubmitBtn, CheckBox covidTncChk, TextView covidTncTv, LinearLayout linearLayout6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.covidAgeFourEdt = covidAgeFourEdt;
        this.covidAgeOneEdt = covidAgeOneEdt;
        this.covidAgeThreeEdt = covidAgeThreeEdt;
        this.covidAgeTwoEdt = covidAgeTwoEdt;
        this.covidNameFourEdt = covidNameFourEdt;
        this.covidNameOneEdt = covidNameOneEdt;
        this.covidNameThreeEdt = covidNameThreeEdt;
        this.covidNameTwoEdt = covidNameTwoEdt;
        this.covidSubmitBtn = covidSubmitBtn;
        this.covidTncChk = covidTncChk;
        this.covidTncTv = covidTncTv;
        this.linearLayout6 = linearLayout6;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; when it is false, root
     * still supplies the layout parameters.
     */
    public static ActivtyCovidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivtyCovidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivtyCovidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activty_covid, root, attachToRoot, component);
    }

    public static ActivtyCovidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivtyCovidBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivtyCovidBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activty_covid, null, false, component);
    }

    public static ActivtyCovidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivtyCovidBinding bind(View view, Object component) {
        // Resolves through the mapper's getDataBinder, so the view must carry the tag
        // "layout/activty_covid_0" or an exception is thrown.
        return (ActivtyCovidBinding) ViewDataBinding.bind(component, view, R.layout.activty_covid);
    }
}
