/*
 * Base for RecyclerView adapters that also serve as vlayout sections: subclasses give a layout id
 * per view type and bind in onBindViewHolder, while this class owns the item list, inflation, the
 * per-view lookup cache and item taps. Each new holder gets a HolderClickListener, which reads the
 * holder's position at tap time and forwards it to itemClickListener. The mutators change data
 * first and then send the narrowest RecyclerView change notice that fits.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出布局 id 并绑定数据。
 * It is also a section of a vlayout DelegateAdapter, laid out as a plain list unless a subclass
 * returns another LayoutHelper.
 */
public abstract class BaseRecyclerAdapter<T> extends DelegateAdapter.Adapter<BaseRecyclerAdapter.ViewHolder> {

    public Context context;
    protected Fragment fragment;
    public List<T> data;
    protected ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it show only after a notify
        // call; null becomes an empty list.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseRecyclerAdapter(Fragment fragment) {
        // getActivity is null when the fragment is not attached; onCreateViewHolder then takes the
        // context from the parent view.
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    /**
     * item 布局
     */
    public abstract int getLayoutId(int viewType);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(context, view);
        // Set once per holder rather than per bind; a subclass that sets its own click listener on
        // itemView replaces this one.
        view.setOnClickListener(new HolderClickListener(this, holder));
        return holder;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list == null || list.isEmpty()) return;
        // The start is read before adding: with 4 items and a list of 3, rows 4 to 6 are reported
        // as inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addItem(T item) {
        data.add(item);
        // Read after the add, so size minus one is the new item's index.
        notifyItemInserted(data.size() - 1);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up by one and are rebound to refresh anything bound
        // from their position; removing index 1 of 5 leaves 4 items and rebinds rows 1 to 3.
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void clear() {
        // A new list is assigned instead of clearing the old one, so a list handed in by a caller
        // keeps its items.
        data = new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * item 点击
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * 点击时取 holder 当前位置，转给 itemClickListener
     */
    static class HolderClickListener implements View.OnClickListener {
        final BaseRecyclerAdapter<?> adapter;
        final ViewHolder holder;

        HolderClickListener(BaseRecyclerAdapter<?> adapter, ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Read at tap time so that inserts and removals since binding are reflected;
            // NO_POSITION means the holder is no longer tied to an adapter row, and the tap is
            // dropped.
            int position = holder.getAdapterPosition();
            if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.itemClickListener.onItemClick(holder, position);
            }
        }
    }

    /**
     * 缓存 item 内已查找过的子 View
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected Context context;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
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
