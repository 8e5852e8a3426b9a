/*
 * Shows up to three linked NumberPicker columns over a province list whose cities and counties are
 * read through getSeconds and getThirds. The three index fields are the single source of truth;
 * setSelectedItem, the wheel listeners and onSubmit all read or write them. Changing a wheel
 * resets the indices to its right to 0 and refills the wheels from cities() and counties(). Those
 * methods turn out-of-range indices or null lists into empty lists.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zenlavex.common.entity.address.City;
import com.zenlavex.common.entity.address.County;
import com.zenlavex.common.entity.address.Province;
import com.zenlavex.common.widget.wheelpicker.entity.LinkageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Province / city / county wheels over the address data loaded from the server; changing a
 * province or city refills the wheels after it. The county wheel can be hidden.
 */
public class OnlineAddressPicker extends BasePicker {
    private final List<Province> provinces;
    private float[] columnWeights = {1f, 1f, 1f};
    private boolean hideCounty;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        /** county is null when the county wheel is hidden or the city has none. */
        void onAddressPicked(Province province, City city, County county);
    }

    public OnlineAddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Rows shown either side of the selection; the platform wheels always show one, so this is not used. */
    public void setOffset(int offset) {
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Layout weights of the province, city and county wheels. */
    public void setColumnWeight(float... weights) {
        // The array is stored as passed. Columns beyond its length get weight 1 through weight().
        columnWeights = weights;
    }

    public void setSelectedItem(String province, String city) {
        setSelectedItem(province, city, null);
    }

    /** Preselects entries by name (unknown names: the first entry). */
    public void setSelectedItem(String province, String city, String county) {
        // Order matters: cities() reads provinceIndex and counties() reads cityIndex, so each
        // level must be set before the next is looked up.
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private static int indexOf(List<? extends LinkageItem> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            // A null or unmatched name never equals anything, so the method falls through to index
            // 0.
            if (items.get(i).getName() != null && items.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private List<City> cities() {
        // An index past the end or a null city list gives an empty list, so callers can use size()
        // without null checks.
        List<City> cities = provinceIndex < provinces.size() ? provinces.get(provinceIndex).getSeconds() : null;
        return cities == null ? Collections.emptyList() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        List<County> counties = cityIndex < cities.size() ? cities.get(cityIndex).getThirds() : null;
        return counties == null ? Collections.emptyList() : counties;
    }

    private float weight(int column) {
        return column < columnWeights.length ? columnWeights[column] : 1f;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        provinceWheel = addWheel(row, weight(0));
        // A new province resets city and county to their first entries, since the old indices
        // belong to the previous lists.
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            provinceIndex = newVal;
            cityIndex = 0;
            countyIndex = 0;
            refreshWheels();
        });
        cityWheel = addWheel(row, weight(1));
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityIndex = newVal;
            countyIndex = 0;
            refreshWheels();
        });
        // With the county hidden, countyWheel stays null, and both refreshWheels and onSubmit skip
        // the county.
        if (!hideCounty) {
            countyWheel = addWheel(row, weight(2));
            countyWheel.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);
        }
        refreshWheels();
        return row;
    }

    private void refreshWheels() {
        // Indices taken from setSelectedItem are clamped here by setWheelValues.
        setWheelValues(provinceWheel, names(provinces), provinceIndex);
        setWheelValues(cityWheel, names(cities()), cityIndex);
        if (countyWheel != null) {
            setWheelValues(countyWheel, names(counties()), countyIndex);
        }
    }

    private static String[] names(List<? extends LinkageItem> items) {
        List<String> names = new ArrayList<>();
        for (LinkageItem item : items) {
            names.add(item.getName());
        }
        return names.toArray(new String[0]);
    }

    @Override
    protected void onSubmit() {
        List<City> cities = cities();
        // An empty province or city list means there is nothing to report, so the listener is not
        // called.
        if (listener == null || provinceIndex >= provinces.size() || cityIndex >= cities.size()) {
            return;
        }
        List<County> counties = counties();
        County county = hideCounty || countyIndex >= counties.size() ? null : counties.get(countyIndex);
        listener.onAddressPicked(provinces.get(provinceIndex), cities.get(cityIndex), county);
    }
}
