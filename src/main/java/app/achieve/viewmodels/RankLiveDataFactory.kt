/*
 * Creates a new, empty MutableLiveData for rank lists on each invocation, and the shared instance
 * serves as a lazy initializer.
 */
package app.achieve.viewmodels

import androidx.lifecycle.MutableLiveData
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp

class RankLiveDataFactory : () -> MutableLiveData<ArrayList<ColleagueRankResp>> {
    override fun invoke(): MutableLiveData<ArrayList<ColleagueRankResp>> {
        return MutableLiveData()
    }

    companion object {
        val instance = RankLiveDataFactory()
    }
}
