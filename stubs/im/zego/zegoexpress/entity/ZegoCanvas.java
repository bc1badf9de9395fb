// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): the view a stream is rendered into.
package im.zego.zegoexpress.entity;

import android.view.View;

import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;
    public int backgroundColor;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}
