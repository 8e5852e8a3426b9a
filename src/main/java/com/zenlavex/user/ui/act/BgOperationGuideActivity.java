/*
 * Guides the user to let the app keep running in the background, showing a step image chosen by
 * phone manufacturer. initBrand maps the device's manufacturer name to brandIndex (0–3 for four
 * named makers, 4 for any other), and updateGuideImage turns brandIndex into the visible layout.
 * The brand dialog lets the user override brandIndex while keeping the label, image and selection
 * marks in step. Click handlers open the system auto-start settings, reopen the dialog, or start a
 * web search for the maker's instructions, and the page runs without a presenter.
 */
package com.zenlavex.user.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding3.view.RxView;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.AutoStartUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActBgOperationGuideBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/User/BgOperationGuide")
public class BgOperationGuideActivity extends BaseBindingUiActivity<BasePresenter, ActBgOperationGuideBinding> {
    /**
     * Serves both as the guide choice and as the selected row position in the brand dialog.
     */
    private int brandIndex; //0-华为 1-小米 2-OPPO 3-VIVO 4-其他
    /**
     * The switch below compares this name against exact strings, so case matters; the fourth name
     * is matched only in lowercase.
     */
    private String manufacturer; //厂商名

    @Override
    protected BasePresenter createPresenter() {
        // The page makes no requests, so it has no presenter and must not call getPresenter.
        return null;
    }

    @Override
    public ActBgOperationGuideBinding initViewBinding() {
        return ActBgOperationGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBrand();
        UMengHelper.onEvent(getContext(), "bgOperationGuide_show");
    }

