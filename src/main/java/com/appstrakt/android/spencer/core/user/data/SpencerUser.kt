/*
 * A signed-in user; as a data class, two users with the same four fields are equal.
 */
package com.appstrakt.android.spencer.core.user.data

data class SpencerUser(val id: String, val firstName: String, val lastName: String, val email: String)
