package cardelements

/**
 * Told by PujaFilterAdapter each time a filter option's checked state changes.
 */
interface FilterOptionListener {
    fun onOptionSelect()
}
