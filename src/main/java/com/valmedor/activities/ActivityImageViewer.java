package com.valmedor.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valmedor.databinding.ImageviewerBinding;
import com.valmedor.util.ScreenDimensions;

/**
 * Full-screen viewer for one chat image: the "img_url" extra is loaded from the network, else the
 * "base64Image" extra (the encoded image itself, optionally as a data: URI) is decoded and shown.
 */
public class ActivityImageViewer extends AppCompatActivity {
    public ImageviewerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageviewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The image may grow to the full screen height, keeping its aspect ratio.
        ScreenDimensions dimensions = new ScreenDimensions(this);
        binding.imageViewer.setAdjustViewBounds(true);
        binding.imageViewer.setMaxHeight(dimensions.height);

        String imageUrl = getIntent().getStringExtra("img_url");
        String base64Image = getIntent().getStringExtra("base64Image");
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(binding.imageViewer);
        } else if (!TextUtils.isEmpty(base64Image)) {
            // A data: URI carries the encoded bytes after the first comma.
            String encoded = base64Image.startsWith("data:") ? base64Image.substring(base64Image.indexOf(',') + 1) : base64Image;
            try {
                byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    binding.imageViewer.setImageBitmap(bitmap);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
