/*
 * Click listener that empties the EditText it was built with. ViewUtils.setClearOnClick attaches
 * it to a clear button.
 */
package com.belvoro.player.utils;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {
    final EditText editText;

    ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        this.editText.setText("");
    }
}
