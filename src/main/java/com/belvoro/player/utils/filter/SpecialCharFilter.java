/*
 * An InputFilter that removes listed punctuation and symbols from typed or pasted text. The colon
 * is left out of the character class, so it passes through.
 */
package com.belvoro.player.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 去掉输入中的特殊符号(冒号保留, 搜索的 "tag:" 前缀要用)
 */
public class SpecialCharFilter implements InputFilter {
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}';,\\[\\].<>/?！￥…（）—【】‘；”“’。，、？\\\\\"]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        // Only the inserted span from start to end is filtered; the text already in dest is not
        // touched.
        String filtered = SPECIAL.matcher(text).replaceAll("");
        // 没有特殊符号时返回null, 保留原输入
        return filtered.length() == text.length() ? null : filtered;
    }
}
