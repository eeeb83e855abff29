/*
 * Serializable answer option for a study-material question, built from a StudyMaterialsAnswerList
 * through the companion factory. The factory copies id, material id, title and content, and starts
 * checked at false. The static fromAnswerList forwards to the single Companion instance, so both
 * calling styles run the same code. Boxed fields stay null until set.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import com.fennovo.fish.sharkapp.models.resps.StudyMaterialsAnswerList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AnswerInfo implements Serializable {
    /**
     * Single shared factory holder, created once with a null marker argument.
     */
    public static final Companion Companion = new Companion(null);
    public Integer id;
    public Long studyMaterialsId;
    public String content;
    public String title;
    /**
     * Selection state of the option. It is null on a bare new AnswerInfo, but fromAnswerList sets
     * it to false so a built option starts unselected.
     */
    public Boolean checked;

    public final void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setStudyMaterialsId(Long studyMaterialsId) {
        this.studyMaterialsId = studyMaterialsId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /** Kotlin callers reach the companion's factory as AnswerInfo.fromAnswerList. */
    public static AnswerInfo fromAnswerList(StudyMaterialsAnswerList option) {
        return Companion.fromAnswerList(option);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Fails fast on a null option instead of returning an empty info. Values inside option are
         * copied as they are, so nulls there stay null here.
         */
        public final AnswerInfo fromAnswerList(StudyMaterialsAnswerList option) {
            if (option == null) {
                // reports the null parameter
                Intrinsics.throwJavaNpe("option");
                // Not reached once throwJavaNpe throws; it only closes the branch.
                throw null;
            }
            AnswerInfo info = new AnswerInfo();
            info.setId(option.getId());
            info.setStudyMaterialsId(option.getStudyMaterialsId());
            info.setTitle(option.getTitle());
            info.setContent(option.getContent());
            info.setChecked(false);
            return info;
        }
    }
}
