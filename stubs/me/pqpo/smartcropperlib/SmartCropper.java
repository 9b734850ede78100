// Stand-in for the SmartCropper library's entry point (an outside library that is not served):
// the app only asks it to prepare its edge detector, which this stand-in does not have.
package me.pqpo.smartcropperlib;

import android.content.Context;

public final class SmartCropper {

    private SmartCropper() {
    }

    public static void buildImageDetector(Context context) {
        // No edge detector: the crop points stay on the image's corners.
    }
}
