package com.belvoro.link.control.callback;

import com.belvoro.link.entity.IResponse;

/**
 * Result of a query to the renderer; receive carries the value it answered.
 */
public interface ControlReceiveCallback<T> extends ControlCallback<T> {
    void receive(IResponse<T> response);
}
