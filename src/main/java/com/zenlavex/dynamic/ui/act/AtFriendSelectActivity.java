/*
 * Shows a list of names sorted by their pinyin, next to a letter index bar that scrolls the list
 * to the first name for the touched letter. The sort in onCreate decides both the order the
 * adapter shows and the scan order of the index listener, so the two stay consistent only while
 * they share the same sorted list. Tapping a child view in a row shows that row's name as a toast.
 */
package com.zenlavex.dynamic.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.util.PinyinUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.LetterIndexView;
import com.zenlavex.dynamic.databinding.ActAtFirendSelectBinding;
import com.zenlavex.dynamic.ui.adapter.AtFriendSelectRcyAdapter;
import com.zenlavex.dynamic.ui.contract.AtFriendSelectContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The route's login extra marks this screen as one that needs a signed-in user.
 */
@Route(path = "/Dynamic/AtFriendSelect", extras = ARouterExtras.IS_LOGIN)
public class AtFriendSelectActivity extends BaseBindingUiActivity<AtFriendSelectContract.Presenter, ActAtFirendSelectBinding> implements AtFriendSelectContract.AtFriendSelectView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().friendRecycler.setLayoutManager(layoutManager);

        // The same list object goes to the adapter, the click handler and the index listener, so
        // all three agree on positions.
        List<String> names = new ArrayList<>();
        names.add("*&*&");
        names.add("asdf");
        names.add("北京市");
        names.add("上海市");
        names.add("广州市");
        names.add("深圳市");
        names.add("杭州市");
        names.add("南京市");
        names.add("武汉市");
        names.add("长沙市");
        names.add("昆明市");
        names.add("南宁市");
        names.add("厦门市");
        names.add("合肥市");
        names.add("宁波市");
        names.add("苏州市");
        names.add("济南市");
        names.add("青岛市");
        names.add("哈尔滨市");
        names.add("吉林市");
        names.add("西安市");
        names.add("太原市");
        names.add("兰州市");
        names.add("拉萨市");
        names.add("海口市");
        names.add("乌鲁木齐市");
        names.add("银川市");
        names.add("九江市");
        names.add("大连市");
        names.add("郑州市");
        names.add("石家庄市");
        names.add("南昌市");
        names.add("福州市");
        names.add("天津市");
        names.add("重庆市");
        names.add("成都市");
        names.add("石家庄市");
        names.add("自贡市");
        names.add("攀枝花市");
        names.add("泸州市");
        names.add("德阳市");
        names.add("绵阳市");
        names.add("广元市");
        names.add("遂宁市");

        // Names are ordered by comparing the full pinyin strings of both phrases, not by their
        // original characters.
        Collections.sort(names, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return PinyinUtils.getPhrasePinyin(o1).compareTo(PinyinUtils.getPhrasePinyin(o2));
            }
        });

        AtFriendSelectRcyAdapter adapter = new AtFriendSelectRcyAdapter(getBinding().friendRecycler, names);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or beyond the list size are ignored instead of being read.
                if (names.size() > position) {
                    showToast(names.get(position));
                }
            }
        });

        getBinding().indexView.setListener(new LetterIndexView.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                // The # entry always jumps to the top of the list.
                if ("#".equals(letter)) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    return;
                }
                // Because the list is sorted by pinyin, the first name whose uppercased first
                // letter matches is the top of that letter's group; if none match, the list does
                // not move.
                for (int i = 0; i < names.size(); i++) {
                    if (PinyinUtils.getFirstLetter(names.get(i)).toUpperCase().equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected AtFriendSelectContract.Presenter createPresenter() {
        return new AtFriendSelectContract.Presenter(this);
    }

    @Override
    protected ActAtFirendSelectBinding initViewBinding() {
        return ActAtFirendSelectBinding.inflate(getLayoutInflater());
    }
}
