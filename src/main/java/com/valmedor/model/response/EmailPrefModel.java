/*
 * Mutable holder of an id, a display name and a selection flag, with plain getters and setters and
 * no Gson annotations.
 */
package com.valmedor.model.response;

public class EmailPrefModel {
    String id;
    /**
     * Primitive boolean named isSelected, read through isSelected() and written through
     * setSelected; it starts as false.
     */
    boolean isSelected;
    String name;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
