/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valmedor.valmedor.pojo;

public class GetMobileSubModel {
}
