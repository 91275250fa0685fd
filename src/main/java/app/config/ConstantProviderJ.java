package app.config;


public final class ConstantProviderJ {
    public static final ConstantProviderJ INSTANCE = new ConstantProviderJ();

    public final int getValue() {
        // Reads DeviceInfo on every call; nothing is cached here.
        // DeviceInfo is not on the class path, so there is no value to read.
        throw new UnsupportedOperationException("DeviceInfo is not on the class path");
    }
}
