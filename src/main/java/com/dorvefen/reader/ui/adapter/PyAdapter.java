/*
 * Subclasses supply the holders and binding for both row kinds, while this class keeps the ordered
 * list and a map from each group letter to its heading position. update rebuilds both together,
 * and getLetterPosition lets a side index bar jump to a group.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorvefen.reader.call.PyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 按拼音首字母分组的列表适配器：update 后按拼音排序，每组前插入一行字母（LetterEntity），
 * 首字母不是 a-z 的归入 "#" 组并排在最后。
 */
public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * getItemViewType returns these, and onCreateViewHolder routes on them to the letter or entry
     * factory.
     */
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * Letter rows and entries in display order.
     */
    private final List<PyEntity> entityList = new ArrayList<>();
    /**
     * Lower-case group letter to the position of its letter row.
     */
    private final Map<String, Integer> letterPositions = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the list; a null list empties it.
     */
    public void update(List<? extends PyEntity> entities) {
        // Both are cleared together so the stored heading positions always index into the rebuilt
        // list.
        entityList.clear();
        letterPositions.clear();
        if (entities != null) {
            // Each entity's lower-case pinyin and group letter are computed once here rather than
            // inside every comparison.
            List<SortKey> keys = new ArrayList<>();
            for (PyEntity entity : entities) {
                keys.add(new SortKey(entity));
            }
            // Collections.sort is stable, so entries with equal pinyin keep their input order.
            Collections.sort(keys, new Comparator<SortKey>() {
                @Override
                public int compare(SortKey a, SortKey b) {
                    if (!a.letter.equals(b.letter)) {
                        // "#" sorts after the letters
                        if ("#".equals(a.letter)) {
                            return 1;
                        }
                        if ("#".equals(b.letter)) {
                            return -1;
                        }
                        // Example: entries with pinyin "zhang", "an" and "3d" get letters z, a and
                        // #, so they sort a, z, #.
                        return a.letter.compareTo(b.letter);
                    }
                    // Within a group, entries are ordered by the full lower-case pinyin.
                    return a.pinyin.compareTo(b.pinyin);
                }
            });
            for (SortKey key : keys) {
                // The first entry of each group adds its heading row before itself. Example: an,
                // ao, zhang gives [a-row, an, ao, z-row, zhang] and positions {a:0, z:3}.
                if (!letterPositions.containsKey(key.letter)) {
                    letterPositions.put(key.letter, entityList.size());
                    entityList.add(new LetterEntity(key.letter));
                }
                entityList.add(key.entity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position of the letter row of this group (any case), or -1 when no entry starts with it.
     */
    public int getLetterPosition(String letter) {
        if (letter == null) {
            return -1;
        }
        // Group letters were stored in lower case with Locale.US, so "A" and "a" both find
        // position 0.
        Integer position = letterPositions.get(letter.toLowerCase(Locale.US));
        return position == null ? -1 : position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isLetter(int position) {
        return entityList.get(position) instanceof LetterEntity;
    }

    @Override
    public int getItemViewType(int position) {
        return isLetter(position) ? TYPE_LETTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final PyEntity entity = entityList.get(position);
        if (entity instanceof LetterEntity) {
            // A recycled holder may still carry an entry's listener, so heading rows drop it.
            holder.itemView.setOnClickListener(null);
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            // Letter rows are not clickable; an entry reports itself and its position in the list.
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, because the list may have changed since
                // binding. NO_POSITION means the holder is being removed.
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(entityList.get(current), current);
                }
            });
            onBindHolder(holder, entity, position);
        }
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    /**
     * The position counts heading rows too, so it is the position in the displayed list, not in
     * the input list.
     */
    public abstract void onBindHolder(VH holder, PyEntity entity, int position);

    public abstract void onBindLetterHolder(VH holder, LetterEntity entity, int position);

    public interface OnItemClickListener {
        void onItemClick(PyEntity entity, int position);
    }

    /**
     * The heading row of one group; letter is lower case ("a"-"z" or "#").
     */
    public static class LetterEntity implements PyEntity {
        public final String letter;

        public LetterEntity(String letter) {
            this.letter = letter;
        }

        @NonNull
        @Override
        public String getPinyin() {
            // Headings report their own letter as pinyin.
            return letter;
        }
    }

    /**
     * An entry with its pinyin worked out once for sorting.
     */
    private static final class SortKey {
        final PyEntity entity;
        final String pinyin;
        final String letter;

        SortKey(PyEntity entity) {
            this.entity = entity;
            String py = entity.getPinyin();
            // A null pinyin becomes "", which falls into the "#" group.
            this.pinyin = py == null ? "" : py.toLowerCase(Locale.US);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            // Any first character outside a-z, such as a digit or an unconverted character, puts
            // the entry in "#".
            this.letter = first >= 'a' && first <= 'z' ? String.valueOf(first) : "#";
        }
    }
}
