package com.valmedor.sessionqueuehelper

import com.google.common.reflect.TypeToken
import java.util.HashMap

    /**
     * Provides a TypeToken for the session queue map:
     * HashMap<Int, HashMap<String, String>>
     */
    internal class QueueMapTypeToken : TypeToken<HashMap<Int, HashMap<String, String>>>()
