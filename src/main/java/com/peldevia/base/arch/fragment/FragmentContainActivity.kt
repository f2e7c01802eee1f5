/*
 * Shows one fragment whose class name comes from the launching intent, and first applies a theme
 * from the intent if one is given.
 */
package com.peldevia.base.arch.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.host.FragmentHostActivity
import com.peldevia.base.databinding.BaseFragmentContainLayoutBinding

class FragmentContainActivity : FragmentHostActivity<BaseFragmentContainLayoutBinding>() {

    override fun createFragment(): Fragment {
        val fragmentManager = supportFragmentManager
        val factory = fragmentManager.fragmentFactory
        intent?.getStringExtra("INTENT_FRAGMENT_NAME")?.let {
            return factory.instantiate(classLoader, it)
        }
        // Reached only when the intent or its fragment-name extra is missing, so launching without
        // a name fails at once.
        throw RuntimeException()
    }

    override fun currentFragment(): Fragment {
        // Each call goes back through createFragment and returns a new instance, not one already
        // shown.
        return createFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        // setTheme comes before super.onCreate because a theme only affects views inflated after
        // it is set.
        if (intent != null && intent.hasExtra("IT_THEME")) {
            setTheme(intent.getIntExtra("IT_THEME", 0))
        }
        super.onCreate(savedInstanceState)
    }
}
