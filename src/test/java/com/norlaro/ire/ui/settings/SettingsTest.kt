/*
 * Robolectric tests of the settings screen. One picks an environment and a threshold through
 * IRESettingsActivity's spinner and slider, presses apply, and checks that the threshold, the
 * stored environment and a Retrofit built afterwards all follow the choice. The other checks that
 * getIndexCurrentEnvironment needs both the name and the URL to match.
 */
package com.norlaro.ire.ui.settings

import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.norlaro.ire.R
import com.norlaro.ire.data.local.IREEnvironmentLocal
import com.norlaro.ire.data.local.IREEnvironmentLocalSource
import com.norlaro.ire.data.remote.RetrofitClient
import com.norlaro.ire.domain.entities.Environment
import com.norlaro.ire.module.StandaLoneModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests treat entry 0 as the one selected at start and entry 1 as the one chosen, so the
     * list needs at least two.
     */
    private val environments = IREEnvironmentLocal.getEnvironments()

    @After
    fun defaultThreshold() {
        // Apply writes 0.25 into the shared StandaLoneModule instance; this puts the threshold
        // back so that later tests in the same process do not inherit it.
        StandaLoneModule.instance.detectionThreshold = 0.0001f
    }

    @Test
    fun applySavesTheChosenEnvironmentAndThresholdAndTheNextRetrofitUsesIt() {
        val settings = Robolectric.buildActivity(IRESettingsActivity::class.java).setup().get()
        val spinner = settings.findViewById<Spinner>(R.id.environmentsSpinner)
        // Runs the work posted to the main looper before the spinner is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(environments.map { it.name }, (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        assertEquals(0, spinner.selectedItemPosition)

        spinner.setSelection(1)
        settings.findViewById<SeekBar>(R.id.thresholdSlider).progress = 250
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Progress 250 shows as 0.25, the value that apply then stores.
        assertEquals("0.25", settings.findViewById<TextView>(R.id.thresholdValueTextView).text)
        settings.findViewById<View>(R.id.applyButton).performClick()

        assertTrue(settings.isFinishing)
        assertEquals(0.25f, StandaLoneModule.instance.detectionThreshold)
        assertEquals(environments[1], IREEnvironmentLocal(context).currentEnvironment())
        val retrofit = RetrofitClient.getRetrofit(get(IREEnvironmentLocalSource::class.java), get(com.norlaro.ire.data.repository.IREAuthAppRepository::class.java), context)
        assertEquals(environments[1].url, retrofit.baseUrl().toString())
    }

    @Test
    fun theCurrentEnvironmentIsFoundOnlyWhenNameAndUrlBothMatch() {
        val viewModel = IRESettingsViewModel(IREEnvironmentLocal(context))
        val current = environments[0]

        // The stored environment is entry 0, here in second place, so its index is 1.
        assertEquals(1, viewModel.getIndexCurrentEnvironment(listOf(environments[1], current)))
        // One entry shares only the name and the other only the URL, so neither counts.
        assertEquals(-1, viewModel.getIndexCurrentEnvironment(listOf(Environment("Other", current.url, ""), Environment(current.name, "http://localhost:9/", ""))))
    }
}
