/*
 * Describes the reading request sent inside FreeLoveModel: an email, a name, a transaction code
 * and female and male birth-detail objects from the models package. The constructor sets all five
 * fields, and the setters can replace any of them. With Gson's default settings a null field is
 * left out of the JSON, so a null transCode or birth-details object produces no key at all.
 */
package com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valmedor.tarot.card.reading.numerology.models.FemaleBirthDetails;
import com.valmedor.tarot.card.reading.numerology.models.MaleBirthDetails;

public class Request{

   @SerializedName("Email")
   @Expose
   private String email;
   @SerializedName("FemaleBirthDetails")
   @Expose
   private FemaleBirthDetails femaleBirthDetails;
   @SerializedName("MaleBirthDetails")
   @Expose
   private MaleBirthDetails maleBirthDetails;
   @SerializedName("Name")
   @Expose
   private String name;
   /**
    * Boxed Integer, so it can be null and then omitted from the body, unlike a primitive int,
    * which would be sent as 0.
    */
   @SerializedName("TransCode")
   @Expose
   private Integer transCode;

   /**
    * Takes its arguments in the order email, female details, male details, name and code, so a
    * caller that swaps the two String arguments swaps email and name without any compile error.
    */
   public Request(String email, FemaleBirthDetails femaleBirthDetails, MaleBirthDetails maleBirthDetails, String name, Integer transCode) {
      this.email = email;
      this.femaleBirthDetails = femaleBirthDetails;
      this.maleBirthDetails = maleBirthDetails;
      this.name = name;
      this.transCode = transCode;
   }

   public String getEmail() {
      return email;
   }

   public FemaleBirthDetails getFemaleBirthDetails() {
      return femaleBirthDetails;
   }

   public MaleBirthDetails getMaleBirthDetails() {
      return maleBirthDetails;
   }

   public String getName() {
      return name;
   }

   public Integer getTransCode() {
      return transCode;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setFemaleBirthDetails(FemaleBirthDetails femaleBirthDetails) {
      this.femaleBirthDetails = femaleBirthDetails;
   }

   public void setMaleBirthDetails(MaleBirthDetails maleBirthDetails) {
      this.maleBirthDetails = maleBirthDetails;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setTransCode(Integer transCode) {
      this.transCode = transCode;
   }
}
