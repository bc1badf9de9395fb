/*
 * Maps one chat content item to and from JSON through Gson, using capitalized keys given by
 * @SerializedName. It carries message text, participant and contact identifiers, times, attachment
 * references and selected card ids, and it holds no logic beyond getters and setters.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AwsContentModel {

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("ContentType")
    private String contentType = null;

    @Expose
    @SerializedName("ParticipantRole")
    private String participantRole = null;

    @Expose
    @SerializedName("DisplayName")
    private String displayName = null;

    @Expose
    @SerializedName("ParticipantId")
    private String participantId = null;

    @Expose
    @SerializedName("InitialContactId")
    private String initialContactId = null;

    @Expose
    @SerializedName("ContactId")
    private String contactId = null;

    @Expose
    @SerializedName("AbsoluteTime")
    private String absoluteTime = null;

    @Expose
    @SerializedName("Content")
    private String content = null;

    @Expose
    @SerializedName("Id")
    private String id = null;

    @Expose
    @SerializedName("ChatTime")
    private String chatTime = null;

    @Expose
    @SerializedName("AttachmentUrl")
    private String attachmentUrl = null;

    @Expose
    @SerializedName("AttachmentUri")
    private String attachmentUri = null;

    @Expose
    @SerializedName("FileAttachment")
    private File fileAttachment = null;

    @Expose
    @SerializedName("Attachments")
    private List<Attachment> attachments = null;

    @Expose
    @SerializedName("SelectedCardId")
    private ArrayList<Integer> SelectedCardIdList = null;

    @Expose
    @SerializedName("SelectedCardName")
    private String SelectedCardName = null;

    public String getAbsoluteTime() {
        return this.absoluteTime;
    }

    public String getAttachmentUri() {
        return this.attachmentUri;
    }

    public String getAttachmentUrl() {
        return this.attachmentUrl;
    }

    public List<Attachment> getAttachments() {
        // Returns the stored list itself, so changes a caller makes to it also change this model.
        return this.attachments;
    }

    public String getChatTime() {
        return this.chatTime;
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getContent() {
        return this.content;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public File getFileAttachment() {
        return this.fileAttachment;
    }

    public String getId() {
        return this.id;
    }

    public String getInitialContactId() {
        return this.initialContactId;
    }

    public String getParticipantId() {
        return this.participantId;
    }

    public String getParticipantRole() {
        return this.participantRole;
    }

    public ArrayList<Integer> getSelectedCardIdList() {
        // Returns the stored list itself, which is null until it is set or parsed.
        return this.SelectedCardIdList;
    }

    public String getType() {
        return this.type;
    }

    public void setAbsoluteTime(String absoluteTime) {
        this.absoluteTime = absoluteTime;
    }

    public void setAttachmentUri(String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFileAttachment(File fileAttachment) {
        this.fileAttachment = fileAttachment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialContactId(String initialContactId) {
        this.initialContactId = initialContactId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public void setParticipantRole(String participantRole) {
        this.participantRole = participantRole;
    }

    public void setSelectedCardIdList(ArrayList<Integer> list) {
        this.SelectedCardIdList = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
