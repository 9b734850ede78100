/*
 * Robolectric tests that start IRESplashActivity from a launcher intent, let it run and follow the
 * activity it starts: the login screen when signed out and the planograms list when signed in.
 * Each test begins signed out.
 */
package com.norlaro.ire.ui.splash

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.AppDriver
import com.norlaro.ire.ui.login.IRELoginActivity
import com.norlaro.ire.ui.planograms.IREPlanogramsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun launch(): IRESplashActivity {
        val splash = AppDriver.start<IRESplashActivity>(AppDriver.launcherIntent())
        AppDriver.idle(5)
        return splash
    }

    @Test
    fun signedOutTheSplashEndsOnTheLoginScreenAndTheHostHearsOfEachScreen() {
        val launched = mutableListOf<Class<*>>()
        // Records each activity that StandaLoneModule reports; the expected list is exactly the
        // splash and then the login screen.
        StandaLoneModule.instance.activityListener = object : StandaLoneModule.ActivityListener {
            override fun activityLaunched(activity: Activity?) { launched.add(activity!!.javaClass) }
        }
        try {
            val splash = launch()

            assertTrue(splash.isFinishing)
            assertEquals(IRELoginActivity::class.java, AppDriver.followStartedActivities()!!.javaClass)
            assertEquals(listOf(IRESplashActivity::class.java, IRELoginActivity::class.java), launched)
        } finally {
            // The listener lives on the shared StandaLoneModule instance, so it is cleared even
            // when an assertion fails.
            StandaLoneModule.instance.activityListener = null
        }
    }

    @Test
    fun signedInTheSplashEndsOnThePlanogramsList() {
        // Signs in before launching, so the splash takes the signed-in path.
        AppDriver.signIn()
        val splash = launch()

        assertTrue(splash.isFinishing)
        assertEquals(IREPlanogramsActivity::class.java, AppDriver.followStartedActivities()!!.javaClass)
    }
}
