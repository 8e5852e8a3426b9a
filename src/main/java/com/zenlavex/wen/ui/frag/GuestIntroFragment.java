/*
 * Shows a guest's description as rendered HTML, first from the fragment argument "desc" and later
 * from any GetGuestDesEvent. An empty argument shows the empty view until an event with a non-null
 * description arrives, switches to content and renders it.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.event.question.GetGuestDesEvent;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.FragGuestIntroBinding;
import com.zzhoujay.richtext.RichText;

public class GuestIntroFragment extends BaseBindingFragment<BasePresenter, FragGuestIntroBinding> {
    private void onGetGuestDes(GetGuestDesEvent event) throws Exception {
        // A null description is ignored, so whatever is shown (empty view or earlier text) stays;
        // showContent runs first so the empty view is replaced before rendering.
        if (event.getDescription() != null) {
            showContent();
            showDescription(event.getDescription());
        }
    }

    private void showDescription(String desc) {
        RichText.fromHtml(desc)
                .urlClick(url -> {
                    // Tapped links open the shared web screen with the link as "web_url".
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url);
                    return false;
                })
                .autoFix(false)
                .clickable(false)
                .cache(1)
                .into(getBinding().tvGuestIntro);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments bundle must be set; only its "desc" value is read.
        String desc = getArguments().getString("desc");
        if (!TextUtils.isEmpty(desc)) {
            showDescription(desc);
        } else {
            showEmptyView(getString(R.string.status_empty_special_no_info), null);
        }

        EventBusHelper.getInstance().toObservable(this, GetGuestDesEvent.class)
                .subscribe(this::onGetGuestDes).isDisposed();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter; its data arrives only through arguments and events.
        return null;
    }

    @Override
    public FragGuestIntroBinding initViewBinding() {
        return FragGuestIntroBinding.inflate(getLayoutInflater());
    }
}
