// Stand-in for ondevice.OnDeviceInstallManager (Facebook SDK on-device processing, not built)
package ondevice;

public final class OnDeviceInstallManager {
}
