/*
 * Supplies the view binding factory as a plain function object that inflates the plant trees
 * fragment layout from a given LayoutInflater, with no parent.
 */
package com.solsavel.unicorn.feature.planttrees

import android.view.LayoutInflater
import com.solsavel.unicorn.databinding.FragmentPlantTreesBinding

private object FragmentPlantTreesBindingInflater :
    (LayoutInflater) -> FragmentPlantTreesBinding {
        override fun invoke(inflater: LayoutInflater): FragmentPlantTreesBinding {
            return FragmentPlantTreesBinding.inflate(inflater)
        }
    }
