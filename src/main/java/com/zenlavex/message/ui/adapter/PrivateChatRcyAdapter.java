/*
 * Renders a one-to-one chat as a multi-type list: tip rows, sent and received text bubbles, and
 * sent and received image bubbles, each type mapped to a layout in the constructor. convert
 * restores row visibility, fills the avatar and a time label shown only after a gap from the
 * previous message, then branches on item type. Images are sized either from the width and height
 * already on the item or from a bitmap fetched at runtime. The view tag holds the bound item so
 * late callbacks can tell whether the recycled view still belongs to it, and tapping an image
 * opens a shared-element preview.
 */
package com.zenlavex.message.ui.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.message.ItemChatMultiEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

import java.util.List;
import java.util.Map;

public class PrivateChatRcyAdapter extends BaseMultiItemAdapter<ItemChatMultiEntity> {

    /**
     * 通过 RecyclerViewHolder 绑定数据
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemChatMultiEntity item) {
        //每次绑定的时候都先将条目显示出来
        setItemVisibility(true,holder.itemView);
        // A null item collapses the row to 0x0 and GONE; because holders are recycled, visibility
        // is restored at the start of every bind, otherwise a row hidden once would stay hidden
        // for real messages.
        if(null == item) {
            //数据为空时隐藏条目
            setItemVisibility(false,holder.itemView);
            return;
        }else if(20==item.getItemType()) {//提示条目特殊处理
            holder.setText(R.id.tv_common_tips,item.getContent().getText());
            return;
        }
        CircleImageView civAvatar = holder.getView(R.id.civ_avatar);
        if(!TextUtils.isEmpty(item.getUAvatar())) {
            ImageLoaderUtils.loadImage(item.getUAvatar(),civAvatar);
        }
        // Registered as a child click so the host's listener receives it together with the row
        // position.
        holder.addOnClickListener(R.id.civ_avatar);//设置头像点击事件
        /**！--time--！*/
        //与上一条消息间隔超过1分钟才显示时间
        holder.setText(R.id.tv_msg_time, DateUtils2.getFriendlyTimeSpanByNow(item.getCreateTime(),false));
        // Layout position minus header count is the index into getData(), and only an index above
        // 0 has a previous message to compare with. Example: with one header, layout position 3 is
        // data index 2 and is compared with data index 1.
        if(holder.getLayoutPosition()-getHeaderLayoutCount()>0) {
            // The gap is measured in 60000 ms units, and the label is shown only when that count
            // exceeds 1.
            long timeSpan = DateUtils2.getTimeSpan(item.getCreateTime(),getData().get(holder.getLayoutPosition()-getHeaderLayoutCount()-1).getCreateTime(),60000);
            holder.setText(R.id.tv_msg_time,DateUtils2.getFriendlyTimeSpanByNow(item.getCreateTime(),false));
            holder.setGone(R.id.tv_msg_time, timeSpan>1?true:false);
        } else {
            //第一条消息的时候，显示时间
            holder.setGone(R.id.tv_msg_time,true);
        }
        /**！--msg type--！*/
        if(null != item.getContent())
        switch(item.getItemType()){
            // Sent text supports face codes and long press, and the three status views are each
            // set in every branch so nothing carries over from a recycled row.
            case 30: {
                holder.setText(R.id.tv_send_text,ChatFaceUtils.getFaceSupportText(mContext,item.getContent().getText()))
                        .addOnLongClickListener(R.id.tv_send_text);
                //异常状态
                if(item.isSending()) {//发送中
                    // isSending is checked before state, so an item that is still sending shows
                    // the spinner whatever its state value.
                    holder.setGone(R.id.progress_sending,true)
                            .setGone(R.id.iv_send_fail,false)
                            .setGone(R.id.tv_fail_tips,false);
                } else if(-1 == item.getState()) {//发送失败
                    // With isSending false and state -1, the fail icon is shown and registered as
                    // a child click for the host. The tip text shows only when tips info exists
                    // and its text is non-empty.
                    holder.setGone(R.id.progress_sending,false)
                            .setGone(R.id.iv_send_fail,true)
                            .addOnClickListener(R.id.iv_send_fail);
                    //特殊提示处理
                    if(null != item.getTipsInfo() && !TextUtils.isEmpty(item.getTipsInfo().getTips())) {
                        holder.setText(R.id.tv_fail_tips,item.getTipsInfo().getTips())
                                .setGone(R.id.tv_fail_tips,true);
                    } else {
                        holder.setGone(R.id.tv_fail_tips,false);
                    }
                } else {//发送成功
                    holder.setGone(R.id.progress_sending,false)
                            .setGone(R.id.iv_send_fail,false)
                            .setGone(R.id.tv_fail_tips,false);
                }
                break;
            }

            case 31: {
                holder.setText(R.id.tv_rec_text,ChatFaceUtils.getFaceSupportText(mContext,item.getContent().getText()))
                        .addOnLongClickListener(R.id.tv_rec_text);
                break;
            }

            case 11: {
                RoundedImageView sendImageView = holder.getView(R.id.riv_send_img);
                // The item is stored as a tag keyed by the view's own id. postSendImage compares
                // it by reference and drops bitmaps that arrive after the view was rebound to
                // another message.
                sendImageView.setTag(R.id.riv_send_img,item);
                //重置最大值，防止复用
                sendImageView.setMaxWidth(Integer.MAX_VALUE);
                sendImageView.setMaxHeight(Integer.MAX_VALUE);
                // A positive width means the size is already known, so the view is sized before
                // loading and the load itself is posted 20 ms later. GIF paths go through the GIF
                // loader so they animate.
                if(item.getContent().getWidth()>0) {//服务端已经有图片的宽高
                    fitImageSize(sendImageView,item.getContent().getWidth(), item.getContent().getHeight());
                    sendImageView.postDelayed(() -> {
                        //加载图片
                        if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                            //直接播放动图
                            ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),sendImageView);
                        } else {
                            ImageLoaderUtils.loadImage(item.getContent().getImageUrl(),sendImageView,-1);
                        }
                    }, 20);
                } else{//服务端没有固定宽高的图片，自己获取宽高
                    // With no known size, the bitmap is fetched first and handed to postSendImage,
                    // which sizes the view from it. A null bitmap is handled in bindSendImage by
                    // falling back to wrap_content.
                    ImageLoaderUtils.getBitMapByUrl(mContext,item.getContent().getImageUrl(),bitmap -> {
                        postSendImage(sendImageView,item,bitmap);
                    });
                }
                // This listener is set on the view directly rather than through the holder, so the
                // preview opens without passing through the host's child-click listener.
                sendImageView.setOnClickListener(v -> openSendImagePreview(sendImageView,item,v));
                //异常状态
                if(item.isSending()) {//发送中
                    holder.setGone(R.id.progress_sending,true)
                            .setGone(R.id.iv_send_fail,false)
                            .setGone(R.id.tv_fail_tips,false);
                } else if(-1 == item.getState()) {//发送失败
                    holder.setGone(R.id.progress_sending,false)
                            .setGone(R.id.iv_send_fail,true)
                            .addOnClickListener(R.id.iv_send_fail);
                    //特殊提示处理
                    if(null != item.getTipsInfo() && !TextUtils.isEmpty(item.getTipsInfo().getTips())) {
                        holder.setText(R.id.tv_fail_tips,item.getTipsInfo().getTips())
                                .setGone(R.id.tv_fail_tips,true);
                    } else {
                        holder.setGone(R.id.tv_fail_tips,false);
                    }
                } else {//发送成功
                    // Long press on the sent image is registered in the success branch; the
                    // sending and failed branches do not add it.
                    holder.setGone(R.id.progress_sending,false)
                            .setGone(R.id.iv_send_fail,false)
                            .setGone(R.id.tv_fail_tips,false)
                            .addOnLongClickListener(R.id.riv_send_img);
                }
                break;
            }

            // Received image follows the sent-image path with riv_rec_img and postRecImage, but it
            // has no status views and registers long press on every bind.
            case 12: {
                RoundedImageView recImageView = holder.getView(R.id.riv_rec_img);
                recImageView.setTag(R.id.riv_rec_img,item);
                //重置最大值，防止复用
                recImageView.setMaxWidth(Integer.MAX_VALUE);
                recImageView.setMaxHeight(Integer.MAX_VALUE);
                if(item.getContent().getWidth()>0) {//服务端已经有图片的宽高
                    fitImageSize(recImageView,item.getContent().getWidth(),item.getContent().getHeight());
                    recImageView.postDelayed(()->{
                        //加载图片
                        if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                            //直接播放动图
                            ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),recImageView);
                        } else {
                            ImageLoaderUtils.loadImage(item.getContent().getImageUrl(),recImageView,-1);
                        }
                    },20);
                } else{//服务端没有固定宽高的图片，自己获取宽高
                    ImageLoaderUtils.getBitMapByUrl(mContext,item.getContent().getImageUrl(),bitmap -> {
                        postRecImage(recImageView,item,bitmap);
                    });
                }
                //长按
                holder.addOnLongClickListener(R.id.riv_rec_img);
                recImageView.setOnClickListener(v -> openRecImagePreview(recImageView,item,v));
                break;
            }
            default:
        }
    }

    /**
     * New RecyclerView layout params are built on each call. Hiding sets them to 0x0 as well as
     * GONE so the row takes no space, and showing returns the row to full width and wrap-content
     * height.
     */
    public void setItemVisibility(boolean isShow, View root) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(isShow) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            root.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            root.setVisibility(View.GONE);
        }
        root.setLayoutParams(param);
    }

    /**
     * 调整imageView的大小
     */
    private void fitImageSize(ImageView imageView,int targetWidth,int targetHeight){
        // A null view or a width of zero or less leaves the view untouched; the height is not
        // checked.
        if(null == imageView || targetWidth<=0) return;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Wide and square images are capped at 200dp on each side, tall ones at 220dp in height,
        // and the other side follows the aspect ratio with integer division. Example at 3x density
        // (200dp = 600px, 220dp = 660px): 1000x500 becomes 600x300, and 300 wide by 900 tall
        // becomes 660 tall by 220 wide.
        if (targetWidth > targetHeight) {// 宽图
            int width = Math.min(targetWidth, DensityUtils.dip2px(mContext,200));
            imageView.getLayoutParams().width = width;
            imageView.getLayoutParams().height = width * targetHeight / targetWidth;
        } else if (targetWidth == targetHeight) {// 方图
            imageView.getLayoutParams().width = Math.min(targetWidth, DensityUtils.dip2px(mContext,200));
            imageView.getLayoutParams().height = Math.min(targetHeight, DensityUtils.dip2px(mContext,200));
        } else {// 高图
            int height = Math.min(targetHeight,DensityUtils.dip2px(mContext,220));
            imageView.getLayoutParams().height = height;
            imageView.getLayoutParams().width =height* targetWidth / targetHeight;
        }
        imageView.setAdjustViewBounds(true);
    }

    /**
     * Reached from postSendImage once a fetched bitmap is ready. A non-null bitmap sizes the view
     * and is shown directly, while null falls back to wrap-content params and lets the image
     * loader fetch the URL.
     */
    private void bindSendImage(Bitmap createBitmap,RoundedImageView sendImageView,ItemChatMultiEntity item) {
        if(null != createBitmap) {
            fitImageSize(sendImageView,createBitmap.getWidth(),createBitmap.getHeight());
            sendImageView.setImageBitmap(createBitmap);
        } else {
            sendImageView.getLayoutParams().width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            sendImageView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            //加载图片
            if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),sendImageView);
            } else {
                ImageLoaderUtils.loadImage(item.getContent().getImageUrl(),sendImageView,-1);
            }
        }
    }

    /**
     * Opens the preview route with a one-element URL array at position 0 and uses the image URL as
     * the shared element's transition name. mContext must be a BaseBindingActivity, or the casts
     * throw ClassCastException.
     */
    private void openSendImagePreview(RoundedImageView sendImageView,ItemChatMultiEntity item,View view) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (BaseBindingActivity)mContext, // Context
                sendImageView,
                item.getContent().getImageUrl() //transition Name
        );

        Bundle bundle =new Bundle();
        bundle.putStringArray("StringArray",new String[]{item.getContent().getImageUrl()});
        bundle.putInt("position",0);
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview","Bundle",bundle,"ActivityOptionsCompat",activityOptions);
        //设置退出时的共享元素回调
        ActivityCompat.setExitSharedElementCallback((BaseBindingActivity)mContext, new SharedElementCallback() {
            // The activity holds one exit shared-element callback, so each preview opened replaces
            // the previous one. When the transition maps back, GIFs are reloaded 500 ms later so
            // they animate again.
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                //动图需要重新加载
                if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                    sendImageView.postDelayed(()->{
                        ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),sendImageView);
                    },500);
                }
            }
        });
    }

    /**
     * Received-side counterpart of bindSendImage, reached from postRecImage.
     */
    private void bindRecImage(Bitmap createBitmap,RoundedImageView recImageView,ItemChatMultiEntity item) {
        if(null != createBitmap) {
            fitImageSize(recImageView,createBitmap.getWidth(),createBitmap.getHeight());
            recImageView.setImageBitmap(createBitmap);
        } else {
            recImageView.getLayoutParams().width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            recImageView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            //加载图片
            if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),recImageView);
            } else {
                ImageLoaderUtils.loadImage(item.getContent().getImageUrl(),recImageView,-1);
            }
        }
    }

    /**
     * Received-side counterpart of openSendImagePreview, with the same BaseBindingActivity
     * requirement.
     */
    private void openRecImagePreview(RoundedImageView recImageView,ItemChatMultiEntity item,View view) {
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (BaseBindingActivity)mContext, // Context
                recImageView,
                item.getContent().getImageUrl() //transition Name
        );

        Bundle bundle =new Bundle();
        bundle.putStringArray("StringArray",new String[]{item.getContent().getImageUrl()});
        bundle.putInt("position",0);
        RouterHelper.getInstance().navigate(mContext, "/Common/ImagesPreview","Bundle",bundle,"ActivityOptionsCompat",activityOptions);
        //设置退出时的共享元素回调
        ActivityCompat.setExitSharedElementCallback((BaseBindingActivity)mContext, new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                //动图需要重新加载
                if(ImageLoaderUtils.isGifByPath(item.getContent().getImageUrl())) {
                    recImageView.postDelayed(()->{
                        ImageLoaderUtils.loadImageGif(item.getContent().getImageUrl(),recImageView);
                    },500);
                }
            }
        });
    }

    /**
     * These type numbers are the ones convert switches on, so a new type needs both an entry here
     * and a branch there.
     */
    public PrivateChatRcyAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        addItemType(20,R.layout.item_chat_common_tips);
        addItemType(30,R.layout.item_chat_send_text);
        addItemType(31,R.layout.item_chat_rec_text);
        addItemType(11,R.layout.item_chat_send_img);
        addItemType(12,R.layout.item_chat_rec_img);
    }

    /**
     * Runs 20 ms later on the view's queue and binds only if the tag is still this same item
     * object; otherwise the view has been rebound and the bitmap is dropped.
     */
    private void postSendImage(RoundedImageView sendImageView, ItemChatMultiEntity item, Bitmap createBitmap) {
        sendImageView.postDelayed(() -> {
            if(sendImageView.getTag(R.id.riv_send_img) == item) {
                bindSendImage( createBitmap,sendImageView, item);
            }
        }, 20);
    }

    /**
     * Same guard as postSendImage, checked against the tag stored under riv_rec_img.
     */
    private void postRecImage(RoundedImageView recImageView, ItemChatMultiEntity item,Bitmap createBitmap) {
        recImageView.postDelayed(() -> {
            if(recImageView.getTag(R.id.riv_rec_img) == item) {
                bindRecImage(createBitmap,recImageView,item);
            }
        }, 20);
    }
}
