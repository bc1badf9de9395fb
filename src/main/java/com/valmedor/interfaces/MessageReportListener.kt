/*
 * An empty marker interface; implementers have nothing to define.
 */
package com.valmedor.interfaces

interface MessageReportListener
