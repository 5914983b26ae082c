package androidx.databinding.adapters;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the data-binding adapters library's ImageViewBindingAdapter (androidx.databinding:databinding-adapters
 * is not served): the android:src setter for a URI string that the bindings call.
 */
public class ImageViewBindingAdapter {
    public static void setImageUri(ImageView view, String imageUri) {
        view.setImageURI(imageUri == null ? null : Uri.parse(imageUri));
    }
}
