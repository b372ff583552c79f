/*
 * Base activity that inflates a view binding through a factory passed to the constructor, sets its
 * root as the content view in onCreate, then calls init and then observable. Launch data under
 * KEY_DATA is read lazily, either as a Parcelable cast to DATA or as a string.
 */
package com.solsavel.unicorn.core.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VB : ViewBinding, DATA>(private val bindingFactory: (LayoutInflater) -> VB) : AppCompatActivity() {
    companion object {
        const val KEY_DATA = "data"
        const val KEY_LIST = "listData"
    }

    // ~ ------------------------------------------------------------------------- ~
    // ~                                   Vars
    // ~ ------------------------------------------------------------------------- ~

    val data by lazy { intent.getParcelableExtra<Parcelable>(KEY_DATA) as DATA }
    val dataToString by lazy { intent.getStringExtra(KEY_DATA) }

    // ~ ------------------------------------------------------------------------- ~
    // ~                                 Getters
    // ~ ------------------------------------------------------------------------- ~

    val binding: VB by lazy { bindingFactory(layoutInflater) }

    // ~ ------------------------------------------------------------------------- ~
    // ~                            Method Lifecycle
    // ~ ------------------------------------------------------------------------- ~

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding here runs bindingFactory through the lazy delegate.
        binding?.root?.let { setContentView(it) }
        // Both hooks run after the content view is set, so they can use binding's views.
        init(); observable()
    }

    abstract fun init()
    abstract fun observable()
}
