/*
 * Lets the user pick an industry from categorized groups in an expandable list and returns the
 * chosen name to the caller. selectedIndustry arrives through the "SelectedIndustry" route extra
 * and is used to expand and highlight the matching entry once the presenter hands the categories
 * to showIndustries. A child tap puts the chosen name under the same key in the result intent with
 * RESULT_OK and finishes the page.
 */
package com.zenlavex.user.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.common.IndustryCategoriesEntity;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.user.databinding.ActSelectIndustryBinding;
import com.zenlavex.user.ui.adapter.IndustryCategoriesAdapter;
import com.zenlavex.user.ui.contract.SelectIndustryContract;

import java.util.List;

@Route(path = "/User/SelectIndustry", extras = ARouterExtras.IS_LOGIN)
public class SelectIndustryActivity extends BaseBindingUiActivity<SelectIndustryContract.Presenter, ActSelectIndustryBinding> implements SelectIndustryContract.SelectIndustryView {
    @Autowired(name = "SelectedIndustry")
    String selectedIndustry;
    /**
     * Kept so the child click listener reads the same list that the adapter shows.
     */
    private List<IndustryCategoriesEntity.CategoriesBean> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置透明色背景
        mPageToolbar.setBackground(null);
    }

    @Override
    public void showIndustries(List<IndustryCategoriesEntity.CategoriesBean> industriesBeans) {
        // With a null or empty list no adapter or click listener is set, so the list stays empty.
        if (!ListUtils.isEmpty(industriesBeans)) {
            categories = industriesBeans;

            IndustryCategoriesAdapter adapter = new IndustryCategoriesAdapter(getApplicationContext(), categories);
            getBinding().elvIndustry.setAdapter(adapter);

            if (!TextUtils.isEmpty(selectedIndustry)) {
                // The break leaves only the inner loop, so the scan goes on through later groups;
                // a name found in several groups expands each of them, and the adapter keeps the
                // last match.
                for (int i = 0; i < industriesBeans.size(); i++) {
                    for (int j = 0; !ListUtils.isEmpty(industriesBeans.get(i).getItems()) && j < industriesBeans.get(i).getItems().size(); j++) {
                        if (!ListUtils.isEmpty(industriesBeans.get(i).getItems())) {
                            String industryName = industriesBeans.get(i).getItems().get(j).getName();
                            if (selectedIndustry.equals(industryName)) {
                                getBinding().elvIndustry.expandGroup(i);

                                getBinding().elvIndustry.setSelectedGroup(i);
                                getBinding().elvIndustry.setSelectedChild(i, j, true);

                                adapter.setSelectedPosition(i, j);

                                break;
                            }
                        }
                    }
                }
            }

            // 设置项目选择点击事件;
            getBinding().elvIndustry.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                // Guards the group index against the stored list; the chosen name also replaces
                // selectedIndustry before it is returned, and returning true marks the click as
                // handled.
                if (categories.size() > groupPosition) {
                    selectedIndustry = categories.get(groupPosition).getItems().get(childPosition).getName();

                    Intent intent = new Intent();
                    intent.putExtra("SelectedIndustry", selectedIndustry);

                    setResult(RESULT_OK, intent);

                    finish();
                }
                return true;
            });
        }
    }

    @Override
    protected SelectIndustryContract.Presenter createPresenter() {
        return new SelectIndustryContract.Presenter(this);
    }

    @Override
    protected ActSelectIndustryBinding initViewBinding() {
        return ActSelectIndustryBinding.inflate(getLayoutInflater());
    }
}
