/*
 * Manages a grid of picked photos and videos for an upload form. While editing and under
 * selectMax, one extra trailing tile lets the user add more, and each picture tile has a delete
 * button that removes its item in place. Binding detects each item's media kind from its path and
 * stores it on the bean. The getters turn the list into LocalMedia objects, raw paths, a
 * comma-joined key string or a video count.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.StringUtils;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.AddPicBean;
import com.galsatra.baselibs.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImagesAdapter extends RecyclerView.Adapter<GridImagesAdapter.ViewHolder> {

	/**
	 * Starts empty rather than null, so getItemCount and isShowAddItem work before setDatas is
	 * called.
	 */
	private List<AddPicBean> list = new ArrayList<>();

	private LayoutInflater mInflater;
	private int selectMax = 9;
	private Context context;
	/**
	 * When false, the add tile is never counted, so the grid shows only existing items.
	 */
	public boolean isEdit = true;

	public GridImagesAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mOnAddPicClickListener = mOnAddPicClickListener;
	}

	public void setSelectMax(int selectMax) {
		this.selectMax = selectMax;
	}

	/**
	 * Like setSelectMax, this does not redraw the grid itself; the change shows after
	 * notifyDataSetChanged or setDatas.
	 */
	public void isEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public void setDatas(List<AddPicBean> list) {
		// Copies the caller's list, so deletions made through the grid leave it unchanged, then
		// redraws all rows.
		this.list = new ArrayList<>(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns the internal list itself, so changes the caller makes show in the grid after the
	 * next refresh.
	 */
	public List<AddPicBean> getListData() {
		return list;
	}

	/**
	 * Skips items with empty paths; each LocalMedia gets the path, zero for both numeric
	 * arguments, and the type string from FileUtils.fileToType.
	 */
	public List<LocalMedia> getMediaData() {
		List<LocalMedia> mediaList = new ArrayList<>();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				String path = list.get(i).getPath();
				if (!TextUtils.isEmpty(path)) {
					String toType = FileUtils.fileToType(path);
					LocalMedia media = new LocalMedia(path, 0, 0, toType);
					mediaList.add(media);
				}
			}
		}
		return mediaList;
	}

	/**
	 * Unlike the other getters, keeps every item, empty paths included, so the result has one
	 * entry per item in order.
	 */
	public List<String> getImgList() {
		List<String> imgList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i).getPath();
                imgList.add(path);
            }
        }
        return imgList;
    }

    /**
     * Joins one key per non-empty path with commas; for example "/img/a.jpg" and "/img/b.mp4" give
     * "img/a.jpg,img/b.mp4". With no usable path the result is an empty string.
     */
    public String getImgKey() {
        StringBuffer buffer = new StringBuffer();
        String listKey = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i).getPath();
                if (!TextUtils.isEmpty(path)) {
                    String key = getPath(path);
                    buffer.append(key);
                    buffer.append(",");
                }
            }
            // Drops the trailing comma that the loop appends after the last key.
            if (buffer.length() > 0) {
                listKey = buffer.substring(0, buffer.length() - 1);
            }
        }
        return listKey;
    }

    /**
     * Counts items whose mimtype is 2; onBindViewHolder sets that value from the path, so items
     * not yet bound count by whatever mimtype they already carried.
     */
    public int getVideoCount() {
        int count = 0;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMimtype() == 2) {
                    count++;
                }
            }
        }
        return count;
    }

    private String getPath(String path) {
        Uri uri = Uri.parse(path);
        String filePath = uri.getPath();
        String key = filePath.substring(1, filePath.length());
        return key;
    }

    /**
     * With isEdit on and fewer than selectMax items, one extra position is added for the add tile,
     * so 3 items with max 9 give 4 positions. At 9 items, or with isEdit off, only the items are
     * counted.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return isEdit ? list.size() + 1 : list.size();
        } else {
            return list.size();
        }
    }

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.item_shop_facade, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;
        TextView tv_licence_tip;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_licence);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_licence_tip = (TextView) view.findViewById(R.id.tv_licence_tip);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);

        }
    }

    /**
     * A position equal to list.size() is one past the last item, which is the add tile; that
     * position exists only when getItemCount added it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //最后一项为继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile shows the camera icon and tip, hides the delete area and forwards taps
            // to the listener given to the constructor.
            holder.mImg.setImageResource(R.drawable.ic_photo);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            holder.tv_licence_tip.setVisibility(View.VISIBLE);
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_licence_tip.setVisibility(View.GONE);
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at tap time rather than the bound one, because
                    // earlier deletions shift rows; NO_POSITION means the row is already being
                    // removed.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Notifying the following range rebinds the later rows, so their positions
                        // and the add tile match the shorter list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            AddPicBean media = list.get(position);
            if (!TextUtils.isEmpty(media.getPath())) {
                // A type string starting with "video" gives mimtype 2 and anything else gives 1;
                // the value is written back onto the bean, where getVideoCount reads it.
                int mimeType = FileUtils.fileToType(media.getPath()).startsWith("video") ? 2 : 1;
                media.setMimtype(mimeType);
                // tv_duration shows only for videos, which also get the video icon as its
                // drawable.
                holder.tv_duration.setVisibility(mimeType == 2 ? View.VISIBLE : View.GONE);
                if (mimeType == 2) {
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                    StringUtils.modifyTextViewDrawable(holder.tv_duration, drawable, 0);
                }
                String path = media.getPath();
                // Loads the image center-cropped with a placeholder, and DiskCacheStrategy.ALL
                // caches both the source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.home_youhui_null)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.mImg);

                //itemView 的点击事件
                if (mItemClickListener != null) {
                    // The tap handler is attached only when a listener was registered before this
                    // bind and the item has a path; it reports the holder's position at tap time.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int adapterPosition = holder.getAdapterPosition();
                            mItemClickListener.onItemClick(adapterPosition, v);
                        }
                    });
                }
            }
        }
    }

    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
