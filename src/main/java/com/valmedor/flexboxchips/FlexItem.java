/*
 * Contract a flexbox child implements so the layout can read its size limits, flex factors,
 * alignment and margins. Extending Parcelable lets implementations be written to a Parcel.
 */
package com.valmedor.flexboxchips;

import android.os.Parcelable;

interface FlexItem extends Parcelable {

    int getWidth();

    int getHeight();

    int getMinWidth();

    int getMinHeight();

    int getMaxWidth();

    int getMaxHeight();

    int getOrder();

    float getFlexGrow();

    float getFlexShrink();

    int getAlignSelf();

    float getFlexBasisPercentage();

    int getMarginLeft();

    int getMarginTop();

    int getMarginRight();

    int getMarginBottom();

    void setAlignSelf(int alignSelf);

    void setMarginLeft(int marginLeft);

    boolean isWrapBefore();
}
