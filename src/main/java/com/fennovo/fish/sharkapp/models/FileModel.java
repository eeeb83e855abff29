/*
 * Holds a file's name, length, type and image URL alongside parsed IdCardData; only the data and
 * the URL have getters.
 */
package com.fennovo.fish.sharkapp.models;

import com.fennovo.fish.sharkapp.models.resps.IdCardData;

public final class FileModel {
    public String fileName;
    public Long fileLength;
    public String fileType;
    public IdCardData data;
    public String imgUrl;

    public final IdCardData getData() {
        return this.data;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }
}
