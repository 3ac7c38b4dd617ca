/*
 * Dialog button listener for a radio list. It finds the checked button's position among the
 * RadioGroup's children, uses that position as an index into DialogHelper.choices, and passes the
 * chosen string to handleChoice.
 */
package com.belvoro.player.utils;

import android.content.DialogInterface;
import android.widget.RadioGroup;

class RadioChoiceListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final RadioGroup radioGroup;

    RadioChoiceListener(DialogHelper dialogHelper, RadioGroup radioGroup) {
        this.dialogHelper = dialogHelper;
        this.radioGroup = radioGroup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] choices = this.dialogHelper.choices;
        RadioGroup group = this.radioGroup;
        // Works only when a button is checked and the group's children match the choices array one
        // to one. For example, a checked third child selects choices[2].
        String choice = choices[group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()))];
        this.dialogHelper.handleChoice(choice);
    }
}
