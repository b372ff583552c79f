/*
 * Provides a shared base activity for screens. onCreate sets mContext, schedules edge-to-edge
 * setup once the lifecycle reports creation, and collects MainPanel.languageChanged so that any
 * true value recreates the screen. The same window is used by the setup that reports system bar
 * insets to onSystemBarsChanged and by the status and navigation bar setters. Permission requests
 * go through one launcher registered at construction, and its result is delivered to whichever
 * callback was stored most recently. The remaining helpers cover navigation, toasts, the keyboard,
 * network checks, a loading fragment and colour interpolation.
 */
package com.solsavel.unicorn.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.solsavel.unicorn.core.base.BaseActivity
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.MainActivity
import java.lang.reflect.ParameterizedType
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

abstract class AppBaseActivity<VB : ViewBinding, DATA>(bindingFactory: (LayoutInflater) -> VB) : BaseActivity<VB, DATA>(bindingFactory) {

    protected lateinit var mContext: Context
    /**
     * Each requestPermissionsCompat call replaces this, so when requests overlap only the latest
     * caller is notified.
     */
    private var permissionCallback: ((Boolean, List<String>) -> Unit)? = null
    private var loadingFragment: LoadingFragment? = null

    /**
     * Registration happens in the property initializer because launchers must be registered before
     * the activity is started. granted is true only when no entry is false, so an empty result
     * reports true with an empty denied list.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> permissionCallback?.invoke(result.none { !it.value }, result.filterNot { it.value }.keys.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // The observer fires when the lifecycle reaches CREATED, so a subclass override of
        // initImmersiveMode runs after this onCreate has finished.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                initImmersiveMode()
            }
        })

        // The collector lives in lifecycleScope, so it stops when the activity is destroyed. Only
        // a true emission recreates the screen, and collectLatest drops any unfinished handling of
        // an older value.
        this.lifecycleScope.launch(NetCoroutineException()) {
            withContext(Dispatchers.Main) {
                MainPanel.languageChanged.collectLatest {
                    if (it){
                        recreate()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoadingDialog()
    }

    override fun attachBaseContext(newBase: Context) {
        // Later resource lookups use the context that MainPanel returns here, not newBase.
        super.attachBaseContext(MainPanel.attachBaseContext(newBase))
    }

    open fun initImmersiveMode() {
        // 处理系统栏背景
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The insets are returned unconsumed so that child views still receive them, and this
        // callback runs again on every inset change, such as rotation.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            onSystemBarsChanged(systemBars.top, systemBars.bottom)
            insets
        }
    }

    protected fun showToast(message: String) =
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()

    // Toast 扩展
    protected fun showToast(resId: Int) =
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show()

    // Intent 快速跳转
    protected fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    protected fun startActivityAndFinish(clazz: Class<*>) {
        // The new activity is started before this one finishes.
        startActivity(clazz)
        finish()
    }

    protected fun startActivity(clazz: Class<*>, extras: Bundle) {
        val intent = Intent(this, clazz).apply { putExtras(extras) }
        startActivity(intent)
    }

    protected fun startActivityAndFinish(clazz: Class<*>, extras: Bundle) {
        startActivity(clazz, extras)
        finish()
    }

    // 快速返回
    protected fun goBack() = onBackPressed()


    // 设置状态栏颜色
    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    // 设置导航栏颜色
    fun setNavigationBarColor(color: Int) {
        window.navigationBarColor = color
    }

    // 设置状态栏图标为浅色（白色）或深色
    fun setStatusBarIconColor(isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            isAppearanceLightStatusBars = isLight
        }
    }

    // 设置导航栏图标为浅色（白色）或深色
    fun setNavigationBarIconColor(isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            isAppearanceLightNavigationBars = isLight
        }
    }

    // Log 标签默认为类名
    fun logD(tag: String = this::class.java.simpleName, msg: String) {
        Log.d(tag, msg)
    }

    fun logE(tag: String = this::class.java.simpleName, msg: String) {
        Log.e(tag, msg)
    }

    // 在 UI 线程显示 Toast
    fun showToastOnUiThread(message: String) {
        // A Toast needs a Looper, so calls made on a background thread are posted to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(message)
        } else {
            runOnUiThread { showToast(message) }
        }
    }

    // 隐藏软键盘
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val focusView = currentFocus
        if (focusView != null && imm != null) {
            focusView.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
        }
    }

    // 显示软键盘
    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        view.requestFocus()
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun isNetworkAvailable(): Boolean {
        val cm = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        if (cm != null) {
            // Returns false when there is no connectivity service, no active network or no
            // capability info; otherwise only the INTERNET capability decides.
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            return false
        }

    }

    @Suppress("DEPRECATION")
    fun startActivityWithAnim(
        intent: Intent,
        enterAnim: Int = android.R.anim.fade_in,
        exitAnim: Int = android.R.anim.fade_out
    ) {
        startActivity(intent)
        overridePendingTransition(enterAnim, exitAnim)
    }

    @Suppress("DEPRECATION")
    fun startActivityForResultWithAnim(
        intent: Intent,
        requestCode: Int,
        enterAnim: Int = android.R.anim.fade_in,
        exitAnim: Int = android.R.anim.fade_out
    ) {
        startActivityForResult(intent, requestCode)
        overridePendingTransition(enterAnim, exitAnim)
    }

    open fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {}

    // Java用（反射需要目标子类 binding 类）
    private fun inflateBinding(): VB {
        // 反射获取 VB
        val type = this::class.java.genericSuperclass as? ParameterizedType
                ?: throw IllegalArgumentException("No ViewBinding generic type")
        // Only the first type argument of the direct superclass is read, so a subclass that sits
        // behind another generic layer throws IllegalArgumentException.
        val vbClass = type.actualTypeArguments[0] as? Class<VB>
            ?: throw IllegalArgumentException("Invalid ViewBinding generic type")

        // The binding class's static inflate(LayoutInflater) is called with a null receiver.
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, layoutInflater) as? VB
            ?: throw IllegalStateException("Failed to inflate ViewBinding")
    }

    fun showLoadingFragment(message: String = "加载中...") {
        // 避免重复添加
        val existing = loadingFragment
        // A fragment that is still added is left as it is, so a second call does not replace its
        // message.
        if (existing != null && existing.isAdded) return
        loadingFragment = LoadingFragment.newInstance(message)
        loadingFragment?.show(supportFragmentManager, "LoadingFragment")
    }

    fun hideLoadingFragment() {
        // The state-loss variant still dismisses after onSaveInstanceState. Clearing the reference
        // makes the next show create a new instance.
        loadingFragment?.dismissAllowingStateLoss()
        loadingFragment = null
    }

    open fun lerp(start: Float, end: Float, fraction: Float): Float {
        // fraction is not clamped, so lerp(10, 20, 0.25) gives 12.5 and lerp(10, 20, 1.5) gives
        // 25.
        return start + (end - start) * fraction
    }

    fun requestPermissionsCompat(
        permissions: Array<String>,
        callback: (granted: Boolean, deniedPermissions: List<String>) -> Unit
    ) {
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    fun hasPermissions(vararg permissions: String): Boolean {
        // An empty argument list returns true.
        return permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun updateColorByScroll(scrollY: Int, maxScroll: Int, startColor: Int, endColor: Int): Int {
        // abs makes scrolling up count the same as scrolling down. For example, scrollY -150 and
        // maxScroll 300 give 0.5. If maxScroll is 0 with a nonzero scroll, the division gives
        // Infinity, which is clamped to 1, so the end colour is returned. If both are 0, the
        // result is NaN, coerceIn passes it through, and every channel becomes 0.
        val factor = abs(scrollY).toFloat() / maxScroll.toFloat()
        val fraction = factor.coerceIn(0f, 1f)
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)
        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)
        // Each channel is interpolated on its own and truncated. With alpha 0 to 255 at 0.5 this
        // gives 127.5, which truncates to 127.
        val a = (startA + (endA - startA) * fraction).toInt()
        val r = (startR + (endR - startR) * fraction).toInt()
        val g = (startG + (endG - startG) * fraction).toInt()
        val b = (startB + (endB - startB) * fraction).toInt()
        return Color.argb(a, r, g, b)

    }

    /**
     * 重启应用到主页面
     */
    fun restartApp() {
        try {
            // NEW_TASK together with CLEAR_TASK replaces the whole task with a fresh MainActivity
            // root, and NO_ANIMATION suppresses the transition.
            val intent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            startActivity(intent)
            // finishAffinity also closes the activities below this one that share its affinity in
            // the task.
            finishAffinity()
        } catch (e: Exception) {
            // If starting the activity throws, only this activity is finished, and MainActivity
            // may not be shown.
            logE("restartApp","重启应用失败: ${e.message}")
            // 备选方案：直接finish
            finish()
        }
    }
}
