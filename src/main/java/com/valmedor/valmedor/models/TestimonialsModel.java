/*
 * Represents one customer testimonial held as strings and mapped by Firestore through its getters
 * and setters. Two @Exclude helpers derive display values and are kept out of that mapping. The
 * rating stays text and is turned into a number only on request.
 */
package com.valmedor.valmedor.models;

import com.google.firebase.firestore.Exclude;


public class TestimonialsModel {

    String id;
    String username;
    String reviewDate;
    String review;
    String pic;
    String rating;
    String reviewLink;
    String language;

    /**
     * This seven-argument form delegates to the full constructor with language set to null.
     */
    public TestimonialsModel(String id, String username, String date , String review,String pic,String rating,String reviewLink) {
        this(id,username,date,review,pic,rating,reviewLink,null);
    }

    /**
     * The date parameter is stored in reviewDate, so its getter and setter use that name.
     */
    public TestimonialsModel(String id, String username, String date , String review,String pic,String rating,String reviewLink,String language) {
        this.id=id;
        this.username = username;
        this.reviewDate = date;
        this.review = review;
        this.pic=pic;
        this.rating=rating;
        this.reviewLink=reviewLink;
        this.language=language;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getReview() {
        return review;
    }

    public String getPic() {
        return pic;
    }

    public String getRating() {
        return rating;
    }

    public String getReviewLink() {
        return reviewLink;
    }

    /**
     * Returns the first character of username in upper case as a one-letter string, so "maria"
     * gives "M". toUpperCase uses the default locale, and a null or empty username throws.
     */
    @Exclude
    public String getImageDrawableSet() {
        return String.valueOf(username.toUpperCase().charAt(0));
    }

    /**
     * Excluded from Firestore mapping. It parses rating as a float, so "4" gives 4.0f and "4.5"
     * gives 4.5f. A null or empty string throws.
     */
    @Exclude
    public float getReviewRating() {
        return Float.parseFloat(rating);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReviewLink(String reviewLink) {
        this.reviewLink = reviewLink;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
