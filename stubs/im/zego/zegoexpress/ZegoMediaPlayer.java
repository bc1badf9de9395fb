// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): a media player
// that plays nothing. loadResource answers on the main looper: 0 when the file exists, 1 when it does not.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;

public class ZegoMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String resource;
    private boolean playing;

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        resource = path != null && new File(path).isFile() ? path : null;
        final int errorCode = resource != null ? 0 : 1;
        if (callback != null) main.post(() -> callback.onLoadResourceCallback(errorCode));
    }

    public void start() {
        playing = resource != null;
    }

    public void stop() {
        playing = false;
    }
}
