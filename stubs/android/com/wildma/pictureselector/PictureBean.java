// Stand-in for wildma PictureSelector (com.wildma.pictureselector.PictureBean), which no registry serves.
package com.wildma.pictureselector;

import android.os.Parcel;
import android.os.Parcelable;

/** The picked picture: the path of its file. */
public class PictureBean implements Parcelable {
    private final String path;

    /**
     * Holds only the path here; the library's bean also carries the picture's Uri and whether it
     * was cropped.
     */
    PictureBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source.readString());
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
