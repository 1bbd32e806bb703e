package com.teldetro.hermes.connections

object HermesServerManager {

  /**
   * Read only when the client is first built. Later changes don't alter the cached URL or logging
   * level.
   */
  var isDebuggable = false

  /**
   * The app's setting for the Hermes server; when set, it is used instead of the addresses in RestApiKt.kt.
   */
  var baseUrl: String? = null

}
