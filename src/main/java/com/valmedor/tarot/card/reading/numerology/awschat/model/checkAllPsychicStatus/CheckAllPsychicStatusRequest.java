/*
 * Request body filled by its only constructor with a queue id, a numeric id and an AI-agent flag,
 * which Gson writes under the keys QueueId, Id and IsAIAgent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.checkAllPsychicStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckAllPsychicStatusRequest {

    @SerializedName("QueueId")
    @Expose
    private String queueId;

    @SerializedName("Id")
    @Expose
    private Integer id;

    /**
     * Primitive boolean, so IsAIAgent is written even when never set, as false; a null queueId or
     * id is left out under Gson's default of skipping nulls.
     */
    @Expose
    @SerializedName("IsAIAgent")
    private boolean isAIAgent;

    public CheckAllPsychicStatusRequest(String queueId, Integer id,boolean isAIAgent) {
        this.queueId = queueId;
        this.id = id;
        this.isAIAgent = isAIAgent;
    }

    public Integer getId() {
        return id;
    }

    public String getQueueId() {
        return queueId;
    }

    public boolean isAIAgent() {
        return isAIAgent;
    }

    public void setAIAgent(boolean AIAgent) {
        isAIAgent = AIAgent;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }
}
