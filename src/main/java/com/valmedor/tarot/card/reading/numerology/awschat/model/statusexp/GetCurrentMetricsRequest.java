/*
 * Carries a queue identifier, a record limit and an agent status as a Gson-mapped request object.
 * It can be built empty and filled through setters, or filled all at once through the
 * three-argument constructor.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.statusexp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCurrentMetricsRequest {
    @SerializedName("QueueId")
    @Expose
    private String queueId;
    @SerializedName("MaxRecord")
    @Expose
    private Integer maxRecord;
    @SerializedName("AgentStatus")
    @Expose
    private String agentStatus;

    /**
     * Leaves all fields null. With Gson's default settings null fields are not written, so only
     * values set afterwards appear in the JSON.
     */
    public GetCurrentMetricsRequest() {
    }

    /**
     * For example, ("q1", 10, null) serializes as {"QueueId":"q1","MaxRecord":10}, because the
     * null agent status is dropped.
     */
    public GetCurrentMetricsRequest(String queueId, Integer maxRecord, String agentStatus) {
        this.queueId = queueId;
        this.maxRecord = maxRecord;
        this.agentStatus = agentStatus;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public Integer getMaxRecord() {
        return maxRecord;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public void setMaxRecord(Integer maxRecord) {
        this.maxRecord = maxRecord;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

}