    @SuppressLint("CheckResult")
    private void initBrand() {
        mPageToolbar.setBackground(null);
        String tmpStr = getResources().getString(R.string.setting_bg_operation_open_tips);
        // Colours 23 characters starting at index 14 of the tips string. The string resource must
        // be at least 37 characters long, or setSpan throws.
        highlightText(getBinding().guideTipsText, tmpStr, 14, 23, ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        manufacturer = DeviceInfo.getManufacturerStr();
        getBinding().phoneBrandText.setText(manufacturer + "手机 >");
        // Any name other than the four cases, for example an empty or unknown maker string, gives
        // brandIndex 4 and so the generic guide.
        switch (manufacturer) {
            case "华为":
                brandIndex = 0;
                break;
            case "小米":
                brandIndex = 1;
                break;
            case "OPPO":
                brandIndex = 2;
                break;
            case "vivo":
                brandIndex = 3;
                break;
            default:
                brandIndex = 4;
                break;
        }
        updateGuideImage();

        //手机品牌选择器
        RxView.clicks(getBinding().phoneBrandText).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe((e) -> {
                    showBrandDialog();
                });
    }

    private void updateGuideImage() {
        // Index 4 has no case here, so the image keeps its previous resource; only indices 0–3 set
        // a brand image.
        switch (brandIndex) {
            case 0: {
                getBinding().guideImage.setImageResource(R.drawable.bg_setting_guide_huawei);
                break;
            }
            case 1: {
                getBinding().guideImage.setImageResource(R.drawable.bg_setting_guide_xiaomi);
                break;
            }
            case 2: {
                getBinding().guideImage.setImageResource(R.drawable.bg_setting_guide_oppo);
                break;
            }
            case 3: {
                getBinding().guideImage.setImageResource(R.drawable.bg_setting_guide_vivo);
                break;
            }
        }
        // Indices 0–3 show the image layout, and 4 shows the generic layout instead.
        if (brandIndex < 4) {
            getBinding().guideLayout.setVisibility(View.VISIBLE);
            getBinding().otherGuideLayout.setVisibility(View.GONE);
        } else {
            getBinding().guideLayout.setVisibility(View.GONE);
            getBinding().otherGuideLayout.setVisibility(View.VISIBLE);
        }
    }

    private void highlightText(TextView textView, String tips, int startIndex, int highLightTextLength, int highLightTextColor) {
        SpannableString spannableString = new SpannableString(tips);//需要操作的字符串
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(highLightTextColor);
        // Colours the half-open range from startIndex to startIndex + length. INCLUSIVE_INCLUSIVE
        // means text inserted at either edge would also take the colour.
        spannableString.setSpan(colorSpan, startIndex, startIndex + highLightTextLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    private void showBrandDialog() {
        // The four fixed entries are in the same order as brandIndex 0–3.
        List<String> brandList = new ArrayList<>();
        brandList.add("华为手机");
        brandList.add("小米手机");
        brandList.add("OPPO手机");
        brandList.add("VIVO手机");
        // A fifth entry for the device's own maker is added only for an unknown manufacturer, so
        // row 4 exists exactly when brandIndex can be 4.
        if (!"华为".equals(manufacturer) && !"小米".equals(manufacturer) && !"OPPO".equals(manufacturer) && !"vivo".equals(manufacturer)) {
            brandList.add(manufacturer + "手机");
        }

        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, popupView) -> {
                    //RecyclerView初始化
                    RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    BaseAdapter<String> categoryAdapter = new BaseAdapter<String>(recyclerView, R.layout.item_select_brand, brandList) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, String item) {
                            // The row whose layout position equals brandIndex gets the selected
                            // icon in the highlight colour; every other row gets the unselected
                            // icon in gray.
                            helper.setText(R.id.tv_brand, item)
                                    .setText(R.id.itv_choice, brandIndex == helper.getLayoutPosition() ? BgOperationGuideActivity.this.getString(R.string.ic_common_editor_select) : BgOperationGuideActivity.this.getString(R.string.ic_common_editor_unselect))
                                    .setTextColor(R.id.itv_choice, brandIndex == helper.getLayoutPosition() ? ContextCompat.getColor(BgOperationGuideActivity.this.getContext(), R.color.skyblue_strong) : ContextCompat.getColor(BgOperationGuideActivity.this.getContext(), R.color.icon_basegray_medium));
                        }
                    };
                    //RecyclerView点击事件
                    categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // Tapping the current brand only closes the dialog. Example: brandIndex 4,
                        // tap row 1 → brandIndex becomes 1, the label shows the second maker, the
                        // brand image is set and the generic layout is hidden.
                        if (brandIndex != position) {
                            brandIndex = position;
                            switch (brandIndex) {
                                case 0: {
                                    getBinding().phoneBrandText.setText("华为手机 >");
                                    break;
                                }
                                case 1: {
                                    getBinding().phoneBrandText.setText("小米手机 >");
                                    break;
                                }
                                case 2: {
                                    getBinding().phoneBrandText.setText("OPPO手机 >");
                                    break;
                                }
                                case 3: {
                                    getBinding().phoneBrandText.setText("vivo手机 >");
                                    break;
                                }
                                default: {
                                    // Reached only for row 4, which exists only for an unknown
                                    // manufacturer, so the label goes back to that maker's name.
                                    getBinding().phoneBrandText.setText(manufacturer + "手机 >");
                                    break;
                                }
                            }
                            updateGuideImage();
                        }
                        popupView.dismiss();
                    });
                })
                .addOnClickListener(R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, popupView) -> {
                    int vId = view.getId();
                    if (vId == R.id.tv_cancel) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_select_brand)).show();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().jumpOpenText.setOnClickListener(this);
        // phoneBrandText also has the throttled click subscription from initBrand.
        getBinding().phoneBrandText.setOnClickListener(this);
        getBinding().goInternetSearchText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int vId = v.getId();
        if (vId == R.id.tv_jump_open) {
            // Opens the device's auto-start settings page using the application context, then logs
            // an analytics event.
            AutoStartUtils.startToAutoStartSetting(getApplicationContext());
            UMengHelper.onEvent(getContext(), "bgOperationGuide_click_jumpOpen");
        } else if (vId == R.id.tv_phone_brand) {
            showBrandDialog();
            UMengHelper.onEvent(getContext(), "bgOperationGuide_click_switchBrand");
        } else if (vId == R.id.tv_go_internet_search) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // Joins the manufacturer name and the how-to query text into a search URL, and the
            // VIEW intent lets the browser or another handler show the results.
            Uri content_url = Uri.parse("https://www.baidu.com/s?wd=" + manufacturer + "手机如何开启后台运行");
            intent.setData(content_url);
            startActivity(intent);
        }
    }
}
