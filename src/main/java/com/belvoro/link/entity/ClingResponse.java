/*
 * Holds the outcome of one control call, as built by ClingPlayControl. The two-argument
 * constructor is for a success or a received value. The three-argument one is for a failure, with
 * the library's UpnpResponse and message.
 */
package com.belvoro.link.entity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/**
 * A control call's invocation with its result, or with the failure the renderer reported.
 */
public class ClingResponse<T> implements IResponse<T> {
    private ActionInvocation actionInvocation;
    private UpnpResponse operation;
    private String defaultMsg;
    private T response;

    /**
     * For plain commands the value is null; for queries it is the received volume or PositionInfo.
     */
    public ClingResponse(ActionInvocation actionInvocation, T response) {
        this.actionInvocation = actionInvocation;
        this.response = response;
    }

    public ClingResponse(ActionInvocation actionInvocation, UpnpResponse operation, String defaultMsg) {
        this.actionInvocation = actionInvocation;
        this.operation = operation;
        this.defaultMsg = defaultMsg;
    }

    @Override
    public T getResponse() {
        return response;
    }

    @Override
    public void setResponse(T response) {
        this.response = response;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }
}
