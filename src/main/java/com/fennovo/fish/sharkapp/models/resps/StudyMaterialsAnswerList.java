/*
 * One answer option of a study material: its text, title, sort order, state, creation date and
 * correctness flag.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.Date;

public final class StudyMaterialsAnswerList {
    public String content;

    public Date createTime;

    /**
     * New instances start with id 1 and correctFlag true rather than 0 and false, so any reader
     * that never assigns them sees those values.
     */
    public int id = 1;

    public Integer sort;

    public Integer state;

    public boolean correctFlag = true;

    public Long studyMaterialsId;

    public String title;

    public final String getContent() {
        return this.content;
    }

    public final boolean getCorrectFlag() {
        return this.correctFlag;
    }

    public final int getId() {
        return this.id;
    }

    public final Long getStudyMaterialsId() {
        return this.studyMaterialsId;
    }

    public final String getTitle() {
        return this.title;
    }
}
