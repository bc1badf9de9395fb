/*
 * Gson model for one card's reading in you, path and potential parts; TarotReadingPPFUtils$4 gives
 * Gson the matching list type. Card and You match JSON keys by field name, while the other two
 * fields read keys that contain spaces, "Your Path" and "Your Potential", through @SerializedName.
 * @Keep stops shrinking from renaming the fields.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TarotReadingYYYModel {
   private String Card;
   private String You;
   @SerializedName("Your Path")
   private String Your_Path;
   @SerializedName("Your Potential")
   private String Your_Potential;

   public String getCard() {
      return Card;
   }

   public void setCard(String Card) {
      this.Card = Card;
   }

   public String getYou() {
      return You;
   }

   public void setYou(String You) {
      this.You = You;
   }

   public String getYour_Path() {
      return Your_Path;
   }

   public void setYour_Path(String Your_Path) {
      this.Your_Path = Your_Path;
   }

   public String getYour_Potential() {
      return Your_Potential;
   }

   public void setYour_Potential(String Your_Potential) {
      this.Your_Potential = Your_Potential;
   }
}
