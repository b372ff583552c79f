/*
 * Checks the language screen in three steps: its nine rows in a fixed order, which row is checked,
 * and what a tap on a different row does. A tap saves the code in MainPanel.languageSP, applies
 * the locale to the JVM and the app resources, and replaces the StringConstants instance. It also
 * recreates open screens and restarts MainActivity with a cleared task. Each test changes the JVM
 * default locale, so it is restored after every test. The saved code also decides the checked row
 * on the next launch, ahead of the system language.
 */
package com.solsavel.unicorn.feature.profile.language

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.R
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The language list, switching, and the saved choice on the next start. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobsTest {

    /**
     * A getter, so each use reads the application of the current Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so this holds the locale from before that test's
     * changes.
     */
    private val systemLocale = Locale.getDefault()

    /**
     * Switching languages calls into Locale.setDefault, so without this a later test would start
     * in Spanish or Bengali.
     */
    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    @Test
    fun switchingLanguageSavesItAppliesTheLocaleRecreatesScreensAndRestarts() {
        // Opened before the switch so that the recreation of already open screens can be checked
        // by identity.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val before = profile.get()
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Kept so the string holder can be shown to be a new instance after the switch.
        val s = StringConstants.instance()
        assertEquals(
            listOf(s.english, s.brazilian_portuguese, s.language_indonesian, s.language_filipino, s.language_vietnamese,
                s.language_thai, s.language_urdu, s.language_bengali, s.language_spanish_mex),
            (0 until 9).map { AppTestSupport.rowAt(list, it).findViewById<TextView>(R.id.tvLanguage).text.toString() }
        )
        // With no switch yet made, English is the only checked row.
        assertEquals(listOf(0), checkedRows(list))

        AppTestSupport.assertOnScreen(AppTestSupport.rowAt(list, 0).findViewById(R.id.cbCheck))
        // Row 8 is the Mexican Spanish label, so its code is "es".
        AppTestSupport.rowAt(list, 8).also { AppTestSupport.assertOnScreen(it.findViewById(R.id.tvLanguage)) }.performClick() // es
        // Gives the save, the locale change and the posted restart time to run on the main looper.
        AppTestSupport.settle(1000)
        assertEquals("es", MainPanel.languageSP)
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", app.resources.configuration.locales[0].language)
        assertNotSame(s, StringConstants.instance())
        assertEquals(listOf(8), checkedRows(list))
        // The first activity queued after the switch must be the restart of MainActivity.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        assertNotSame(before, profile.get()) // open screens were recreated

        // The next start reads the saved choice.
        Locale.setDefault(systemLocale)
        // The default was just reset to the system locale, so "es" here can only come from the
        // saved choice.
        val again = open()
        assertEquals("es", again.resources.configuration.locales[0].language)
        assertEquals(listOf(8), checkedRows(again.findViewById(R.id.recyclerView)))
    }

    @Test
    fun savedChoiceWinsOverSystemLanguageAndTappingTheCurrentOneDoesNothing() {
        // Bengali sits at row 7, so that row is checked and the resources use "bn".
        MainPanel.languageSP = "bn"
        val saved = open()
        val list = saved.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(7), checkedRows(list))
        assertEquals("bn", saved.resources.configuration.locales[0].language)
        // Tapping the row that is already checked must start nothing and leave the saved code as
        // it is.
        AppTestSupport.rowAt(list, 7).performClick()
        AppTestSupport.settle(500)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("bn", MainPanel.languageSP)

        MainPanel.languageSP = "xx" // an unknown saved code reads as English
        assertEquals(listOf(0), checkedRows(open().findViewById(R.id.recyclerView)))

        MainPanel.languageSP = "" // nothing saved: the system language decides
        // With no saved code, the system locale pt-BR picks row 1, Brazilian Portuguese.
        Locale.setDefault(Locale("pt", "BR"))
        assertEquals(listOf(1), checkedRows(open().findViewById(R.id.recyclerView)))
    }

    /** Opens the screen with the intent the profile menu sends. */
    private fun open(): LanguageActivity =
        AppTestSupport.launch(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java))

    /**
     * Walks every adapter position through rowAt and keeps the indexes whose checkbox is checked.
     * The result is empty when no row is checked and has more than one index when several are.
     */
    private fun checkedRows(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).filter { AppTestSupport.rowAt(list, it).findViewById<CheckBox>(R.id.cbCheck).isChecked }
}
