package storage

import com.velvera.cityrush.model.User
import session.SessionStore

/**
 * The game map's name for the stored user of the session.
 */
typealias UserCache = SessionStore

fun UserCache.fetchUser(): User? = getUser()

fun UserCache.updateUser(user: User?) = saveUser(user)
