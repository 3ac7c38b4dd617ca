/*
 * Numeric code input whose length limit comes from the codeLength attribute, 6 by default. A
 * nested TextWatcher passes every change to onCodeChanged, which calls the listener with the text
 * whenever its length equals that limit.
 */
package com.belvoro.player.widget.editcodeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.belvoro.player.R;

/**
 * 验证码输入框：限定位数的数字输入，输满后回调 CodeCompleteListener
 */
public class EditCodeView extends AppCompatEditText {

    private int codeLength;
    private CodeCompleteListener editCodeListener;

    public EditCodeView(Context context) {
        this(context, null);
    }

    public EditCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditCodeView);
        codeLength = a.getInt(R.styleable.EditCodeView_codeLength, 6);
        a.recycle();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter replaces any filters from the layout and holds input to codeLength, so
        // the equality check fires when the last digit is typed.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        addTextChangedListener(new CodeWatcher(this));
    }

    public void setEditCodeListener(CodeCompleteListener listener) {
        this.editCodeListener = listener;
    }

    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    public int getCodeLength() {
        return codeLength;
    }

    void onCodeChanged(Editable s) {
        // This fires on every change that leaves the length at codeLength, so replacing one digit
        // of a full code calls the listener again; without a listener nothing happens.
        if (s.length() == codeLength && editCodeListener != null) {
            editCodeListener.onComplete(s.toString());
        }
    }

    static class CodeWatcher implements TextWatcher {
        final EditCodeView view;

        CodeWatcher(EditCodeView view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            view.onCodeChanged(s);
        }
    }
}
