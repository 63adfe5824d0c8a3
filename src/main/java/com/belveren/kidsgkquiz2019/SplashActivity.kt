/*
 * Splash screen that queries the manager stored as appUpdateManager. onCreate gets a component
 * cached in b_2.a, creating it under a class lock on first use, and takes the manager from it. It
 * then registers a result launcher. When online, it requests info and attaches two listeners; when
 * offline, only SplashTimer runs. Every onResume makes another request, passing 0 to the handler
 * instead of 1.
 */
package com.belveren.kidsgkquiz2019

import C1.h
import C1.j_2

import D1.b_2
import D1.e
import D1.f_2

import Q.A_2

import android.annotation.SuppressLint
import android.os.Bundle

import app.ui.AppUpdateHandler
import app.ui.CallbackAdapter
import app.ui.SplashResultListener
import app.ui.SplashTimer

import d.d_2

import g.i_2

@SuppressLint("CustomSplashScreen")
class SplashActivity : i_2() {
    lateinit var appObject: MainTTSApplication
    lateinit var appUpdateManager: e
    lateinit var activityResultLauncher: d_2<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        appObject = applicationContext as MainTTSApplication

        // The shared update component is created once and cached in b_2.a
        val component = synchronized(b_2::class.java) {
            // Checking inside the lock keeps concurrent first callers from building two instances;
            // applicationContext falls back to this activity when it is null.
            if (b_2.a == null) {
                val module = f_2(applicationContext ?: this, false)
                b_2.a = D1.d_2(module)
            }
            b_2.a
        }

        appUpdateManager = component.f.a_4() as e

        val resultListener = SplashResultListener(this)
        val registry = A_2(3)

        activityResultLauncher = w(resultListener, registry)

        // The offline branch makes no request at all.
        if (appObject.isOnline()) {
            val appUpdateInfoTask = appUpdateManager.a()
            val updateHandler = AppUpdateHandler(this, 1)
            val successListener = CallbackAdapter(updateHandler, 1)

            // Adds each listener to the update info task
            appUpdateInfoTask.b.i(j_2(h.a, successListener))
            appUpdateInfoTask.i()

            appUpdateInfoTask.b.i(j_2(h.a, SplashResultListener(this)))
            appUpdateInfoTask.i()
        } else {
            SplashTimer(this).start()
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so when online the first launch makes two
        // requests, each with its own handler mode.
        val appUpdateInfoTask = appUpdateManager.a()
        val updateHandler = AppUpdateHandler(this, 0)
        val successListener = CallbackAdapter(updateHandler, 0)

        appUpdateInfoTask.b.i(j_2(h.a, successListener))
        appUpdateInfoTask.i()
    }
}
