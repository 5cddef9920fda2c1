/*
 * Abstract Room database class that hands out the challenge DAO and the user DAO through two
 * abstract getters.
 */
package com.rensafen.tfc.data

import androidx.room.RoomDatabase
import app.challenge.UserChallengeLocalDataSource
import app.user.UserLocalDataSource

abstract class TFCDataBase : RoomDatabase() {

    abstract fun getPrimaryDao(): UserChallengeLocalDataSource.UserChallengeDao2

    abstract fun getSecondaryDao(): UserLocalDataSource.UserDao
}
