// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): custom capture buffer kinds.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN, GL_TEXTURE_2D
}
