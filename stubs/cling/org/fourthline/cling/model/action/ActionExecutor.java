// Stand-in for Cling ActionExecutor: what carries out a service's actions (here, on the device's side).
package org.fourthline.cling.model.action;

public interface ActionExecutor {
    void execute(ActionInvocation invocation);
}
