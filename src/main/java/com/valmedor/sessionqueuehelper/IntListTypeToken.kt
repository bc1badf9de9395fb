package com.valmedor.sessionqueuehelper

import com.google.common.reflect.TypeToken
import java.util.ArrayList

    /**
     * Provides a TypeToken for a list of Int values
     */
    internal class IntListTypeToken : TypeToken<ArrayList<Int>>()
