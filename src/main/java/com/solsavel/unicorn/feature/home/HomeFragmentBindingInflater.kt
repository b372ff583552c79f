/*
 * Exposes FragmentHomeBinding.inflate as a singleton function object, so it can be passed wherever
 * a (LayoutInflater) -> FragmentHomeBinding lambda is expected.
 */
package com.solsavel.unicorn.feature.home

import android.view.LayoutInflater

import com.solsavel.unicorn.databinding.FragmentHomeBinding

private object HomeFragmentBindingInflater : (LayoutInflater) -> FragmentHomeBinding {
    override fun invoke(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }
}
