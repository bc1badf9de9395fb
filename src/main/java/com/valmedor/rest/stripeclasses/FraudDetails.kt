/*
 * Wraps a single nullable id.
 */
package com.valmedor.rest.stripeclasses

class FraudDetails {

  private var id: String? = null

  /**
   * Two instances are equal only when their ids are equal, and two null ids also count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FraudDetails) return false

    if (id != other.id) return false

    return true
  }

  /**
   * When id is null, the hash is 0.
   */
  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "FraudDetails(id=$id)"
  }

}
