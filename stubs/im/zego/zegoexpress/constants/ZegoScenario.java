// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): engine scenarios.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    DEFAULT, HIGH_QUALITY_VIDEO_CALL
}
