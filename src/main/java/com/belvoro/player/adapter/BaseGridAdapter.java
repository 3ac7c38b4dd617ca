/*
 * A RecyclerView adapter that places header views before the data rows and footer views after
 * them, all in one position space. Adapter positions count headers first; subclasses receive data
 * positions in getItemType and the two-argument onBindViewHolder. Header and footer view types
 * encode an index into headerViews or footerViews, and onCreateViewHolder decodes it. Example with
 * 2 headers, 3 data rows and 1 footer: 6 items. Positions 0 and 1 are headers, 2 to 4 are data 0
 * to 2, and 5 is footer 0.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belvoro.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部和尾部的列表适配器：头部在数据前，尾部在数据后。
 * Subclasses see data positions in getItemType and onBindViewHolder; adapter positions count the
 * headers first.
 */
public abstract class BaseGridAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * A header's view type is TYPE_HEADER plus its index in headerViews.
     */
    private static final int TYPE_HEADER = 100000;
    /**
     * A footer's view type is TYPE_FOOTER plus its index in footerViews.
     */
    private static final int TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    /**
     * 封面占位图
     */
    protected int placeholder = R.drawable.bg_cover_placeholder;

    /**
     * The data list and getDataCount come from BaseRecyclerAdapter; this class only adds the
     * header and footer offsets.
     */
    public BaseGridAdapter(Context context) {
        super(context);
    }

    /**
     * 数据条目的类型，position 为数据位置
     */
    public int getItemType(int position) {
        // The default puts every data row in type 0, which stays below both marker ranges.
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // This is final so the header and footer encoding cannot be bypassed; override
        // getAdapterItemViewType or getItemType instead.
        return getAdapterItemViewType(position);
    }

    public int getAdapterItemViewType(int position) {
        // Headers are checked first, so a position is never treated as both header and footer.
        if (isHeaderPosition(position)) {
            return TYPE_HEADER + position;
        }
        if (isFooterPosition(position)) {
            // Example: with 2 headers and 3 rows, position 5 gives 200000 + 5 - 2 - 3 = 200000,
            // which is footer 0.
            return TYPE_FOOTER + position - getHeaderCount() - getDataCount();
        }
        // Example: with 2 headers, position 3 asks getItemType for data position 1.
        return getItemType(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        // Footers add directly to the count, so footers show even when there is no data.
        return getHeaderCount() + getDataCount() + footerViews.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer range is tested before the header range because every footer type is also at
        // least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new ViewHolder(parent.getContext(), footerViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            // Example: type 100001 returns headerViews.get(1). The holder wraps the stored header
            // view itself.
            return new ViewHolder(parent.getContext(), headerViews.get(viewType - TYPE_HEADER));
        }
        // Any other type is a data row, and the base adapter creates it.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Every bind, with or without payloads, goes through onBindViewHolderWithPayloads so
        // subclasses have one entry point.
        onBindViewHolderWithPayloads(holder, position, payloads);
    }

    /**
     * 局部刷新的入口，position 为列表位置；空 payloads 时整条绑定
     */
    public void onBindViewHolderWithPayloads(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Header and footer views arrive fully built, so there is nothing to bind for them.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        // Payloads are ignored here; the row is bound in full at its data position. Example: with
        // 2 headers, position 4 binds data 2.
        onBindViewHolder(holder, position - getHeaderCount());
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // Any position at or after headers plus data counts as a footer. Callers pass positions
        // below getItemCount.
        return position >= getHeaderCount() + getDataCount();
    }

    public boolean hasHeaderView(View view) {
        return headerViews.contains(view);
    }

    public void addHeaderView(View view) {
        // The new header is last among the headers, so its adapter position is the new header
        // count minus one. Every data row and footer moves down by one.
        headerViews.add(view);
        notifyItemInserted(getHeaderCount() - 1);
    }

    public boolean hasFooterView(View view) {
        return footerViews.contains(view);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        // The footer is appended, so it takes the last adapter position after the add.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOf(view);
        // Removing a view that was never added does nothing and sends no notification.
        if (index >= 0) {
            footerViews.remove(index);
            // Only the footer list changed, so headers plus data plus the old index is still the
            // removed footer's adapter position.
            notifyItemRemoved(getHeaderCount() + getDataCount() + index);
        }
    }

    public void addData(List<T> list) {
        // A null or empty list returns early, so no insert is announced for zero rows.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The start is taken before data grows, so it points just past the old rows and before the
        // footers. Example: 2 headers and 3 rows give a start of 5.
        int start = getHeaderCount() + getDataCount();
        data.addAll(list);
        // A range insert lets the footers move down without rebinding the existing rows.
        notifyItemRangeInserted(start, list.size());
    }

    public void clearData() {
        data.clear();
        // A full refresh is used because the removed range is not tracked; headers and footers
        // stay in place.
        notifyDataSetChanged();
    }
}
