// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): how video fills a view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL
}
