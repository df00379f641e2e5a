/*
 * Puts GoodsButlerFragment in place of the activity's whole content view.
 */
package com.norvovia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garnotix.tool.function.ui.GoodsButlerFragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment manager restores the fragment itself; replacing
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GoodsButlerFragment.newInstance())
                .commit()
        }
    }
}
