/*
 * Picks a splash implementation by API level and installs it before super.onCreate. It then sets
 * that implementation's callback and starts MainActivity straight away.
 */
package ru.renvivia.jewelercalculator

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.monetization.ads.exo.drm.EmptyCallback
import layouts.ToolbarBinding
import splash.SplashScreenApi31

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen: ToolbarBinding
        // Build.VERSION_CODES.S is API 31, so SplashScreenApi31 is used from that level up and
        // ToolbarBinding below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = SplashScreenApi31(this)
        } else {
            splashScreen = ToolbarBinding(this)
        }
        splashScreen.install()
        super.onCreate(savedInstanceState)
        splashScreen.setCallback(EmptyCallback(17))
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }
}
