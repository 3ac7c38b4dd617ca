/*
 * Base for ListView and GridView adapters that keeps items in one ArrayList and inflates a row
 * only when the list passes in no recycled view. The framework's getView inflates the subclass
 * layout and attaches an ItemViewHolder as the view's tag. It then passes the view and holder to
 * the subclass's four-argument getView, which binds the row. The mutators change the list first
 * and then call notifyDataSetChanged so the list redraws.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器基类：子类给出每项布局并绑定数据，视图经 ItemViewHolder 复用
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    public Context context;
    protected ArrayList<T> data = new ArrayList<>();

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * item 布局
     */
    public abstract int getItemLayout(int position, int viewType);

    /**
     * 绑定数据，convertView 已创建，返回要显示的 View
     */
    public abstract View getView(int position, View convertView, ViewGroup parent, ItemViewHolder holder);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself. The layout may vary with
            // getItemViewType, which BaseAdapter reports as 0 unless a subclass overrides it.
            convertView = LayoutInflater.from(context).inflate(getItemLayout(position, getItemViewType(position)), parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was inflated, so the lookup cache
            // moves with the view from row to row.
            holder = (ItemViewHolder) convertView.getTag();
        }
        return getView(position, convertView, parent, holder);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live list, not a copy; changes made through it stay unseen until
     * notifyDataSetChanged is called.
     */
    public ArrayList<T> getDataList() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 缓存 item 内已查找过的子 View
     */
    public static class ItemViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
