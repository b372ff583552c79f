/*
 * Main page tabs keyed by position, where MineStateAndRank and MineState both use position 3.
 */
package com.solsavel.unicorn.feature.main

sealed class MainPageState(val position: Int) {
    data object HomeState : MainPageState(0)
    data object GameState : MainPageState(1)
    data object PlanTingState : MainPageState(2)
    data object MineStateAndRank : MainPageState(3)
    data object MineState : MainPageState(3)
}
