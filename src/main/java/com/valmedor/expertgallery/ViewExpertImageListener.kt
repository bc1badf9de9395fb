/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.valmedor.expertgallery

interface ViewExpertImageListener
