/*
 * Dialog list listener that takes the tapped row's item from the list as a String. It passes that
 * item, with the activity on top of the ActivityStack, to DialogHelper.handleListChoice. The list
 * must hold Strings in the same order as the dialog rows.
 */
package com.belvoro.player.utils;

import android.content.DialogInterface;

import com.belvoro.player.utils.push.ActivityStack;

import java.util.List;

class ListChoiceListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final List list;

    ListChoiceListener(DialogHelper dialogHelper, List list) {
        this.dialogHelper = dialogHelper;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialogHelper.handleListChoice(ActivityStack.getInstance().getTopActivity(), (String) this.list.get(which));
    }
}
