package com.teldetro.ploutus.helper

open class PloutusServerManager {

    var isDebuggable: Boolean = false

    /**
     * The app's setting for the subscription backend; when set, it is used instead of the fixed
     * addresses in PloutusRetrofitFactory.
     */
    var baseUrl: String? = null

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
