/*
 * Upgrades a Room SQLite database from schema version 3 to 4 by creating seven tables, leaving
 * existing tables and rows untouched. Because each statement uses IF NOT EXISTS, a table that is
 * already present is kept as it is. Room then checks the tables against the schema it expects, so
 * names, types, NOT NULL flags and primary keys here must match exactly.
 */
package com.elrino.artimindchatbox.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class DatabaseMigration3To4 extends Migration {
    public DatabaseMigration3To4() {
        // These are the start and end versions, so Room uses this object only to move a database
        // from 3 to 4.
        super(3, 4);
    }

    /**
     * In style_art_table, INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign ids and never reuse
     * one from a deleted row; every other table here keys on a TEXT id the caller supplies.
     */
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // declare create style art
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `style_art_table` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`category_id` TEXT NOT NULL, " +
                "`style_id` TEXT NOT NULL, " +
                "`thumbnails` TEXT NOT NULL, " +
                "`cms_style_name` TEXT NOT NULL, " +
                "`secret_type` INTEGER NOT NULL, " +
                "`premium_type` INTEGER NOT NULL" +
                ")");

        // declare create category art
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `category_art_table` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");

        // categoryId is camelCase here while other tables use category_id; keep each name as
        // written.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `fashion_style_table` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`categoryId` TEXT NOT NULL, " +
                "`subscription_type` TEXT NOT NULL, " +
                "`thumbnails` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`gender` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");

        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_category_table` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");

        // category_id has no FOREIGN KEY clause, so SQLite does not check it against
        // inspiration_category_table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_style_table` (" +
                "`id` TEXT NOT NULL, " +
                "`category_id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`textPositive` TEXT NOT NULL, " +
                "`thumbnail` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");

        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FashionCategory` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`isBannerCategory` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");

        // name, categoryId and positivePrompt are the only columns in this migration that allow
        // null.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NotificationStyleEntity` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT, " +
                "`categoryId` TEXT, " +
                "`thumbnails` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`positivePrompt` TEXT, " +
                "`isSecretStyle` INTEGER NOT NULL, " +
                "`cmsStyleName` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")");
    }
}
