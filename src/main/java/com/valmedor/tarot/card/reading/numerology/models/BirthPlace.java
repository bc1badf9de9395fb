/*
 * Mutable holder for one birth place name, set in the constructor and changeable through the
 * setter, with no other data or checks.
 */
package com.valmedor.tarot.card.reading.numerology.models;

public class BirthPlace {
    private String birthPlaceName;

    public BirthPlace(String birthPlaceName) {
        this.birthPlaceName = birthPlaceName;
    }

    public String getBirthPlaceName() {
        return birthPlaceName;
    }

    public void setBirthPlaceName(String birthPlaceName) {
        this.birthPlaceName = birthPlaceName;
    }
}
