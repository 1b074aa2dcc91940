// Stand-in for android-gif-drawable's GifDrawable (its decoder is native code): the first frame as a still BitmapDrawable.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    private int loopCount;

    public GifDrawable(File file) throws IOException {
        super(Resources.getSystem(), decoded(BitmapFactory.decodeFile(file.getPath())));
    }

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        super(res, decoded(BitmapFactory.decodeResource(res, id)));
    }

    private static Bitmap decoded(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("cannot decode the image");
        }
        return bitmap;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
