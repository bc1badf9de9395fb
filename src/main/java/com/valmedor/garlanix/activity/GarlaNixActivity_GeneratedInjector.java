package com.valmedor.garlanix.activity;

/**
 * The Hilt component implements this to inject GarlaNixActivity.
 */
public interface GarlaNixActivity_GeneratedInjector {

  void injectGarlaNixActivity(GarlaNixActivity freeconsultationactivity);

}
