/*
 * Decides how many grid columns each position of a SearchResultAdapter3 occupies, so header and
 * footer rows stretch across the full width while body rows follow the wrapped lookup.
 */
package com.belvoro.player.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Header and footer rows take manager.getSpanCount(). Other rows use the delegate, or 1 when there is no
 * delegate.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchResultAdapter3 adapter;
    final GridLayoutManager manager;
    final GridLayoutManager.SpanSizeLookup delegate;

    GridSpanSizeLookup(SearchResultAdapter3 adapter, GridLayoutManager manager, GridLayoutManager.SpanSizeLookup delegate) {
        this.adapter = adapter;
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public int getSpanSize(int position) {
        // The span count is read from the manager on each call, so a later change applies at once;
        // with 3 spans a header returns 3.
        boolean isHeader = adapter.isHeaderPosition(position);
        if (isHeader || adapter.isFooterPosition(position)) {
            return manager.getSpanCount();
        }
        if (delegate != null) {
            return delegate.getSpanSize(position);
        }
        return 1;
    }

}
