/*
 * Provides a radio-button-like view built from an inflated layout holding a text view and an image
 * view. Attributes from XML are read before the views are inflated, so initViews can apply the
 * text, unchecked colors and image. Pressing down checks the button; setChecked then tells the
 * parent GravityRadioGroup, through the tracker it registered in checkedChangeListeners, to
 * uncheck the previous button and record this one, and swaps background, text color and image tint
 * between the checked and unchecked sets. Click and touch listeners set from outside are only
 * stored and are called from the button's own touch handler.
 */
package com.valmedor.util.customradiobutton

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.valmedor.tarot.card.reading.numerology.R
import xyz.teamgravity.imageradiobutton.GravityRadioCheckable

class GravityImageRadioButton : RelativeLayout, GravityRadioCheckable {

    companion object {
        val CHECKED_BACKGROUND_RES = R.drawable.background_pressed
        val UNCHECKED_BACKGROUND_RES = R.drawable.edit_manual
        val UNCHECKED_TEXT_COLOR_RES = R.color.white
        val CHECKED_TEXT_COLOR_RES = R.color.black
    }

    private var textView: TextView? = null
    private var imageView: ImageView? = null

    private var defaultImage: Drawable? = null
    /**
     * When set, this drawable becomes the whole view background while checked; it is not shown in
     * the image view.
     */
    private var checkedImage: Drawable? = null
    /**
     * Background captured at init and restored on uncheck; when null the unchecked resource is
     * used instead.
     */
    private var defaultBackground: Drawable? = null

    private var onClickListener: OnClickListener? = null
    private var onTouchListener: OnTouchListener? = null
    private var checked = false
    private var text = ""
    /**
     * Defaults come from color resources; loadAttributes can replace them with colors from XML.
     */
    private var uncheckedTextColor = ContextCompat.getColor(context, UNCHECKED_TEXT_COLOR_RES)
    private var checkedTextColor = ContextCompat.getColor(context, CHECKED_TEXT_COLOR_RES)
    /**
     * A tint of 0 means no tint is applied; loadAttributes falls back to 0, so inflated buttons
     * without tint attributes get no tint.
     */
    private var uncheckedTintColor = ContextCompat.getColor(context, R.color.text_color)
    private var checkedTintColor = ContextCompat.getColor(context, R.color.colorAccent)
    /**
     * When false, setChecked ignores every change, both checking and unchecking.
     */
    private var checkable: Boolean = true

    /**
     * Filled by the parent group when the button is added; setChecked casts each entry to
     * GravityRadioGroup.CheckedStateTracker.
     */
    val checkedChangeListeners: MutableList<GravityRadioCheckable.OnCheckedChangeListener> = ArrayList()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        loadAttributes(attrs)
        initViews()
    }

    /**
     * Values are read by index within the GravityImageRadioButton styleable; recycle runs in
     * finally so the TypedArray is released even if a read throws.
     */
    private fun loadAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(
            attrs, com.valmedor.tarot.card.reading.numerology.R.styleable.GravityImageRadioButton
        )
        try {
            text = attributes.getString(4) ?: ""
            uncheckedTextColor = attributes.getColor(
                6,
                uncheckedTextColor
            )
            checkedTextColor = attributes.getColor(
                3,
                checkedTextColor
            )
            defaultImage = attributes.getDrawable(0)
            uncheckedTintColor = attributes.getColor(
                5, 0
            )
            checkedTintColor = attributes.getColor(2, 0)
            checkedImage = attributes.getDrawable(1)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Background is captured before any fallback resource is set, so defaultBackground holds only
     * what XML or the theme supplied.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.image_radio_button, this, true)
        textView = findViewById(R.id.text)
        imageView = findViewById(R.id.image)
        defaultBackground = background
        textView?.setTextColor(uncheckedTextColor)
        textView?.text = text
        imageView?.setImageDrawable(defaultImage)

        if (uncheckedTintColor != 0) {
            imageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(uncheckedTintColor)) }
        }

        if (defaultBackground == null) {
            setBackgroundResource(UNCHECKED_BACKGROUND_RES)
        }
        // super is used because this class's own setOnTouchListener only stores the listener.
        super.setOnTouchListener(TouchListener())
    }

    override fun isChecked(): Boolean {
        return checked
    }

    fun setCheckable(isCheckable: Boolean) {
        checkable = isCheckable
    }

    /**
     * Example: the group's checkedId is 5 and this button becomes checked. The group flag is set,
     * button 5 is unchecked, and its own setChecked skips the group because the flag is up. The
     * flag is cleared and the group records this button's id.
     */
    override fun setChecked(checked: Boolean) {
        if (checkable && this.checked != checked) {
            this.checked = checked
            if (!checkedChangeListeners.isEmpty()) {
                val listenerSize = checkedChangeListeners.size
                for (i in 0 until listenerSize) {
                    // The parent group unchecks the previously checked button and records this one
                    val listener = checkedChangeListeners[i] as GravityRadioGroup.CheckedStateTracker
                    val group = listener.outerGroup
                    if (!group.ignoreCheckChanges) {
                        group.ignoreCheckChanges = true
                        val checkedId = group.checkedId
                        if (checkedId != -1) {
                            group.setViewChecked(checkedId, false)
                        }
                        group.ignoreCheckChanges = false
                        // Unchecking reports -1, leaving the group with no checked id.
                        group.notifyCheckedChanged(if (this.checked) getId() else -1)
                    }
                }
            }
            // Visuals change only after the group has been updated, and only when the state
            // actually changed.
            if (this.checked) {
                if (checkedImage == null) {
                    setBackgroundResource(CHECKED_BACKGROUND_RES)
                } else {
                    background = checkedImage
                }
                textView?.setTextColor(checkedTextColor)
                if (checkedTintColor != 0) {
                    imageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(checkedTintColor)) }
                }
            } else {
                if (defaultBackground == null) {
                    setBackgroundResource(UNCHECKED_BACKGROUND_RES)
                } else {
                    background = defaultBackground
                }
                textView?.setTextColor(uncheckedTextColor)
                if (uncheckedTintColor != 0) {
                    imageView?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(uncheckedTintColor)) }
                }
            }
        }
    }

    fun setImageResource(res: Int) {
        imageView?.setImageResource(res)
    }

    /**
     * The stored listener is called on ACTION_UP by TouchListener, not by the normal View click
     * handling.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    /**
     * Stores a touch listener that is called after the button has handled the touch itself.
     *
     * @param listener touch listener
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        onTouchListener = listener
    }

    fun setText(text: String) {
        this.text = text
        textView?.text = text
    }

    /**
     * Takes a color resource id, not a color value, and does not update the checked or unchecked
     * colors used by setChecked.
     */
    fun setTextColor(color: Int) {
        textView?.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Goes through setChecked, so it has no effect while checkable is false.
     */
    override fun toggle() {
        isChecked =  !isChecked
    }

    private inner class TouchListener : OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                // A press can only check the button, never uncheck it, which gives radio
                // behaviour; the click fires when the finger lifts.
                MotionEvent.ACTION_DOWN -> isChecked = true
                MotionEvent.ACTION_UP -> if (onClickListener != null) onClickListener!!.onClick(
                    this@GravityImageRadioButton
                )
            }
            // The outer listener's return value is ignored; returning true always keeps the
            // gesture so ACTION_UP arrives.
            if (onTouchListener != null) onTouchListener!!.onTouch(v, event)
            return true
        }
    }
}
