/*
 * Text input for a card number that asks the keyboard for capitals and caps input at 32
 * characters; getCode returns the text with every space removed, or an empty string when there is
 * no text.
 */
package com.belvoro.player.widget.editcodeview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 卡号输入框：字母数字，getCode 返回去掉空格的卡号
 */
public class CardNumInputView extends AppCompatEditText {

    private static final int MAX_LENGTH = 32;

    public CardNumInputView(Context context) {
        this(context, null);
    }

    public CardNumInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Setting the filters replaces any filters from the layout, so this length cap is the only
        // one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    public String getCode() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
