/*
 * Supplies a fresh, empty MutableLiveData for achievement responses each time it is invoked, so it
 * can serve as a lazy initializer.
 */
package app.achieve.viewmodels

import androidx.lifecycle.MutableLiveData
import com.fennovo.fish.sharkapp.models.resps.AchieveResp

class AchieveLiveDataFactory : () -> MutableLiveData<AchieveResp> {
    override fun invoke(): MutableLiveData<AchieveResp> {
        return MutableLiveData()
    }

    companion object {
        val instance = AchieveLiveDataFactory()
    }
}
