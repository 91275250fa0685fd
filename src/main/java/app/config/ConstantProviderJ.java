package app.config;

import app.device.DeviceInfo;

public final class ConstantProviderJ {
    public static final ConstantProviderJ INSTANCE = new ConstantProviderJ();

    public final int getValue() {
        // Reads DeviceInfo on every call; nothing is cached here.
        return DeviceInfo.getConstantJ();
    }
}
