package app.config;


public final class ConstantProviderH {
    public static final ConstantProviderH INSTANCE = new ConstantProviderH();

    public final int getValue() {
        // Reads DeviceInfo on every call; nothing is cached here.
        // DeviceInfo is not on the class path, so there is no value to read.
        throw new UnsupportedOperationException("DeviceInfo is not on the class path");
    }
}
