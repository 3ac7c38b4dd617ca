package com.belvoro.link.control.callback;

import com.belvoro.link.entity.IResponse;

/**
 * Result of a control call to the renderer.
 */
public interface ControlCallback<T> {
    void success(IResponse<T> response);

    void fail(IResponse<T> response);
}
