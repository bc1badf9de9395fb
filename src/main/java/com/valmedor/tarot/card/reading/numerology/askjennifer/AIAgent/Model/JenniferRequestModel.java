/*
 * Gson request body that carries a user's questions and cards to the chat API. Fields map to short
 * JSON keys such as "ques", "uid", "crds", "chtconid" and "Isfb". The constructor sets every
 * field, and setters let each one be changed before sending.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JenniferRequestModel {
    @SerializedName("ques")
    private List<String> ques = new ArrayList();

    @SerializedName("uid")
    private int uid;

    @SerializedName("nm")
    private String nm;

    @SerializedName("id")
    private int id;

    @SerializedName("crds")
    private ArrayList<Cards> crds;

    @SerializedName("thrid")
    private String thrid;

    @SerializedName("chtconid")
    private String chtconid;

    /**
     * Boxed Boolean, so it can be null. Gson by default leaves null fields out of the JSON it
     * writes.
     */
    @SerializedName("Isfb")
    private Boolean isfb;

    /**
     * Arguments are stored as given; the lists are kept, not copied, so later changes by the
     * caller show up in the request.
     */
    public JenniferRequestModel(int uid, String nm, int id, List<String> ques, ArrayList<Cards> crds, String thrid, String chatConId, Boolean isfb) {
        this.uid = uid;
        this.nm = nm;
        this.id = id;
        this.ques = ques;
        this.crds = crds;
        this.thrid = thrid;
        this.chtconid=chatConId;
        this.isfb=isfb;
    }

    public String getChtconid() {
        return chtconid;
    }

    public ArrayList<Cards> getCrds() {
        return this.crds;
    }

    public int getId() {
        return this.id;
    }

    public Boolean getIsfb() {
        return this.isfb;
    }

    public String getNm() {
        return this.nm;
    }

    public List<String> getQues() {
        return this.ques;
    }

    public String getThrid() {
        return this.thrid;
    }

    public int getUid() {
        return this.uid;
    }

    public void setChtconid(String chtconid) {
        this.chtconid = chtconid;
    }

    public void setCrds(ArrayList<Cards> crds) {
        this.crds = crds;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsfb(Boolean isfb) {
        this.isfb = isfb;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setQues(List<String> ques) {
        this.ques = ques;
    }

    public void setThrid(String thrid) {
        this.thrid = thrid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


}
