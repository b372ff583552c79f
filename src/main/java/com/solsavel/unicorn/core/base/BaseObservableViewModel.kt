package com.solsavel.unicorn.core.base

import androidx.lifecycle.ViewModel

/**
 * 所有 ViewModel 的基类；子类通过 viewModelScope 发起请求，结果放在各自的 LiveData/Flow 中供页面观察
 */
abstract class BaseObservableViewModel : ViewModel()
