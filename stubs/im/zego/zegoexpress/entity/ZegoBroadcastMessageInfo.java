// Stand-in for the ZEGO Express SDK (im.zego:express-video, not served by the registries here): a broadcast message received in a room.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
