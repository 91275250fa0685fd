package base;

/**
 * A screen that asks for the device location and takes the fix from LocationUpdateListener:
 * StateActivity (mode 0) and SelectStateActivity (any other mode).
 */
public interface LocationHost {
}
