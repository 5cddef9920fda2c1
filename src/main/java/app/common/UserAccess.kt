package app.common

import app.user3.User

/** A user reaches the inventory of owned items once a wallet is connected. */
fun User.hasInventoryAccess(): Boolean = !flowPublicAddress.isNullOrEmpty()
