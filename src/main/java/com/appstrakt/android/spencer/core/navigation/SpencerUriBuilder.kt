/*
 * An empty class; modules receive an instance when they build their menu items.
 */
package com.appstrakt.android.spencer.core.navigation

class SpencerUriBuilder
