/*
 * Hosts TagSearchQuestionsFragment for the routed "tag" value inside the ll_parent container. The
 * activity has no presenter and adds the fragment only on first creation.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.frag.TagSearchQuestionsFragment;

/**
 * <p>
 * Title: 标签搜索的问题列表页
 * </p>
 * <p>
 * Description: 标签搜索的问题列表页
 * </p>
 *
 */
@Route(path = "/Wen/TagSearchQuestions")
public class TagSearchQuestionsActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

  /**
   * Routed tag that is passed to the fragment's factory method.
   */
  @Autowired(name = "tag")
  String searchTag;

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On recreation the fragment manager restores the existing fragment, so adding again would
    // stack a duplicate; the commit runs immediately.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.ll_parent, TagSearchQuestionsFragment.newInstance(searchTag)).commitNowAllowingStateLoss();
    }
  }

  @Override
  public CommonAddFragmentBinding initViewBinding() {
    return CommonAddFragmentBinding.inflate(getLayoutInflater());
  }
}
