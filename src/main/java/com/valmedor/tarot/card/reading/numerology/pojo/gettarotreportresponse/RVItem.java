/*
 * One entry of the RV list in the reports result, holding order and delivery details as the JSON
 * sent them. Date values stay plain strings; nothing here parses or checks them.
 */
package com.valmedor.tarot.card.reading.numerology.pojo.gettarotreportresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so whole entries can travel through Java serialization. No serialVersionUID is
 * declared, so one is derived from the class shape, and adding or renaming fields changes it.
 */
public class RVItem implements Serializable {

	@SerializedName("OrderDate")
	private String orderDate;

	@SerializedName("ReportSentOn")
	private String reportSentOn;

	/**
	 * Both ints default to 0 when ReportType or Timeline is absent, so a 0 cannot be told apart
	 * from a missing key.
	 */
	@SerializedName("ReportType")
	private int reportType;

	@SerializedName("Timeline")
	private int timeline;

	@SerializedName("ReportUrl")
	private String reportUrl;

	/**
	 * False when IsReportSent is absent or null in the JSON.
	 */
	@SerializedName("IsReportSent")
	private boolean isReportSent;

	@SerializedName("Name")
	private String name;

	public String getName(){
		return name;
	}

	public String getOrderDate(){
		return orderDate;
	}

	public String getReportSentOn(){
		return reportSentOn;
	}

	public int getReportType(){
		return reportType;
	}

	public String getReportUrl(){
		return reportUrl;
	}

	public int getTimeline(){
		return timeline;
	}

	public boolean isIsReportSent(){
		return isReportSent;
	}

	public void setIsReportSent(boolean isReportSent) {
		this.isReportSent = isReportSent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setReportSentOn(String reportSentOn) {
		this.reportSentOn = reportSentOn;
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}

	public void setTimeline(int timeline) {
		this.timeline = timeline;
	}
}
