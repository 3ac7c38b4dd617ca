// Stand-in for Cling StateVariableValue: the value of a service's state variable.
package org.fourthline.cling.model.state;

public class StateVariableValue {
    private final String name;
    private final Object value;

    public StateVariableValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
