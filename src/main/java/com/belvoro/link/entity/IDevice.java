package com.belvoro.link.entity;

/**
 * A device found on the network, wrapping the UPnP library's device.
 */
public interface IDevice<T> {
    T getDevice();
}
