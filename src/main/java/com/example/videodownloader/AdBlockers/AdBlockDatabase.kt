/*
 * Declares the Room database for AdBlockEntity at schema version 1, converting column types
 * through AdBlockConverters and giving access through AdBlockDao.
 */
package com.example.videodownloader.AdBlockers

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import adblock.AdBlockConverters

import adblock.AdBlockDao
import adblock.AdBlockEntity

@Database(entities = [AdBlockEntity::class], version = 1)
@TypeConverters(AdBlockConverters::class)
abstract class AdBlockDatabase : RoomDatabase() {

    abstract fun adBlockDao(): AdBlockDao
}
