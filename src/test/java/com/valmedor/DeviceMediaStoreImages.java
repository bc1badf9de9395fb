package com.valmedor;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * MediaStore.Images.Media.getBitmap as a device runs it: the picture the Uri names, decoded. Robolectric's own answer is
 * a blank 100x100 bitmap for any Uri, so a picture picked in a chat would be sent black; robolectric.properties puts
 * this one in its place for the start command and the tests.
 */
@Implements(MediaStore.Images.Media.class)
public class DeviceMediaStoreImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
