/*
 * One training material entry: title, description, text content, video URL, type, position code,
 * score, state and an answerId. id, positionCode and type are primitive int and read 0 when unset;
 * every other field may be null.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.Date;

public final class StudyMaterials   {
    public Integer state;
    public Long companyId;

    public String content;

    public Date createTime;

    public String createUserId;

    public String description;

    public int id;

    public int positionCode;

    public Integer score;

    public Long storeId;

    public String title;

    public int type;

    public String videoUrl;

    public final String getContent() {
        return this.content;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public  Long answerId;


}
