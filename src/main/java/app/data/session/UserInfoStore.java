/*
 * Rebuilds the user's profile from the "info" SharedPreferences file. It fills a fresh
 * BaseInfoResp field by field, so keys that were never stored get placeholder values instead of
 * failing.
 */
package app.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;

public final class UserInfoStore {
    public static final UserInfoStore INSTANCE = new UserInfoStore();

    public static BaseInfoResp loadBaseInfo(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Each getter below returns the stored value for its key,
        // or the given default when that key was never written.
        SharedPreferences sp = context.getSharedPreferences("info", 0);
        BaseInfoResp baseInfoResp = new BaseInfoResp();
        baseInfoResp.setId(sp.getLong("id", 0));
        baseInfoResp.setName(sp.getString("name", "--"));
        baseInfoResp.setPhone(sp.getString("phone", "--"));
        baseInfoResp.setCompanyId(sp.getLong("companyId", 0));
        baseInfoResp.setAvatar(sp.getString("avatar", ""));
        // An absent positionCode reads as 0 and is boxed to Integer for the setter. Numeric ids
        // likewise default to 0, and most text fields default to "--".
        baseInfoResp.setPositionCode(Integer.valueOf(sp.getInt("positionCode", 0)));
        baseInfoResp.setPositionName(sp.getString("positionName", "--"));
        baseInfoResp.setStoreId(sp.getLong("storeId", 0));
        baseInfoResp.setStoreName(sp.getString("storeName", "--"));
        baseInfoResp.setJoinTime(sp.getString("joinTime", "2020-01-01"));
        baseInfoResp.setBankName(sp.getString("bankName", "未填写"));
        baseInfoResp.setCreditCard(sp.getString("creditCard", "未填写"));
        return baseInfoResp;
    }
}
