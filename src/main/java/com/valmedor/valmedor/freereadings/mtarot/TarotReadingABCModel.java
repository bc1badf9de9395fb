/*
 * Gson model for one card's reading in mind, body and spirit parts; TarotReadingPPFUtils$2 gives
 * Gson the matching list type. With Gson's default naming, the JSON keys are the field names Card,
 * Mind, Body and Spirit, and @Keep stops shrinking from renaming them.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import androidx.annotation.Keep;

@Keep
public class TarotReadingABCModel {
   private String Card;
   private String Mind;
   private String Body;
   private String Spirit;

   public String getCard() {
      return Card;
   }

   public void setCard(String card) {
      this.Card = card;
   }

   public String getMind() {
      return Mind;
   }

   public void setMind(String mind) {
      this.Mind = mind;
   }

   public String getBody() {
      return Body;
   }

   public void setBody(String body) {
      this.Body = body;
   }

   public String getSpirit() {
      return Spirit;
   }

   public void setSpirit(String spirit) {
      this.Spirit = spirit;
   }

}
