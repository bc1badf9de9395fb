/*
 * Holds a titled content item with subtitle, image URL and numeric timestamp in public fields.
 */
package com.valmedor.valmedor.pojo;

public class PersonalizeModel {
    public String content;
    public String imageUrl;
    public String subtitle;
    public long timestamp;
    public String title;
}
