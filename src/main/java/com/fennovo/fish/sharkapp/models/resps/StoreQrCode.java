/*
 * Pairs a store name with the image of its code and gives the pair value semantics: equals,
 * hashCode and toString each read both fields.
 */
package com.fennovo.fish.sharkapp.models.resps;

import app.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class StoreQrCode {
    public String qrCodeImg;

    public String storeName;

    public final String getQrCodeImg() {
        return this.qrCodeImg;
    }



    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StoreQrCode) {
                StoreQrCode code = (StoreQrCode)o;
                // Intrinsics.areEqual counts two nulls as equal, so two instances with both fields
                // null are equal.
                if (Intrinsics.areEqual(this.storeName, code.storeName) && Intrinsics.areEqual(this.qrCodeImg, code.qrCodeImg)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.storeName;
        int storeNameHash;
        if (value != null) {
            storeNameHash = value.hashCode();
        } else {
            storeNameHash = 0;
        }

        value = this.qrCodeImg;
        int qrCodeImgHash;
        if (value != null) {
            qrCodeImgHash = value.hashCode();
        } else {
            qrCodeImgHash = 0;
        }

        // For example, storeName "A" (hash 65) with a null image gives 65*31 + 0 = 2015.
        return storeNameHash * 31 + qrCodeImgHash;
    }

    @Override
    public String toString() {
        // The text reads as StoreQrCode(storeName=..., qrCodeImg=...), with the image value and
        // the closing parenthesis passed through the UiHelpers helper.
        return UiHelpers.appendTwo(UiHelpers.newBuilder("StoreQrCode(storeName=").append(this.storeName).append(", qrCodeImg="), this.qrCodeImg, ")");
    }
}
