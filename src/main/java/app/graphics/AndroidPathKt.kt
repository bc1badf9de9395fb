/*
 * Extension functions append an axis-aligned rectangle or rounded-rectangle contour to a Compose
 * Path, always counter-clockwise. Each one casts the receiver to AndroidPath, so any other Path
 * implementation fails with ClassCastException. Each one copies the bounds into the RectF held in
 * c, which is created on first use and reused after that, and then passes it to b. The rounded
 * variant also fills an 8-float radius array held in d. The Compose direction is converted by
 * toAndroid.
 */
package app.graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

const val zero: Int = 0

/**
 * Append a closed rectangle contour to the path, oriented counter-clockwise.
 *
 * @param rect defines a rectangle contour with a start point and size in the current coordinate system
 */
fun Path.addRect(rect: Rect) {
    val direction = Path.Direction.CounterClockwise
    (this as AndroidPath).let {
        // The NaN check runs before c is touched, so invalid input leaves the path and the reused
        // RectF unchanged.
        if (rect.left.isNaN() || rect.top.isNaN() || rect.right.isNaN() || rect.bottom.isNaN()) {
            throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
        }
        // Lazily allocated once per path and overwritten by set on every call, so consecutive
        // calls never see each other's bounds.
        if (it.c == null) it.c = RectF()
        it.c!!.set(rect.left, rect.top, rect.right, rect.bottom)
        it.b.addRect(it.c!!, direction.toAndroid())
    }
}

/**
 * Append a closed rounded rectangle contour to the path, oriented counter-clockwise.
 */
fun Path.addRoundRect(roundRect: RoundRect) {
    val direction = Path.Direction.CounterClockwise
    (this as AndroidPath).let {
        if (it.c == null) it.c = RectF()
        it.c!!.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        // The eight floats are x,y radius pairs ordered top-left, top-right, bottom-right,
        // bottom-left, the layout android.graphics.Path.addRoundRect reads.
        if (it.d == null) it.d = FloatArray(8)
        it.d!!.let { r ->
            r[0] = roundRect.topLeftCornerRadius.x
            r[1] = roundRect.topLeftCornerRadius.y

            r[2] = roundRect.topRightCornerRadius.x
            r[3] = roundRect.topRightCornerRadius.y

            r[4] = roundRect.bottomRightCornerRadius.x
            r[5] = roundRect.bottomRightCornerRadius.y

            r[6] = roundRect.bottomLeftCornerRadius.x
            r[7] = roundRect.bottomLeftCornerRadius.y
        }

        it.b.addRoundRect(it.c!!, it.d!!, direction.toAndroid())
    }
}

/**
 * The when is exhaustive over both Compose directions, so a new enum value would not compile until
 * it is mapped here.
 */
private fun Path.Direction.toAndroid(): android.graphics.Path.Direction {
    return when (this) {
        Path.Direction.CounterClockwise -> android.graphics.Path.Direction.CCW
        Path.Direction.Clockwise -> android.graphics.Path.Direction.CW
    }
}
