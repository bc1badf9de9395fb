// Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo:android-image-cropper, not
// served by the registries here): shows no cropping UI; it keeps the whole image, copying the source into
// <cache dir>/cropped/ and returning RESULT_OK with the copy's file: Uri, or result code
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error. Needs a manifest entry like any activity.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent();
        try {
            if (source == null) throw new FileNotFoundException("no image to crop");
            String ext = MimeTypeMap.getFileExtensionFromUrl(source.toString());
            if (ext == null || ext.isEmpty()) {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(source));
            }
            File out = new File(new File(getCacheDir(), "cropped"),
                    "cropped_" + System.currentTimeMillis() + "." + (ext == null || ext.isEmpty() ? "jpg" : ext));
            out.getParentFile().mkdirs();
            try (InputStream in = getContentResolver().openInputStream(source);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new FileNotFoundException(source.toString());
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            }
            result.putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
