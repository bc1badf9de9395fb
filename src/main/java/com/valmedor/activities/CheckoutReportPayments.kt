/*
 * Declares an empty AppCompatActivity subclass with no overridden lifecycle methods.
 */
package com.valmedor.activities

import androidx.appcompat.app.AppCompatActivity

class CheckoutReportPayments : AppCompatActivity()
