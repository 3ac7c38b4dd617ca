// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the layout as the creators receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
