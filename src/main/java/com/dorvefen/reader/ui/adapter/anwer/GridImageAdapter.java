/*
 * Keeps its own list of picture and video items and shows them as grid cells. A trailing add cell
 * appears while the count is below selectMax. setDatas marks each item's media kind from its path,
 * and the delete mark removes items in place. getImgKey, getMediaData and getVideoCount read the
 * same list back for submitting, previewing and limits.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AddPicBean;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures (and at most the videos the caller allows) of a task or a product. Below
 * selectMax a trailing cell adds more through the listener given to the constructor; each picture
 * has a delete mark. Items uploaded here carry their upload key; items loaded from the server
 * carry only their address, whose path is their key.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    private final Activity activity;
    private final onAddPicClickListener addPicClickListener;
    private List<AddPicBean> list = new ArrayList<>();
    /**
     * Cell limit, counting videos too; the add cell disappears once the list reaches it.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Activity activity, onAddPicClickListener addPicClickListener) {
        this.activity = activity;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        // This does not refresh the grid, so the new limit shows at the next notify or rebind.
        this.selectMax = selectMax;
    }

    /** Keeps its own copy of the list; marks each item as picture (1) or video (2). */
    public void setDatas(List<AddPicBean> datas) {
        list = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        for (AddPicBean bean : list) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                // Items with an empty path keep whatever mimtype they already had.
                bean.setMimtype(FileUtils.fileToType(bean.getPath()).startsWith("video") ? 2 : 1);
            }
        }
        notifyDataSetChanged();
    }

    public List<AddPicBean> getListData() {
        // This is the adapter's live list, so the caller's changes show only after a notify.
        return list;
    }

    /** The items as media for the picture selector's preview. */
    public List<LocalMedia> getMediaData() {
        List<LocalMedia> mediaList = new ArrayList<>();
        for (AddPicBean bean : list) {
            if (!TextUtils.isEmpty(bean.getPath())) {
                // Items without a path are skipped, so indexes match list positions only when
                // every item has a path.
                mediaList.add(new LocalMedia(bean.getPath(), 0, 0, FileUtils.fileToType(bean.getPath())));
            }
        }
        return mediaList;
    }

    /** The items' keys joined with commas, "" when there is none. */
    public String getImgKey() {
        StringBuilder keys = new StringBuilder();
        for (AddPicBean bean : list) {
            String key = bean.getKey();
            // Server items lack a key, so their address path is used. An address whose path is
            // /img/a.jpg gives "img/a.jpg".
            if (TextUtils.isEmpty(key) && !TextUtils.isEmpty(bean.getPath())) {
                String path = Uri.parse(bean.getPath()).getPath();
                key = path == null ? "" : path.replaceFirst("^/", "");
            }
            if (!TextUtils.isEmpty(key)) {
                if (keys.length() > 0) {
                    keys.append(",");
                }
                keys.append(key);
            }
        }
        return keys.toString();
    }

    public int getVideoCount() {
        int count = 0;
        for (AddPicBean bean : list) {
            // This counts items marked 2 by setDatas or by whoever filled the list.
            if (bean.getMimtype() == 2) {
                count++;
            }
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three items give four cells, and nine items give nine cells
        // with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last item is the add cell, and it exists only while the
        // list is below selectMax.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_answer_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell reuses the same layout, so it hides the delete and video marks a
            // recycled picture cell may have shown.
            holder.image.setImageResource(R.drawable.addimg_1x);
            holder.delete.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        AddPicBean bean = list.get(position);
        holder.delete.setVisibility(View.VISIBLE);
        holder.video.setVisibility(bean.getMimtype() == 2 ? View.VISIBLE : View.GONE);
        GlideUtils.getInstance().loadImage(activity, holder.image, bean.getPath(), R.drawable.addimg_1x);
        holder.delete.setOnClickListener(v -> {
            // The index is read at click time and checked against the list, so a stale holder or
            // the add cell's slot removes nothing.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh is used because removing an item can bring back the add cell and
                // shift every later cell.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The reported position is the live adapter position at the moment of the tap.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;
        final TextView video;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_grid_image);
            delete = view.findViewById(R.id.tv_grid_delete);
            video = view.findViewById(R.id.tv_grid_video);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
