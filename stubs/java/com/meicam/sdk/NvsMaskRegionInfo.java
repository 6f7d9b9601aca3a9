// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the region of a mask effect (the app only keeps it as a field).
package com.meicam.sdk;

public class NvsMaskRegionInfo {
}
