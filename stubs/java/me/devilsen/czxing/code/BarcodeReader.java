// Stand-in for czxing's BarcodeReader (native code, not served): decoding codes from images is a device stand-in here and finds none.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;

public class BarcodeReader {
    private static final BarcodeReader INSTANCE = new BarcodeReader();

    public static BarcodeReader getInstance() {
        return INSTANCE;
    }

    public CodeResult read(Bitmap bitmap) {
        return null;
    }
}
