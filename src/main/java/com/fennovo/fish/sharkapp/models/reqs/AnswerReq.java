/*
 * Exam answer submission tying company, employee and store ids to a type, a signature image, a
 * score and a list of AnswerItem entries. fromInfo fills the ids from a BaseInfoResp and gives the
 * request an empty item list. Score and signImg are left for the caller to set afterwards.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AnswerReq {
    public static final Companion Companion = new Companion(null);
    public Long companyId;
    public Long employeeId;
    public Long storeId;
    public Integer type;
    public String signImg;
    /**
     * Primitive int, so it reads 0 until setScore runs.
     */
    public int score;
    /**
     * No initializer: null on a request made with new AnswerReq() until setExamAnswerItemDtoList
     * runs, whereas fromInfo always sets it.
     */
    public ArrayList<AnswerItem> examAnswerItemDtoList;

    public final ArrayList<AnswerItem> getExamAnswerItemDtoList() {
        return examAnswerItemDtoList;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public final void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public final void setExamAnswerItemDtoList(ArrayList<AnswerItem> examAnswerItemDtoList) {
        this.examAnswerItemDtoList = examAnswerItemDtoList;
    }

    public final void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public final void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /** Kotlin callers reach the companion's factory as AnswerReq.fromInfo. */
    public static AnswerReq fromInfo(BaseInfoResp info, int type) {
        return Companion.fromInfo(info, type);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AnswerReq fromInfo(BaseInfoResp info, int type) {
            // Rejects a null info rather than building a request with null ids.
            if (info == null) {
                // reports the null parameter
                Intrinsics.throwJavaNpe("info");
                throw null;
            }

            AnswerReq req = new AnswerReq();
            req.setCompanyId(info.getCompanyId());
            // The info's own id becomes employeeId; the company and store ids come from their
            // matching getters.
            req.setEmployeeId(info.getId());
            req.setStoreId(info.getStoreId());
            req.setType(type);
            // A fresh empty list per request, so items added later belong to this request only.
            req.setExamAnswerItemDtoList(new ArrayList<>());
            return req;
        }

        public Companion() {
        }
    }
}
