/*
 * Headless fragment that sends runtime permission requests with request code 100. It sorts the
 * refused permissions from the callback and publishes one PermissionState through a
 * MutableLiveData that callers observe.
 */
package app.permission

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

class LivePermissionFragment : Fragment() {
    private val permissionResult = MutableLiveData<PermissionState>()

    /**
     * Fragment.requestPermissions exists only from API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermission(permissions: Array<String>) {
        requestPermissions(permissions, 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the LiveData and its observers' source, across
        // configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == 100) {
            val deniedList = mutableListOf<String>()
            val exceptionList = mutableListOf<String>()
            // Split refused permissions by whether a rationale should still be shown
            grantResults.forEachIndexed { index, grantResult ->
                if (PackageManager.PERMISSION_DENIED == grantResult) {
                    permissions[index].also {
                        if (shouldShowRequestPermissionRationale(it)) {
                            exceptionList.add(it)
                        } else {
                            deniedList.add(it)
                        }
                    }
                }
            }
            // Reached when nothing was refused, including an empty grantResults array; this case
            // posts Denied.INSTANCE.
            if (deniedList.isEmpty() && exceptionList.isEmpty()) {
                permissionResult.value = PermissionState.Denied.INSTANCE
            } else {
                // If some refusals still allow a rationale, only those are reported as Pending,
                // and the other refused permissions are dropped from that result.
                if (exceptionList.isNotEmpty()) permissionResult.value = PermissionState.Pending(exceptionList.toTypedArray())
                else if (deniedList.isNotEmpty()) permissionResult.value = PermissionState.Required(deniedList.toTypedArray())
            }
        }
    }

    /**
     * Always returns the same LiveData, so a new observer receives the last posted state.
     */
    fun getPermissionResult() = permissionResult
}
