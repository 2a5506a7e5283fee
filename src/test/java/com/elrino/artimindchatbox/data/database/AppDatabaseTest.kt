/*
 * Checks the app's Room DAOs against an in-memory database made for each test. Each test writes
 * through a DAO and reads back through suspending or Flow queries, taking the first emission
 * inside runBlocking. It then asserts the order, replacement and deletion rules of those queries.
 * The last test also queries two tables directly with SQL, to pin the table and column names that
 * the fashion entities map to.
 */
package com.elrino.artimindchatbox.data.database

import android.app.Application
import androidx.room.Room
import app.style.AdvancedSettingsEntity
import app.style.CategoryArtEntity
import app.style.FashionCategoryEntity
import app.style.FashionStyleEntity
import app.style.HistoryPromptEntity
import app.style.InspirationCategoryEntity
import app.style.InspirationStyleEntity
import app.style.NotificationStyleEntity
import app.style.StyleArtEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// App is not in the build yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * JUnit makes a new test instance for each test method, so this initializer gives every test
     * its own empty database; allowMainThreadQueries lets the non-suspending lookups run on the
     * test thread.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun promptHistoryIsNewestFirstAndDeletedByTextOrRow() = runBlocking {
        val dao = db.getPromptSettingsDao()
        dao.insertPrompt(HistoryPromptEntity(1, "a cat"))
        dao.insertPrompt(HistoryPromptEntity(2, "a dog"))
        dao.insertPrompt(HistoryPromptEntity(3, "a cat"))
        // History comes back ordered by id, highest first, whatever the text: ids 1, 2, 3 read as
        // 3, 2, 1.
        assertEquals(listOf(3L, 2L, 1L), dao.getPromptHistory().first().map { it.id })

        // Deleting by text removes every row with that text, here ids 1 and 3, which leaves only
        // id 2.
        dao.deletePromptByText("a cat")
        assertEquals(listOf("a dog"), dao.getPromptHistory().first().map { it.prompt })
        // Row deletion matches on the id alone: row 2 goes even though the text passed differs
        // from the stored one.
        dao.deletePrompt(HistoryPromptEntity(2, "ignored"))
        assertTrue(dao.getPromptHistory().first().isEmpty())
    }

    @Test
    fun advancedSettingsUpsertUpdatesTheRowOfTheSameId() = runBlocking {
        val dao = db.getPromptSettingsDao()
        dao.upsertAdvancedSettings(arrayOf(AdvancedSettingsEntity("steps", false, "", 20)))
        // The second upsert replaces the "steps" row with pinned true and value 30 and adds "cfg",
        // leaving two rows, not three.
        dao.upsertAdvancedSettings(arrayOf(AdvancedSettingsEntity("steps", true, "", 30), AdvancedSettingsEntity("cfg", false, "", 7)))
        // Compared as sets, since this check does not cover the order of the query.
        assertEquals(
            setOf(AdvancedSettingsEntity("steps", true, "", 30), AdvancedSettingsEntity("cfg", false, "", 7)),
            dao.getAdvancedSettings().first().toSet()
        )
    }

    @Test
    fun inspirationStylesAreReadByCategoryAndCleared() = runBlocking {
        val dao = db.getPromptSettingsDao()
        dao.insertInspirationCategories(InspirationCategoryEntity("c1", "Nature"))
        // s2 names category c2, which has no category row, and is stored all the same.
        dao.insertInspirationStyles(
            InspirationStyleEntity("s1", "c1", "Forest", "a forest", "t1"),
            InspirationStyleEntity("s2", "c2", "City", "a city", "t2")
        )
        // Only styles whose category id is c1 come back, so s2 is left out.
        assertEquals(listOf("Forest"), dao.getInspirationStylesByCategory("c1").first().map { it.name })

        // Both tables are cleared, so the category read below must be empty as well.
        dao.deleteInspirationStyles()
        dao.deleteInspirationCategories()
        assertTrue(dao.getInspirationStylesByCategory("c1").first().isEmpty())
        assertTrue(dao.getInspirationCategories().first().isEmpty())
    }

    @Test
    fun stylesAreGroupedUnderTheirCategory() = runBlocking {
        // c2 gets no styles, to show that a category without styles is left out of the grouping.
        db.getCategoryArtDao().insertAll(CategoryArtEntity("c1", "Anime", "Art"), CategoryArtEntity("c2", "Empty", "Art"))
        val thumbs = mapOf("small" to "s.png")
        db.getStyleArtDao().insertAll(
            StyleArtEntity(name = "One", categoryId = "c1", styleId = "st1", thumbnails = thumbs, cmsStyleName = "one", secretType = false, premiumType = true),
            StyleArtEntity(name = "Two", categoryId = "c1", styleId = "st2", thumbnails = thumbs, cmsStyleName = "two", secretType = true, premiumType = false)
        )

        // The grouping maps each category that has styles to its list of styles.
        val grouped = db.getStyleArtDao().getStylesGroupedByCategory()
        // Only c1 is a key; c2, which has no style, is absent.
        assertEquals(listOf(CategoryArtEntity("c1", "Anime", "Art")), grouped.keys.toList())
        // c1's styles come back in the order they were inserted, st1 then st2.
        assertEquals(listOf("st1", "st2"), grouped.values.single().map { it.styleId })
        val found = db.getStyleArtDao().findStyleById("st2")!!
        // The thumbnail map reads back equal to the one written.
        assertEquals(thumbs, found.thumbnails)
        assertTrue(found.secretType)

        db.getStyleArtDao().deleteAll()
        // After deleteAll the lookup by id returns null rather than throwing.
        assertNull(db.getStyleArtDao().findStyleById("st2"))
    }

    @Test
    fun categoriesAreReplacedByIdAndDeleted() = runBlocking {
        val dao = db.getCategoryArtDao()
        dao.insertAll(CategoryArtEntity("c1", "Anime", "Art"))
        // A second insert with the same id replaces the row instead of adding a second one or
        // failing.
        dao.insertAll(CategoryArtEntity("c1", "Manga", "Art"))
        assertEquals(listOf("Manga"), dao.getAll().first().map { it.name })
        assertEquals("Manga", dao.findById("c1")?.name)

        dao.deleteAll()
        assertNull(dao.findById("c1"))
    }

    @Test
    fun notificationAndFashionStylesAreStored() = runBlocking {
        db.getNotificationStyleDao().insertAll(
            listOf(NotificationStyleEntity("n1", null, "c1", mapOf("k" to "v"), "image", null, true, "cms"))
        )
        // The row, with its null fields and its map, reads back equal to what was written.
        assertEquals(
            listOf(NotificationStyleEntity("n1", null, "c1", mapOf("k" to "v"), "image", null, true, "cms")),
            db.getNotificationStyleDao().getAll().first()
        )

        // The fashion category is written before the style that refers to it through f1.
        db.getBulkInsertDao().insertCachedStyles(listOf(FashionCategoryEntity("f1", "Street", true)))
        db.getBulkInsertDao().insertStyleCategories(
            listOf(FashionStyleEntity("fs1", "Coat", "f1", "free", mapOf(), "warm", "female"))
        )
        // Raw SQL pins the table name FashionCategory and its name and enabled columns; the
        // boolean true is stored as the integer 1.
        db.query("SELECT name, enabled FROM FashionCategory", null).use {
            it.moveToFirst()
            assertEquals("Street", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
        // The style table is looked up by id with a bound argument; its subscription_type column
        // holds the fourth constructor value, "free".
        db.query("SELECT subscription_type FROM fashion_style_table WHERE id = ?", arrayOf("fs1")).use {
            it.moveToFirst()
            assertEquals("free", it.getString(0))
        }
    }
}
