/*
 * Keeps at most one GravityRadioCheckable child checked within a LinearLayout. A hierarchy
 * listener gives each such child an id, maps it in idToView and attaches checkedStateTracker,
 * through which the buttons call back into the group. When the group unchecks the previous button
 * itself it raises ignoreCheckChanges, so that button's setChecked does not call back into the
 * group. A checkedId from XML is applied in onFinishInflate, once the children exist. Each change
 * is reported to checkedChangeListener with the checked view.
 */
package com.valmedor.util.customradiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import xyz.teamgravity.imageradiobutton.GravityRadioCheckable

class GravityRadioGroup : LinearLayout {

    /**
     * Receives the group and the newly checked view, which is null when nothing is checked.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null
    var checkedStateTracker: GravityRadioCheckable.OnCheckedChangeListener? = null
    var ignoreCheckChanges = false
    /**
     * -1 means no child is checked.
     */
    var checkedId = -1
    /**
     * Keyed by view id; filled when children are added and lazily by setViewChecked.
     */
    val idToView: MutableMap<Int?, View> = HashMap()
    private var passThroughListener: PassThroughHierarchyChangeListener? = null

    constructor(context: Context) : super(context) {
        setupListeners()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        setupListeners()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        loadAttributes(attrs)
        setupListeners()
    }

    /**
     * Index 0 of the GravityRadioGroup styleable holds the id of the child checked initially; -1
     * when absent.
     */
    private fun loadAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            com.valmedor.tarot.card.reading.numerology.R.styleable.GravityRadioGroup,
            0,
            0
        )
        try {
            checkedId = attributes.getResourceId(0, -1)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * A child that arrives already checked replaces the current choice: the previous child is
     * unchecked without feedback, then the new id is reported.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        var addedChecked = false
        if (child is GravityRadioCheckable) {
            if ((child as Checkable).isChecked) {
                ignoreCheckChanges = true
                if (checkedId != -1) {
                    setViewChecked(checkedId, false)
                }
                ignoreCheckChanges = false
                addedChecked = true
            }
        }
        // The child enters idToView only during super.addView, before the notification below.
        super.addView(child, index, params)
        if (addedChecked) {
            notifyCheckedChanged(child.getId())
        }
    }

    /**
     * checkedId is updated before the listener runs; for -1 the map lookup gives a null view.
     */
    fun notifyCheckedChanged(id: Int) {
        checkedId = id
        if (checkedChangeListener != null) {
            checkedChangeListener!!.onCheckedChanged(this, idToView[id])
        }
    }

    /**
     * Falls back to findViewById over the whole subtree and caches the hit; ids that are missing
     * or not checkable are ignored.
     */
    fun setViewChecked(id: Int, checked: Boolean) {
        var checkable = idToView[id]
        if (checkable == null) {
            checkable = findViewById(id)
            if (checkable != null) {
                idToView[id] = checkable
            }
        }
        if (checkable is GravityRadioCheckable) {
            checkable.isChecked = checked
        }
    }

    /**
     * LayoutParams here resolves to LinearLayout.LayoutParams.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Called from every constructor, so the tracker exists before any child is added.
     */
    private fun setupListeners() {
        checkedStateTracker = CheckedStateTracker()
        passThroughListener = PassThroughHierarchyChangeListener()
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    /**
     * The XML checkedId is applied here because the children are not yet present when the
     * attributes are read.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedId != -1) {
            ignoreCheckChanges = true
            setViewChecked(checkedId, true)
            ignoreCheckChanges = false
            notifyCheckedChanged(checkedId)
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

    // The listener is wrapped so the group keeps tracking its radio children
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        passThroughListener?.wrappedListener = listener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: GravityRadioGroup?, checkedView: View?)
    }

    /**
     * Carries no callback of its own; buttons use outerGroup to reach the group's state.
     */
    inner class CheckedStateTracker : GravityRadioCheckable.OnCheckedChangeListener {
        val outerGroup: GravityRadioGroup
            get() = this@GravityRadioGroup
    }

    private inner class PassThroughHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {

        var wrappedListener: ViewGroup.OnHierarchyChangeListener? = null
        override fun onChildViewAdded(parent: View?, child: View?) {
            // Children without an id get a generated one so they can be keys in idToView.
            if (parent == this@GravityRadioGroup && child is GravityRadioCheckable) {
                var id: Int = child.getId()
                if (id == View.NO_ID) {
                    id = View.generateViewId()
                    child.setId(id)
                }
                if (checkedStateTracker != null) {
                    (child as GravityImageRadioButton).checkedChangeListeners.add(checkedStateTracker!!)
                }
                idToView[id] = child
            }
            if (wrappedListener != null) {
                wrappedListener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            if (parent == this@GravityRadioGroup && child is GravityRadioCheckable) {
                if (checkedStateTracker != null) {
                    (child as GravityImageRadioButton).checkedChangeListeners.remove(checkedStateTracker!!)
                }
            }
            // Runs for every removed child, not just radio ones.
            idToView.remove(child?.getId())
            if (wrappedListener != null) {
                wrappedListener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
