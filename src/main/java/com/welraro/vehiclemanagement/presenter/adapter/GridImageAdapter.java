/*
 * Runs a photo picker grid in a RecyclerView. Chosen media show as thumbnails, each with a delete
 * button, followed by one add tile while fewer than maxSelectNum items are held. Item count, view
 * type and add-tile position all come from the size of mediaList, so every method reads that one
 * shared list. Taps on the add tile go to the AddImageListener given at construction, and taps on
 * a thumbnail go to the optional ItemClickListener. The delete button removes the item from
 * mediaList in place and posts the matching change notifications.
 */
package com.welraro.vehiclemanagement.presenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.welraro.vehiclemanagement.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int maxSelectNum;
    /**
     * Starts empty, so the grid shows just the add tile until setMediaList supplies a list; the
     * delete handler removes entries from whatever list is held here.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Zero means item_filter_image is used; any other value is inflated instead, and that layout
     * must contain the fiv, ll_del and tv_duration ids the ViewHolder looks up.
     */
    private int customLayoutId;
    protected ItemClickListener itemClickListener;
    private AddImageListener addClickListener;

    public interface AddImageListener{
        void onAddClick();
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, AddImageListener addClickListener) {
        this.maxSelectNum = 9;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Keeps the caller's list itself, so deletions in the grid also change it; nothing is notified
     * here, so the caller has to refresh the adapter after swapping lists.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the add tile while under the cap: with a cap of 9, three
        // items give a count of 4 and nine items give 9, so a full grid has no add tile.
        return this.mediaList.size() < this.maxSelectNum?this.mediaList.size() + 1:this.mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add tile and 2 a media thumbnail; onBindViewHolder branches on the same
        // values.
        return this.isAddPosition(position)?1:2;
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both view types share one layout, so viewType is not consulted here.
        if(this.customLayoutId == 0) {
            view = this.inflater.inflate(R.layout.item_filter_image, parent, false);
        } else {
            view = this.inflater.inflate(this.customLayoutId, parent, false);
        }

        return new GridImageAdapter.ViewHolder(view);
    }

    private boolean isAddPosition(int position) {
        int size = this.mediaList.size() == 0?0:this.mediaList.size();
        // The add tile sits right after the last item, at index size; when the grid is full the
        // count equals size, so no position matches and no add tile is shown.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(this.getItemViewType(position) == 1) {
            // The add tile listens on the image itself and hides the delete button with INVISIBLE,
            // which keeps its space in the layout.
            holder.imageView.setImageResource(R.drawable.icon_picture_add);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    addClickListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除照片
                    int index = holder.getAdapterPosition();
                    // The position is read at click time rather than captured at bind, because
                    // earlier deletions shift items; NO_POSITION means the holder is no longer
                    // tied to a row, so the click is ignored.
                    if (index != RecyclerView.NO_POSITION) {
                        mediaList.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add tile back at the end, so the count stays the same.
                        if (mediaList.size() == maxSelectNum - 1) {
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds the rows from the removed index onward so their content follows
                        // the shifted list.
                        notifyItemRangeChanged(index, mediaList.size());
                    }
                }
            });
            LocalMedia media = this.mediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Picks the file to show: a cropped but uncompressed item uses its crop path, any
            // compressed item uses its compress path whether or not it was cropped, and everything
            // else uses the original path.
            if(media.isCut() && !media.isCompressed()) {
                path = media.getCutPath();
            } else if(media.isCompressed() || media.isCut() && media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }

            if (media.isCompressed()) {
                // Logs the compressed file size in kilobytes; a 204800-byte file is logged as
                // 200k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if(media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }

            long duration = media.getDuration();
            // The duration label shows for video items; the audio check just below forces it
            // visible for audio and swaps in the audio icon, while every other item gets the video
            // icon.
            holder.durationText.setVisibility(pictureType == PictureConfig.TYPE_VIDEO? View.VISIBLE: View.GONE);
            if(mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }

            holder.durationText.setText(DateUtils.timeParse(duration));
            // Audio has no image to load, so a fixed placeholder is shown; other items are loaded
            // by Glide from the chosen path, center-cropped, with white as placeholder and all
            // disk caching on.
            if(mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.imageView);
            }

            // The listener is read at bind time, so one set after rows are bound only takes effect
            // as those rows are rebound.
            if (this.itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        itemClickListener.onItemClick(index, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView)itemView.findViewById(R.id.fiv);
            this.deleteLayout = (LinearLayout)itemView.findViewById(R.id.ll_del);
            this.durationText = (TextView)itemView.findViewById(R.id.tv_duration);
        }
    }
}
