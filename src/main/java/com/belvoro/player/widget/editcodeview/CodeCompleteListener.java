/*
 * Callback that receives the full code once the input reaches its set length.
 */
package com.belvoro.player.widget.editcodeview;

/**
 * 验证码输入满位数时回调
 */
public interface CodeCompleteListener {
    void onComplete(String code);
}
