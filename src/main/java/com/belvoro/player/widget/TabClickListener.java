/*
 * Click handler shared by a SingleSelectGroup's views. It either moves the selection to the
 * clicked view and reports the change to the group's listener, or detects a double click on the
 * view already selected.
 */
package com.belvoro.player.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SingleSelectGroup group;
    private long lastClickTime;

    TabClickListener(SingleSelectGroup group) {
        this.group = group;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        if (group.shouldInterceptClick(view, clickId, group.selectedId)) {
            return;
        }
        if (clickId == group.selectedId) {
            //多次点击已选择的单选框。
            long now = System.currentTimeMillis();
            // lastClickTime changes only on clicks of the selected view: clicks at 1000 and 1300
            // ms give 300 < 500 and count as a double click.
            boolean isDoubleClicked = (now - lastClickTime) < 500;
            lastClickTime = now;
            if (isDoubleClicked) {
                group.onItemClick(view, clickId);
            }
            return;
        }
        //选择实例。
        ((View) group.views.get(clickId)).setSelected(true);
        if (group.views.get(group.selectedId) != null)
            ((View) group.views.get(group.selectedId)).setSelected(false);
        if (group.listener != null) {
            group.listener.onItemSelected(clickId, group.views.get(clickId));
            // selectedId still holds the old id here, so onItemDeselected gets the previous id; on
            // the first selection that is -1 with a null view.
            group.listener.onItemDeselected(group.selectedId, group.views.get(group.selectedId));
        }
        group.selectedId = clickId;
    }
}
