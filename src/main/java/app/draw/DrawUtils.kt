/*
 * Wraps Compose drawing calls in extension functions whose parameters default to the whole draw
 * area, full opacity, Fill style and the default blend mode, so callers pass only what differs.
 * Default sizes for rectangles and ovals come from sizeDifference, which takes the top-left offset
 * away from the scope's size so the shape ends at the scope's bottom-right corner. Some wrappers
 * extend LayoutNodeDrawScope or ContentDrawScope rather than DrawScope, so they can only be called
 * on those receivers.
 */
package app.draw

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Drawing calls with their default arguments filled in. */
object DrawUtils {

    const val ZERO = 0

    /**
     * center defaults to the scope's own center, so a filled circle centred in the area needs only
     * a color and a radius.
     */
    fun DrawScope.drawCircleDefault(arcColor:Color,radius:Float,
                                    center: Offset = this.center,
                                    style:DrawStyle = Fill,) {
        drawCircle(arcColor, radius, center = center, style = style)
    }
    /**
     * The image's top-left srcSize region is drawn at the canvas origin; leaving dstSize equal to
     * srcSize draws it at 1:1, and any other dstSize stretches it. colorFilter has no default and
     * must be passed, even as null.
     */
    fun DrawScope.drawImageDefault(image: ImageBitmap,srcSize: IntSize,
                                   dstSize: IntSize = srcSize,
                                   alpha: Float = 1.0f,
                                   colorFilter: ColorFilter?,
                                   filterQuality: FilterQuality = DrawScope.DefaultFilterQuality) {
        drawImage(image, IntOffset.Zero, srcSize, IntOffset.Zero, dstSize, alpha, Fill, colorFilter,
            DrawScope.DefaultBlendMode, filterQuality)
    }
    /**
     * The default width is Stroke.HairlineWidth, which Compose draws as a one-pixel line at any
     * density.
     */
    fun LayoutNodeDrawScope.drawLineStrokeDefault(brush: SolidColor,start: Offset,
                                   end: Offset,
                                   strokeWidth: Float =  Stroke.HairlineWidth,
                                   alpha:Float=1.0f) {
        drawLine(brush, start, end, strokeWidth, alpha = alpha)
    }
    fun DrawScope.drawPathDefault(path: Path,brush: Brush,
                                  alpha: Float = 1.0f,
                                  style: DrawStyle = Fill,
                                  blendMode: BlendMode = DrawScope.DefaultBlendMode,) {
        drawPath(path, brush, alpha = alpha, style = style, blendMode = blendMode)
    }
    fun ContentDrawScope.drawRectDefault(brush: SolidColor, topLeft: Offset = Offset.Zero,
                                         size: Size = this.size.sizeDifference(topLeft),
                                         alpha: Float = 1.0f,
                                         style: DrawStyle = Fill){
        drawRect(brush, topLeft, size, alpha = alpha, style = style)
    }
    fun DrawScope.drawOvalDefault(color: Color,
                                  size: Size = this.size.sizeDifference(Offset.Zero),
                                  alpha: Float = 1.0f,
                                  blendMode: BlendMode = DrawScope.DefaultBlendMode,){
        // The oval is always placed at Offset.Zero and always filled; only its size and blending
        // can change.
        drawOval(color, Offset.Zero, size, alpha, Fill, blendMode = blendMode)
    }
    /**
     * This brush overload passes no alpha, so the library's default full opacity applies.
     */
    fun LayoutNodeDrawScope.drawRoundRectDefault(brush: SolidColor,
                                      topLeft: Offset = Offset.Zero,
                                      size: Size = this.size.sizeDifference(topLeft),
                                      cornerRadius: CornerRadius = CornerRadius.Zero,
                                      style: DrawStyle = Fill){
        drawRoundRect(brush, topLeft, size, cornerRadius, style = style)
    }
    fun DrawScope.drawRoundRectDefault(color: Color,
                                       topLeft: Offset = Offset.Zero,
                                       size: Size = this.size.sizeDifference(topLeft),
                                       cornerRadius: CornerRadius = CornerRadius.Zero,
                                       style: DrawStyle = Fill){
        drawRoundRect(color, topLeft, size, cornerRadius,style)
    }

    fun LayoutNodeDrawScope.drawImageWithFilter(image: ImageBitmap, colorFilter:BlendModeColorFilter?){
        // The image is drawn at the top-left at its own size, with the library's defaults for
        // every argument except the filter.
        drawImage(image, colorFilter = colorFilter)
    }
    /**
     * The result is not clamped: an offset past the size, such as x 120 on a width of 100, gives a
     * negative width of -20.
     */
    fun Size.sizeDifference(topLeft: Offset): Size {
        return Size(this.width - topLeft.x, this.height - topLeft.y)
    }
}
