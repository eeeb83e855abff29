/*
 * Bundles one study material with its answer options and the nextId and previousId values. Those
 * two ids are Long and may be null. The getters return the stored object and list themselves, not
 * copies.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.ArrayList;

public final class TrainingResp   {
    public Long nextId;
    public Long previousId;
    public StudyMaterials studyMaterials;
    public ArrayList<StudyMaterialsAnswerList> studyMaterialsAnswerList;

    public final Long getNextId() {
        return this.nextId;
    }

    public final Long getPreviousId() {
        return this.previousId;
    }

    public final StudyMaterials getStudyMaterials() {
        return this.studyMaterials;
    }

    public final ArrayList<StudyMaterialsAnswerList> getStudyMaterialsAnswerList() {
        return this.studyMaterialsAnswerList;
    }
}
