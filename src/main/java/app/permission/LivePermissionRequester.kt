/*
 * Finds or adds a LivePermissionFragment under a fixed tag in the activity's support manager or
 * the fragment's child manager. It then forwards permission requests to that fragment and returns
 * its result LiveData.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

class LivePermissionRequester {
    @Volatile
    private var fragment: LivePermissionFragment? = null

    constructor(activity: AppCompatActivity) {
        fragment = getOrCreateFragment(activity.supportFragmentManager)
    }

    constructor(fragment: Fragment) {
        this.fragment = getOrCreateFragment(fragment.childFragmentManager)
    }

    /**
     * Uses double-checked locking on the volatile field. commitNow adds the fragment
     * synchronously, so a later lookup by tag in the same manager finds it instead of adding a
     * second one.
     */
    private fun getOrCreateFragment(supportFragmentManager: FragmentManager) =
        this.fragment ?: synchronized(this) {
            this.fragment ?: supportFragmentManager.findFragmentByTag(TAG).let { fragment ->
                if (null == fragment) {
                    (LivePermissionFragment() as Fragment).let {
                        supportFragmentManager.beginTransaction()
                            .add(it, TAG)
                            .commitNow()
                        it
                    }
                } else {
                    fragment
                }
            } as LivePermissionFragment
        }

    fun requestPermissions(permissions: Array<String>): MutableLiveData<PermissionState> {
        fragment?.requestPermission(permissions)
        // The LiveData is returned right after the request, so observers attached now receive the
        // state posted from onRequestPermissionsResult.
        return fragment!!.getPermissionResult()
    }

    companion object {
        private const val TAG = "LivePermissions"
    }
}
