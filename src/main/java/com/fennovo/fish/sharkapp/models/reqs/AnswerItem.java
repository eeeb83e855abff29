/*
 * One answered question in an exam submission, holding the material id, title, content,
 * description, whether the answer was correct, and its AnswerInfo options. fromMaterials copies
 * fields from a StudyMaterials record and starts correctFlag at false. Unlike AnswerInfo's
 * factory, it accepts null and then leaves every copied field null.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import com.fennovo.fish.sharkapp.models.resps.StudyMaterials;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class AnswerItem {
    public static final Companion Companion = new Companion(null);
    public Integer studyMaterialsId;
    public String title;
    public String content;
    public boolean correctFlag;
    public String description;
    public ArrayList<AnswerInfo> examAnswerInfoDtoList;

    public final void setStudyMaterialsId(Integer studyMaterialsId) {
        this.studyMaterialsId = studyMaterialsId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setCorrectFlag(boolean correctFlag) {
        this.correctFlag = correctFlag;
    }

    public final boolean getCorrectFlag() {
        return correctFlag;
    }

    /**
     * Returns the list itself, not a copy, so options added through it belong to this item.
     */
    public final ArrayList<AnswerInfo> getExamAnswerInfoDtoList() {
        return examAnswerInfoDtoList;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /** Kotlin callers reach the companion's factory as AnswerItem.fromMaterials. */
    public static AnswerItem fromMaterials(StudyMaterials info) {
        return Companion.fromMaterials(info);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final AnswerItem fromMaterials(StudyMaterials info) {
            AnswerItem item = new AnswerItem();
            // Each field repeats the null check on info, so a null info yields an item with null
            // id, title, content and description. Integer.valueOf boxes the id.
            item.setStudyMaterialsId(info != null ? Integer.valueOf(info.getId()) : null);
            item.setTitle(info != null ? info.getTitle() : null);
            item.setContent(info != null ? info.getContent() : null);
            item.setDescription(info != null ? info.getDescription() : null);
            item.setCorrectFlag(false);
            return item;
        }
    }

    {
        // Instance initializer gives every item an empty, non-null option list, so callers can
        // append without checking for null.
        examAnswerInfoDtoList = new ArrayList<>();
    }
}
