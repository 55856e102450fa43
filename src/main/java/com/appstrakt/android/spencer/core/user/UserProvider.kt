/*
 * Holds the signed-in user in memory only; isLoggedIn is true exactly while a user is set.
 */
package com.appstrakt.android.spencer.core.user

import com.appstrakt.android.spencer.core.user.data.SpencerUser

class UserProvider {

    private var user: SpencerUser? = null

    val isLoggedIn get() = user != null

    fun getUser(): SpencerUser? = user

    /** Sign-in hands the user over here; null signs out. */
    fun setUser(user: SpencerUser?) {
        this.user = user
    }

}
