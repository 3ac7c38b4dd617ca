// Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with one wheel of options;
// confirming hands the chosen index to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> implements View.OnClickListener {
    private final OptionsPickerBuilder builder;
    private final List<T> items = new ArrayList<>();
    private Dialog dialog;
    private NumberPicker wheel;
    private TextView btnSubmit;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        if (wheel != null) {
            bindItems();
        }
    }

    /**
     * This always opens a Dialog pinned to the bottom of the window. The library by default adds
     * its view to the activity's decor view, and uses a dialog only when set to.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }
        bindItems();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && builder.listener != null && !items.isEmpty()) {
            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
        dismiss();
    }

    private void bindItems() {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
    }

    private void createDialog() {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (15 * builder.context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        FrameLayout titleBar = new FrameLayout(builder.context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView btnCancel = new TextView(builder.context);
        btnCancel.setText("取消");
        btnCancel.setTextColor(builder.cancelColor);
        btnCancel.setPadding(padding, padding, padding, padding);
        btnCancel.setOnClickListener(this);
        titleBar.addView(btnCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        btnSubmit = new TextView(builder.context);
        btnSubmit.setText("确定");
        btnSubmit.setTextColor(builder.submitColor);
        btnSubmit.setPadding(padding, padding, padding, padding);
        btnSubmit.setOnClickListener(this);
        titleBar.addView(btnSubmit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the theme
        // colour. Where it is applied it tints every row, unlike the library's wheel, which gives
        // this colour only to the centre item.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
