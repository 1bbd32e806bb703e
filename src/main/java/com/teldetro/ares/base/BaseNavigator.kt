/*
 * An empty marker interface that bounds AresViewModel's navigator type parameter.
 */
package com.teldetro.ares.base

interface BaseNavigator
