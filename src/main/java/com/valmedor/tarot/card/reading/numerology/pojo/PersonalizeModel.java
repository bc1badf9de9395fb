/*
 * Plain holder, with no Gson annotations, for fName, Fmsg, a long FPoint, an image path and a
 * score color.
 */
package com.valmedor.tarot.card.reading.numerology.pojo;

public class PersonalizeModel {
    /**
     * FPoint is a primitive long that defaults to 0, while the four strings default to null.
     */
    long FPoint;
    String ImagePath, scoreColor ,fName ,Fmsg ;

    public long getFPoint() {
        return FPoint;
    }

    public String getFmsg() {
        return Fmsg;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getScoreColor() {
        return scoreColor;
    }

    public String getfName() {
        return fName;
    }

    public void setFPoint(long FPoint) {
        this.FPoint = FPoint;
    }

    public void setFmsg(String fmsg) {
        Fmsg = fmsg;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setScoreColor(String scoreColor) {
        this.scoreColor = scoreColor;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    /**
     * Sets only fName, Fmsg and FPoint. ImagePath and scoreColor stay null until their setters are
     * called.
     */
    public PersonalizeModel(String fName, String fmsg, long FPoint) {
        this.fName = fName;
        Fmsg = fmsg;
        this.FPoint = FPoint;
    }

    public PersonalizeModel() {
    }
}
