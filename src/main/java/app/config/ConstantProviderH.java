package app.config;

import app.device.DeviceInfo;

public final class ConstantProviderH {
    public static final ConstantProviderH INSTANCE = new ConstantProviderH();

    public final int getValue() {
        // Reads DeviceInfo on every call; nothing is cached here.
        return DeviceInfo.getConstantH();
    }
}
