/*
 * Hilt component contract that injects dependencies into GemsDetailBottomSheetFrag.
 */
package com.valmedor.gemsservice;

public interface GemsDetailBottomSheetFrag_GeneratedInjector {

  void injectGemsDetailBottomSheetFrag(GemsDetailBottomSheetFrag gemsdetailbottomsheetfrag);

}
