package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;

/**
 * A stand-in for android-gif-drawable's GifDrawable, whose native decoder does not run on the JVM:
 * it decodes the GIF's first frame with BitmapFactory and shows it as a still image.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decoded(BitmapFactory.decodeResource(res, id)));
    }

    public GifDrawable(File file) throws IOException {
        super((Resources) null, decoded(BitmapFactory.decodeFile(file.getPath())));
    }

    private static Bitmap decoded(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("Not a decodable GIF");
        }
        return bitmap;
    }
}
