package com.teldetro.ploutus.helper

open class PloutusServerManager {

    var isDebuggable: Boolean = false

    companion object {

        private var INSTANCE: PloutusServerManager? = null

        /**
         * Creates the shared instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): PloutusServerManager {
            if (INSTANCE == null) {
                INSTANCE = PloutusServerManager()
            }
            return INSTANCE!!
        }
    }
}
