// Stand-in for the app's backend, used by tests and the start example.
// StoreApi endpoints: positionCode/getCompanyPositionList.
package standin;

import standin.StandInServer.Call;
import standin.StandInState.Position;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(StandInServer server) {
        server.get("positionCode/getCompanyPositionList", StoreRoutes::getCompanyPositionList);
    }

    /** companyId → ArrayList of JobResp (a position's id is its positionCode), by sort. */
    static Object getCompanyPositionList(Call c) {
        c.required("companyId");
        long companyId = c.longParam("companyId");
        List<Position> out = new ArrayList<>();
        for (Position p : c.state.positions.values()) {
            if (p.companyId == companyId) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingInt(p -> p.sort));
        return out;
    }
}
