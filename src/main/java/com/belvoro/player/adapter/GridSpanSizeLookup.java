package com.belvoro.player.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Header and footer rows take manager.i(). Other rows use the delegate, or 1 when there is no
 * delegate.
 */
class GridSpanSizeLookup extends GridLayoutManager.b_2 {

    final SearchResultAdapter3 adapter;
    final GridLayoutManager manager;
    final GridLayoutManager.b_2 delegate;

    GridSpanSizeLookup(SearchResultAdapter3 adapter, GridLayoutManager manager, GridLayoutManager.b_2 delegate) {
        this.adapter = adapter;
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public int a(int position) {
        boolean isHeader = adapter.isHeaderPosition(position);
        if (isHeader || adapter.isFooterPosition(position)) {
            return manager.i();
        }
        if (delegate != null) {
            return delegate.a(position);
        }
        return 1;
    }

}
