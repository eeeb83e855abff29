/*
 * Response carrying the client QR code image as a string, read through getQrCodeImg.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class ClientCodeResp {
    public String qrCodeImg;

    public final String getQrCodeImg() {
        return qrCodeImg;
    }
}
