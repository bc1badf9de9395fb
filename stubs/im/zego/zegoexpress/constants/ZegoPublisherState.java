// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): stream publisher states.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
