package com.norlaro.ire.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.norlaro.ire.module.StandaLoneModule

/**
 * Every module screen: the binding is set up, then the view model observed, before the
 * subclass's onCreate goes on; the host app hears of each screen that starts.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun initViewBinding()

    abstract fun observeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StandaLoneModule.instance.activityListener?.activityLaunched(this)
        initViewBinding()
        observeViewModel()
    }

    /**
     * A loading dialog with the message, not cancellable; the caller shows and dismisses it.
     */
    fun createProgressDialog(context: Context, message: String): AlertDialog {
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                text = message
                setPadding(48, 0, 0, 0)
            })
        }
        return AlertDialog.Builder(context).setView(content).setCancelable(false).create()
    }
}
