/*
 * Links a question entry to its study material by id, with its type, sort order and creation date.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.Date;

public final class QuestionResp   {
    public Long companyId;

    public int type;

    public long studyMaterialsId;

    public Integer sort;

    public Date createTime;



    public final long getStudyMaterialsId() {
        return this.studyMaterialsId;
    }

}
