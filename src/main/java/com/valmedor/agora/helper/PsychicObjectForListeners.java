/*
 * Holds mutable values for one live session, such as channel, expert details, scheduled date,
 * queue, invite and audio flags, charges and stream type, through plain getters and setters. The
 * constructor stores the Android context and then builds an AgoraLiveSessionFirebaseListeners from
 * it and the given CheckUserInfoHelper, kept in the public agoraListener field.
 */
package com.valmedor.agora.helper;

import android.content.Context;

import com.valmedor.model.enums.StreamType;
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper;

public class PsychicObjectForListeners {

    Context context;

    /**
     * String fields start as empty strings rather than null, while number and boolean fields take
     * Java's defaults of zero and false.
     */
    String channelName = "";
    int channelID;
    int expertID;
    String expertName = "";
    String expertImage = "";
    String scheduledDate = "";
    boolean isCallInviteShown;
    boolean isAddedInQueue;
    boolean isAudioEnabled;
    float callCharges;
    /**
     * Defaults to the Video enum's integer value, and setStreamType accepts any int without
     * checking it against StreamType.
     */
    int streamType = StreamType.Video.getValue();
    public AgoraLiveSessionFirebaseListeners agoraListener;

    public PsychicObjectForListeners(Context con, CheckUserInfoHelper chkUserInfo){
        // The context must be assigned first, because initAndSetAgoraListener passes this field to
        // the listener.
        context = con;
        initAndSetAgoraListener(chkUserInfo);
    }

    public float getCallCharges(){return callCharges;}
    public int getChannelID(){return channelID;}
    public String getChannelName(){return channelName;}
    public int getExpertID(){return expertID;}
    public String getExpertImage(){return expertImage;}
    public String getExpertName(){return expertName;}
    public String getScheduledDate(){return scheduledDate;}
    public int getStreamType(){return streamType;}
    public boolean isAddedInQueue(){return isAddedInQueue;}
    public boolean isCallInviteShown(){return isCallInviteShown;}
    public boolean isAudioEnabled(){return isAudioEnabled;}


    public void setAddedInQueue(boolean value){isAddedInQueue = value;}
    public void setAudioEnabled(boolean value){isAudioEnabled = value;}
    public void setCallInviteShown(boolean value){isCallInviteShown = value;}
    public void setCallCharges(float value){callCharges = value;}
    public void setStreamType(int type){streamType = type;}
    public void setChannelName(String value){channelName = value;}
    public void setChannelID(int value){channelID = value;}
    public void setExpertID(int value){expertID = value;}
    public void setExpertName(String value){expertName = value;}
    public void setScheduledDate(String schedDate){scheduledDate = schedDate;}
    public void setExpertImage(String expImage){expertImage = expImage;}

    // Initialize and Set the Agora Listener
    public void initAndSetAgoraListener(CheckUserInfoHelper chkUserInfo){
        // Each call replaces the previous listener reference.
        agoraListener = new AgoraLiveSessionFirebaseListeners(context,chkUserInfo);
    }
}
