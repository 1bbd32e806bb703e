package com.teldetro.hermes.connections

object HermesServerManager {

  /**
   * Read only when the client is first built. Later changes don't alter the cached URL or logging
   * level.
   */
  var isDebuggable = false

}
