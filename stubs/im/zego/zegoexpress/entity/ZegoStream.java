// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): a stream in a room.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID = "";
    public String extraInfo = "";
}
