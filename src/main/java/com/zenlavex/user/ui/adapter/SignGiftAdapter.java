/*
 * Binds sign-in gift entries to rows that show an image, a title and a receive button, and keeps a
 * flag that turns true once any bound row reports its gift as already received. Button taps are
 * registered as child clicks for the adapter's owner to handle.
 */
package com.zenlavex.user.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.user.SignGiftEntity;
import com.zenlavex.user.R;

import java.util.List;

public class SignGiftAdapter extends BaseAdapter<SignGiftEntity.GiftListBean> {

    //是否领取
    private boolean hasReceived;

    @Override
    protected void convert(BaseViewHolder helper, SignGiftEntity.GiftListBean item) {
        ImageLoaderUtils.loadImage(item.getImgUrl(), helper.getView(R.id.riv_course_img));
        helper.setText(R.id.tv_course_title, item.getTitle());
        TextView textView = helper.getView(R.id.tv_receive);
        // Both branches set the enabled state and the label, because a recycled row may still
        // carry the other state.
        if (item.isHasReceive()) {
            // The flag is raised only during binding, so it reflects only the rows bound so far,
            // and nothing here lowers it except setHasReceived.
            hasReceived = true;
            textView.setEnabled(false);
            textView.setText("已领取");
        } else {
            textView.setEnabled(true);
            textView.setText("领取");
        }
        // The click is registered even on a disabled button.
        helper.addOnClickListener(R.id.tv_receive);
    }

    public SignGiftAdapter(RecyclerView recyclerView, List<SignGiftEntity.GiftListBean> data) {
        super(recyclerView, R.layout.item_sign_gift, data);
    }

    public boolean getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(boolean hasReceived) {
        this.hasReceived = hasReceived;
    }
}
