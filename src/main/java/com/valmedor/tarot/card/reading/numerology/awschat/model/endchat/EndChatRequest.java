/*
 * Carries the data for ending a chat: twenty fields, each bound by @SerializedName to a
 * capitalised JSON key, filled through setters since only the default constructor exists.
 * Timestamps and delivery times are plain strings that Gson writes verbatim, with no parsing or
 * format check, so their format is whatever the caller supplies. Ints and booleans always appear
 * in the output, while strings and the list appear only when non-null.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.endchat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EndChatRequest {

        /**
         * String fields such as ApiRequestTime are null until set and are then skipped by a
         * default Gson, so the key is absent from the JSON rather than written as null.
         */
        @SerializedName("ApiRequestTime")
        @Expose
        private String apiRequestTime;
        /**
         * Int codes get no validation here; an unset int is still written as 0, which a receiver
         * cannot tell apart from a deliberate 0.
         */
        @SerializedName("ChatEndedFrom")
        @Expose
        private int chatEndedFrom;
        /**
         * ChatId is an int, so values above 2147483647 cannot be held, and an unset id serializes
         * as 0.
         */
        @SerializedName("ChatId")
        @Expose
        private int chatId;
        @SerializedName("CustomerDeliveryTime")
        @Expose
        private String customerDeliveryTime;
        @SerializedName("DefaultCustomerDeliveryTime")
        @Expose
        private String defaultCustomerDeliveryTime;
        @SerializedName("DefaultExpertDeliveryTime")
        @Expose
        private String defaultExpertDeliveryTime;
        @SerializedName("EndChatBy")
        @Expose
        private int endChatBy;
        @SerializedName("EndDescription")
        @Expose
        private String endDescription;
        @SerializedName("ExpertDeliveryTime")
        @Expose
        private String expertDeliveryTime;
        @SerializedName("ExpertEndOption")
        @Expose
        private int expertEndOption;
        @SerializedName("ExpertLastMessageTimeStamp")
        @Expose
        private String expertLastMessageTimeStamp;
        /**
         * Primitive boolean, written as false when not set, so the key ExpertOptedManualEnd is
         * present in every serialized request.
         */
        @SerializedName("ExpertOptedManualEnd")
        @Expose
        private boolean expertOptedManualEnd;
        @SerializedName("FirstMessageTimeStamp")
        @Expose
        private String firstMessageTimeStamp;
        /**
         * Like ExpertOptedManualEnd, ForceEnd defaults to false and is always emitted.
         */
        @SerializedName("ForceEnd")
        @Expose
        private boolean forceEnd;
        /**
         * Long values are written as a JSON array, for example [3000, 4500]; a null list is
         * omitted and an empty one gives []. The declared type is ArrayList, so the setter needs
         * that concrete class rather than any List.
         */
        @SerializedName("IdealTime")
        @Expose
        private ArrayList<Long> idealTime;
        @SerializedName("LastMessageTimeStamp")
        @Expose
        private String lastMessageTimeStamp;
        /**
         * An int rather than a boolean, so LastMomentExtended is always sent as a JSON number.
         */
        @SerializedName("LastMomentExtended")
        @Expose
        private int lastMomentExtended;
        /**
         * Reason and RoleId hold bare numeric codes; nothing in this class limits their range.
         */
        @SerializedName("Reason")
        @Expose
        private int reason;
        @SerializedName("RoleId")
        @Expose
        private int roleId;
        /**
         * Free text passed through unchanged; Gson escapes quotes and control characters when
         * writing it.
         */
        @SerializedName("UserConcern")
        @Expose
        private String userConcern;

        public String getApiRequestTime() {
            return apiRequestTime;
        }

        public int getChatEndedFrom() {
            return chatEndedFrom;
        }

        public int getChatId() {
            return chatId;
        }

        public String getCustomerDeliveryTime() {
            return customerDeliveryTime;
        }

        public String getDefaultCustomerDeliveryTime() {
            return defaultCustomerDeliveryTime;
        }

        public String getDefaultExpertDeliveryTime() {
            return defaultExpertDeliveryTime;
        }

        public int getEndChatBy() {
            return endChatBy;
        }

        public String getEndDescription() {
            return endDescription;
        }

        public String getExpertDeliveryTime() {
            return expertDeliveryTime;
        }

        public int getExpertEndOption() {
            return expertEndOption;
        }

        public String getExpertLastMessageTimeStamp() {
            return expertLastMessageTimeStamp;
        }

        /**
         * Boolean getters use the is- prefix, but Gson reads the fields directly, so renaming
         * accessors does not change the JSON.
         */
        public boolean isExpertOptedManualEnd() {
            return expertOptedManualEnd;
        }

        public String getFirstMessageTimeStamp() {
            return firstMessageTimeStamp;
        }

        public boolean isForceEnd() {
            return forceEnd;
        }

        /**
         * Returns the stored list itself, so changes made through it alter what this request will
         * send.
         */
        public ArrayList<Long> getIdealTime() {
            return idealTime;
        }

        public String getLastMessageTimeStamp() {
            return lastMessageTimeStamp;
        }

        public int getLastMomentExtended() {
            return lastMomentExtended;
        }

        public int getReason() {
            return reason;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getUserConcern() {
            return userConcern;
        }

        /**
         * Setters store values as given, with no checks, and each touches only its own field, so
         * the order of calls does not matter.
         */
        public void setApiRequestTime(String apiRequestTime) {
            this.apiRequestTime = apiRequestTime;
        }

        public void setChatEndedFrom(int chatEndedFrom) {
            this.chatEndedFrom = chatEndedFrom;
        }

        public void setChatId(int chatId) {
            this.chatId = chatId;
        }

        public void setCustomerDeliveryTime(String customerDeliveryTime) {
            this.customerDeliveryTime = customerDeliveryTime;
        }

        public void setDefaultCustomerDeliveryTime(String defaultCustomerDeliveryTime) {
            this.defaultCustomerDeliveryTime = defaultCustomerDeliveryTime;
        }

        public void setDefaultExpertDeliveryTime(String defaultExpertDeliveryTime) {
            this.defaultExpertDeliveryTime = defaultExpertDeliveryTime;
        }

        public void setEndChatBy(int endChatBy) {
            this.endChatBy = endChatBy;
        }

        public void setEndDescription(String endDescription) {
            this.endDescription = endDescription;
        }

        public void setExpertDeliveryTime(String expertDeliveryTime) {
            this.expertDeliveryTime = expertDeliveryTime;
        }

        public void setExpertEndOption(int expertEndOption) {
            this.expertEndOption = expertEndOption;
        }

        public void setExpertLastMessageTimeStamp(String expertLastMessageTimeStamp) {
            this.expertLastMessageTimeStamp = expertLastMessageTimeStamp;
        }

        public void setExpertOptedManualEnd(boolean expertOptedManualEnd) {
            this.expertOptedManualEnd = expertOptedManualEnd;
        }

        public void setFirstMessageTimeStamp(String firstMessageTimeStamp) {
            this.firstMessageTimeStamp = firstMessageTimeStamp;
        }

        public void setForceEnd(boolean forceEnd) {
            this.forceEnd = forceEnd;
        }

        /**
         * Keeps the caller's list reference without copying, so later edits by the caller still
         * show up when the request is serialized.
         */
        public void setIdealTime(ArrayList<Long> idealTime) {
            this.idealTime = idealTime;
        }

        public void setLastMessageTimeStamp(String lastMessageTimeStamp) {
            this.lastMessageTimeStamp = lastMessageTimeStamp;
        }

        public void setLastMomentExtended(int lastMomentExtended) {
            this.lastMomentExtended = lastMomentExtended;
        }

        public void setReason(int reason) {
            this.reason = reason;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setUserConcern(String userConcern) {
            this.userConcern = userConcern;
        }

}
