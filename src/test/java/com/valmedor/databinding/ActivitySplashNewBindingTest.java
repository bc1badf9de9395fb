package com.valmedor.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivitySplashNewBindingTest {

    @Test
    public void inflatesTheSplashLayoutWithItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivitySplashNewBinding binding = ActivitySplashNewBinding.inflate(inflater);
        assertNotNull(binding.getRoot().findViewById(com.valmedor.tarot.card.reading.numerology.R.id.text_view));
        assertSame(binding.rootView, binding.getRoot());
    }
}
