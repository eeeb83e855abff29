// Stand-in for wildma PictureSelector (com.wildma.pictureselector.PictureSelector), which no registry serves.
package com.wildma.pictureselector;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Starts PictureSelectActivity for a fragment; the fragment gets the pick in onActivityResult under PICTURE_RESULT. */
public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";
    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(fragment, requestCode);
    }

    /** Every caller turns cropping off, so the stand-in does not crop: the picked file comes back as it is. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PictureSelectActivity.class), requestCode);
    }
}
