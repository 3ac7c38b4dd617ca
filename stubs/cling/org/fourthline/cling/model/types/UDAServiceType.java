// Stand-in for Cling UDAServiceType: a standard (UPnP Device Architecture) service type.
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) {
        super(type);
    }
}
