package com.solsavel.unicorn.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The factory receives (inflater, container, attachToParent) and is always called with false; the
 * dialog attaches the root itself.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {
    
    private var _binding: VB? = null
    /**
     * Null before onCreateView and after onDestroyView, so subclasses must handle null outside
     * that span.
     */
    val binding: VB? get() = _binding
    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    

    
    // Защита от множественных вызовов show()
    private var lastShowTime = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(dialogStyle())
        return dialog
    }

    open fun dialogStyle(): Int {
        return android.R.style.Theme_DeviceDefault_Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingFactory(inflater, container, false)
        return _binding?.root
    }

    /**
     * The insets listener is removed while the root is still reachable, before the binding
     * reference is dropped.
     */
    override fun onDestroyView() {
        _binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root, null)
        }
        super.onDestroyView()
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Настройка immersive mode - сначала системные бары, потом UI
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) { initImmersiveMode() }
        })

        // The hooks run in this order on every view creation: views, data, listeners, window
        // attributes, then observers.
        initView()
        initData()
        setListeners()
        setDialogAttributes()
        observable()
    }


    /**
     * Инициализирует immersive mode
     */
    open fun initImmersiveMode() {
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        
        // Слушаем изменения системных баров
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
                val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // вызываем колбэк с инсетами
                onSystemBarsChanged(systemBarsInsets.top, systemBarsInsets.bottom)
                // Insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }
    }
    
    /**
     * Вызывается при изменении системных баров (статус-бар/нав-бар)
     */
    open fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        // Переопределите в дочернем классе
    }

    /**
     * Runs from onViewCreated. The window gets full width, content height and a transparent
     * background, so only the sheet's own background is drawn.
     */
    open fun setDialogAttributes() {
        // Устанавливаем стиль диалога
        setStyle(DialogFragment.STYLE_NORMAL, dialogStyle())
        
        dialog?.window?.let { window ->
            // Диалог на всю ширину экрана, высота по содержимому
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()

        // Настройка BottomSheetBehavior (если нужно кастомизировать)
        (dialog as? BottomSheetDialog)?.let { sheet ->
            val behavior = sheet.findViewById<View>(R.id.design_bottom_sheet)
                ?.let {
                    // метод from может бросить исключение — защитимся.
                    runCatching { BottomSheetBehavior.from(it) }.getOrNull()
                }

            if (behavior != null) {
                // вызываем хук для дочерних
                setupBottomSheetBehavior(behavior)
            }
        }
    }

    /**
     * Вызывется для переопределения параметров BottomSheetBehavior.
     * По умолчанию — пустое тело.
     */
    open fun setupBottomSheetBehavior(behavior: BottomSheetBehavior<View>) {
        // default: ничего не делаем
    }

    abstract fun observable()

    open fun setListeners() {
        // Переопределите в дочерних классах для установки слушателей
    }

    open fun initView() {
        // Переопределите в дочерних классах для инициализации View
    }

    open fun initData() {
        // Переопределите в дочерних классах для инициализации данных
    }
    
    /**
     * Получает AppBaseActivity, если Fragment прикреплен к такой Activity
     */
    protected val baseActivity: AppBaseActivity<*, *>?
        get() = activity as? AppBaseActivity<*, *>

    /**
     * Установка возможности закрыть диалог кликом вне его области
     */
    protected fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Does nothing while no dialog has been created.
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * Установка возможности закрыть диалог кнопкой "Назад"
     */
    protected fun setDialogCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)

    }

    /**
     * Установка ширины диалога
     */
    protected fun setDialogWidth(width: Int) {
        // Accepts pixels or the MATCH_PARENT and WRAP_CONTENT constants; the attributes are
        // assigned back so the window applies the change.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = width
            window.attributes = layoutParams
        }
    }

    /**
     * Установка высоты диалога
     */
    protected fun setDialogHeight(height: Int) {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.height = height
            window.attributes = layoutParams
        }
    }

    /**
     * Установка фона диалога
     */
    protected fun setDialogBackground(drawableResId: Int) {
        dialog?.window?.setBackgroundDrawableResource(drawableResId)
    }

    /**
     * Установка прозрачности диалога
     */
    protected fun setDialogAlpha(alpha: Float) {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.alpha = alpha
            window.attributes = layoutParams
        }
    }
    
    /**
     * Установка затемнения фона диалога
     */
    protected fun setDialogDimAmount(dimAmount: Float) {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.dimAmount = dimAmount
            window.attributes = layoutParams
            window.setDimAmount(dimAmount)
        }
    }

    /**
     * Безопасный показ диалога с защитой от двойного вызова
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val now = System.currentTimeMillis()
        // Example: calls at 1000 ms and 1300 ms, so the second is dropped. The time is recorded
        // before the state checks, so a refused call also opens the 500 ms window.
        if (now - lastShowTime < 500) return  // игнорируем второй вызов в течение 500мс
        lastShowTime = now
        // Committing after the state is saved would throw, so the call is dropped instead.
        if (manager.isStateSaved || isAdded) {
            return
        }
        
        // Проверяем, не показан ли уже диалог с таким же тегом
        val existingDialog = manager.findFragmentByTag(tag)
        // A hidden fragment with the same tag is removed first, so two fragments never share the
        // tag.
        if (existingDialog is DialogFragment) {
            if (existingDialog.isVisible) {
                return // Диалог уже показан
            }
            // Удаляем старый диалог если он есть но не видим
            try {
                if (existingDialog.isAdded && !existingDialog.isDetached) {
                    manager.beginTransaction()
                        .remove(existingDialog)
                        .commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        try {
            // If show throws IllegalStateException, the fallback adds the fragment with state loss
            // allowed, but only if it is still not added.
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            // Дополнительная защита от состояния гонки
            try {
                if (!isAdded) {
                    manager.beginTransaction()
                        .add(this, tag)
                        .commitAllowingStateLoss()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }
    
    /**
     * Безопасный показ диалога с commitAllowingStateLoss
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        val now = System.currentTimeMillis()
        if (now - lastShowTime < 500) return  // игнорируем второй вызов в течение 500мс
        lastShowTime = now
        if (isAdded) {
            return
        }
        
        // Проверяем, не показан ли уже диалог с таким же тегом
        val existingDialog = manager.findFragmentByTag(tag)
        if (existingDialog is DialogFragment) {
            if (existingDialog.isVisible) {
                return // Диалог уже показан
            }
            // Удаляем старый диалог если он есть но не видим
            try {
                if (existingDialog.isAdded && !existingDialog.isDetached) {
                    manager.beginTransaction()
                        .remove(existingDialog)
                        .commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        try {
            manager.beginTransaction()
                .add(this, tag)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Безопасное закрытие диалога
     */
    protected fun safeDismiss() {
        // Uses dismiss while the state is not saved and otherwise allows state loss. Does nothing
        // when not added, and every exception is swallowed.
        try {
            try {
                if (isAdded && !parentFragmentManager.isStateSaved) {
                    dismiss()
                } else if (isAdded) {
                    // Если состояние сохранено, используем dismissAllowingStateLoss
                    dismissAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                // Диалог уже закрыт или находится в некорректном состоянии
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Игнорируем другие исключения
        }
    }
    
    /**
     * Безопасное закрытие диалога с разрешением потери состояния
     */
    protected fun safeDismissAllowingStateLoss() {
        try {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            // Игнорируем исключения при закрытии диалога
        }
    }
    
}
