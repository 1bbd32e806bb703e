/*
 * An empty listener interface that declares no callbacks of its own.
 */
package com.teldetro.ares.helper.listener

interface DialogListener
