/*
 * One training material row with boxed fields throughout, unlike StudyMaterials, whose id, type
 * and positionCode are primitive. Here id is a Long, and any field may be null.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class TrainingRecord   {
    public Long answerId;

    public Long companyId;

    public String content;

    public String createTime;

    public String createUserId;

    public String description;

    public Long id;

    public Integer positionCode;

    public Integer score;

    public Integer state;

    public Integer storeId;

    public String title;

    public Integer type;

    public String videoUrl;

    public final String getContent() {
        return this.content;
    }

    public final Long getId() {
        return this.id;
    }
}
