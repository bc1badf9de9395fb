/*
 * Gson model for one card's reading in present, past and future parts; TarotReadingPPFUtils$1
 * gives Gson the matching list type. With Gson's default naming, the JSON keys are the field names
 * Card, Present, Past and Future, and @Keep stops shrinking from renaming them.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingPPFModel {
   private String Card;
   private String Present;
   private String Past;
   private String Future;

   public String getCard() {
      return Card;
   }

   public void setCard(String card) {
      this.Card = card;
   }

   public String getPresent() {
      return Present;
   }

   public void setPresent(String present) {
      this.Present = present;
   }

   public String getPast() {
      return Past;
   }

   public void setPast(String past) {
      this.Past = past;
   }

   public String getFuture() {
      return Future;
   }

   public void setFuture(String future) {
      this.Future = future;
   }

}
