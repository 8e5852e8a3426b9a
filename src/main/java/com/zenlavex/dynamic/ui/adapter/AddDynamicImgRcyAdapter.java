/*
 * Shows the picked media as tiles, followed by an add tile while there are fewer than maxCount
 * items. getItemCount adds one extra row below the cap, getItemViewType marks the row whose index
 * equals the list size as the add tile, and onBindViewHolder switches each row's views to match.
 * Deleting edits the list passed to the constructor, which getData also returns, and then notifies
 * the adapter. Taps on the add tile and on images are passed to the registered ItemActionListener.
 */
package com.zenlavex.dynamic.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.banner.view.CustomRoundImageView;
import com.zenlavex.dynamic.databinding.ItemAddDynamicImgBinding;

import java.util.ArrayList;

public class AddDynamicImgRcyAdapter extends RecyclerView.Adapter<AddDynamicImgRcyAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;//显示加号
    public static final int TYPE_PICTURE = 2;//显示图片
    //列表数据源
    private final ArrayList<LocalMedia> media;
    /**
     * Cap on tiles. With 9, four items give five rows with the add tile at index 4, and nine items
     * give nine rows with no add tile.
     */
    public int maxCount = 9;
    private ItemActionListener listener;

    /**
     * Keeps the caller's list itself, so any outside change to it needs a matching notify call on
     * this adapter.
     */
    public AddDynamicImgRcyAdapter(ArrayList<LocalMedia> media) {
        this.media = media;
    }

    private void onAddClick(View view) {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    /**
     * The position is read at tap time, not taken from the bind, because earlier removals shift
     * rows. The NO_POSITION and size checks skip taps on rows that are mid-removal or on the add
     * tile.
     */
    private void onDeleteClick(ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION && media.size() > position) {
            media.remove(position);
            notifyItemRemoved(position);
            // A full list that loses one item gets its add tile back, so the row count stays.
            if (media.size() == maxCount - 1) {
                // Example: with maxCount 9, deleting from nine items leaves eight, so a row is
                // inserted at index 8 for the add tile.
                notifyItemInserted(media.size());
            }
            // Rebinds the rows from the removed index onward so their click handlers read
            // positions that match the shrunk list.
            notifyItemRangeChanged(position, media.size());
        }
    }

    /**
     * Taps on media with an empty path are dropped; the forwarded position is read at tap time.
     */
    private void onImageClick(LocalMedia media, ViewHolder holder, View view) {
        if (listener != null && !TextUtils.isEmpty(media.getPath())) {
            listener.onItemClick(view, holder.getBindingAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the row at index size can be TYPE_ADD, and only while the list is below the cap; a
        // full list shows images in every row.
        if (media.size() < maxCount && getItemViewType(position) == TYPE_ADD) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.gifLabel.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addButton.setOnClickListener(view -> onAddClick(view));
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.gifLabel.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);

            // The add row has been excluded, so position is below media.size() here.
            LocalMedia media = this.media.get(position);

            if (null != media && !TextUtils.isEmpty(media.getRealPath())) {
                String mimeType = media.getMimeType();
                // GIFs use the GIF loader and show the label; any other type, including a null
                // MIME type, goes through loadImage.
                if ("image/gif".equals(mimeType)) {
                    ImageLoaderUtils.loadImageGif(media.getRealPath(), holder.imageView);
                    holder.gifLabel.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtils.loadImage(media.getRealPath(), holder.imageView, -1);
                }
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));
                holder.imageView.setOnClickListener(view -> onImageClick(media, holder, view));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add tile while below the cap; at or above it, one row per item.
        if (media.size() < maxCount) {
            return media.size() + 1;
        }
        return media.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddDynamicImgBinding binding = ItemAddDynamicImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public ArrayList<LocalMedia> getData() {
        return media;
    }


    /**
     * Example: with three items, index 3 is the add tile and indexes 0 to 2 are pictures.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据位置动态设置布局类型
        return position == media.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onAddRequested fires from the add tile; onItemClick receives the tapped view and its current
     * adapter position.
     */
    public interface ItemActionListener {
        void onAddRequested();

        void onItemClick(View view, int position);
    }

    /**
     * Every row inflates the same layout with all four views, and binding toggles their visibility
     * to turn a row into an add tile or a picture.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CustomRoundImageView imageView;
        IconTextView addButton;
        TextView gifLabel;
        IconTextView deleteButton;


        public ViewHolder(ItemAddDynamicImgBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.dynamicImage;
            this.addButton = binding.addImgIcon;
            this.gifLabel = binding.imgTagText;
            this.deleteButton = binding.deleteIcon;

        }
    }
}
