/*
 * Collects a shipping name, phone, region and street address for redeeming a goods item, then
 * posts them as a JSON body through the presenter's submitExchange. onCreate pre-fills the form
 * from the last submitted info held by PmCacheHelper, and each submit writes the new info back
 * there. The region comes from an OnlineAddressPicker built lazily over the provinces list. That
 * list is filled by showProvinces from the presenter, or by showAddressPicker from the cached city
 * division. Picking sets the three selected fields, which validateForm and the submit both read.
 * showSubmitResult shows a dialog whose close finishes the activity, and on success it also posts
 * an ExchangeGoodsEvent.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.address.City;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.address.County;
import com.zenlavex.common.entity.address.Province;
import com.zenlavex.common.entity.user.RequestExchangeInfoBean;
import com.zenlavex.common.event.user.ExchangeGoodsEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.wheelpicker.picker.OnlineAddressPicker;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActSubmitExchangeInfoBinding;
import com.zenlavex.user.ui.contract.SubmitExchangeInfoContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 填写物流信息
 */
@Route(path = "/User/SubmitExchangeInfo", extras = ARouterExtras.IS_LOGIN)
public class SubmitExchangeInfoActivity
        extends BaseBindingUiActivity<SubmitExchangeInfoContract.Presenter, ActSubmitExchangeInfoBinding>
        implements SubmitExchangeInfoContract.SubmitExchangeView {

    /**
     * Filled from the "goodsId" intent extra and sent as the request id. The int default of 0
     * stays when the extra is absent, and onCreate reports that with a toast.
     */
    @Autowired(name = "goodsId")
    int goodsId;

    /**
     * 选择的地址选择器
     */
    private OnlineAddressPicker addressPicker;

    /**
     * 选择好的省份，城市，县城：下一次进入的时候，如果是选择去地址，直接拿上次选择的
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict;

    /**
     * 所有省市区的数据
     */
    private final ArrayList<Province> provinces = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or non-positive id only shows a toast; the form stays open and a later submit
        // still sends this id.
        if (goodsId <= 0) {
            showToast(getString(R.string.toast_unknown_goods_id));
        }

        //如果存在上次提交的信息，直接回显，无须重新填写
        RequestExchangeInfoBean.ExpressInfoBean lastSubmitInfo = PmCacheHelper.getInstance().getLastSubmitExchangeInfo();
        // Restores name, phone, address, remark and the three region parts. With an empty district
        // the label is province plus city only, e.g. "P" and "C" show "PC". Unlike
        // updateAddressText, a province and city with the same name are not shown once here.
        if (lastSubmitInfo != null) {
            getBinding().etRealName.setText(lastSubmitInfo.getName());
            getBinding().etPhone.setText(lastSubmitInfo.getMobile());
            getBinding().etAddress.setText(lastSubmitInfo.getAddress());
            getBinding().etRemark.setText(lastSubmitInfo.getRemark());
            selectedProvince = lastSubmitInfo.getProvince();
            selectedCity = lastSubmitInfo.getCity();
            selectedDistrict = lastSubmitInfo.getDistrict();
            getBinding().tvReceiptCity.setText(TextUtils.isEmpty(selectedDistrict) ?
                    String.format("%s%s", selectedProvince, selectedCity)
                    : String.format("%s%s%s", selectedProvince, selectedCity, selectedDistrict));
        }

        // 只允许输入中英文，名字长度不能超过10
        getBinding().etRealName.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // A deletion passes an empty source, which fails the "+" match and returns "".
                    // That is the same empty replacement, so deleting text still works.
                    Pattern pattern = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5]+");
                    Matcher matcher = pattern.matcher(source.toString());
                    // The whole inserted chunk is tested at once. Returning "" drops all of it, so
                    // pasting "Li3" inserts nothing, while null keeps the input as typed. The
                    // length filter then caps the name at 10 characters.
                    if (!matcher.matches()) {
                        return "";
                    } else {
                        return null;
                    }
                },
                new InputFilter.LengthFilter(10)
        });
    }

    @Override
    protected SubmitExchangeInfoContract.Presenter createPresenter() {
        return new SubmitExchangeInfoContract.Presenter(this);
    }

    @Override
    public ActSubmitExchangeInfoBinding initViewBinding() {
        return ActSubmitExchangeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Both clicks reach onClick below, which dispatches on the view id.
        getBinding().llyReceiptCity.setOnClickListener(this);
        getBinding().tvSubmitExchangeInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.lly_receipt_city) {
            //选择收货城市
            showAddressPicker();
        } else if (id == R.id.tv_submit_exchange_info) {
            //提交
            if (validateForm()) {
                // Reached only after validateForm passed, so name, phone, city and detail address
                // are non-empty here.
                RequestExchangeInfoBean requestExchangeInfoBean = new RequestExchangeInfoBean();
                RequestExchangeInfoBean.ExpressInfoBean expressInfoBean =
                        new RequestExchangeInfoBean.ExpressInfoBean();

                expressInfoBean.setName(getBinding().etRealName.getText().toString());
                expressInfoBean.setMobile(getBinding().etPhone.getText().toString());
                expressInfoBean.setProvince(selectedProvince);
                expressInfoBean.setCity(selectedCity);
                // 没有区，则不设置区名称
                if (!TextUtils.isEmpty(selectedDistrict)) {
                    expressInfoBean.setDistrict(selectedDistrict);
                }
                expressInfoBean.setAddress(getBinding().etAddress.getText().toString());

                // 没有备注，则不设置
                if (!TextUtils.isEmpty(getBinding().etRemark.getText().toString())) {
                    expressInfoBean.setRemark(getBinding().etRemark.getText().toString());
                }
                requestExchangeInfoBean.setExpressInfo(expressInfoBean);
                requestExchangeInfoBean.setId(goodsId);

                // Serializes the whole bean, the express info plus the goods id, to JSON and sends
                // it with a UTF-8 JSON media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        JsonUtils.parseToJson(requestExchangeInfoBean));

                // The cache is written right after this call, without waiting for the outcome. The
                // next visit therefore pre-fills these values even if the submission fails.
                getPresenter().submitExchange(body);

                //更新缓存
                PmCacheHelper.getInstance().updateLastSubmitExchangeInfo(expressInfoBean);
            }
        }
    }

    @Override
    public void showProvinces(List<Province> provinces) {
        //监听到回调之后，将省市区赋值过来，先把省市区选择器准备好
        if (!ListUtils.isEmpty(provinces)) {
            // Only a non-empty list replaces the current data; null or empty keeps what was loaded
            // before, such as the cached city division.
            this.provinces.clear();
            this.provinces.addAll(provinces);
        }
    }

    /**
     * 提交兑换结果
     *
     * @param isSuccess 是否成功
     * @param msg       提示信息
     */
    @Override
    public void showSubmitResult(boolean isSuccess, String msg) {
        //提交结果
        PmDialog.Builder builder = new PmDialog.Builder(getContext());
        // The title picks the success or failure string, and the confirm button runs
        // onSubmitDialogClosed.
        builder.showTipsConfirmDialog(getString(isSuccess ? R.string.dialog_submit_success : R.string.dialog_submit_fail),
                msg,
                null,
                getString(R.string.dialog_confirm_to_know),
                this::onSubmitDialogClosed);
        if (isSuccess) {
            // Only a success notifies other screens through EventBus; a failure just shows the
            // dialog.
            EventBusHelper.getInstance().post(new ExchangeGoodsEvent(true));
        }
    }

    /**
     * 检查收货信息是否有问题
     */
    private boolean validateForm() {
        //清空提示
        getBinding().tvNameTips.setVisibility(View.GONE);
        // All three tips are hidden first, so a message from an earlier failed attempt does not
        // linger once that field is fixed.
        getBinding().tvPhoneTips.setVisibility(View.GONE);
        getBinding().tvAddressTips.setVisibility(View.GONE);

        //开始验证
        if (TextUtils.isEmpty(getBinding().etRealName.getText().toString())) {
            // Checks stop at the first failure, in the order name, phone, region, detail address,
            // so at most one tip is visible.
            getBinding().etRealName.requestFocus();
            getBinding().tvNameTips.setVisibility(View.VISIBLE);
            return false;
        }

        if (TextUtils.isEmpty(getBinding().etPhone.getText().toString())) {
            // The phone tip text switches between the empty message and the invalid-number
            // message, which PhoneUtils.isMobileExact decides.
            getBinding().etPhone.requestFocus();
            getBinding().tvPhoneTips.setText(getString(R.string.please_input_phone));
            getBinding().tvPhoneTips.setVisibility(View.VISIBLE);
            return false;
        } else {
            //验证手机号码是否正确
            if (!PhoneUtils.isMobileExact(getBinding().etPhone.getText().toString())) {
                getBinding().etPhone.requestFocus();
                getBinding().tvPhoneTips.setText(getString(R.string.please_input_valid_phone));
                getBinding().tvPhoneTips.setVisibility(View.VISIBLE);
                return false;
            }
        }

        // 判断地址，非空
        if (TextUtils.isEmpty(selectedCity)) {
            // Only the city is checked, because the picker and the cache set province and city
            // together. The region and the detail address share tvAddressTips.
            getBinding().tvAddressTips.setText(getString(R.string.please_select_province));
            getBinding().tvAddressTips.setVisibility(View.VISIBLE);
            return false;
        }

        if (TextUtils.isEmpty(getBinding().etAddress.getText().toString())) {
            getBinding().tvAddressTips.setText(getString(R.string.please_enter_the_detailed_address));
            getBinding().tvAddressTips.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    /**
     * 弹出提交结果的回调
     *
     * @param isSubmitSuccess 是否提交成功
     */
    private void onSubmitDialogClosed(boolean isSubmitSuccess) {
        // The flag is ignored; closing the dialog always ends this activity.
        finish();
    }

    /**
     * 更新界面的地址文本
     */
    private void updateAddressText(Province province, City city, County county) {
        // Province and city must be non-null. A null county clears any district left over from the
        // cache, so the next submit omits it.
        selectedProvince = province.getName();
        selectedCity = city.getName();
        selectedDistrict = county != null ? county.getName() : null;
        // A province and city with the same name are shown once, e.g. province "X", city "X",
        // county "Y" shows "XY"; different names show all three, "PCY".
        if (!selectedProvince.equals(selectedCity)) {
            getBinding().tvReceiptCity.setText(TextUtils.isEmpty(selectedDistrict) ?
                    String.format("%s%s", selectedProvince, selectedCity)
                    : String.format("%s%s%s", selectedProvince, selectedCity, selectedDistrict));
        } else {
            // 直辖市，省市同名。这里只显示一次
            getBinding().tvReceiptCity.setText(TextUtils.isEmpty(selectedDistrict) ? selectedCity :
                    String.format("%s%s", selectedCity, selectedDistrict));
        }
    }

    /**
     * 展示地址选择器
     */
    private void showAddressPicker() {
        // Hides the keyboard so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getContext(), getBinding().tvReceiptCity);
        try {
            // Falls back to the cached city division when showProvinces has not delivered any data
            // yet.
            if (ListUtils.isEmpty(provinces)) {
                CityDivision cityDivision = PmCacheHelper.getInstance().getCityDivision();
                if (cityDivision != null && !ListUtils.isEmpty(cityDivision.getAllCityData())) {
                    this.provinces.addAll(cityDivision.getAllCityData());
                }
            }

            // The picker is built once and reused, so the preselection from the selected province
            // and city is applied only when it is created.
            if (addressPicker == null) {
                addressPicker = new OnlineAddressPicker(this, this.provinces);
                addressPicker.setOffset(4);

                // 三列等宽
                addressPicker.setColumnWeight(1 / 3F, 1 / 3F, 1 / 3F);
                if (!TextUtils.isEmpty(selectedProvince) && !TextUtils.isEmpty(selectedCity)) {
                    addressPicker.setSelectedItem(selectedProvince, selectedCity, selectedDistrict);
                }
                // Each confirmed pick goes through updateAddressText, which rewrites the three
                // selected fields and the label.
                addressPicker.setOnAddressPickListener((province, city, county) -> updateAddressText(province, city, county));
            }
            addressPicker.show();
        } catch (Exception e) {
            // Any exception while loading data or building the picker is swallowed after the
            // loading dialog is closed.
            closeLoadingDialog();
            e.printStackTrace();
        }
    }
}
