package com.belvoro.link.entity;

/**
 * The answer of a control call: what the renderer returned (a PositionInfo, a volume...).
 */
public interface IResponse<T> {
    T getResponse();

    void setResponse(T response);
}
